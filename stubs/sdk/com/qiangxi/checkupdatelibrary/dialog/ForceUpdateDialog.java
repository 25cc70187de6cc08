// Stand-in for CheckUpdateLibrary's ForceUpdateDialog (com.qiangxi.checkupdatelibrary.dialog),
// which no registry serves: a working replacement written from its caller. It shows the new
// version's details and cannot be cancelled: "立即更新" starts the download (see
// UpdateDialogViews) and the dialog stays, "退出应用" closes it and finishes the activity that
// showed it.
package com.qiangxi.checkupdatelibrary.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

public class ForceUpdateDialog extends Dialog {
    private final Context mContext;
    private String mFilePath;
    private String mFileName;
    private float mAppSize;
    private String mReleaseTime;
    private String mTitle;
    private String mVersionName;
    private String mUpdateDesc;
    private String mDownloadUrl;
    private UpdateDialogViews mViews;

    public ForceUpdateDialog(Context context) {
        super(context);
        mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViews = new UpdateDialogViews(getContext());
        setContentView(mViews.root);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mViews.negative.setText("退出应用");
        mViews.positive.setText("立即更新");
        mViews.negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mContext instanceof Activity) {
                    ((Activity) mContext).finish();
                }
            }
        });
        mViews.positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mViews.startDownload(mDownloadUrl, mFilePath, mFileName, mTitle, true)) {
                    mViews.positive.setEnabled(false);
                    mViews.positive.setText("正在下载…");
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        mViews.bind(mTitle, mVersionName, mAppSize, mReleaseTime, mUpdateDesc, 0);
    }

    public ForceUpdateDialog setFilePath(String filePath) {
        mFilePath = filePath;
        return this;
    }

    public ForceUpdateDialog setFileName(String fileName) {
        mFileName = fileName;
        return this;
    }

    /** @param appSize in MB */
    public ForceUpdateDialog setAppSize(float appSize) {
        mAppSize = appSize;
        return this;
    }

    public ForceUpdateDialog setReleaseTime(String releaseTime) {
        mReleaseTime = releaseTime;
        return this;
    }

    public ForceUpdateDialog setTitle(String title) {
        mTitle = title;
        return this;
    }

    public ForceUpdateDialog setVersionName(String versionName) {
        mVersionName = versionName;
        return this;
    }

    public ForceUpdateDialog setUpdateDesc(String updateDesc) {
        mUpdateDesc = updateDesc;
        return this;
    }

    public ForceUpdateDialog setDownloadUrl(String downloadUrl) {
        mDownloadUrl = downloadUrl;
        return this;
    }
}

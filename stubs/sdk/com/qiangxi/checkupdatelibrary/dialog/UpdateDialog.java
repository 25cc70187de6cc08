// Stand-in for CheckUpdateLibrary's UpdateDialog (com.qiangxi.checkupdatelibrary.dialog), which
// no registry serves: a working replacement written from its caller. It shows the new version's
// details; "立即更新" closes it and starts the download (see UpdateDialogViews), "以后再说" just
// closes it.
package com.qiangxi.checkupdatelibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

public class UpdateDialog extends Dialog {
    private String mFilePath;
    private String mFileName;
    private float mAppSize;
    private String mAppName;
    private String mReleaseTime;
    private String mTitle;
    private String mVersionName;
    private String mUpdateDesc;
    private String mDownloadUrl;
    private int mIconResId;
    private boolean mShowProgress;
    private UpdateDialogViews mViews;

    public UpdateDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViews = new UpdateDialogViews(getContext());
        setContentView(mViews.root);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mViews.negative.setText("以后再说");
        mViews.positive.setText("立即更新");
        mViews.negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mViews.positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                mViews.startDownload(mDownloadUrl, mFilePath, mFileName,
                        mAppName != null ? mAppName : mTitle, mShowProgress);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        mViews.bind(mTitle, mVersionName, mAppSize, mReleaseTime, mUpdateDesc, mIconResId);
    }

    public UpdateDialog setFilePath(String filePath) {
        mFilePath = filePath;
        return this;
    }

    public UpdateDialog setFileName(String fileName) {
        mFileName = fileName;
        return this;
    }

    /** @param appSize in MB */
    public UpdateDialog setAppSize(float appSize) {
        mAppSize = appSize;
        return this;
    }

    public UpdateDialog setAppName(String appName) {
        mAppName = appName;
        return this;
    }

    public UpdateDialog setReleaseTime(String releaseTime) {
        mReleaseTime = releaseTime;
        return this;
    }

    public UpdateDialog setTitle(String title) {
        mTitle = title;
        return this;
    }

    public UpdateDialog setVersionName(String versionName) {
        mVersionName = versionName;
        return this;
    }

    public UpdateDialog setUpdateDesc(String updateDesc) {
        mUpdateDesc = updateDesc;
        return this;
    }

    public UpdateDialog setDownloadUrl(String downloadUrl) {
        mDownloadUrl = downloadUrl;
        return this;
    }

    public UpdateDialog setIconResId(int iconResId) {
        mIconResId = iconResId;
        return this;
    }

    /** Whether the download's progress is shown (in the system's notification). */
    public UpdateDialog setShowProgress(boolean showProgress) {
        mShowProgress = showProgress;
        return this;
    }
}

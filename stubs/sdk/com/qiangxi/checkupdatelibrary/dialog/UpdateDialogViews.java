// Part of the stand-in for CheckUpdateLibrary's dialogs (com.qiangxi.checkupdatelibrary.dialog),
// which no registry serves: the content both update dialogs show, built in code, and the download
// they start. The download is handed to the system's DownloadManager (into filePath/fileName),
// or, where it cannot take it, to whatever app opens the URL; the dialogs fetch nothing themselves.
package com.qiangxi.checkupdatelibrary.dialog;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.text.DecimalFormat;

final class UpdateDialogViews {
    final LinearLayout root;
    final ImageView icon;
    final TextView title;
    final TextView info;
    final TextView desc;
    final Button negative;
    final Button positive;
    private final Context context;

    UpdateDialogViews(Context context) {
        this.context = context;
        int pad = dp(16);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFFFFFFF);
        bg.setCornerRadius(dp(6));
        root.setBackgroundDrawable(bg);
        root.setMinimumWidth(context.getResources().getDisplayMetrics().widthPixels * 4 / 5);

        icon = new ImageView(context);
        icon.setVisibility(View.GONE);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(dp(48), dp(48));
        iconParams.gravity = Gravity.CENTER_HORIZONTAL;
        root.addView(icon, iconParams);

        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextColor(0xFF333333);
        title.setGravity(Gravity.CENTER_HORIZONTAL);
        root.addView(title, matchWrap());

        info = new TextView(context);
        info.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        info.setTextColor(0xFF666666);
        info.setPadding(0, dp(10), 0, dp(6));
        root.addView(info, matchWrap());

        ScrollView scroll = new ScrollView(context);
        desc = new TextView(context);
        desc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        desc.setTextColor(0xFF333333);
        scroll.addView(desc);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setPadding(0, dp(12), 0, 0);
        negative = new Button(context);
        positive = new Button(context);
        buttons.addView(negative, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(positive, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(buttons, matchWrap());
    }

    /** Shows the title, the version, the size (in MB), the release time and what changed. */
    void bind(String titleText, String versionName, float appSize, String releaseTime, String updateDesc,
              int iconResId) {
        title.setText(titleText);
        StringBuilder sb = new StringBuilder();
        sb.append("版本：").append(versionName == null ? "" : versionName);
        sb.append("\n大小：").append(new DecimalFormat("#.##").format(appSize)).append("M");
        if (!TextUtils.isEmpty(releaseTime)) {
            sb.append("\n发布时间：").append(releaseTime);
        }
        info.setText(sb);
        desc.setText(updateDesc);
        if (iconResId != 0) {
            icon.setImageResource(iconResId);
            icon.setVisibility(View.VISIBLE);
        } else {
            icon.setVisibility(View.GONE);
        }
    }

    /**
     * Hands the download to the system. Returns false when there is no URL to fetch.
     */
    boolean startDownload(String downloadUrl, String filePath, String fileName, String name,
                          boolean showProgress) {
        if (TextUtils.isEmpty(downloadUrl)) {
            return false;
        }
        Uri uri = Uri.parse(downloadUrl);
        try {
            DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            request.setTitle(name);
            request.setMimeType("application/vnd.android.package-archive");
            request.setNotificationVisibility(showProgress
                    ? DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
                    : DownloadManager.Request.VISIBILITY_VISIBLE);
            if (!TextUtils.isEmpty(filePath) && !TextUtils.isEmpty(fileName)) {
                request.setDestinationUri(Uri.fromFile(new File(filePath, fileName)));
            }
            manager.enqueue(request);
        } catch (RuntimeException e) {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        return true;
    }

    private LinearLayout.LayoutParams matchWrap() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private int dp(float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

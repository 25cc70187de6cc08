/*
 * Shares content through ShareSDK to QQ, WeChat friends, WeChat Moments or SMS. Each social
 * variant fills that platform's share params and registers a listener that reports the outcome to
 * the given SharePresenter. It then calls onRequestStart before starting the share. The presenter
 * therefore sees a start followed by success, failure or cancel, together with a finish. The SMS
 * variant uses no presenter and reports nothing back.
 */
package com.garretor.user.utils;

import android.content.Context;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.garretor.user.presenter.SharePresenter;

import java.util.HashMap;

public class ShareUtil {
    private static final String TAG = ShareUtil.class.getSimpleName();

    private ShareUtil() {

    }

    /**
     * 分享到QQ空间
     *
     * @param url       标题的超链接
     */
    public static void shareToQZone(Context context, final SharePresenter presenter, String url, String imageUrl,
                                    String title, String content) {
        Platform qzone = ShareSDK.getPlatform(QQ.NAME);
        QZone.ShareParams sp = new QZone.ShareParams();
        sp.setTitle(title);
        sp.setTitleUrl(url); // 标题的超链接
        sp.setText(content);
        sp.setImageUrl(imageUrl);
        // The listener captures the presenter, which is why that parameter is final. On completion
        // this variant reports finish before success, while the error and cancel callbacks report
        // their result first.
        qzone.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.e(TAG, "onComplete:dfdfdfdf "+ hashMap.toString());
                presenter.onRequestFinish();
                presenter.onShareSuccess();
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                presenter.onShareFailure();
                presenter.onRequestFinish();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                presenter.onShareCancel();
                presenter.onRequestFinish();
            }
        });
        // Start is reported after the listener is attached but before share() runs, so it comes
        // before any result that the share itself triggers.
        presenter.onRequestStart();
        // 执行图文分享
        qzone.share(sp);

    }

    /**
     * 分享给微信好友
     *
     * @param url      分享链接
     */
    public static void shareToWeChat(Context context, final SharePresenter presenter, String url, String imageUrl, String title, String content) {

        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        Wechat.ShareParams sp = new Wechat.ShareParams();
        sp.setTitle(title); // 标题
        // A web-page share sends a link, so the url, title, text and image are presented together.
        sp.setShareType(Platform.SHARE_WEBPAGE); // 网页类型分享
        sp.setUrl(url); // 分享链接
        sp.setText(content); // 分享内容
        sp.setImageUrl(imageUrl); // 分享图片链接
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.e(TAG, "onComplete:dfdfdfdf "+ hashMap.toString());
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                presenter.onShareFailure();
                presenter.onRequestFinish();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                presenter.onShareCancel();
                presenter.onRequestFinish();
            }
        });
        presenter.onRequestStart();
        wechat.share(sp); // 执行图文分享
    }

    /**
     * 分享到朋友圈
     */
    public static void shareToWeChatMoments(Context context, final SharePresenter presenter, String title, String url, String imageUrl, String content) {

        // This method takes title before url, unlike the QQ and WeChat-friends variants, which
        // take url, imageUrl and then title, so callers must keep the argument order straight.
        Platform momentsPlatform = ShareSDK.getPlatform(WechatMoments.NAME); // 朋友圈分享图文固定接口
        WechatMoments.ShareParams sp = new WechatMoments.ShareParams();
        sp.setTitle(title);
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setUrl(url);
        sp.setText(content);
        sp.setImageUrl(imageUrl);
        momentsPlatform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // Here success is reported before finish, which is the reverse of the QQ variant.
                presenter.onShareSuccess();
                presenter.onRequestFinish();
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                presenter.onShareFailure();
                presenter.onRequestFinish();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                presenter.onShareCancel();
                presenter.onRequestFinish();
            }
        });
        presenter.onRequestStart();
        momentsPlatform.share(sp);

    }

    /**
     * 短信分享
     */
    public static void shareToShortMessage(Context context, String content, String url) {
        Platform sms = ShareSDK.getPlatform(ShortMessage.NAME);
        ShortMessage.ShareParams sp = new ShortMessage.ShareParams();
        // Content and url are joined with no separator, so any space or line break between them
        // must already be in content.
        sp.setText(content + url);//分享内容
        // No listener is attached, so the caller learns nothing about whether the SMS share
        // succeeded or was cancelled.
        sms.share(sp);
    }

}

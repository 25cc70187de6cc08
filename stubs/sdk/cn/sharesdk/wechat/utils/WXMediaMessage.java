/*
 * Stand-in for cn.sharesdk.wechat.utils.WXMediaMessage of ShareSDK (plain stand-in, not the SDK):
 * a message that the WeChat client hands to the app; the stand-in never receives one.
 */
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {
}

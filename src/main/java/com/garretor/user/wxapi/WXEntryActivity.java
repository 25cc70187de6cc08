package com.garretor.user.wxapi;

import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

/**
 * 微信客户端回调activity
 */
public class WXEntryActivity extends WechatHandlerActivity {
	

	/**
	 * 处理微信发出的向第三方应用请求app message，此处不做处理
	 */
	public void onGetMessageFromWXReq(WXMediaMessage msg) {
		
	}
	
	/**
	 * 处理微信向第三方应用发起的消息，此处不做处理
	 */
	public void onShowMessageFromWXReq(WXMediaMessage msg) {
		
	}

}

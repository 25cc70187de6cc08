/*
 * The starting intent's action selects which pair of extras holds the page address and title. The
 * title goes into the header and the address is loaded into the screen's WebView. The back button
 * only finishes the screen.
 */
package com.garretor.user.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.garretor.user.R;
import com.garretor.user.utils.ImageViewTintUtil;

/**
 * Shows one web page of the service (terms, help, charge protocol, an advertisement's link). Each caller names its page by
 * its own action and its own extra keys for the address and the title.
 */
public class WebViewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ImageView back = (ImageView) findViewById(R.id.webViewBack);
        ImageViewTintUtil.setImageViewTint(back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent = getIntent();
        String url = null;
        String title = null;
        // A null or unlisted action matches no branch and leaves url and title null. The header
        // then shows no text and nothing is loaded.
        String action = intent.getAction();
        // Each branch reads keys spelled exactly as its caller wrote them, with mixed capitals.
        // For example, AdvertisementAction reads AdvertisementUrl and AdvertisementTitle, and a
        // misspelled key yields null.
        if ("LoginProtocolAction".equals(action)) {
            url = intent.getStringExtra("LoginProtocolUrl");
            title = intent.getStringExtra("LoginProtocolTitle");
        } else if ("MoreQuestionHelperAction".equals(action)) {
            url = intent.getStringExtra("moreQuestionHelperUrl");
            title = intent.getStringExtra("moreQuestionHelperTitle");
        } else if ("MoreUserProtocolAction".equals(action)) {
            url = intent.getStringExtra("moreUserProtocolUrl");
            title = intent.getStringExtra("moreUserProtocolTitle");
        } else if ("WalletRechargeProtocolAction".equals(action)) {
            url = intent.getStringExtra("WalletProtocolUrl");
            title = intent.getStringExtra("WalletProtocolTitle");
        } else if ("AdvertisementAction".equals(action)) {
            url = intent.getStringExtra("AdvertisementUrl");
            title = intent.getStringExtra("AdvertisementTitle");
        }
        ((TextView) findViewById(R.id.webViewTitle)).setText(title);
        WebView webView = (WebView) findViewById(R.id.webView);
        // With a WebViewClient set, links clicked in the page load inside this WebView instead of
        // being handed to another app.
        webView.setWebViewClient(new WebViewClient());
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}

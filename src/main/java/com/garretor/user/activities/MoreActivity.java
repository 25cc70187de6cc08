/*
 * Shows the "more" menu: a QR download caption and a list of rows that each open another screen.
 * One onClick handles the back button and all six rows by switching on the view id. Two rows open
 * WebViewActivity with a page address and a title. Each of them uses its own action and extra
 * keys.
 */
package com.garretor.user.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garretor.user.R;
import com.garretor.user.utils.ImageViewTintUtil;

public class MoreActivity extends BaseActivity {

    @Bind(R.id.qRCodeDesc)
    TextView mQRCodeDesc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        ButterKnife.bind(this);
        // Tints the back arrow that onClick also handles under moreBack.
        ImageViewTintUtil.setImageViewTint((ImageView) findViewById(R.id.moreBack));
        // The caption is built at runtime from the app_name resource.
        mQRCodeDesc.setText("扫描二维码,快速下载"+getString(R.string.app_name));
    }

    @OnClick({R.id.moreBack,R.id.collectionDriverLayout,R.id.collectionAddressLayout,
            R.id.moreItemLayout01,R.id.moreItemLayout02,R.id.moreItemLayout03,R.id.moreItemLayout04})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.moreBack:// 返回
                finish();
                break;
            case R.id.collectionDriverLayout://收藏司机
                Intent driverIntent = new Intent(this, CollectionDriverActivity.class);
                startActivity(driverIntent);
                break;
            case R.id.collectionAddressLayout://收藏地址
                Intent addressIntent = new Intent(this, CollectionAddressActivity.class);
                startActivity(addressIntent);
                break;
            case R.id.moreItemLayout01://常见问题帮助
                Intent helpIntent = new Intent(this, WebViewActivity.class);
                // The action and the moreQuestionHelper extra keys are sent together. The help row
                // uses its own key names.
                helpIntent.setAction("MoreQuestionHelperAction");
                helpIntent.putExtra("moreQuestionHelperUrl", "https://203.0.113.1:8102/touring-car-core-interface/mobile/problem.jsp");
                helpIntent.putExtra("moreQuestionHelperTitle","常见问题帮助");
                startActivity(helpIntent);
                break;
            case R.id.moreItemLayout02://用户条款
                Intent protocolIntent = new Intent(this, WebViewActivity.class);
                // Points to the same agreement address as the login screen, but under the
                // moreUserProtocol keys.
                protocolIntent.setAction("MoreUserProtocolAction");
                protocolIntent.putExtra("moreUserProtocolUrl","https://203.0.113.1:8102/touring-car-core-interface/mobile/userItem.jsp");
                protocolIntent.putExtra("moreUserProtocolTitle","用户条款");
                startActivity(protocolIntent);
                break;
            case R.id.moreItemLayout03://关于
                Intent aboutIntent = new Intent(this, AboutActivity.class);
                startActivity(aboutIntent);
                break;
            case R.id.moreItemLayout04://建议
                Intent suggestionIntent = new Intent(this, SuggestionActivity.class);
                startActivity(suggestionIntent);
                break;
        }
    }
}

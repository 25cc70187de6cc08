/*
 * Shows the advertisements passed in the intent as a cycling image view and opens the page behind
 * a tapped image. onCreate reads the AdList extra and registers this activity as the page-click
 * listener before loading the data. The two-argument onClick turns a tapped ImageInfo into a
 * WebViewActivity launch, and the close button finishes.
 */
package com.garretor.user.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garretor.user.R;
import com.garretor.user.views.ImageCycleView;

import java.util.ArrayList;

/**
 * 广告: 首页传来的广告列表("AdList")轮播显示, 点一张打开它的链接
 */
public class AdvertisementActivity extends BaseActivity implements ImageCycleView.OnPageClickListener {

    @Bind(R.id.advertisementCycleView)
    ImageCycleView mAdvertisementCycleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advertisement);
        ButterKnife.bind(this);
        ArrayList<ImageCycleView.ImageInfo> list = getIntent().getParcelableArrayListExtra("AdList");
        mAdvertisementCycleView.setOnPageClickListener(this);
        mAdvertisementCycleView.loadData(list);
    }

    @OnClick({R.id.advertisementClose})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.advertisementClose:
                finish();
                break;
        }
    }

    @Override
    public void onClick(View imageView, ImageCycleView.ImageInfo imageInfo) {
        // An image with an empty value has no page to open, so the tap is ignored; otherwise the
        // value goes out as the URL under the AdvertisementAction action.
        if (TextUtils.isEmpty(imageInfo.getValue())) {
            return;
        }
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.setAction("AdvertisementAction");
        intent.putExtra("AdvertisementUrl", imageInfo.getValue());
        intent.putExtra("AdvertisementTitle", "活动详情");
        startActivity(intent);
    }
}

/*
 * Shows one advertisement image, loaded from the AdUrl extra with the xUtils image loader, and
 * closes on the close button.
 */
package com.garretor.user.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garretor.user.R;

import org.xutils.image.ImageOptions;
import org.xutils.x;

/**
 * 广告图: 显示首页传来地址("AdUrl")的那一张图片
 */
public class AdvertisementActivity01 extends BaseActivity {

    @Bind(R.id.advertisementImage)
    ImageView mAdvertisementImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advertisement01);
        ButterKnife.bind(this);
        String adUrl = getIntent().getStringExtra("AdUrl");
        // Memory caching is turned off for this load, so the image is not taken from the in-memory
        // cache.
        x.image().bind(mAdvertisementImage, adUrl,
                new ImageOptions.Builder().setUseMemCache(false).build());
    }

    @OnClick({R.id.advertisementClose})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.advertisementClose:
                finish();
                break;
        }
    }
}

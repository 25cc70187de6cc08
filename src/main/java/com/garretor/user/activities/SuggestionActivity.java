package com.garretor.user.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garretor.user.R;
import com.garretor.user.utils.ImageViewTintUtil;

/**
 * 建议: 填写建议的界面
 */
public class SuggestionActivity extends BaseActivity {

    @Bind(R.id.suggestionContent)
    EditText mSuggestionContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggestion);
        ButterKnife.bind(this);
        ImageViewTintUtil.setImageViewTint((ImageView) findViewById(R.id.suggestionBack));
        setSwipeBackEnable(true);
    }

    @OnClick({R.id.suggestionBack, R.id.suggestionSubmit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.suggestionBack:
                finish();
                break;
            case R.id.suggestionSubmit:
                if (TextUtils.isEmpty(mSuggestionContent.getText().toString().trim())) {
                    showToast("请输入您的建议");
                } else {
                    showToast("感谢您的建议");
                    finish();
                }
                break;
        }
    }
}

/*
 * Shows the estimated fare breakdown for a ride. onCreate inflates the layout, binds the views,
 * tints the back icon and then reads an OrderDetailInfo and a CarTypeInfo from the launching
 * Intent. refreshView fills in the car image, name and description, shows or hides each fee line
 * together with its paired Add view, and finally writes the total. The back view closes the
 * activity.
 */
package com.garretor.user.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.garretor.user.R;
import com.garretor.user.entity.CarTypeInfo;
import com.garretor.user.entity.OrderDetailInfo;
import com.garretor.user.utils.ImageViewTintUtil;

/**
 * 功能： 预估费用详情
 */

public class ProjectionCostDetailActivity extends BaseActivity {
    @Bind(R.id.projectionCostServiceCar)
    ImageView mProjectionCostServiceCar;
    @Bind(R.id.projectionCostServiceCarDesc)
    TextView mProjectionCostServiceCarDesc;
    @Bind(R.id.projectionCostServiceCarType)
    TextView mProjectionCostServiceCarType;
    @Bind(R.id.projectionStartCost)
    TextView mProjectionStartCost;
    @Bind(R.id.projectionDurationCost)
    TextView mProjectionDurationCost;
    @Bind(R.id.projectionKmCost)
    TextView mProjectionKmCost;
    @Bind(R.id.projectionLongKmCost)
    TextView mProjectionLongKmCost;
    @Bind(R.id.projectionTotalCost)
    TextView mProjectionTotalCost;
    @Bind(R.id.projectionAddOne)
    TextView mProjectionAddOne;
    @Bind(R.id.projectionAddTwo)
    TextView mProjectionAddTwo;
    @Bind(R.id.projectionAddThree)
    TextView mProjectionAddThree;
    @Bind(R.id.drivingChargeAddOne)
    TextView mDrivingChargeAddOne;
    @Bind(R.id.driverChargeCost)
    TextView mDriverChargeCost;

    /**
     * Fee values from the Intent extra "detailInfo"; null if the caller did not supply it.
     */
    private OrderDetailInfo mDetailInfo;
    /**
     * Car type from the extra "serviceCarInfo"; supplies the image path, name and description.
     */
    private CarTypeInfo carInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_projection_cost_detail);
        // Must follow setContentView and precede initData, since refreshView writes to the bound
        // fields.
        ButterKnife.bind(this);
        // The cast requires the back view in this layout to be an ImageView.
        ImageViewTintUtil.setImageViewTint((ImageView) findViewById(R.id.projectionCostDetailBack));

        initData();
    }

    private void initData() {
        // The caller must put both Parcelables under the keys "detailInfo" and "serviceCarInfo"; a
        // missing extra comes back null.
        Intent intent = getIntent();
        //获取传递的内容
        mDetailInfo = intent.getParcelableExtra("detailInfo");
        carInfo = intent.getParcelableExtra("serviceCarInfo");
        refreshView();
    }

    /**
     * 刷新数据
     */
    private void refreshView() {
        // With either object missing nothing is filled in, so every view keeps whatever its layout
        // declares.
        if (mDetailInfo == null || carInfo == null) {
            return;
        }
        // The image path from carInfo is relative and is appended to a fixed server prefix before
        // Glide loads it into the car ImageView.
        Glide.with(this).load("http://203.0.113.10:8101" + carInfo.getCarTypeImage())
                .into(mProjectionCostServiceCar);
        mProjectionCostServiceCarDesc.setText(carInfo.getCarTypeName());
        mProjectionCostServiceCarType.setText(carInfo.getCarTypeDesc());

        //判断是否为空字符串
        if (TextUtils.isEmpty(mDetailInfo.getStartPrice())) {//如果起步价为空
            // Both visibility states are set explicitly in each branch so the outcome does not
            // depend on the layout's initial state; the start price has no paired Add view.
            mProjectionStartCost.setVisibility(View.GONE);
        } else {
            mProjectionStartCost.setVisibility(View.VISIBLE);
            mProjectionStartCost.setText(mDetailInfo.getStartPrice());
        }
        // Exact float comparison: a charge of 0 hides the line and its Add view, while a charge of
        // 12.5 shows the fixed label followed by 12.5.
        if (0.0F == mDetailInfo.getDrivingCharge()){
            mDriverChargeCost.setVisibility(View.GONE);
            mDrivingChargeAddOne.setVisibility(View.GONE);
        }else {
            mDriverChargeCost.setVisibility(View.VISIBLE);
            mDrivingChargeAddOne.setVisibility(View.VISIBLE);
            mDriverChargeCost.setText("代驾费"+ mDetailInfo.getDrivingCharge());
        }
        // Each remaining fee pairs a value view with one Add view: minute price with AddOne, km
        // price with AddTwo, over-distance price with AddThree. Each pair is hidden together when
        // the string is null or empty.
        if (TextUtils.isEmpty(mDetailInfo.getMinutePrice())) {//如果分钟价为空
            mProjectionDurationCost.setVisibility(View.GONE);
            mProjectionAddOne.setVisibility(View.GONE);
        } else {
            mProjectionAddOne.setVisibility(View.VISIBLE);
            mProjectionDurationCost.setVisibility(View.VISIBLE);
            mProjectionDurationCost.setText(mDetailInfo.getMinutePrice());
        }
        if (TextUtils.isEmpty(mDetailInfo.getKmPrice())) {//如果公里价为空
            mProjectionKmCost.setVisibility(View.GONE);
            mProjectionAddTwo.setVisibility(View.GONE);
        } else {
            mProjectionKmCost.setVisibility(View.VISIBLE);
            mProjectionAddTwo.setVisibility(View.VISIBLE);
            mProjectionKmCost.setText(mDetailInfo.getKmPrice());
        }
        if (TextUtils.isEmpty(mDetailInfo.getLongPrice())) {//如果超公里价为空
            mProjectionLongKmCost.setVisibility(View.GONE);
            mProjectionAddThree.setVisibility(View.GONE);
        } else {
            mProjectionAddThree.setVisibility(View.VISIBLE);
            mProjectionLongKmCost.setVisibility(View.VISIBLE);
            mProjectionLongKmCost.setText(mDetailInfo.getLongPrice());
        }

        // The total is always shown, prefixed with the yen sign, regardless of which fee lines
        // were hidden.
        mProjectionTotalCost.setText("¥" + mDetailInfo.getExpectCost());
    }

    /**
     * Reached through the ViewBinder's debounced listener; finishing returns to whichever screen
     * started this one.
     */
    @OnClick(R.id.projectionCostDetailBack)
    public void onClick() {
        finish();
    }
}

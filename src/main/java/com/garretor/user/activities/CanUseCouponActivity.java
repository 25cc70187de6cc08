/*
 * Shows the coupons a caller passes in and returns the caller's choice through setResult. onCreate
 * tints the back icon, then initData fills the list from the intent. A row tap, the not-use button
 * and the back button each end the screen, and only back ends it without RESULT_OK.
 */
package com.garretor.user.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.garretor.user.R;
import com.garretor.user.adapter.CouponAdapter;
import com.garretor.user.entity.CouponInfo;
import com.garretor.user.utils.ImageViewTintUtil;

import java.util.ArrayList;

/**
 * Chooses one of the usable coupons the caller passes as couponList, or none. The caller reads
 * couponId, couponName and couponMoney; choosing none returns a result without them.
 */
public class CanUseCouponActivity extends BaseActivity {
	@Bind(R.id.canUseCouponListView)
	ListView mCanUseCouponListView;
	/**
	 * Stays an empty list when the intent has no couponList, so the adapter always gets a non-null
	 * list.
	 */
	private ArrayList<CouponInfo> mCouponInfos = new ArrayList<CouponInfo>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_can_use_coupon);
		ButterKnife.bind(this);
		ImageViewTintUtil.setImageViewTint((ImageView) findViewById(R.id.canUseCouponBack));

		initData();
	}

	@SuppressWarnings("unchecked")
	private void initData() {
		// The callers put the list with putExtra(String, Serializable).
		ArrayList<CouponInfo> list = (ArrayList<CouponInfo>) getIntent().getSerializableExtra("couponList");
		if (list != null) {
			// The list from the intent is used as is, so onItemClick positions index the same
			// coupons the adapter shows.
			mCouponInfos = list;
		}
		mCanUseCouponListView.setAdapter(new CouponAdapter(this, mCouponInfos));
	}

	@OnClick({R.id.canUseCouponBack, R.id.canUseCouponNotUse})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.canUseCouponBack:
				// Nothing is passed to setResult here, so the caller receives RESULT_CANCELED and
				// no data.
				finish();
				break;
			case R.id.canUseCouponNotUse:
				// An intent without the coupon extras: the caller reads them as null, no coupon.
				setResult(RESULT_OK, new Intent());
				finish();
				break;
		}
	}

	@OnItemClick(R.id.canUseCouponListView)
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		CouponInfo info = mCouponInfos.get(position);
		Intent intent = new Intent();
		intent.putExtra("couponId", info.getCouponId());
		intent.putExtra("couponName", info.getCouponName());
		// couponMoney carries the value of getCouponDenomination.
		intent.putExtra("couponMoney", info.getCouponDenomination());
		setResult(RESULT_OK, intent);
		finish();
	}
}

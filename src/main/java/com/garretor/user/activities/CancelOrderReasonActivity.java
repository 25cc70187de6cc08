/*
 * Shows the reasons for cancelling an order and what cancelling will cost, then submits the
 * cancellation. initData reads the order from the intent extras and requests pre-cancel data, with
 * this activity as the callback. onPreCancelOrderSuccess fills the reason list and the fee text.
 * The reason held in desc is sent with orderId when confirm is tapped; success returns to
 * MainActivity, and a re-login reply sends the user to LoginActivity. onRequestStart and
 * onRequestFinish show and dismiss the shared loading dialog around each request.
 */
package com.garretor.user.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.garretor.user.R;
import com.garretor.user.adapter.CancelReasonAdapter;
import com.garretor.user.dialog.LoadingDialog;
import com.garretor.user.entity.CancelOrderReasonInfo;
import com.garretor.user.net.ApiService;
import com.garretor.user.presenter.CancelOrderPresenter;
import com.garretor.user.presenter.PreCancelOrderPresenter;
import com.garretor.user.utils.ImageViewTintUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The two presenter interfaces share onRequestStart, onRequestError, onRequestFinish and
 * onReLogin, so both requests use one dialog and one error path.
 */
public class CancelOrderReasonActivity extends BaseActivity implements PreCancelOrderPresenter ,
		CancelOrderPresenter{
	@Bind(R.id.cancelOrderReasonDesc)
	TextView mCancelOrderReasonDesc;
	@Bind(R.id.cancelOrderReasonListView)
	ListView mCancelOrderReasonListView;
	
	@Bind(R.id.cancelOrderReasonDescState)
	TextView mCancelOrderReasonDescState;
	
	@Bind(R.id.cancelOrderReasonDescLayout)
	LinearLayout mCancelOrderReasonDescLayout;
	
	/**
	 * Replaced by the server's list on success and indexed by row position in onItemClick, so it
	 * must be the same list the adapter shows.
	 */
	private List<CancelOrderReasonInfo.CancelOrderReason> reasonList = new ArrayList<CancelOrderReasonInfo.CancelOrderReason>();
	/**
	 * The reason text sent on confirm: the first reason once the list loads, then whichever row
	 * was tapped last.
	 */
	private String desc;
	private String orderId;
	private String orderState;
	private String orderType;
	private int chargeType;
	
	private LoadingDialog dialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cancel_order_reason);
		// Views must be bound before initData, because the request callbacks write into the bound
		// fields.
		ButterKnife.bind(this);
		ImageViewTintUtil.setImageViewTint((ImageView)findViewById(R.id.cancelOrderReasonBack));
		
		initData();
	}
	
	private void initData() {
		// Created before the request is sent, because onRequestStart shows it.
		dialog = new LoadingDialog(this);
		
		Intent intent = getIntent();
		orderId = intent.getStringExtra("orderId");
		orderState = intent.getStringExtra("orderState");
		orderType = intent.getStringExtra("orderType");
		// A missing extra yields 0, which getChargeTypeDesc maps to its first label.
		chargeType = intent.getIntExtra("chargeType", 0);
		
		ApiService.getPreCancelOrderAction(getCookieInfo(this), 
				orderId, orderState, orderType, CancelOrderReasonActivity.this);
	}
	
	/**
	 * Returns one of two fixed labels: 0 gives the first, and any other value gives the second
	 * (for example, 2 gives the second).
	 */
	private String getChargeTypeDesc(int chargeType) {
		if(chargeType == 0) {
			return "起步价";
		} else {
			return "套餐价";
		}
	}

	@OnClick({R.id.cancelOrderReasonBack, R.id.cancelOrderReasonConfirm})
	public void onClick(View v) {
		switch(v.getId()) {
			case R.id.cancelOrderReasonBack:
				finish();
				break;
			case R.id.cancelOrderReasonConfirm:
				// Sends the reason that desc holds at this moment, together with the orderId read
				// in initData.
				ApiService.getCoustomerCancelOrderAction(getCookieInfo(this), 
						orderId, desc, CancelOrderReasonActivity.this);
				break;
		}
	}
	
	@OnItemClick({R.id.cancelOrderReasonListView})
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The row position indexes reasonList directly, because the adapter was built from this
		// same list.
		desc = reasonList.get(position).getReasonDesc();
		clearAllViewBackground(parent.getChildCount(), parent);
		// The clicked row itself; child indices only cover the visible rows
		view.setBackgroundResource(
				R.drawable.edit_text_pressed_background);
		TextView reasonDesc = 
				(TextView)view.findViewById(R.id.reasonDesc);
		reasonDesc.setTextColor(getResources().getColor(R.color.dialog_confirm_button_color));
	}
	
	/**
	 * Resets only the children that are currently laid out (childCount comes from
	 * parent.getChildCount()), so each of those rows must contain a reasonDesc TextView.
	 */
	protected void clearAllViewBackground(int childCount, AdapterView<?> parent) {
		for(int i = 0; i < childCount; i++) {
			parent.getChildAt(i).setBackgroundResource(R.drawable.edit_text_normal_background);
			TextView reasonDesc = 
					(TextView)parent.getChildAt(i).findViewById(R.id.reasonDesc);
			reasonDesc.setTextColor(getResources().getColor(R.color.normal_text_color));
		}
	}
	
	@Override
	public void onRequestStart() {
		dialog.show();
	}

	@Override
	public void onRequestError() {
		showToast(getResources().getString(R.string.server_connection_error));
	}

	@Override
	public void onRequestFinish() {
		dialog.dismiss();
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onPreCancelOrderSuccess(
			CancelOrderReasonInfo<List<CancelOrderReasonInfo.CancelOrderReason>> data) {
		// The server list replaces the initial empty list, and a new adapter is built from it
		// below.
		reasonList = data.getResonList();
		// The first reason is preselected so that confirm works without tapping a row. An empty
		// list leaves desc as it was.
		if(!reasonList.isEmpty()) {
			desc = reasonList.get(0).getReasonDesc();
		}
		mCancelOrderReasonListView.setAdapter(new CancelReasonAdapter(this, reasonList));
		// Three cases: realTime 0 with realPay 0 hides the fee block. realTime 0 with a nonzero
		// realPay shows the arrival notice in bold plus the amount; for example, realPay 5 shows 5
		// in blue. A nonzero realTime shows the waiting minutes and the total.
		if(data.getRealTime() == 0) {
			if(data.getRealPay() == 0) {
				mCancelOrderReasonDescLayout.setVisibility(View.GONE);
			} else {
				mCancelOrderReasonDescLayout.setVisibility(View.VISIBLE);
				mCancelOrderReasonDescState.setText("司机已到达您的上车位置");
				mCancelOrderReasonDescState.setTypeface(Typeface.DEFAULT_BOLD);
				// Html.fromHtml turns the font tag into colored text, and the charge label comes
				// from chargeType.
				String feeDesc = "此时取消将从您钱包可用余额中扣除" + getChargeTypeDesc(chargeType) +"费用<font color='#35A7FF'>" + data.getRealPay() + "</font>元";
				mCancelOrderReasonDesc.setText(Html.fromHtml(feeDesc));
			}
		} else {
			mCancelOrderReasonDescLayout.setVisibility(View.VISIBLE);
			String stateDesc = "司机已到达您的上车位置,并且额外等您<font color = '#35A7FF'>" + data.getRealTime() + "</font>分钟";
			mCancelOrderReasonDescState.setText(Html.fromHtml(stateDesc));
			String feeDesc = "此时取消将从您钱包可用余额中扣除" + getChargeTypeDesc(chargeType) + 
					"和额外等待费用,共计<font color = '#35A7FF'>" + data.getRealPay() + "</font>元";
			mCancelOrderReasonDesc.setText(Html.fromHtml(feeDesc));
		}
	}

	@Override
	public void onPreCancelOrderFailure() {
		showToast("未获取到取消原因");
	}

	@Override
	public void onCancelOrderSuccess() {
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
		// Finishing here takes this screen off the back stack after MainActivity starts.
		finish();
	}

	@Override
	public void onCancelOrderFailure() {
		showToast("取消订单失败");
	}

	@Override
	public void onReLogin(String error) {
		showToast(errorCodeToString(error));
		// The stored login is cleared before LoginActivity opens, and this screen is then
		// finished.
		ExitLoginSuccess(this);
		Intent intent = new Intent(this, LoginActivity.class);
		startActivity(intent);
		finish();
	}
}

/*
 * Lets the user pick a flight number and returns it as the planeNumber result. initData creates
 * the loading dialog and requests the customer's past orders. The presenter callbacks show and
 * hide the dialog and, on success, turn those orders into a list of flight numbers without
 * repeats. Both the confirm button and a list tap go through choosePlaneNumber, which rejects an
 * empty number and otherwise sets RESULT_OK and finishes.
 */
package com.garretor.user.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.garretor.user.R;
import com.garretor.user.dialog.LoadingDialog;
import com.garretor.user.entity.OrderDetailInfo;
import com.garretor.user.net.ApiService;
import com.garretor.user.presenter.HistoryPlaneNumberPresenter;
import com.garretor.user.utils.ImageViewTintUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Chooses the flight number of a pick-up: typed, or tapped from the customer's history flight
 * numbers. It returns the number to the caller as the extra planeNumber.
 */
public class ChoosePlaneNumberActivity extends BaseActivity implements HistoryPlaneNumberPresenter {
	@Bind(R.id.choosePlaneNumberEdit)
	EditText mChoosePlaneNumberEdit;
	@Bind(R.id.choosePlaneNumberListView)
	ListView mChoosePlaneNumberListView;
	private LoadingDialog mDialog;
	/**
	 * Backs the list adapter, so onItemClick positions index it directly. It is rebuilt in place
	 * on each successful request.
	 */
	private List<String> planeNumbers = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_plane_number);
		ButterKnife.bind(this);
		ImageViewTintUtil.setImageViewTint((ImageView) findViewById(R.id.choosePlaneNumberBack));

		initData();
	}

	private void initData() {
		// The dialog must exist before the request starts, since onRequestStart shows it.
		mDialog = new LoadingDialog(this);
		ApiService.getPlaneNumberHistoryAction(getCookieInfo(this), getCustomerId(this), this);
	}

	@OnClick({R.id.choosePlaneNumberBack, R.id.choosePlaneNumberConfirm})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.choosePlaneNumberBack:
				finish();
				break;
			case R.id.choosePlaneNumberConfirm:
				// The text is trimmed first, so input made only of spaces counts as empty and is
				// rejected.
				choosePlaneNumber(mChoosePlaneNumberEdit.getText().toString().trim());
				break;
		}
	}

	@OnItemClick(R.id.choosePlaneNumberListView)
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		choosePlaneNumber(planeNumbers.get(position));
	}

	private void choosePlaneNumber(String planeNumber) {
		if (TextUtils.isEmpty(planeNumber)) {
			showToast("航班号不能为空");
			return;
		}
		Intent intent = new Intent();
		intent.putExtra("planeNumber", planeNumber);
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	public void onHistoryPlaneNumberRequestSuccess(List<OrderDetailInfo> list) {
		planeNumbers.clear();
		if (list != null) {
			for (OrderDetailInfo info : list) {
				String number = info.getFlightNumber();
				// Orders without a flight number are skipped, and repeats are kept once in
				// first-seen order. For example, orders with CA1, CA1, none and MU2 give the list
				// CA1, MU2.
				if (!TextUtils.isEmpty(number) && !planeNumbers.contains(number)) {
					planeNumbers.add(number);
				}
			}
		}
		mChoosePlaneNumberListView.setAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, planeNumbers));
	}

	/**
	 * A failed request leaves the list as it was and shows nothing; a typed number can still be
	 * confirmed.
	 */
	@Override
	public void onHistoryPlaneNumberRequestFailure() {
	}

	@Override
	public void onRequestStart() {
		mDialog.show();
	}

	@Override
	public void onRequestError() {
		showToast(getResources().getString(R.string.server_connection_error));
	}

	@Override
	public void onRequestFinish() {
		mDialog.dismiss();
	}

	@Override
	public void onReLogin(String error) {
		showToast(errorCodeToString(error));
		// Logs out before LoginActivity opens, and finish then closes this screen without a
		// result.
		ExitLoginSuccess(this);
		Intent intent = new Intent(this, LoginActivity.class);
		startActivity(intent);
		finish();
	}
}

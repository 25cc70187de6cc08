/*
 * Shows the wallet accounts from the intent as one text row each and returns the tapped one.
 * initData builds the rows in the same order as mWalletAccountList, so a row's position is also
 * the index of its account when onItemClick puts it in the result. Closing with the back button
 * finishes without setResult, so the caller gets RESULT_CANCELED and no walletAccount extra.
 */
package com.garretor.user.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.garretor.user.R;
import com.garretor.user.entity.WalletAccount;
import com.garretor.user.utils.ImageViewTintUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Chooses the wallet account an order is paid from, out of the list the booking form passes as
 * walletAccountList. The chosen account goes back as the Parcelable extra walletAccount.
 */
public class ChooseWalletAccountActivity extends BaseActivity {
	@Bind(R.id.chooseWalletAccountListView)
	ListView mChooseWalletAccountListView;
	/**
	 * Starts empty, so a missing extra leaves an empty list rather than null for initData and
	 * onItemClick.
	 */
	private List<WalletAccount> mWalletAccountList = new ArrayList<WalletAccount>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_wallet_account);
		ButterKnife.bind(this);
		ImageViewTintUtil.setImageViewTint((ImageView) findViewById(R.id.chooseWalletAccountBack));

		initData();
	}

	private void initData() {
		ArrayList<WalletAccount> list = getIntent().getParcelableArrayListExtra("walletAccountList");
		if (list != null) {
			mWalletAccountList = list;
		}
		// An account without a group customer name is the customer's own, as the booking forms
		// show it.
		List<String> names = new ArrayList<String>();
		for (WalletAccount account : mWalletAccountList) {
			String name = TextUtils.isEmpty(account.getGroupCustomerName())
					? "个人账户" : account.getGroupCustomerName();
			// A group account named "A" with balance 50 reads "A   可用余额 ¥50"; three spaces
			// separate the name from the balance.
			names.add(name + "   可用余额 ¥" + account.getWalletAccountAvaliableBalance());
		}
		mChooseWalletAccountListView.setAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, names));
	}

	@OnClick(R.id.chooseWalletAccountBack)
	public void onClick(View v) {
		finish();
	}

	@OnItemClick(R.id.chooseWalletAccountListView)
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		// position indexes mWalletAccountList directly, which holds because initData built exactly
		// one adapter row per account in list order.
		intent.putExtra("walletAccount", mWalletAccountList.get(position));
		setResult(RESULT_OK, intent);
		finish();
	}
}

/*
 * Lets the user choose a passenger in three ways: by typing a name and phone, by picking from a
 * contacts screen, or by tapping an earlier passenger in a history list fetched from the server.
 * chooseContacts is the single exit for all three. It validates the name and phone, returns them
 * with the message as result extras, and finishes. onRequestStart and onRequestFinish show and
 * dismiss the loading dialog around the history request.
 */
package com.garretor.user.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.garretor.user.R;
import com.garretor.user.adapter.HistoryPassengerAdapter;
import com.garretor.user.constants.AppConstants;
import com.garretor.user.dialog.LoadingDialog;
import com.garretor.user.entity.ContactsInfo;
import com.garretor.user.net.ApiService;
import com.garretor.user.presenter.HistoryPassengerPresenter;
import com.garretor.user.utils.AnimationAdapterUtil;
import com.garretor.user.utils.ImageViewTintUtil;
import com.garretor.user.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ChooseContactsActivity extends BaseActivity implements HistoryPassengerPresenter{
	@Bind(R.id.chooseConstactsName)
	EditText mChooseContactsName;
	@Bind(R.id.chooseConstactsPhone)
	EditText mChooseContactsPhone;
	@Bind(R.id.chooseConstactsMessage)
	EditText mChooseContactsMessage;
	@Bind(R.id.chooseConstactsHistoryPeople)
	ListView mChooseConstactsHistoryPeople;
	private LoadingDialog mDialog;
	/**
	 * Stays empty until history loads, and onItemClick indexes it by row position.
	 */
	private List<ContactsInfo> infos = new ArrayList<ContactsInfo>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_contacts);
		ButterKnife.bind(this);
		ImageViewTintUtil.setImageViewTint((ImageView)findViewById(R.id.chooseConstactsBack));
		
		initData();
	}
	
	private void initData() {
		mDialog = new LoadingDialog(this);
		// Requests past passengers for this customer, with this activity receiving the callbacks.
		ApiService.getHistoryPassengerAction(getCookieInfo(this),
				getCustomerId(this), this);
	}

	@OnClick({R.id.chooseConstactsBack, R.id.chooseConstactsConfirm, R.id.chooseConstacts})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.chooseConstactsBack:
				finish();
				break;
			case R.id.chooseConstactsConfirm:
				String name = mChooseContactsName.getText().toString();
				String phone = mChooseContactsPhone.getText().toString();
				String message = mChooseContactsMessage.getText().toString();
				chooseContacts(name, phone, message);
				break;
			case R.id.chooseConstacts:
				Intent intent = new Intent(this, ContactsActivity.class);
				// The contacts screen's reply is handled in onActivityResult, which copies the
				// chosen name and phone into the input fields.
				startActivityForResult(intent, AppConstants.ChooseContactsRequestCode);
				break;
		}
	}
	
	/**
	 * Both name and phone must be non-empty, and the phone must then pass isMobileNo and be
	 * exactly 11 characters. A 10-character phone fails and shows the invalid-number toast. A
	 * valid choice is returned with result code 5 under contactName, contactPhone and
	 * contactMessage.
	 */
	private void chooseContacts(String name, String phone, String message) {
		if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(phone)) {
			if (StringUtils.isMobileNo(phone) && phone.length() == 11) {
				Intent intent = new Intent();
				intent.putExtra("contactName", name);
				intent.putExtra("contactPhone", phone);
				intent.putExtra("contactMessage", message);
				setResult(5, intent);
				finish();
			} else {
				showToast("手机号不合法,请修改");
			}
		} else {
			showToast("乘车人姓名和手机号不能为空");
		}
	}
	
	@OnItemClick(R.id.chooseConstactsHistoryPeople)
	public void onItemClick(AdapterView<?> parent, View view,  int position, long id) {
		// The name and phone come from the tapped history entry, the message comes from the input
		// field, and the entry is validated like a typed one.
		String name = infos.get(position).getPassengerName();
		String phone = infos.get(position).getPassengerPhone();
		String message = mChooseContactsMessage.getText().toString();
		chooseContacts(name, phone, message);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// resultCode is not checked, so any non-null reply fills the fields from its userName and
		// userPhone extras.
		if (AppConstants.ChooseContactsRequestCode == requestCode) {
			if(data != null) {
				mChooseContactsName.setText(data.getStringExtra("userName"));
				mChooseContactsPhone.setText(data.getStringExtra("userPhone"));
			}
		}
	}

	@Override
	public void onHistoryPassengerRequestSuccess(List<ContactsInfo> infos) {
		// A null or empty reply leaves the previous list and adapter as they were.
		if (infos != null && infos.size() > 0) {
			this.infos = infos;
			HistoryPassengerAdapter adapter = new HistoryPassengerAdapter(ChooseContactsActivity.this, this.infos);
			// The adapter is wrapped so that rows fade in; the wrapped adapter still uses
			// this.infos, which keeps onItemClick positions aligned.
			mChooseConstactsHistoryPeople.setAdapter(AnimationAdapterUtil.getAlphaInAnimationAdapter(adapter, mChooseConstactsHistoryPeople));
		}
	}

	/**
	 * With no history, the list simply stays empty.
	 */
	@Override
	public void onHistoryPassengerRequestNoResult() {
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
		ExitLoginSuccess(this);
		Intent intent = new Intent(this, LoginActivity.class);
		startActivity(intent);
		finish();
	}
}

/*
 * Takes an invoice title, content and contact details, checks them, and sends them with
 * ApiService.addInvoiceInfoAction. The activity is that request's callback: it shows a loading
 * dialog from start to finish, closes itself on success and routes to LoginActivity when signing
 * in again is required.
 */
package com.garretor.user.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.NormalListDialog;
import com.garretor.user.R;
import com.garretor.user.dialog.LoadingDialog;
import com.garretor.user.net.ApiService;
import com.garretor.user.presenter.AddInvoiceInfoPresenter;
import com.garretor.user.utils.ImageViewTintUtil;
import com.garretor.user.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class InvoiceInfoSettingActivity extends BaseActivity implements AddInvoiceInfoPresenter {

    @Bind(R.id.invoiceInfoSettingHead)
    EditText mInvoiceInfoSettingHead;
    @Bind(R.id.invoiceInfoSettingContent)
    TextView mInvoiceInfoSettingContent;
    @Bind(R.id.invoiceInfoSettingContactName)
    EditText mInvoiceInfoSettingContactName;
    @Bind(R.id.invoiceInfoSettingContactPhone)
    EditText mInvoiceInfoSettingContactPhone;
    @Bind(R.id.invoiceInfoSettingContactAddress)
    EditText mInvoiceInfoSettingContactAddress;

    private LoadingDialog mDialog;

    /**
     * Content choices; the picker dialog needs more than one entry to open.
     */
    private List<String> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_info_setting);
        ButterKnife.bind(this);
        ImageView mBack = (ImageView) findViewById(R.id.invoiceInfoSettingBack);
        ImageViewTintUtil.setImageViewTint(mBack);
        // Created here, before any click can start a request, because onRequestStart and
        // onRequestFinish use it directly.
        mDialog = new LoadingDialog(this);
    }

    @OnClick({R.id.invoiceInfoSettingBack, R.id.invoiceInfoSettingAdd, R.id.invoiceInfoSettingContent})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.invoiceInfoSettingBack:
                finish();
                break;
            case R.id.invoiceInfoSettingAdd:
                String head = mInvoiceInfoSettingHead.getText().toString().trim();
                String content = mInvoiceInfoSettingContent.getText().toString().trim();
                String contactName = mInvoiceInfoSettingContactName.getText().toString().trim();
                String contactPhone = mInvoiceInfoSettingContactPhone.getText().toString().trim();
                String contactAddress = mInvoiceInfoSettingContactAddress.getText().toString().trim();
                // Same checks and order as the invoice submit form: title, name, phone, phone
                // format, address; the first failure shows its toast and break leaves the switch
                // without calling the API. Content may be empty.
                if (TextUtils.isEmpty(head)) {
                    showToast("发票抬头不可为空");
                    break;
                }
                if (TextUtils.isEmpty(contactName)) {
                    showToast("联系人姓名不可为空");
                    break;
                }
                if (TextUtils.isEmpty(contactPhone)) {
                    showToast("联系人手机号不可为空");
                    break;
                }
                // A number passes only with exactly 11 characters and StringUtils.isMobileNo
                // accepting it; a 12-digit entry fails on length alone.
                if (!StringUtils.isMobileNo(contactPhone) || contactPhone.length() != 11) {
                    showToast("手机号码不合法");
                    break;
                }
                if (TextUtils.isEmpty(contactAddress)) {
                    showToast("联系人地址不可为空");
                    break;
                }
                ApiService.addInvoiceInfoAction(getCookieInfo(this), getCustomerId(this),
                        head, content, contactName, contactPhone, contactAddress, this);
                break;
            case R.id.invoiceInfoSettingContent:
                if (mList != null && mList.size() > 1) {
                    // toArray keeps mList's order, so the clicked position maps straight back to
                    // mList.get(position).
                    final NormalListDialog dialog = new NormalListDialog(this, mList.toArray(new String[0]));
                    dialog.title("选择发票内容").setOnOperItemClickL(new OnOperItemClickL() {
                        @Override
                        public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                            mInvoiceInfoSettingContent.setText(mList.get(position));
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
                break;
        }
    }

    @Override
    public void onAddInvoiceInfoSuccess() {
        // No result is set before closing, so the screen that started this one learns of the new
        // record only by reloading it.
        finish();
    }

    @Override
    public void onAddInvoiceInfoFailure(String errorCode) {
        showToast(errorCodeToString(errorCode));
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
    public void onReLogin(String errorCode) {
        // Shows the reason, clears the login through ExitLoginSuccess, opens LoginActivity and
        // closes this screen, discarding the entered fields.
        showToast(errorCodeToString(errorCode));
        ExitLoginSuccess(this);
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }
}

/*
 * Collects an invoice title, content and contact details, checks them, and submits an invoice
 * request over one of two paths chosen by the launching intent's action. initData records that
 * action and the amounts or order ids from the extras, and onClick reads the same action later to
 * pick the InvoiceInfo constructor and ApiService call. The form can be prefilled from a record
 * picked in InvoiceInfoListActivity, which comes back through onActivityResult. The activity is
 * also the request callback: it shows a loading dialog while a request runs, opens InvoiceActivity
 * on success and sends the user to LoginActivity when signing in again is required.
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
import com.garretor.user.constants.AppConstants;
import com.garretor.user.dialog.LoadingDialog;
import com.garretor.user.entity.InvoiceInfo;
import com.garretor.user.net.ApiService;
import com.garretor.user.presenter.BillByMoneyOrJourneyPresenter;
import com.garretor.user.utils.ImageViewTintUtil;
import com.garretor.user.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class InvoiceInfoActivity extends BaseActivity implements BillByMoneyOrJourneyPresenter {
    @Bind(R.id.invoiceInfoHead)
    EditText mInvoiceInfoHead;
    @Bind(R.id.invoiceInfoContent)
    TextView mInvoiceInfoContent;
    @Bind(R.id.invoiceInfoContactName)
    EditText mInvoiceInfoContactName;
    @Bind(R.id.invoiceInfoContactPhone)
    EditText mInvoiceInfoContactPhone;
    @Bind(R.id.invoiceInfoContactAddress)
    EditText mInvoiceInfoContactAddress;

    /**
     * Choices for the content dialog; the dialog opens only when this holds more than one entry.
     */
    private List<String> mList = new ArrayList<>();
    private InvoiceInfo mInvoiceInfo;
    private LoadingDialog mDialog;

    /**
     * Intent action; "InvoiceByMoneyAction" selects the amount-based path, and any other value,
     * null included, selects the journey path.
     */
    private String action;
    private String invoiceNumber;
    private String invoiceTotalMoney;
    private String invoicePerMoney;
    private String orderIdStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_info);
        ButterKnife.bind(this);
        ImageView mBack = (ImageView) findViewById(R.id.invoiceInfoBack);
        ImageViewTintUtil.setImageViewTint(mBack);
        initData();
    }

    private void initData() {
        mDialog = new LoadingDialog(this);
        Intent intent = getIntent();
        action = intent.getAction();
        invoiceNumber = intent.getStringExtra("invoiceNumber");
        invoiceTotalMoney = intent.getStringExtra("invoiceTotalMoney");
        // Only the extra for the chosen path is read, so orderIdStr stays null on the amount path
        // and invoicePerMoney stays null on the journey path.
        if ("InvoiceByMoneyAction".equals(action)) {
            invoicePerMoney = intent.getStringExtra("invoicePerMoney");
        } else {
            orderIdStr = intent.getStringExtra("orderIdStr");
        }
    }

    @OnClick({R.id.invoiceInfoBack, R.id.invoicePreInfo, R.id.invoiceInfoContent, R.id.invoiceInfoSubmit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.invoiceInfoBack:
                finish();
                break;
            case R.id.invoicePreInfo:
                // Pick a previously saved invoice info; the result arrives in onActivityResult
                Intent intent = new Intent(this, InvoiceInfoListActivity.class);
                intent.setAction("PreInvoiceInfoAction");
                startActivityForResult(intent, AppConstants.PreInvoiceInfoRequestCode);
                break;
            case R.id.invoiceInfoContent:
                // With zero or one entry the tap does nothing and the content field keeps its
                // current text.
                if (mList != null && mList.size() > 1) {
                    final String[] invoiceArray = new String[mList.size()];
                    for (int i = 0; i < mList.size(); i++) {
                        invoiceArray[i] = mList.get(i);
                    }
                    final NormalListDialog dialog = new NormalListDialog(this, invoiceArray);
                    dialog.title("发票内容").setOnOperItemClickL(new OnOperItemClickL() {
                        @Override
                        public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // position indexes mList directly, which lines up because invoiceArray
                            // was copied from it in the same order.
                            mInvoiceInfoContent.setText(mList.get(position));
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
                break;
            case R.id.invoiceInfoSubmit:
                String head = mInvoiceInfoHead.getText().toString().trim();
                String content = mInvoiceInfoContent.getText().toString().trim();
                String contactName = mInvoiceInfoContactName.getText().toString().trim();
                String contactPhone = mInvoiceInfoContactPhone.getText().toString().trim();
                String contactAddress = mInvoiceInfoContactAddress.getText().toString().trim();
                // Checks run in the order title, name, phone, phone format, address; the first
                // failure shows its toast and break leaves the switch without a request. Content
                // is not checked, so it may be submitted empty.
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
                // Both tests must pass: a 10-digit number, for example, is rejected by the length
                // check whatever StringUtils.isMobileNo returns.
                if (!StringUtils.isMobileNo(contactPhone) || contactPhone.length() != 11) {
                    showToast("手机号码不合法");
                    break;
                }
                if (TextUtils.isEmpty(contactAddress)) {
                    showToast("联系人地址不可为空");
                    break;
                }
                // The two InvoiceInfo constructors take different argument lists: the amount path
                // passes an empty leading string, the per-invoice amount and the total, while the
                // journey path passes the total and the order id string; each path passes its own
                // fixed code.
                if ("InvoiceByMoneyAction".equals(action)) {
                    mInvoiceInfo = new InvoiceInfo("", head, content, contactName, contactPhone, contactAddress, "BOW0001",
                            invoiceNumber, invoicePerMoney, invoiceTotalMoney);
                    ApiService.submitInvoiceInfoByMoneyAction(getCookieInfo(this), getCustomerId(this), mInvoiceInfo, this);
                } else {
                    mInvoiceInfo = new InvoiceInfo(head, content, contactName, contactPhone, contactAddress, "BOW0002",
                            invoiceNumber, invoiceTotalMoney, orderIdStr);
                    ApiService.submitInvoiceInfoByJourneyAction(getCookieInfo(this), getCustomerId(this), mInvoiceInfo, this);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code is accepted as long as data is present; each form field is overwritten
        // from the returned record except content, which gets a fixed label.
        if (AppConstants.PreInvoiceInfoRequestCode == requestCode && data != null) {
            mInvoiceInfo = data.getParcelableExtra("InvoiceInfo");
            mInvoiceInfoHead.setText(mInvoiceInfo.getInvoiceHead());
            mInvoiceInfoContent.setText("客运服务费");
            mInvoiceInfoContactName.setText(mInvoiceInfo.getInvoiceContactName());
            mInvoiceInfoContactPhone.setText(mInvoiceInfo.getInvoiceContactPhone());
            mInvoiceInfoContactAddress.setText(mInvoiceInfo.getInvoiceContactAddress());
        }
    }

    @Override
    public void onBillByMoneyOrJourneyRequestSuccess() {
        showToast("提交成功");
        // The invoice screen is opened and this one closed, so back does not return to the filled
        // form.
        Intent intent = new Intent(this, InvoiceActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBillByMoneyOrJourneyRequestFailure(String errorCode) {
        showToast(errorCodeToString(errorCode));
    }

    @Override
    public void onRequestStart() {
        // mDialog is created in initData, so it exists before any submit can start a request.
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

    /**
     * Shows the reason, clears the login through ExitLoginSuccess, opens LoginActivity and closes
     * this screen, discarding the form.
     */
    @Override
    public void onReLogin(String errorCode) {
        showToast(errorCodeToString(errorCode));
        ExitLoginSuccess(this);
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }
}

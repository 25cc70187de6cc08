/*
 * Lets the user pick an invoice amount and checks it against a cap fetched from the server before
 * opening the invoice details screen. A switch chooses between typing one total and typing a count
 * with a per-invoice amount. Each text change recomputes invoiceTotalMoney and updates the total
 * label only while the amount stays under invoiceMaxTotalMoney. The next button checks the total
 * again and passes count, per-invoice amount and total on as strings. Presenter callbacks fill in
 * the cap, drive a loading dialog and send the user to login when the session ends.
 */
package com.garretor.user.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.garretor.user.R;
import com.garretor.user.dialog.LoadingDialog;
import com.garretor.user.net.ApiService;
import com.garretor.user.presenter.AvaliableBillAmountPresenter;
import com.garretor.user.utils.ImageViewTintUtil;
import com.garretor.user.views.SwitchButton;

/**
 * The activity acts as its own presenter callback; initData passes this to ApiService, so the
 * request's results land in the methods at the bottom.
 */
public class InvoiceByMoneyActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener,AvaliableBillAmountPresenter {

    @Bind(R.id.invoiceByMoney)
    TextView mInvoiceByMoney;
    @Bind(R.id.invoiceByMoneySwitchButton)
    SwitchButton mInvoiceByMoneySwitchButton;
    @Bind(R.id.invoiceByTotalMoney)
    EditText mInvoiceByTotalMoney;
    @Bind(R.id.invoiceByMoneyLayout)
    LinearLayout mInvoiceByMoneyLayout;
    @Bind(R.id.invoiceByMoneyNumberLayout)
    LinearLayout mInvoiceByMoneyNumberLayout;
    @Bind(R.id.invoiceByMoneyNumber)
    EditText mInvoiceByMoneyNumber;
    @Bind(R.id.invoiceByMoneyPerMoney)
    EditText mInvoiceByMoneyPerMoney;
    @Bind(R.id.invoiceByMoneyTotalMoney)
    TextView mInvoiceByMoneyTotalMoney;


    /**
     * Always whole yuan. In count mode it is the product, e.g. count 3 at 200 each gives 600. The
     * fields take digits only, so a number or product beyond an int is held as Integer.MAX_VALUE,
     * which is over the cap.
     */
    private int invoiceTotalMoney = 0;//实际开票金额
    /**
     * The cap from the server; it stays 0 until onAvaliableBillSuccess runs, so before that any
     * nonzero total counts as over the cap.
     */
    private float invoiceMaxTotalMoney = 0;//最大开票金额
    /**
     * Written only in onClick just before the next screen opens; the text handlers never update
     * it.
     */
    private int  invoiceNumber = 1;//开票数量

    private LoadingDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_by_money);
        // Binding must follow setContentView so the views exist, and must come before initData,
        // which uses the bound switch.
        ButterKnife.bind(this);
        ImageViewTintUtil.setImageViewTint((ImageView) findViewById(R.id.invoiceByMoneyBack));
        initData();
    }

    private void initData() {
        mDialog = new LoadingDialog(this);
        mInvoiceByMoneySwitchButton.setOnCheckedChangeListener(this);

        // The request goes out last, after the dialog and the switch listener are set, because its
        // callbacks use mDialog.
        ApiService.getMaxInvoiceMoneyAction(getCookieInfo(InvoiceByMoneyActivity.this),getCustomerId(InvoiceByMoneyActivity.this),this);
    }

    @OnClick({R.id.invoiceByMoneyBack, R.id.invoiceByMoneyNextPage})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.invoiceByMoneyBack:
                finish();
                break;
            case R.id.invoiceByMoneyNextPage:

                String number = mInvoiceByMoneyNumber.getText().toString();
                String money = mInvoiceByMoneyPerMoney.getText().toString();

                // Zero is checked before the cap, so an empty entry gets the zero message rather
                // than the cap message.
                if (invoiceTotalMoney == 0) {
                    showToast("开票金额为0");

                } else if (invoiceTotalMoney > invoiceMaxTotalMoney) {
                    showToast("实际开票金额大于最大开票金额");

                } else {

                    // In single-total mode the count field was cleared by the switch, so it is
                    // empty and the count defaults to 1.
                    if (TextUtils.isEmpty(number)) {
                        invoiceNumber = 1;
                    } else {
                        invoiceNumber = Integer.parseInt(number);
                    }

                    // With the per-invoice field empty, the total stands in for it; a total of 500
                    // sends count 1, per-invoice 500, total 500.
                    if (TextUtils.isEmpty(money)){
                        money = invoiceTotalMoney+"";
                    }

                    Intent intent = new Intent(this,InvoiceInfoActivity.class);
                    intent.setAction("InvoiceByMoneyAction");
                    // Count, per-invoice amount and total all go as strings, as the receiver reads them.
                    intent.putExtra("invoiceNumber",invoiceNumber+"");
                    intent.putExtra("invoicePerMoney",money);
                    intent.putExtra("invoiceTotalMoney",invoiceTotalMoney+"");
                    startActivity(intent);
                }


                break;
        }
    }

    @OnTextChanged(R.id.invoiceByMoneyNumber)
    public void onNumberTextChanged(CharSequence sequence, int start, int before, int count) {
        String money = mInvoiceByMoneyPerMoney.getText().toString();
        // Both fields must hold text; with either empty the total falls to 0, so typing only the
        // count shows ¥0.
        if ((!TextUtils.isEmpty(money)) &&   (!TextUtils.isEmpty(sequence.toString()))){
            try {
                int perMoney = Integer.parseInt(money);
                int number = Integer.parseInt(sequence.toString());
                // The product is taken in long and clamped, so 100000 each times 100000 gives
                // 10000000000, held as Integer.MAX_VALUE.
                invoiceTotalMoney = (int) Math.min((long) perMoney * number, Integer.MAX_VALUE);
            } catch (NumberFormatException e) {
                invoiceTotalMoney = Integer.MAX_VALUE;
            }
        }else {
            invoiceTotalMoney = 0;
        }


        // Over the cap, the label keeps its last shown value while invoiceTotalMoney holds the new
        // one, so the next button still rejects it.
        if (invoiceTotalMoney > invoiceMaxTotalMoney){
            showToast("实际开票金额大于最大开票金额");
        }else {
            mInvoiceByMoneyTotalMoney.setText("¥"+invoiceTotalMoney);
        }
    }
    @OnTextChanged(R.id.invoiceByMoneyPerMoney)
    public void onPerMoneyTextChanged(CharSequence sequence, int start, int before, int count) {
        String number = mInvoiceByMoneyNumber.getText().toString();
        if ((!TextUtils.isEmpty(number)) &&   (!TextUtils.isEmpty(sequence.toString()))){
            try {
                int invoiceCount = Integer.parseInt(number);
                int perMoney = Integer.parseInt(sequence.toString());
                invoiceTotalMoney = (int) Math.min((long) invoiceCount * perMoney, Integer.MAX_VALUE);
            } catch (NumberFormatException e) {
                invoiceTotalMoney = Integer.MAX_VALUE;
            }
        }else {
            invoiceTotalMoney = 0;
        }

        if (invoiceTotalMoney > invoiceMaxTotalMoney){
            showToast("实际开票金额大于最大开票金额");
        }else {
            mInvoiceByMoneyTotalMoney.setText("¥"+invoiceTotalMoney);
        }
    }

    @OnTextChanged(R.id.invoiceByTotalMoney)
    public void onTotalMoneyTextChanged(CharSequence sequence, int start, int before, int count) {

        // Clearing the total field resets the total to 0, which the next button then refuses.
        if (TextUtils.isEmpty(sequence.toString())){
            invoiceTotalMoney = 0;
        }else {
            try {
                invoiceTotalMoney = Integer.parseInt(sequence.toString());
            } catch (NumberFormatException e) {
                invoiceTotalMoney = Integer.MAX_VALUE;
            }
        }


        if (invoiceTotalMoney > invoiceMaxTotalMoney){
            showToast("实际开票金额大于最大开票金额");
        }else {
            mInvoiceByMoneyTotalMoney.setText("¥"+invoiceTotalMoney);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each setText("") fires the cleared field's watcher with empty text, which sets
        // invoiceTotalMoney to 0, so switching modes never carries an old total over.
        if (isChecked){
            mInvoiceByMoneyNumberLayout.setVisibility(View.VISIBLE);
            mInvoiceByMoneyLayout.setVisibility(View.GONE);
            mInvoiceByTotalMoney.setText("");
        }else {
            mInvoiceByMoneyNumberLayout.setVisibility(View.GONE);
            mInvoiceByMoneyLayout.setVisibility(View.VISIBLE);
            mInvoiceByMoneyPerMoney.setText("");
            mInvoiceByMoneyNumber.setText("");
        }
        // Runs after the watchers above, so the label ends up showing the cap rather than the ¥0
        // those watchers wrote.
        mInvoiceByMoneyTotalMoney.setText("¥"+invoiceMaxTotalMoney);
    }

    @Override
    public void onAvaliableBillSuccess(float avaliableBillAmount) {
        // The int totals are widened to float when compared against this value in the text
        // handlers and in onClick.
        invoiceMaxTotalMoney = avaliableBillAmount;
        // Html.fromHtml renders the font tag, so the cap appears in red after the plain label
        // text.
        String taxMessageText = "可开票额度 <font color = '#ff4444'>" +"¥"+invoiceMaxTotalMoney+ "</font>";
        mInvoiceByMoney.setText(Html.fromHtml(taxMessageText));

    }

    @Override
    public void onAvaliableBillRequestFailure() {

    }

    @Override
    public void onRequestStart() {
        // Paired with onRequestFinish, which dismisses the same dialog created in initData.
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
     * A relogin code shows its message, logs the user out, opens the login screen and closes this
     * one so back does not return to it.
     */
    @Override
    public void onReLogin(String errorCode) {
        showToast(errorCodeToString(errorCode));
        ExitLoginSuccess(InvoiceByMoneyActivity.this);
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();

    }
}

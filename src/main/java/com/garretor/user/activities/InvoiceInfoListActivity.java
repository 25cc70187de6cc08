/*
 * Picks a saved invoice profile and returns it to the screen that started this one. Every onResume
 * asks ApiService for the list, so entries added in the setting screen appear on return. The
 * response fills mList and a new adapter through InvoiceInfoListPresenter. Tapping a row puts that
 * InvoiceInfo into the result Intent under "InvoiceInfo" with RESULT_OK and closes; the back
 * button closes without setting a result.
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

import com.garretor.user.R;
import com.garretor.user.adapter.InvoiceInfoAdapter;
import com.garretor.user.dialog.LoadingDialog;
import com.garretor.user.entity.InvoiceInfo;
import com.garretor.user.net.ApiService;
import com.garretor.user.presenter.InvoiceInfoListPresenter;
import com.garretor.user.utils.EmptyViewUtil;
import com.garretor.user.utils.ImageViewTintUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 已保存的发票信息(抬头、内容、联系人): 点击一项, 以 "InvoiceInfo" 带回给 InvoiceInfoActivity;
 * 新增一项打开 InvoiceInfoSettingActivity
 */
public class InvoiceInfoListActivity extends BaseActivity implements InvoiceInfoListPresenter,
        AdapterView.OnItemClickListener {

    @Bind(R.id.invoiceInfoListView)
    ListView mInvoiceInfoListView;
    /**
     * Loading dialog shown while the list request runs.
     */
    private LoadingDialog mDialog;
    /**
     * Rows currently shown. onItemClick indexes into it, so it must stay the list given to the
     * adapter.
     */
    private List<InvoiceInfo> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_info_list);
        ButterKnife.bind(this);
        ImageViewTintUtil.setImageViewTint((ImageView) findViewById(R.id.invoiceInfoListBack));
        mDialog = new LoadingDialog(this);
        // No load here: onResume, which always follows onCreate, makes the first request.
        mInvoiceInfoListView.setOnItemClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //从新增页面返回时重新加载
        ApiService.getInvoiceInfoListAction(getCookieInfo(this), getCustomerId(this), this);
    }

    @OnClick({R.id.invoiceInfoListBack, R.id.invoiceInfoListAdd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.invoiceInfoListBack:
                finish();
                break;
            case R.id.invoiceInfoListAdd:
                // Started without awaiting a result; the list reloads in onResume when this screen
                // comes back to the front.
                startActivity(new Intent(this, InvoiceInfoSettingActivity.class));
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent data = new Intent();
        // The ListView position indexes mList directly, which matches because the adapter was
        // built from the same list.
        data.putExtra("InvoiceInfo", mList.get(position));
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onInvoiceInfoListRequestSuccess(List<InvoiceInfo> list) {
        // A null list becomes an empty one, so the size check and the adapter stay usable.
        mList = list != null ? list : new ArrayList<InvoiceInfo>();
        mInvoiceInfoListView.setAdapter(new InvoiceInfoAdapter(this, mList));
        if (mList.size() == 0) {
            // The empty view stays registered, so the ListView shows it whenever the adapter is
            // empty.
            mInvoiceInfoListView.setEmptyView(EmptyViewUtil.getEmptyView(this, mInvoiceInfoListView));
        }
    }

    @Override
    public void onInvoiceInfoListRequestFailure() {
        // Only a toast; rows from an earlier load stay on screen.
        showToast("暂无发票信息");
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
        // On a session error, the login is cleared, the login screen is opened and this screen
        // finishes with no result set.
        showToast(errorCodeToString(errorCode));
        ExitLoginSuccess(this);
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }
}

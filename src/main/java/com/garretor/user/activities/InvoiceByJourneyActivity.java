/*
 * Lets the user pick trips to invoice and hands the choice to InvoiceInfoActivity. onCreate binds
 * the views, sets up a list that only loads on pull-up, and asks ApiService for the available
 * invoice amount and the first page of trips. The activity itself receives the results through the
 * presenter callbacks. Tapping a row toggles its check box and updates the shared count, total,
 * index list and order-id map, which the next-page click checks against the available amount and
 * packs into the intent.
 */
package com.garretor.user.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.garretor.user.R;
import com.garretor.user.adapter.InvoiceJourneyAdapter;
import com.garretor.user.dialog.LoadingDialog;
import com.garretor.user.entity.OrderDetailInfo;
import com.garretor.user.net.ApiService;
import com.garretor.user.presenter.AvaliableBillAmountPresenter;
import com.garretor.user.presenter.BillByJourneyPresenter;
import com.garretor.user.utils.AnimationAdapterUtil;
import com.garretor.user.utils.EmptyViewUtil;
import com.garretor.user.utils.ImageViewTintUtil;
import com.garretor.user.views.SwitchButton;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 按行程开票页面
 */
public class InvoiceByJourneyActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ListView>,AdapterView.OnItemClickListener,AvaliableBillAmountPresenter,BillByJourneyPresenter{

    @Bind(R.id.invoiceByJourneyMoney)
    TextView mInvoiceByJourneyMoney;
    @Bind(R.id.invoiceByJourneyListView)
    PullToRefreshListView mInvoiceByJourneyListView;
    @Bind(R.id.invoiceByJourneyTotalMoney)
    TextView mInvoiceByJourneyTotalMoney;
    @Bind(R.id.invoiceByJourneyNumber)
    TextView mInvoiceByJourneyNumber;
    @Bind(R.id.invoiceByJourneySwitchButton)
    SwitchButton mInvoiceByJourneySwitchButton;

    /**
     * Available amount from onAvaliableBillSuccess. It stays 0 if that call fails or has not
     * answered yet, and then any positive total is refused by the next-page check: a total of
     * 12.50 against 0 gives the second toast.
     */
    private float invoiceMaxTotalMoney = 0;
    /**
     * Running count and sum of checked rows. Each toggle in onItemClick moves them by one row. The
     * sum is a float kept to whole cents, so unchecking every row brings it back to 0, and it is
     * shown and sent with two decimals.
     */
    private int checkedItemNumber = 0;
    private float totalMoney = 0;
    private List<OrderDetailInfo> mList = new ArrayList<>();
    /**
     * Page number of the most recent request, starting at 1; page 1 replaces the list and higher
     * pages append to it.
     */
    private int pageIndex = 1;
    private InvoiceJourneyAdapter mAdapter;
    private LoadingDialog mDialog;
    //选中的item存入list
    private List<String> checkedPosition = new ArrayList<>();
    private String orderIdStr;
    /**
     * Order ids of checked rows, keyed by data index. As a HashMap it gives the ids back in no set
     * order when they are joined at next page.
     */
    private Map<Integer,String> mMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_by_journey);
        // Binding must follow setContentView, since the views are looked up in the layout it
        // inflates, and initListView and initData below use the bound fields.
        ButterKnife.bind(this);
        //初始化返回键
        ImageView imageView  = (ImageView) findViewById(R.id.invoiceByJourneyBack);
        ImageViewTintUtil.setImageViewTint(imageView);
        //设置PullToRefreshListView相关属性和监听事件
        initListView();
        //加载数据
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Created before the requests start because onRequestStart shows this dialog.
        mDialog = new LoadingDialog(this);
        ApiService.getMaxInvoiceMoneyAction(getCookieInfo(this),getCustomerId(this), this);
        ApiService.getInvoiceJourneyAction(getCookieInfo(this), getCustomerId(this),
                ""+pageIndex,this);
    }

    /**
     * 设置PullToRefreshListView相关属性和监听事件
     */
    private void initListView() {
        mInvoiceByJourneyListView.setOnRefreshListener(this);
        // Only pulling from the bottom is enabled, so onPullDownToRefresh stays empty while
        // onPullUpToRefresh loads the next page; labels are still set for both ends.
        mInvoiceByJourneyListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mInvoiceByJourneyListView.setOnItemClickListener(this);

        ILoadingLayout startLabels = mInvoiceByJourneyListView.getLoadingLayoutProxy(true, false);
        startLabels.setLastUpdatedLabel("刚刚");
        startLabels.setPullLabel("下拉可以刷新");
        startLabels.setRefreshingLabel("正在刷新...");
        startLabels.setReleaseLabel("释放可以刷新");
        ILoadingLayout endLabels = mInvoiceByJourneyListView.getLoadingLayoutProxy(false, true);
        endLabels.setLastUpdatedLabel("刚刚");
        endLabels.setPullLabel("上拉可以加载");
        endLabels.setRefreshingLabel("正在加载...");
        endLabels.setReleaseLabel("释放加载更多");
    }

    @OnClick({R.id.invoiceByJourneyBack,R.id.invoiceByJourneyNextPage})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.invoiceByJourneyBack:
                //关闭页面
                finish();
                break;
            case R.id.invoiceByJourneyNextPage:
                //下一步
                //判断开票金额是否为0，或者是否大于最大可开票金额
                if(totalMoney<=0){
                    showToast("开票金额为0");
                }else if(totalMoney>invoiceMaxTotalMoney){
                    showToast("实际开票金额大于最大开票金额");
                }else{
                    //判断开关是否打开
                    int invoiceNumber = checkedItemNumber;
                    if(!mInvoiceByJourneySwitchButton.isChecked()){
                        //开关没打开，所有的开票相加，作为1张开票
                        invoiceNumber = 1;
                    }
                    //获取orderIdStr
                    StringBuilder sb = new StringBuilder();
                    // Joins the checked order ids with commas and cuts the last comma, so ids a
                    // and b give "a,b" or "b,a"; with none checked orderIdStr is null.
                    if(mMap!=null){
                        for(String value : mMap.values()){
                            sb.append(value).append(",");
                        }
                        if(sb.toString().length()==0){
                            orderIdStr = null;
                        }else{
                            orderIdStr = sb.toString().substring(0,sb.toString().length()-1);
                        }
                    }
                    Intent intent = new Intent(this,InvoiceInfoActivity.class);
                    intent.setAction("InvoiceByJourneyAction");
                    // The pattern always prints two decimals and at least one integer digit, so
                    // 12.5 goes out as "12.50" and 0.5 as "0.50".
                    DecimalFormat df = new DecimalFormat("######0.00");
                    intent.putExtra("invoiceTotalMoney",df.format(totalMoney));
                    intent.putExtra("invoiceNumber",""+invoiceNumber);
                    intent.putExtra("orderIdStr",orderIdStr);
                    startActivity(intent);
                }
                break;
        }
    }

    @OnCheckedChanged(R.id.invoiceByJourneySwitchButton)
    public void onCheckedChanged(CompoundButton compoundButton,boolean isChecked){
        // Rewrites only the label from the current count. onItemClick makes the same choice after
        // every toggle, so the label matches whichever of the two changed last.
        if(isChecked){
            mInvoiceByJourneyNumber.setText("开"+checkedItemNumber+"张");
        }else{
            mInvoiceByJourneyNumber.setText("开1张");
        }
    }

    /**
     * 点击item,选中该订单
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

        // The tag must be the adapter's ViewHolder for this row, and mAdapter exists only once the
        // first page has loaded.
        InvoiceJourneyAdapter.ViewHolder holder = (InvoiceJourneyAdapter.ViewHolder) view.getTag();
        holder.mItemInvoiceJourneyCheckBox.toggle();
        //将 CheckBox 的选中状况记录下来
        mAdapter.checkBoxMap.put(position-1,holder.mItemInvoiceJourneyCheckBox.isChecked());
        //将选中的position存入到list
        if(checkedPosition.contains(""+(position-1))){
            // The index is stored as a string, so remove takes the String overload and drops that
            // value rather than the entry at that index; clicking position 3 adds "2" and a second
            // click removes it.
            checkedPosition.remove(""+(position-1));
        }else{
            checkedPosition.add(""+(position-1));
        }

        // The state after the toggle picks the branch. The sum is rounded to cents at each step,
        // so 17.3 plus 4.25 gives 21.55, and the order id joins or leaves mMap under the same
        // index.
        if (holder.mItemInvoiceJourneyCheckBox.isChecked() == true) {
            //选中个数+1
            checkedItemNumber++;
            //计算总金额
            totalMoney = Math.round((totalMoney + mList.get(position-1).getRealPayTotal()) * 100) / 100f;//得到每个条目中的支付总额
            //将orderId存入到Map中
            mMap.put(position-1,mList.get(position-1).getOrderId());
        } else {
            //选中个数-1
            checkedItemNumber--;
            //减去总金额
            totalMoney = Math.round((totalMoney - mList.get(position-1).getRealPayTotal()) * 100) / 100f;
            //将该项从Map中删除
            mMap.remove(position-1);
        }
        //判断开关是否打开
        if(!mInvoiceByJourneySwitchButton.isChecked()){
            //如果开关没有打开，则设置“1张”
            mInvoiceByJourneyNumber.setText("开1张");
        }else{
            //如果开关打开，则设置具体的值
            mInvoiceByJourneyNumber.setText("开"+checkedItemNumber+"张");
        }
        //设置total金额
        DecimalFormat df = new DecimalFormat("######0.00");
        // The label uses the same two-decimal pattern as the intent, for example ¥21.55.
        mInvoiceByJourneyTotalMoney.setText("¥"+df.format(totalMoney));
    }

    /**
     * Empty because the list only allows pulling from the end.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
    }

    /**
     * 上拉加载
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {

        // Advanced before the request and set back when it fails. onBillByJourneyRequestFailure
        // treats any page above 1 as the end of data.
        pageIndex +=1;
        ApiService.getInvoiceJourneyAction(getCookieInfo(this), getCustomerId(this),
                ""+pageIndex,this);
    }

    /**
     * 获取可开票总金额
     */
    @Override
    public void onAvaliableBillSuccess(float avaliableBillAmount) {
        invoiceMaxTotalMoney = avaliableBillAmount;
        // The float is joined into the text as it is, so 500 shows as ¥500.0; Html.fromHtml turns
        // the font tag into red text.
        String avaliableBillAmountStr = "可开票额度 <font color = '#ff4444'>¥"+invoiceMaxTotalMoney+"</font>";
        mInvoiceByJourneyMoney.setText(Html.fromHtml(avaliableBillAmountStr));
    }

    /**
     * 获取可开票总金额失败
     */
    @Override
    public void onAvaliableBillRequestFailure() {

    }

    /**
     * 获取开票信息按行程成功
     */
    @Override
    public void onBillByJourneyRequestSuccess(List<OrderDetailInfo> orderDetailInfoList) {
        // A null or empty list changes nothing. On page 1, mList becomes the received list itself
        // and a new adapter, wrapped for an alpha fade-in, replaces any old one; later pages add
        // to that same list and refresh the adapter.
        if(orderDetailInfoList!=null&&orderDetailInfoList.size()>0){
            if(pageIndex==1){
                mList = orderDetailInfoList;
                mAdapter = new InvoiceJourneyAdapter(this,mList,checkedPosition);
                mInvoiceByJourneyListView.setAdapter(AnimationAdapterUtil.getAlphaInAnimationAdapter(mAdapter,
                        mInvoiceByJourneyListView.getRefreshableView()));
            }else{
                mList.addAll(orderDetailInfoList);
                mAdapter.setList(mList,checkedPosition);
                mAdapter.notifyDataSetChanged();
            }
            ListView listView = mInvoiceByJourneyListView.getRefreshableView();
            // Scrolls to the first new row: 10 rows held plus 10 received gives selection 10, and
            // page 1 always gives 0.
            listView.setSelection(mList.size()-orderDetailInfoList.size());
        }
    }

    @Override
    public void onBillByJourneyRequestFailure() {
        // A failure on page 1 means there is nothing to invoice, so the empty view is shown. Later
        // pages undo the increment from onPullUpToRefresh, so the next pull asks for the same page
        // again.
        if(pageIndex==1){
            showToast("暂无可开票行程");
            mInvoiceByJourneyListView.setEmptyView(EmptyViewUtil.getEmptyView(this, mInvoiceByJourneyListView.getRefreshableView()));
        }else{
            pageIndex -= 1;
            showToast("没有更多数据了");
        }
    }

    /**
     * 请求开始
     */
    @Override
    public void onRequestStart() {
        mDialog.show();
    }

    /**
     * 请求失败
     */
    @Override
    public void onRequestError() {
        // A page that failed to load is asked for again by the next pull.
        if(pageIndex>1){
            pageIndex -= 1;
        }
        showToast(getResources().getString(R.string.server_connection_error));
    }

    /**
     * 请求结束
     */
    @Override
    public void onRequestFinish() {
        // Ends the loading state for both the first load and a pull-up, stopping the list's
        // refresh indicator as well as closing the dialog.
        mDialog.dismiss();
        mInvoiceByJourneyListView.onRefreshComplete();
    }

    /**
     * 重新登陆
     */
    @Override
    public void onReLogin(String errorCode) {
        showToast(errorCodeToString(errorCode));
        // Clears the stored login through the inherited ExitLoginSuccess before opening the login
        // screen, and finish takes this page off the back stack.
        ExitLoginSuccess(this);
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }
}

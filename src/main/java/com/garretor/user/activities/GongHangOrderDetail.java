/*
 * Shows the details of one booking order fetched from the server. onCreate reads the order id from
 * the intent, binds the views and starts the request, passing itself as the callback. The request
 * callbacks then run in turn: the start callback shows a loading dialog, the result callback
 * parses the JSON and fills the views from the first order, and the finish callback hides the
 * dialog. The dialog is created before the request is sent because the start callback uses it.
 */
package com.garretor.user.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garretor.user.R;
import com.garretor.user.dialog.LoadingDialog;
import com.garretor.user.entity.GongHangOrder;
import com.garretor.user.entity.QueryResult;
import com.garretor.user.net.ApiService;
import com.garretor.user.presenter.BookingOrderDetailPresenter;
import com.garretor.user.utils.ImageViewTintUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class GongHangOrderDetail extends BaseActivity implements BookingOrderDetailPresenter, View.OnClickListener {
    @Bind(R.id.orderTypeMessage)
    TextView orderTypeMessage;
    @Bind(R.id.company_name)
    TextView companyName;
    @Bind(R.id.begin_time_mes)
    TextView beginTimeMes;
    @Bind(R.id.end_time_mes)
    TextView endTimeMes;
    @Bind(R.id.person_name)
    TextView personName;
    @Bind(R.id.person_phone_num)
    TextView personPhoneNum;
    @Bind(R.id.order_state)
    TextView orderState;
    @Bind(R.id.begin_address_mes)
    TextView beginAddressMes;
    @Bind(R.id.end_address_mes)
    TextView endAddressMes;
    @Bind(R.id.car_type_message)
    TextView carTypeMessage;
    @Bind(R.id.car_brande_message)
    TextView carBrandeMessage;
    @Bind(R.id.car_amount_message)
    TextView carAmountMessage;
    @Bind(R.id.comment_message)
    TextView commentMessage;
    @Bind(R.id.cash_pledge)
    TextView cashPledge;
    /**
     * Taken from the "orderId" intent extra; it is null when the extra is absent, and it is passed
     * to the request as is.
     */
    private String recordId;
    /**
     * Shared by onRequestStart and onRequestFinish, which show and hide the same instance.
     */
    private LoadingDialog mDialog;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_gong_hang_order_detail );
        // Runs the generated binder, so every field below is set before finllDate or the callbacks
        // can touch it.
        ButterKnife.bind( GongHangOrderDetail.this );
        ImageViewTintUtil.setImageViewTint( (ImageView) findViewById( R.id.waitingPayJourneyDetailBack ) );
        recordId = getIntent().getStringExtra( "orderId" );
        // Created before the request on the next line, since onRequestStart calls show on it.
        mDialog = new LoadingDialog( this );
        // The cookie comes from BaseActivity, and this activity receives the start, result and
        // finish callbacks.
        ApiService.getBookingOrderDetail( getCookieInfo( GongHangOrderDetail.this ), recordId, this );
    }

    /**
     * order_type 1 shows the personal label and hides the company name. Any other value, such as
     * 2, shows the unit label and the company name.
     */
    public void finllDate( GongHangOrder gongHangOrder ) {
        if ( gongHangOrder.getOrder_type() == 1 ) {
            orderTypeMessage.setText( "个人用车" );
            companyName.setVisibility( View.GONE );
        } else {
            orderTypeMessage.setText( "单位用车" );
            companyName.setVisibility( View.VISIBLE );
            companyName.setText( gongHangOrder.getCompany_name() );
        }
        beginTimeMes.setText( gongHangOrder.getBegin_date() );
        endTimeMes.setText( gongHangOrder.getEnd_date() );
        personName.setText( gongHangOrder.getUnit() );
        personPhoneNum.setText( gongHangOrder.getCustomer_phone() );
        // Only state 0 sets a label. For any other state the view keeps the text it already had.
        if ( gongHangOrder.getState() == 0 ) {
            orderState.setText( "审核中" );
        }
        beginAddressMes.setText( gongHangOrder.getStarting() );
        endAddressMes.setText( gongHangOrder.getDestination() );
        carTypeMessage.setText( gongHangOrder.getCar_type() );
        carBrandeMessage.setText( gongHangOrder.getCar_brand() );
        commentMessage.setText( gongHangOrder.getRemark() );
        // Adding "" turns the value into a String, so setText takes it as text; a bare int would
        // be read as a string resource id.
        carAmountMessage.setText( gongHangOrder.getCarAmountMessage() + "" );
    }

    /**
     * Parses the JSON with a TypeToken so Gson keeps the nested List<GongHangOrder> type. A failed
     * result or an empty list only shows a toast, and the fields keep their layout text.
     */
    @Override
    public void bookingOrderDetailPresenter( String json ) {
        Log.v( "orderDetail", json );
        Gson gson = new Gson();
        QueryResult<List<GongHangOrder>> queryResult = gson.fromJson( json,
                new TypeToken<QueryResult<List<GongHangOrder>>>() {
                }.getType() );
        if ( queryResult.isSuccess() ) {
            // The null check comes first so that isEmpty is never called on a null list.
            if ( queryResult.getResult() == null || queryResult.getResult().isEmpty() || queryResult.getResult().size() == 0 ) {
                Toast.makeText( this, "订单详情为空!", Toast.LENGTH_SHORT ).show();
            } else {
                // Only the first order in the list is displayed; any later entries are ignored.
                finllDate( queryResult.getResult().get( 0 ) );
            }
        } else {
            Toast.makeText( this, "订单详情获得失败!", Toast.LENGTH_SHORT ).show();
        }
    }

    @Override
    public void onRequestStart() {
        mDialog.show();
    }

    /**
     * Does nothing here; this activity shows no message of its own for a request error.
     */
    @Override
    public void onRequestError() {

    }

    @Override
    public void onRequestFinish() {
        mDialog.dismiss();
    }

    @Override
    public void onReLogin( String message ) {

    }

    /**
     * Reached through the binder's debounced listener. Ids other than the back view fall through
     * the switch and do nothing.
     */
    @OnClick( R.id.waitingPayJourneyDetailBack )
    @Override
    public void onClick( View v ) {
        switch ( v.getId() ) {
            case R.id.waitingPayJourneyDetailBack:
                finish();
                break;
        }
    }
}

/*
 * Shows one commuting bus order and where the bus is relative to the rider's boarding station.
 * onCreate binds the views and sends an order-detail request using the id from the launching
 * intent. ApiService answers through the CommutingBusOrderPresenter callbacks on this object.
 * onCommutingOrderDetail fills the order fields and stores the rider's station sequence, and only
 * then requests the station distance list, so choiceStationNumber is set before
 * onCommutingOrderStationDetail reads it. That second callback rebuilds the horizontal station
 * list and chooses between the arrived label and the two distance rows.
 */
package com.garretor.user.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garretor.user.R;
import com.garretor.user.adapter.HorizontalListViewAdapter;
import com.garretor.user.entity.CommutingBusMessage;
import com.garretor.user.entity.CommutingOrder;
import com.garretor.user.entity.CommutingOrderMessage;
import com.garretor.user.entity.QueryResult;
import com.garretor.user.net.ApiService;
import com.garretor.user.presenter.CommutingBusOrderPresenter;
import com.garretor.user.views.HorizontalListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class CommutingOrderDetailActivity extends BaseActivity implements View.OnClickListener, CommutingBusOrderPresenter {

    /**
     * Read from the intent extra at startup, then replaced by the id in the order-detail response
     * before the station request is sent.
     */
    private String scheduledBusOrderId;

    private ImageView lmBack;//返回
    private TextView lineName;//线路名字
    private TextView personInChargeName;//联系人
    private TextView personInChargePhone;//联系电话
    private TextView operateTime;//行程时间
    private TextView nowTime;//距离下一站时间
    private TextView nowDistance;//距离下一站公里
    private TextView nextTime;//距下下一站时间
    private TextView nextDistance;//距下一站公里
    private TextView boodedPersonNumber;//订票人数
    private TextView choiceStationName;//自己站点
    private TextView isArrived;//是否已到站
    private LinearLayout layout1,layout2;

    private HorizontalListViewAdapter mHorizontalListViewAdapter;
    private HorizontalListView mHorizontalListView;

    /**
     * Starts as an empty message so the list has an adapter before any response arrives, and is
     * replaced once station data comes back.
     */
    private CommutingBusMessage mStations;
    /**
     * Stays 0 until onCommutingOrderDetail stores the rider's station sequence. Both the station
     * adapter and the arrival check read it.
     */
    private int choiceStationNumber;// 用户预定站点

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commuting_order_detail);
        initView();
    }

    private void initView() {
        lmBack = (ImageView) findViewById(R.id.lm_back);
        lineName = (TextView) findViewById(R.id.line_name);
        personInChargeName = (TextView) findViewById(R.id.person_in_charge_name);
        personInChargePhone = (TextView) findViewById(R.id.person_in_charge_phone);
        operateTime = (TextView) findViewById(R.id.operate_time);
        nowTime = (TextView) findViewById(R.id.now_time);
        nowDistance = (TextView) findViewById(R.id.now_distance);
        nextTime = (TextView) findViewById(R.id.next_time);
        nextDistance = (TextView) findViewById(R.id.next_distance);
        boodedPersonNumber= (TextView) findViewById(R.id.booded_person_number);
        choiceStationName= (TextView) findViewById(R.id.choice_station_name);
        isArrived= (TextView) findViewById(R.id.is_arrived);
        layout1 = (LinearLayout) findViewById(R.id.layout_1);
        layout2 = (LinearLayout) findViewById(R.id.layout_2);

        mStations = new CommutingBusMessage();

        mHorizontalListView = (HorizontalListView) findViewById(R.id.station_lists);
        // Built with the empty message and a station number of 0. It is not updated later;
        // onCommutingOrderStationDetail replaces it with a new adapter.
        mHorizontalListViewAdapter = new HorizontalListViewAdapter(this, mStations, choiceStationNumber);
        mHorizontalListView.setAdapter(mHorizontalListViewAdapter);

        lmBack.setOnClickListener(this);
        personInChargePhone.setOnClickListener(this);

        scheduledBusOrderId = getIntent().getStringExtra("scheduledBusOrderId");
        Log.v("scheduledBusOrderId", scheduledBusOrderId);
        // Passing this as the callback target routes the response to onCommutingOrderDetail.
        ApiService.getCommutingBusOrderDetailWithId(getCookieInfo(this), scheduledBusOrderId,getCustomerId(this), this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lm_back:
                finish();
                break;
        }
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onCommutingOrderDetail(String orderJson) {
        Log.v("orderJson", orderJson);
        // The anonymous TypeToken subclass keeps the generic argument, so Gson builds the result
        // as a CommutingOrderMessage rather than a generic map.
        QueryResult<CommutingOrderMessage> queryResult = new Gson().fromJson(orderJson, new TypeToken<QueryResult<CommutingOrderMessage>>() {
        }.getType());
        // A failed query, or a successful one with no result, only shows the server's exception
        // message, and the station request is never sent.
        if (queryResult.isSuccess() && queryResult.getResult() != null) {
            CommutingOrder scheduledBusOrder = queryResult.getResult().getScheduledBusOrder();
            scheduledBusOrderId = scheduledBusOrder.getScheduledBusOrderId();
            lineName.setText(scheduledBusOrder.getItineraryName());
            personInChargeName.setText(scheduledBusOrder.getPersonInCharge());
            personInChargePhone.setText(scheduledBusOrder.getPhone());
            operateTime.setText(scheduledBusOrder.getDepartureTime() + "——" + scheduledBusOrder.getArrivalTime());
            boodedPersonNumber.setText(String.valueOf(scheduledBusOrder.getRealPassengerNumber()));
            // The duration is divided by 60 and the distance by 1000, each rounded up by Math.ceil
            // and then cast to int. If the getters return floating-point values, a duration of 150
            // shows as 3 and a distance of 2300 shows as 3.
            nowTime.setText(String.valueOf((int) Math.ceil(queryResult.getResult().getDistanceMap().getDuration() / 60)));
            nowDistance.setText(String.valueOf((int)Math.ceil(queryResult.getResult().getDistanceMap().getDistance() / 1000)));
            choiceStationName.setText(queryResult.getResult().getStation().getStationName() + "(上车位置)");
            choiceStationNumber = queryResult.getResult().getStation().getStationSequence();

            // Chained here so the station request uses the id from the response and runs after
            // choiceStationNumber has been set.
            ApiService.getCommutingBusStationDistanceDetailWithId(getCookieInfo(this), scheduledBusOrderId, this);
        } else {
            Toast.makeText(this, queryResult.getExceptionMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCommutingOrderStationDetail(String orderStationJson) {
        Log.v("orderJson", orderStationJson);
        QueryResult<CommutingBusMessage> queryResult = new Gson().fromJson(orderStationJson, new TypeToken<QueryResult<CommutingBusMessage>>() {
        }.getType());
        if (queryResult.isSuccess()) {
            // Missing results and empty distance lists are treated the same way and give the
            // no-data toast.
            if (queryResult.getResult() != null&&queryResult.getResult().getDriverDistanceList()!=null&&queryResult.getResult().getDriverDistanceList()
                    .size()>0) {
                mStations = queryResult.getResult();
                // A new adapter is attached so the list picks up the fresh stations and the
                // rider's station number.
                mHorizontalListViewAdapter = new HorizontalListViewAdapter(this, mStations, choiceStationNumber);
                mHorizontalListView.setAdapter(mHorizontalListViewAdapter);
                int stationIndex;
                // Each pass repeats the same comparison and visibility choice. Only the pass whose
                // entry sequence matches the chosen driver station writes the next-stop time and
                // distance. If no entry matches, those fields keep their previous text.
                for(int i=0;i<mStations.getDriverDistanceList().size();i++){
                    // The branch depends on which of the two sorted driver stations has the higher
                    // sequence. That station's entry feeds the next-stop fields, and the lower one
                    // is the threshold for arrival.
                    if(mStations.getSortDriverFirstStation().getStationSequence()>mStations.getSortDriverSecondStation().getStationSequence()){
                        if(mStations.getSortDriverFirstStation().getStationSequence()==mStations.getDriverDistanceList().get(i).getStationSequence()){
                            stationIndex=i;
                            Log.v("stationIndex",""+stationIndex);
                            nextTime.setText(String.valueOf((int)Math.ceil(mStations.getDriverDistanceList().get(stationIndex).getDuration()/60)));
                            nextDistance.setText(String.valueOf((int)Math.ceil(mStations.getDriverDistanceList().get(stationIndex).getDistance()/1000)));
                        }
                        // For example, with first station 5, second station 4 and rider station 3,
                        // 3 <= 4 holds, so the arrived label is shown and both distance rows are
                        // hidden. With rider station 6 the rows are shown instead.
                        if(choiceStationNumber<=mStations.getSortDriverSecondStation().getStationSequence()){
                            isArrived.setVisibility(View.VISIBLE);
                            layout2.setVisibility(View.GONE);
                            layout1.setVisibility(View.GONE);
                        }else{
                            isArrived.setVisibility(View.GONE);
                            layout2.setVisibility(View.VISIBLE);
                            layout1.setVisibility(View.VISIBLE);
                        }
                    }else{
                        if(mStations.getSortDriverSecondStation().getStationSequence()==mStations.getDriverDistanceList().get(i).getStationSequence()){
                            stationIndex=i;
                            Log.v("stationIndex",""+stationIndex);
                            nextTime.setText(String.valueOf((int)Math.ceil(mStations.getDriverDistanceList().get(stationIndex).getDuration()/60)));
                            nextDistance.setText(String.valueOf((int)Math.ceil(mStations.getDriverDistanceList().get(stationIndex).getDistance()/1000)));
                        }
                        // This mirrors the branch above: when the second station has the higher or
                        // equal sequence, the first station's sequence is the arrival threshold.
                        if(choiceStationNumber<=mStations.getSortDriverFirstStation().getStationSequence()){
                            isArrived.setVisibility(View.VISIBLE);
                            layout2.setVisibility(View.GONE);
                            layout1.setVisibility(View.GONE);
                        }else{
                            isArrived.setVisibility(View.GONE);
                            layout2.setVisibility(View.VISIBLE);
                            layout1.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }else{
                Toast.makeText(this, "暂无数据", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, queryResult.getExceptionMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Request errors and re-login codes trigger nothing here, so the views keep whatever they last
     * showed.
     */
    @Override
    public void onRequestError() {

    }

    @Override
    public void onReLogin(String code) {

    }

    @Override
    public void onRequestFinish() {

    }
}

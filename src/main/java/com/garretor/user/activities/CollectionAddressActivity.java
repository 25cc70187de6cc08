/*
 * Shows a company address, a home address and a swipeable list of further addresses, and lets the
 * user pick new ones. onCreate binds the views and starts a server request for the list. Clicks on
 * the back, add, company and home views either close the screen or open ChoosePositionActivity
 * with a distinct action and request code. The picked place comes back through onActivityResult,
 * which updates the matching views or appends to positionInfos, then posts the place to the server
 * and shows a toast when the reply reports success. The adapter is built over positionInfos, and
 * each list change is followed by notifyDataSetChanged.
 */
package com.garretor.user.activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garretor.user.R;
import com.garretor.user.adapter.ChoosePositionAdapter;
import com.garretor.user.constants.AppConstants;
import com.garretor.user.entity.HistoryPositionInfo;
import com.garretor.user.entity.QueryResult;
import com.garretor.user.utils.ImageViewTintUtil;
import com.garretor.user.utils.ScreenUtils;
import com.garretor.user.views.swipemenulistview.SwipeMenu;
import com.garretor.user.views.swipemenulistview.SwipeMenuCreator;
import com.garretor.user.views.swipemenulistview.SwipeMenuItem;
import com.garretor.user.views.swipemenulistview.SwipeMenuListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class CollectionAddressActivity extends BaseActivity implements SwipeMenuListView.OnMenuItemClickListener{
	
	@Bind(R.id.collectionCompanyAddress) TextView mCollectionCompanyAddress;
	@Bind(R.id.collectionCompanyAddressDetail) TextView mCollectionCompanyAddressDetail;
	@Bind(R.id.collectionHomeAddress) TextView mCollectionHomeAddress;
	@Bind(R.id.collectionHomeAddressDetail) TextView mCollectionHomeAddressDetail;
	@Bind(R.id.collectionAddressListView) SwipeMenuListView mCollectionAddressListView;
	
	/**
	 * Last place returned from the picker; filled in onActivityResult and passed on to
	 * SubmitAddressInfo.
	 */
	private String position;
	private String positionDetail;
	private double positionLatitude;
	private double positionLongitude;
	
	/**
	 * Backing list handed to the adapter in initData; onActivityResult appends to it and
	 * onMenuItemClick removes from it.
	 */
	private List<HistoryPositionInfo> positionInfos = new ArrayList<HistoryPositionInfo>();
	
	private ChoosePositionAdapter mAdapter;
	private String addressType;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_collection_address);
		// Binding has to happen before initData, which uses mCollectionAddressListView.
		ButterKnife.bind(this);
		ImageViewTintUtil.setImageViewTint((ImageView)findViewById(R.id.collectionAddressBack));
		initData();
	}

	private void initData(){
		// The adapter and swipe menu are set up before the request starts, so the list view is
		// ready when the reply arrives.
		mAdapter = new ChoosePositionAdapter(this, positionInfos);
		mCollectionAddressListView.setAdapter(mAdapter);
		initSwipeMenuListView();
		//获取收藏地址列表
		getCollectionAddressAction();
	}
	
	/**
	 * 初始化SwipeMenu
	 */
	private void initSwipeMenuListView(){
		// 设置滑动方向
		mCollectionAddressListView.setSwipeDirection(SwipeMenuListView.DIRECTION_LEFT);
		// 创建滑动视图
		SwipeMenuCreator creator = new SwipeMenuCreator() {
			@Override
			public void create(SwipeMenu menu) {
				//删除
				SwipeMenuItem deleteItem = new SwipeMenuItem(getApplicationContext());
				// This single delete item becomes the menu's index 0, which onMenuItemClick
				// matches; its width is 90 dp converted to pixels for the current screen.
				deleteItem.setBackground(new ColorDrawable(Color.RED));
				deleteItem.setWidth(ScreenUtils.dpToPx(CollectionAddressActivity.this, 90));
				deleteItem.setTitle("删除");
				deleteItem.setTitleSize(16);
				deleteItem.setTitleColor(Color.WHITE);
				menu.addMenuItem(deleteItem);
			}
		};
		mCollectionAddressListView.setMenuCreator(creator);
		mCollectionAddressListView.setOnMenuItemClickListener(this);
	}
	
	@Override
	public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
		// Index 0 is the delete item; the entry at the swiped row is removed from the local list
		// only and the list is redrawn, with no request sent.
		switch (index) {
		case 0:
			positionInfos.remove(position);
			mAdapter.notifyDataSetChanged();
			break;
		default:
			break;
		}
		return false;
	}
	
	
	/**
	 * 网络获取常用地址列表
	 */
	private void getCollectionAddressAction(){
		RequestParams params = new RequestParams("");
		params.addHeader("cookie", getCookieInfo(this));
		x.http().post(params, new CommonCallback<String>() {

			@Override
			public void onCancelled(CancelledException cex) {
				
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				
			}

			@Override
			public void onFinished() {
				
			}

			@Override
			public void onSuccess(String result) {
				parseCollectionAddressResult(result);
			}
		});
	}
	
	/**
	 * 解析常用地址列表结果
	 */
	private void parseCollectionAddressResult(String data){
		Gson gson = new Gson();
		// The reply is read as a QueryResult with a String payload, and only its success flag is
		// checked.
		QueryResult<String> result = gson.fromJson(data, new TypeToken<QueryResult<String>>() {}.getType());
		if(result.isSuccess()){
			mAdapter = new ChoosePositionAdapter(this, null);
			mCollectionAddressListView.setAdapter(mAdapter);
		}
	}
	
	@OnClick({R.id.collectionAddressBack,R.id.collectionAddAddress,R.id.collectionCompanyAddressLayout,R.id.collectionHomeAddressLayout})
	public void onClick(View v){
		// All four clickable ids arrive here; the three picker cases differ only in the action and
		// request code, which onActivityResult uses to decide where the result goes.
		switch (v.getId()) {
		case R.id.collectionAddressBack:
			finish();
			break;
		case R.id.collectionAddAddress:
			Intent otherIntent = new Intent(this,ChoosePositionActivity.class);
			otherIntent.setAction(AppConstants.ChooseOtherPositionAction);
			startActivityForResult(otherIntent, AppConstants.ChooseOtherPositionRequestCode);
			break;
		case R.id.collectionCompanyAddressLayout:
			Intent companyIntent = new Intent(this,ChoosePositionActivity.class);
			companyIntent.setAction(AppConstants.ChooseCompanyPositionAction);
			startActivityForResult(companyIntent, AppConstants.ChooseCompanyPositionRequestCode);
			break;
		case R.id.collectionHomeAddressLayout:
			Intent homeIntent = new Intent(this,ChoosePositionActivity.class);
			homeIntent.setAction(AppConstants.ChooseHomePositionAction);
			startActivityForResult(homeIntent, AppConstants.ChooseHomePositionRequestCode);
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A null Intent, as when the picker closes without returning one, skips both the view
		// update and the submission. Missing coordinate extras default to -1.
		if(data!=null){
			position = data.getStringExtra("startPosition");
			positionDetail = data.getStringExtra("startPositionDetail");
			positionLatitude = data.getDoubleExtra("startLatitude", -1);
			positionLongitude = data.getDoubleExtra("startLongitude", -1);
			switch (requestCode) {
			// Example: a result for the other-address request adds a HistoryPositionInfo stamped
			// with the current time in milliseconds and refreshes the list.
			case AppConstants.ChooseOtherPositionRequestCode:
				addressType = "";//普通地址
				positionInfos.add(new HistoryPositionInfo(position, positionDetail, positionLatitude, positionLongitude, System.currentTimeMillis()));
				mAdapter.notifyDataSetChanged();
				break;
			case AppConstants.ChooseCompanyPositionRequestCode:
				addressType = "";//常用地址
				mCollectionCompanyAddress.setText(position);
				mCollectionCompanyAddressDetail.setText(positionDetail);
				mCollectionCompanyAddressDetail.setVisibility(View.VISIBLE);
				break;
			case AppConstants.ChooseHomePositionRequestCode:
				addressType = "";//常用地址
				mCollectionHomeAddress.setText(position);
				mCollectionHomeAddressDetail.setText(positionDetail);
				mCollectionHomeAddressDetail.setVisibility(View.VISIBLE);
				break;
			default:
				break;
			}
			// Runs for every non-null result, including a request code that matches no case, in
			// which addressType keeps its earlier value, null before any match.
			SubmitAddressInfo(position, positionDetail, positionLatitude, positionLongitude, addressType);
		}
	}
	
	/**
	 * 提交地址信息
	 */
	private void SubmitAddressInfo(String position,String positionDetail,double positionLatitude,double positionLongitude,String addressType){
		RequestParams params = new RequestParams("");
		params.addHeader("cookie", getCookieInfo(this));
		params.addBodyParameter("", position);
		params.addBodyParameter("", positionDetail);
		// Coordinates are sent as strings built by concatenation, so 31.5 goes as 31.5 and a
		// missing coordinate as -1.0.
		params.addBodyParameter("", ""+positionLatitude);
		params.addBodyParameter("", ""+positionLongitude);
		params.addBodyParameter("", addressType);
		// Only onSuccess does anything; cancellation and errors end the request without further
		// work.
		x.http().post(params, new CommonCallback<String>() {

			@Override
			public void onCancelled(CancelledException cex) {
				
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				
			}

			@Override
			public void onFinished() {
			
			}

			@Override
			public void onSuccess(String result) {
				parseSubmitAddressInfoResult(result);
			}
		});
	}
	
	/**
	 * 解析提交的常用地址数据
	 */
	private void parseSubmitAddressInfoResult(String data){
		Gson gson = new Gson();
		QueryResult<String> result = gson.fromJson(data, new TypeToken<QueryResult<String>>() {}.getType());
		// The toast appears only when the reply's success flag is set.
		if(result.isSuccess()){
			showToast("新地址添加成功");
		}
	}
	
}

/*
 * Lets a user book a car for a chosen time by picking pickup and drop-off points, a time, a car
 * type, an optional passenger, a wallet account and a coupon, then submitting the order. Taps open
 * picker screens whose results arrive in onActivityResult and fill the fragment's fields. The
 * fragment is also the callback for five ApiService requests, whose success methods store account,
 * car-type, expected-cost and coupon data in shared fields. A new pickup or drop-off point or car
 * type triggers an expected-cost request, and each successful estimate triggers a coupon request
 * for that price. The call-car tap checks that those fields are filled, compares the balance with
 * the price, and then either submits or shows a balance dialog.
 */
package com.garretor.user.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garretor.user.R;
import com.garretor.user.activities.BaseActivity;
import com.garretor.user.activities.CanUseCouponActivity;
import com.garretor.user.activities.ChooseContactsActivity;
import com.garretor.user.activities.ChoosePositionActivity;
import com.garretor.user.activities.ChooseWalletAccountActivity;
import com.garretor.user.activities.LoginActivity;
import com.garretor.user.activities.ProjectionCostDetailActivity;
import com.garretor.user.activities.WalletActivity;
import com.garretor.user.adapter.ServiceCarRecyclerAdapter;
import com.garretor.user.constants.AppConstants;
import com.garretor.user.dialog.CostRulerDialog;
import com.garretor.user.dialog.LoadingDialog;
import com.garretor.user.dialog.SubmitOrderDialog;
import com.garretor.user.entity.CarTypeInfo;
import com.garretor.user.entity.CouponInfo;
import com.garretor.user.entity.OrderDetailInfo;
import com.garretor.user.entity.WalletAccount;
import com.garretor.user.net.ApiService;
import com.garretor.user.presenter.ExpectCostPresenter;
import com.garretor.user.presenter.ServiceCarInfoPresenter;
import com.garretor.user.presenter.SubmitOrderPresenter;
import com.garretor.user.presenter.UsableCouponListPresenter;
import com.garretor.user.presenter.WalletAccountPresenter;
import com.garretor.user.utils.DateUtils;
import com.garretor.user.views.MyTimePopupWindow;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Serves as the item-click listener of its own car-type adapter and as the callback passed last to
 * each ApiService call; onRequestStart and onRequestFinish show and hide one shared loading dialog
 * for whichever request is running.
 */
public class SendPlaneFragment extends BaseFragment implements ServiceCarRecyclerAdapter.ItemClickListener,WalletAccountPresenter,ServiceCarInfoPresenter,SubmitOrderPresenter,ExpectCostPresenter,UsableCouponListPresenter{
	@Bind(R.id.sendPlaneForOther)
	TextView mSendPlaneForOther;
	@Bind(R.id.sendPlaneChooseTime)
	TextView mSendPlaneChooseTime;
	@Bind(R.id.sendPlaneStartPosition)
	TextView mSendPlaneStartPosition;
	@Bind(R.id.sendPlaneArrivePosition)
	TextView mSendPlaneArrivePosition;
	@Bind(R.id.sendPlaneTypeListView)
	RecyclerView mSendPlaneTypeListView;
	@Bind(R.id.sendPlaneCoupon)
	TextView mSendPlaneCoupon;
	@Bind(R.id.sendPlaneCouponLayout)
	LinearLayout mSendPlaneCouponLayout;
	@Bind(R.id.sendPlaneAppointmentMoney)
	TextView mSendPlaneAppointmentMoney;
	@Bind(R.id.sendPlaneDesc)
	TextView mSendPlaneDesc;
	@Bind(R.id.sendPlaneWithUserAccount)
	TextView mSendPlaneWithUserAccount;
	@Bind(R.id.sendPlaneWithUserAccountLayout)
	LinearLayout mSendPlaneWithUserAccountLayout;
	@Bind(R.id.sendPlaneWithUserAccountLayoutRoot)
	LinearLayout mSendPlaneWithUserAccountLayoutRoot;
	@Bind(R.id.sendPlaneProjectionDetail)
	TextView mSendPlaneProjectionDetail;
	@Bind(R.id.sendPlaneChargeTypeTip)
	TextView mSendPlaneChargeTypeTip;
	/**
	 * Set in onViewCreated and cleared in onDestroyView. Together with isVisible it decides when
	 * initData may run.
	 */
	private boolean isInited = false;// 标志位，标志已经初始化完成。
	/**
	 * Set only when car types arrive non-empty; while it is false, every initData run that passes
	 * the guard rebuilds the adapter and asks for car types again.
	 */
	private boolean isDataLoaded = false;// 标志位，标志车型数据已加载。
	/**
	 * Backing list of the car-type adapter; it is cleared and refilled in place, so the adapter
	 * built in initData keeps seeing the current data.
	 */
	private List<CarTypeInfo> mList = new ArrayList<CarTypeInfo>();
	private ServiceCarRecyclerAdapter mAdapter;
	private MyTimePopupWindow pop;
	private String startPosition;
	private String startPositionDetail;
	private String contactsName;
	private String contactsPhone;
	private String contactMessage;
	private String couponId;
	private String couponName;
	private ArrayList<CouponInfo> mCouponInfos = new ArrayList<CouponInfo>();//可用优惠券集合
	private String appointmentTime;
	private String arrivePosition;
	private String arrivePositionDetail;
	/**
	 * Degrees as returned by the position picker; requests and the order send them as int
	 * micro-degrees, e.g. 31.5 becomes 31500000 and 121.25 becomes 121250000, with the cast
	 * truncating any remaining fraction.
	 */
	private double startPositionLatitude;
	private double startPositionLongitude;
	private double arrivePositionLatitude;
	private double arrivePositionLongitude;
	private ArrayList<WalletAccount> mWalletAccountList = new ArrayList<WalletAccount>();
	private WalletAccount mWalletAccount;
	private LoadingDialog mDialog;
	private String relationCustomerId;
	/**
	 * Taken from whichever wallet account is current and compared with totalPrice and packageCost
	 * before submitting.
	 */
	private float avaliableBalance;
	private CarTypeInfo serviceCarInfo;
	private OrderDetailInfo mDetailInfo;
	/**
	 * Passed to showTipDialog: 0 shows the short-balance prompt with the button that submits
	 * anyway, and 1 hides that button.
	 */
	private int FLAG_BALANCE_NOT_ENOUGH = 0;//用户余额不足
	private int FLAG_BALANCE_NEGATIVE = 1;//用户余额为负
	private float distance;//预估距离
	private int duration;//预估时间
	/**
	 * Zero means no estimate yet. The failure callback resets both prices, a zero totalPrice
	 * blocks submitting for either charge type, and a zero packageCost blocks it for charge type
	 * 1.
	 */
	private int totalPrice = 0;//总价
	private int packageCost = 0;//套餐价
	private String chooseCarTypeId;//车型id
	private String chooseCarTypeName;//车型名称
	public static SendPlaneFragment newInstance(){
        return new SendPlaneFragment();
    }
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The null check keeps a single LoadingDialog per fragment instance, which the request
		// callbacks show and dismiss.
		if (mDialog == null) {
			mDialog = new LoadingDialog(mContext);
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_send_plane, container, false);
		// Binding here makes the @Bind fields usable from onViewCreated onward; onDestroyView
		// undoes it.
		ButterKnife.bind(this, v);//绑定控件
		return v;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The flag must be set before initData runs, because the guard in initData otherwise
        // returns at once.
        isInited = true;
        initData();
    }

    @Override
    protected void lazyLoad() {

    	// Both this method and onViewCreated call initData. Whichever call comes while the view is
    	// bound and the fragment is visible does the loading; the other returns at the guard.
    	initData();
    }

	/**初始化数据*/
	private void initData() {
		if (!isVisible || !isInited) {
			return;
        }else{
        	// The account list is fetched on every call that passes the guard, even after car
        	// types are loaded, so each pass refreshes the balance.
        	ApiService.getBusinessAccountAction(getCookieInfo(mContext), BaseActivity.getCustomerId(mContext), this);
         // 加载数据
        	if (!isDataLoaded) {
        		// The adapter, layout manager and click listener are set before the car-type
        		// request, so its callback only has to refill mList and notify.
        		mAdapter = new ServiceCarRecyclerAdapter(mContext, mList);
        		mSendPlaneTypeListView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        		mSendPlaneTypeListView.setAdapter(mAdapter);
        		mAdapter.setOnItemClickListener(this);
        		ApiService.getServiceCarInfoAction(getCookieInfo(mContext), this);
        	}
        }
	}
	
	/**提示用户余额*/
	private void showTipDialog(int flag,final OrderDetailInfo orderInfo) {
		// With no current account nothing is shown. Only accounts of type "WAT0001" get the
		// dialog; for any other type, a toast refuses the order.
		if (mWalletAccount != null){
			
			if (!"WAT0001".equals(mWalletAccount.getWalletAccountType())) {
				showToast("企业账户余额不足,不能下单");
				return;
			}
			SubmitOrderDialog dialog = new SubmitOrderDialog(mContext);
			// For a negative balance the caller passes a null order, and hiding the
			// driver-recharge button keeps that null away from the submit call.
			if (flag == FLAG_BALANCE_NEGATIVE) {
				dialog.setDriverRechargeVisible(false);
				dialog.setTitleText("您的可用余额为负,请前去充值");
			}else{
				dialog.setDriverRechargeVisible(true);
				dialog.setTitleText("您的可用余额不足");
			}
			dialog.show();
			dialog.setOnDriverRechargeListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Submits the order built by the call-car check even though the balance is
					// short.
					ApiService.getSubmitOrderAction(getCookieInfo(mContext), orderInfo, SendPlaneFragment.this, null);
				}
			});
			dialog.setOnRechargeListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(mContext, WalletActivity.class);
					intent.putExtra("walletAccountId", mWalletAccount.getWalletAccountId());
					startActivity(intent);
					// Finishing the host activity drops the booking form, so after topping up the
					// user starts over.
					mContext.finish();
				}
			});
		}
	}

	@Override
	public void onItemClick(TextView textView, ImageView imageView, int position) {
		// The tapped item becomes the selection used by the order and by later estimates; position
		// indexes mList, the adapter's data.
		chooseCarTypeId = mList.get(position).getCarTypeId();
		chooseCarTypeName = mList.get(position).getCarTypeName();
		serviceCarInfo = mList.get(position);
		// Resetting every visible item before highlighting the tapped one leaves at most one
		// highlighted item on screen.
		clearAllViewBackground();
		textView.setTextColor(this.getResources().getColor(R.color.edit_text_focus_stroke_color));
		imageView.setImageResource(R.drawable.icon_car_selected);
		//重新获取预估价格
		if (!TextUtils.isEmpty(mSendPlaneArrivePosition.getText().toString().trim())) {
			ApiService.getExpectCostAction(getCookieInfo(mContext), (int)(startPositionLatitude * 1E6),(int)( startPositionLongitude * 1E6), (int)(arrivePositionLatitude * 1E6), (int)(arrivePositionLongitude * 1E6), "OT00004", chooseCarTypeId, this);
		}
	}
	/**
	 * 清除所有控件背景
	 */
	protected void clearAllViewBackground() {
		// Only items with a bound holder can be reset; findViewHolderForAdapterPosition returns
		// null for positions that are not laid out.
		for (int i = 0; i < mList.size(); i++) {
			RecyclerView.ViewHolder holder = mSendPlaneTypeListView.findViewHolderForAdapterPosition(i);
			// 不在屏幕上的条目没有 ViewHolder
			if (holder == null) {
				continue;
			}
			TextView mTextView = (TextView) holder.itemView.findViewById(R.id.itemServiceCarName);
			mTextView.setTextColor(this.getResources().getColor(R.color.edit_text_hint_color));
			ImageView mImageView = (ImageView) holder.itemView.findViewById(R.id.itemServiceCarSelected);
			// Resource id 0 clears the image.
			mImageView.setImageResource(0);
		}
		
		
	}

	/**
	 * One handler serves all eight tappable ids; the view binder forwards each tap here and the
	 * switch picks the action by view id.
	 */
	@OnClick({R.id.sendPlaneForOtherLayout,R.id.sendPlaneChooseTime,R.id.sendPlaneWithUserAccountLayout,R.id.sendPlaneStartPosition,R.id.sendPlaneArrivePosition,R.id.sendPlaneCallCar,R.id.sendPlaneCouponLayout,R.id.sendPlaneProjectionDetail,})
	public void onClick(View view){
		switch (view.getId()) {
		case R.id.sendPlaneForOtherLayout://帮他人叫车
			Intent intent = new Intent(mContext, ChooseContactsActivity.class);
			startActivityForResult(intent, AppConstants.ChooseContactsRequestCode);
			break;
		case R.id.sendPlaneChooseTime://选择预约时间
			openChooseTimeView();
			break;
		case R.id.sendPlaneWithUserAccountLayout:
			Intent intentAccount = new Intent(mContext, ChooseWalletAccountActivity.class);
			// The chooser gets the list loaded by onWalletAccountRequestSuccess and returns one
			// account under ChooseWalletAccountRequestCode.
			intentAccount.putParcelableArrayListExtra("walletAccountList", mWalletAccountList);
			startActivityForResult(intentAccount, AppConstants.ChooseWalletAccountRequestCode);
			break;
		case R.id.sendPlaneStartPosition://选择上车地点
			Intent intentStart = new Intent(mContext, ChoosePositionActivity.class);
			// The same picker serves both ends of the trip: the intent action tells it which end,
			// and the request code tells onActivityResult which fields to fill.
			intentStart.setAction("ChooseStartPositionAction");
			startActivityForResult(intentStart, AppConstants.StartPositionRequestCode);
			mContext.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			break;
		case R.id.sendPlaneArrivePosition://选择下车地点
			Intent intentArrive = new Intent(mContext, ChoosePositionActivity.class);
			intentArrive.setAction("ChooseArrivePositionAction");
			startActivityForResult(intentArrive, AppConstants.ArrivePositionRequestCode);
			mContext.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			break;
			
		case R.id.sendPlaneCouponLayout://选择优惠券
			// This list comes from the last coupon callback, which replaces a null or empty result
			// with an empty list.
			if (mCouponInfos.size() == 0) {
				showToast("暂无可用代金券");
			}else{
				Intent intentCoupon = new Intent(mContext, CanUseCouponActivity.class);
				intentCoupon.setAction("ChooseUsableCouponAction");
				intentCoupon.putExtra("couponList", mCouponInfos);
				startActivityForResult(intentCoupon, AppConstants.ChooseCouponRequestCode);
			}
			break;
		case R.id.sendPlaneProjectionDetail://计费规则
			if (serviceCarInfo == null || mDetailInfo == null) {
				showToast("未获取到计费规则信息");
			}else{
				// Charge type 0 opens the cost-detail screen with the car type and the estimate;
				// any other type shows the rules in a dialog.
				if (mDetailInfo.getChargeType() == 0) {
					Intent intentCostDetail = new Intent(mContext, ProjectionCostDetailActivity.class);
					intentCostDetail.putExtra("serviceCarInfo", serviceCarInfo);
					intentCostDetail.putExtra("detailInfo", mDetailInfo);
					startActivity(intentCostDetail);
				}else{
					CostRulerDialog dialog = new CostRulerDialog(mContext);
					dialog.setCostData(mDetailInfo);
					dialog.show();
				}
			}
			break;
		case R.id.sendPlaneCallCar://叫车
			// The checks run in a fixed order and stop at the first failure: account, estimate
			// data, the price for the charge type, drop-off text, appointment time, and then a
			// nonzero totalPrice for both types.
			if (mWalletAccount == null) {
				showToast("未获取到账户信息");
			}else{
				if (serviceCarInfo == null || mDetailInfo == null){
					showToast("未获取到计费规则信息");
				}
				else{
					//判断是套餐计价还是计费器计价
					if (mDetailInfo.getChargeType() == 0 && totalPrice == 0) {
						showToast("正在计算预估价,请稍后...");
					}else if (mDetailInfo.getChargeType() == 1 && packageCost == 0) {
						showToast("未获取到套餐价");
					}else{
						//下车地点、预约时间不能为空，预估价须已算出
						String arrivePositionText = mSendPlaneArrivePosition.getText().toString();
						
						if (TextUtils.isEmpty(arrivePositionText)) {
							showToast("下车地点不能为空");
						}else if (TextUtils.isEmpty(appointmentTime)) {
							showToast("预约时间不能为空");
						}else if (totalPrice == 0) {
							showToast("正在计算预估价,请稍后...");
						}else{
							// Coordinates go in as int micro-degrees, the same as in the estimate
							// request; couponId, the passenger fields and the detail strings stay
							// null if the user never picked them.
							OrderDetailInfo orderInfo = new OrderDetailInfo();
							orderInfo.setOrderType("OT00004").setUseCarTime(appointmentTime).
							setOrderBeginAddress(startPosition).setOrderBeginAddressDetail(startPositionDetail).
							setOrderBeginAddressLatitude((int)(startPositionLatitude * 1E6)).
							setOrderBeginAddressLongitude((int)(startPositionLongitude * 1E6)).
							setOrderTargetAddress(arrivePosition).setOrderTargetAddressDetail(arrivePositionDetail).
							setOrderTargetAddressLatitude((int)(arrivePositionLatitude * 1E6)).
							setOrderTargetAddressLongitude((int)(arrivePositionLongitude * 1E6)).
							setOrderCarTypeId(chooseCarTypeId).setOrderCarTypeName(chooseCarTypeName).
							setExpectDistance(distance).setExpectDurationTime(duration).setExpectCost(totalPrice).
							setPassengerName(contactsName).setPassengerPhone(contactsPhone).setPassengerMessage(contactMessage).
							setCouponId(couponId).
							setCustomerId(BaseActivity.getCustomerId(mContext)).
							setWalletAccountId(mWalletAccount.getWalletAccountId()).
							setChargeType(mDetailInfo.getChargeType());
							// For example, a balance of -5 shows the negative dialog without an
							// order. A balance of 50 against a totalPrice of 80 shows the
							// short-balance dialog with this order. A balance of 100 against 80
							// submits directly. For charge type 1 the balance must also cover
							// packageCost.
							if (avaliableBalance < 0) {
								showTipDialog(FLAG_BALANCE_NEGATIVE,null);
							}else if (avaliableBalance < totalPrice || (mDetailInfo.getChargeType() == 1 && avaliableBalance < packageCost)) {
								showTipDialog(FLAG_BALANCE_NOT_ENOUGH,orderInfo);
							}else{
								ApiService.getSubmitOrderAction(getCookieInfo(mContext), orderInfo, this, null);
							}
						}
					}
				}
			}
			break;
		default:
			break;
		}
	}


	
	@SuppressLint("SimpleDateFormat")
	private void openChooseTimeView(){
		// The popup is created once and reused, and each open installs fresh select and dismiss
		// listeners on it.
		if (pop == null) {
			pop = new MyTimePopupWindow(mContext);
		}
		pop.showAtLocation(mSendPlaneChooseTime, Gravity.BOTTOM, 0, 0);
		// The window is dimmed while the popup shows and restored by the dismiss listener below,
		// however the popup closes.
		setWindowAlpha(0.5f);
		pop.setOnTimeSelectListener(new MyTimePopupWindow.OnTimeSelectListener() {
			
			@Override
			public void onTimeSelect(String dateInfo, String minuteInfo) {
				// The current year is prepended, or the next for a month before the current one (the
				// popup's days run a week from today), so dateInfo must read "MM月dd日" and minuteInfo
				// "HH:mm". "14:30" ends up as "yyyy-MM-dd 14:30:00".
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy"+"年"+"MM"+"月"+"dd"+"日"+"HH:mm");      
				try {
					Date date = sdf.parse(DateUtils.getYearOfMonthDay(dateInfo)+"年"+dateInfo+minuteInfo);
					// If parsing fails, appointmentTime keeps its earlier value, but the label
					// below still shows the new choice.
					appointmentTime = getTime(date);
				} catch (ParseException e) {
					e.printStackTrace();
				}
				mSendPlaneChooseTime.setText(dateInfo+" "+minuteInfo);
				pop.dismiss();
			}
		});
		pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
			
			@Override
			public void onDismiss() {
				setWindowAlpha(1f);
			}
		});
	}
	
	/** 
	 * 让 APP 页面变亮变暗.
	 *
	 * @param alpha 窗口透明度, 范围 0.0 ~ 1.0, 1.0 为不透明.
	 */
	private void setWindowAlpha(float alpha){
	    WindowManager.LayoutParams lp =  mContext.getWindow().getAttributes();
	    lp.alpha = alpha;
	    mContext.getWindow().setAttributes(lp);
	}
	
	@SuppressLint("SimpleDateFormat")
	public static String getTime(Date date) {
	    
		// A new formatter is made on each call, since SimpleDateFormat holds parse state and is
		// not thread-safe.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		return format.format(date);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Each branch ignores a null data, as when the picker closes without a result, leaving all
		// fields unchanged.
		if (requestCode == AppConstants.ArrivePositionRequestCode) {
			if (data != null) {
				//从地图选点界面获取目的地信息
				arrivePosition = data.getStringExtra("arrivePosition");
				arrivePositionDetail = data.getStringExtra("arrivePositionDetail");
				// A missing extra yields -1, which the request sends as -1000000.
				arrivePositionLatitude = data.getDoubleExtra("arriveLatitude", -1);
				arrivePositionLongitude = data.getDoubleExtra("arriveLongitude", -1);
				mSendPlaneArrivePosition.setText(arrivePosition);
				// A new drop-off point always triggers an estimate for the current start point and
				// car type.
				ApiService.getExpectCostAction(getCookieInfo(mContext), (int)(startPositionLatitude * 1E6),(int)( startPositionLongitude * 1E6), (int)(arrivePositionLatitude * 1E6), (int)(arrivePositionLongitude * 1E6), "OT00004", chooseCarTypeId, this);
			}
		}else if (AppConstants.StartPositionRequestCode == requestCode) {
			if (data != null) {
				//从地图选点界面获取上车地点信息
				startPosition = data.getStringExtra("startPosition");
				startPositionDetail = data.getStringExtra("startPositionDetail");
				startPositionLatitude = data.getDoubleExtra("startLatitude", -1);
				startPositionLongitude = data.getDoubleExtra("startLongitude", -1);
				mSendPlaneStartPosition.setText(startPosition);
				// A new pickup point triggers a new estimate only once a drop-off point exists.
				if (!TextUtils.isEmpty(arrivePosition)) {
					ApiService.getExpectCostAction(getCookieInfo(mContext), (int)(startPositionLatitude * 1E6),(int)( startPositionLongitude * 1E6), (int)(arrivePositionLatitude * 1E6), (int)(arrivePositionLongitude * 1E6), "OT00004", chooseCarTypeId, this);
				}
			}
		}else if (AppConstants.ChooseContactsRequestCode == requestCode) {
			if (data != null) {
				contactsName = data.getStringExtra("contactName");
				contactsPhone = data.getStringExtra("contactPhone");
				contactMessage = data.getStringExtra("contactMessage");
				// Three spaces separate the name and phone in the label.
				mSendPlaneForOther.setText(contactsName+"   "+contactsPhone);
			}
		}else if (AppConstants.ChooseCouponRequestCode == requestCode) {
			if (data != null) {
				couponId = data.getStringExtra("couponId");
				couponName = data.getStringExtra("couponName");
				if (TextUtils.isEmpty(couponName)) {
					mSendPlaneCoupon.setText("");
				}else{
					mSendPlaneCoupon.setText(couponName);
				}
			}
		}else if (AppConstants.ChooseWalletAccountRequestCode == requestCode) {
			if (data != null) {
				// The returned parcel replaces the current account, so later balance checks and
				// submits use it.
				mWalletAccount = data.getParcelableExtra("walletAccount");
				if (TextUtils.isEmpty(mWalletAccount.getGroupCustomerName())) {
					mSendPlaneWithUserAccount.setText("个人账户");
				}else{
					mSendPlaneWithUserAccount.setText(mWalletAccount.getGroupCustomerName());
				}
				relationCustomerId = mWalletAccount.getRelationCustomerId();
				// Coupons depend on both the account and the price, so they are fetched again only
				// when an estimate already exists.
				if (totalPrice != 0) {
					ApiService.getUsableCouponInfoListAction(getCookieInfo(mContext), relationCustomerId, totalPrice, this);
				}
				avaliableBalance = mWalletAccount.getWalletAccountAvaliableBalance();
				// Only a negative balance is reported right away; a short but non-negative balance
				// is caught when the order is placed.
				if (avaliableBalance < 0) {
					showTipDialog(FLAG_BALANCE_NEGATIVE, null);
				}
			}
		}
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
		// A new view gets the adapter and the car types again.
		isInited = false;
		isDataLoaded = false;
	}

	@Override
	public void onExpectCostRequestSuccess(OrderDetailInfo orderInfo) {
		mDetailInfo = orderInfo;
		// Both prices are truncated to whole units, e.g. an expected cost of 35.8 becomes 35.
		packageCost = (int) orderInfo.getPackageFixPrice();
		totalPrice = (int) orderInfo.getExpectCost();
		// Charge type 0 shows the estimate and hides the charge-type tip; other types show the
		// package price and the tip.
		if (mDetailInfo.getChargeType() == 0) {
			mSendPlaneAppointmentMoney.setText("¥"+totalPrice);
			mSendPlaneChargeTypeTip.setVisibility(View.GONE);
		}else{
			mSendPlaneAppointmentMoney.setText("¥"+packageCost);
			mSendPlaneChargeTypeTip.setVisibility(View.VISIBLE);
		}
		mSendPlaneProjectionDetail.setVisibility(View.VISIBLE);
		// The distance is truncated to int before being stored in the float field, so 12.7 becomes
		// 12.0.
		distance = (int) orderInfo.getExpectDistance();
		duration = orderInfo.getExpectDurationTime();
		// Every new estimate fetches the coupons usable for that price and the current account.
		ApiService.getUsableCouponInfoListAction(getCookieInfo(mContext), relationCustomerId, totalPrice, this);
	}

	@Override
	public void onExpectCostRequestFailure() {
		// Clearing the detail and zeroing the prices makes the call-car and cost-rule taps refuse
		// until a new estimate succeeds.
		mDetailInfo = null;
		mSendPlaneProjectionDetail.setVisibility(View.GONE);
		mDialog.dismiss();
		duration = 0;
		distance = 0;
		totalPrice = 0;
		packageCost = 0;
		mSendPlaneAppointmentMoney.setText("¥0");
		showToast("预估价估算失败");
	}

	@Override
	public void onServiceCarInfoRequestSuccess(List<CarTypeInfo> carInfoList) {
		mList.clear();
		mList.addAll(carInfoList);
		// The first car type becomes the default selection. With no types, isDataLoaded stays
		// false and the next initData asks again.
		if (mList != null && mList.size() > 0) {
			chooseCarTypeId = mList.get(0).getCarTypeId();
			chooseCarTypeName = mList.get(0).getCarTypeName();
			serviceCarInfo = mList.get(0);
			mAdapter.notifyDataSetChanged();
			isDataLoaded = true;
		}else{
			showToast("暂无数据");
		}
	}

	@Override
	public void onServiceCarInfoRequestFailure(String errorCode) {
		showToast(errorCodeToString(errorCode));
	}

	@Override
	public void onSubmitOrderSuccess(String orderId,OrderDetailInfo orderInfo) {
		Toast.makeText(mContext, "下单成功，请等待管理员短信通知！", Toast.LENGTH_SHORT).show();
		mContext.finish();
	}

	@Override
	public void onSubmitOrderFailure(String errorCode) {
		showToast(errorCodeToString(errorCode));
	}

	@Override
	public void onUsableCouponRequestSuccess(ArrayList<CouponInfo> list) {
		// The first usable coupon is applied by default. An empty or null result clears the coupon
		// and leaves an empty list, so the size check in onClick still works.
		mCouponInfos = list;
		if (mCouponInfos!=null&&mCouponInfos.size()>0) {
			couponName = mCouponInfos.get(0).getCouponName();
			couponId = mCouponInfos.get(0).getCouponId();
			mSendPlaneCoupon.setText(couponName);
		}else{
			mSendPlaneCoupon.setText("");
			mSendPlaneCoupon.setHint("未使用");
			mCouponInfos = new ArrayList<CouponInfo>();
			couponId = null;
		}
		// The coupon row is shown after success and failure alike.
		mSendPlaneCouponLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void onUsableCouponRequestFailure() {
		mSendPlaneCoupon.setText("");
		mSendPlaneCoupon.setHint("未使用");
		// clear() empties the current list in place, so the coupon tap then reports that no coupon
		// is available.
		mCouponInfos.clear();
		couponId = null;
		mSendPlaneCouponLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void onWalletAccountRequestSuccess(ArrayList<WalletAccount> list) {
		// The old list is emptied and then replaced by the new one. The first account becomes the
		// default, so the list must hold at least one account because index 0 is read without a
		// check.
		mWalletAccountList.clear();
		mWalletAccountList = list;
		mWalletAccount = mWalletAccountList.get(0);
		mSendPlaneWithUserAccount.setText("个人账户");
		relationCustomerId = mWalletAccountList.get(0).getRelationCustomerId();
		avaliableBalance = mWalletAccountList.get(0).getWalletAccountAvaliableBalance();
		// With a single account there is nothing to choose, so the chooser row is hidden and a
		// negative balance is reported at once; with several accounts, the balance is checked
		// after the user picks in onActivityResult.
		if (mWalletAccountList.size() == 1) {
			mSendPlaneWithUserAccountLayoutRoot.setVisibility(View.GONE);
			if (avaliableBalance < 0) {
				mDialog.dismiss();
				showTipDialog(FLAG_BALANCE_NEGATIVE, null);
			}
		}else{
			mSendPlaneWithUserAccountLayoutRoot.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onWalletAccountRequestFailure() {
		
	}

	@Override
	public void onRequestStart() {
		// The same loading dialog is shown at the start and dismissed at the finish of each
		// request.
		mDialog.show();
	}

	@Override
	public void onRequestError() {
		showToast(mContext.getResources().getString(R.string.server_connection_error));
	}

	@Override
	public void onRequestFinish() {
		mDialog.dismiss();
	}

	@Override
	public void onReLogin(String errorCode) {
		showToast(errorCodeToString(errorCode));
		// Logs out, opens the login screen and finishes the host activity.
		BaseActivity.ExitLoginSuccess(mContext);
		Intent intent = new Intent(mContext, LoginActivity.class);
		startActivity(intent);
		mContext.finish();
	}
	
	/**
	 * This is not an override, so the host has to call it. It dismisses an open time popup first
	 * and otherwise finishes the host activity.
	 */
	public void onBackPressed() {
		if(pop!=null&&pop.isShowing()){
			pop.dismiss();
		}else{
			mContext.finish();
		}
	}
}

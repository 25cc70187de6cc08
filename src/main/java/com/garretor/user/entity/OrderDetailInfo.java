/*
 * Holds one order's full record as a flat set of private fields, read and written through getters
 * and chained setters, and moves it between Android components by implementing Parcelable.
 * writeToParcel writes every field in a fixed sequence, and the Parcel constructor reads them back
 * in that same sequence. The two lists therefore form one contract that must change together.
 * CREATOR is the entry point Android uses to rebuild an instance, and toString prints every field.
 * The class has no logic beyond storage: nothing is validated, computed or kept consistent between
 * related fields.
 */
package com.garretor.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Instances are mutable, and no member is synchronized. A copy rebuilt from a parcel is a separate
 * object, so changes made after writeToParcel do not reach a copy already created from that
 * parcel.
 */
public class OrderDetailInfo implements Parcelable {

    /**
     * Fields are declared in the same order that writeToParcel, the Parcel constructor and
     * toString use, which makes this list the easiest reference for checking that they stay
     * aligned. A String field stays null and a numeric field stays 0 until a setter or the parcel
     * fills it.
     */
    private String orderId;
    private String orderNo;
    /**
     * Every time value in this class is kept as a String exactly as supplied. Nothing here parses
     * or checks its format, so any comparison or arithmetic on times needs parsing by the caller.
     */
    private String arriveBeginAddressTime;
    private String beginServiceTime;
    private String carBrand;
    private String carColor;
    private String carNumber;
    private String carTypeChargeRuleId;
    private String orderCarTypeId;
    private String chargeDesc;
    /**
     * Amounts such as this one are single-precision floats, so a value like 0.1 is held only
     * approximately and sums of several fields can drift in the last digits. Nothing in this class
     * rounds them.
     */
    private float cleaningCost;
    private String customerId;
    private float discountRate;
    private String driverId;
    private String driverName;
    private String driverNo;
    private String driverPhone;
    private String endServiceTime;
    private float expectCost;
    private float expectDistance;
    /**
     * Durations are whole ints. The class records no unit, so setters and the parcel pass on
     * whatever unit the supplier used.
     */
    private int expectDurationTime;
    /**
     * May stay null for orders that never set it; writeString and readString carry null through
     * the parcel unchanged.
     */
    private String flightNumber;
    private float hightBridgeCost;
    private String orderAcceptedTime;
    private String orderBeginAddress;
    /**
     * Coordinates are ints rather than doubles, and this class applies no scaling or conversion.
     * The same int that was set comes back from the getter and out of the parcel.
     */
    private int orderBeginAddressLatitude;
    private int orderBeginAddressLongitude;
    private String orderCancelReason;
    private String orderCancelTime;
    private String orderCreateTime;
    private String orderPayTime;
    private String orderPayType;
    private float orderSmallChange;
    /**
     * orderState and orderType are free Strings, so any value, including null or an unknown code,
     * is accepted and kept as is.
     */
    private String orderState;
    private String orderTargetAddress;
    private int orderTargetAddressLatitude;
    private int orderTargetAddressLongitude;
    private String orderType;
    private float otherCost;
    private float packageKm;
    private int packageMinute;
    private float packageOutKmPrice;
    private float packageOutMinutePrice;
    private float parkingCost;
    /**
     * Like every String here, passengerMessage has no length limit in this class, and long text is
     * parcelled whole.
     */
    private String passengerMessage;
    private String passengerName;
    private String passengerPhone;
    private String pickTime;
    /**
     * The real* fields sit beside the order* and expect* fields as separate values. Setting one
     * side never updates the other.
     */
    private String realBeginAddress;
    private int realBeginAddressLatitude;
    private int realBeginAddressLongitude;
    private float realCostTotal;
    private float realDistance;
    private int realDurationTime;
    private String realEndAddress;
    private int realEndAddressLatitude;
    /**
     * The field, its getter and setter, writeToParcel, the Parcel constructor and the toString
     * label all use this exact spelling. A rename must reach all six places.
     */
    private int realEndAddressLongtidute;
    private float realPayTotal;
    private String useCarTime;
    private String walletAccountId;
    /**
     * chargeType is a plain int with no range check. An unset value reads as 0, which cannot be
     * told apart from an explicit 0.
     */
    private int chargeType;
    private String acceptOrderCarTypeName;
    private String orderCarTypeName;
    /**
     * 优惠券id
     */
    private String couponId;
    /**
     * 优惠券优惠金额
     */
    private float couponDenomination;
    /**
     * 优惠券名称
     */
    private String couponName;
    /**
     * 服务质量
     */
    private int commentQuality;
    /**
     * 乘客评价内容
     */
    private String commentContent;
    /**
     * Unlike the float amounts above, these price and distance values are Strings. They carry text
     * as received, so a caller wanting arithmetic has to parse them and handle null or non-numeric
     * content itself.
     */
    private String longKm;
    private String longPrice;
    private String minutePrice;
    private String startPrice;
    private String kmPrice;
    /**
     * Unlike the neighbouring String prices, packageFixPrice is a float and defaults to 0 when
     * never set.
     */
    private float packageFixPrice;
    /**
     * 包量超出描述
     */
    private String packageOut;
    /**
     * expectCostText and the float expectCost are independent fields, and nothing here derives one
     * from the other. A caller that updates one must update the other itself if both are shown.
     */
    private String expectCostText;
    private String kmPriceDesc;
    private String minutePriceDesc;
    private String longPriceDesc;

    /**
     * couponPrice, couponDenomination and discountPrice are three separate floats with no relation
     * enforced here. For example, setting couponDenomination to 10 leaves couponPrice and
     * discountPrice at whatever they held before.
     */
    private float couponPrice;
    /**
     * 优惠金额
     * */
    private float discountPrice;
    /**
     * 司机评分
     * */
    private float driverJudgeScore;
    /**
     * 车型名称
     * */
    private String carTypeName;
    /**
     * 司机劳务费
     * */
    private float drivingCharge;
    /**
     * 起点地址的详细地址
     * */
    private String orderBeginAddressDetail;
    /**
     * 终点地址的详细地址
     * */
    private String orderTargetAddressDetail;

    /**
     * Getters return the stored field directly: null for any String never set or received as null,
     * and 0 or 0.0 for unset numbers.
     */
    public String getOrderId() {
        return orderId;
    }

    /**
     * Setters store the argument without checks and return this, so calls can be chained. For
     * example, new OrderDetailInfo().setOrderId(a).setOrderNo(b) yields one object with both
     * fields set. String setters accept null.
     */
    public OrderDetailInfo setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public OrderDetailInfo setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public String getArriveBeginAddressTime() {
        return arriveBeginAddressTime;
    }

    public OrderDetailInfo setArriveBeginAddressTime(String arriveBeginAddressTime) {
        this.arriveBeginAddressTime = arriveBeginAddressTime;
        return this;
    }

    public String getBeginServiceTime() {
        return beginServiceTime;
    }

    public OrderDetailInfo setBeginServiceTime(String beginServiceTime) {
        this.beginServiceTime = beginServiceTime;
        return this;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public OrderDetailInfo setCarBrand(String carBrand) {
        this.carBrand = carBrand;
        return this;
    }

    public String getCarColor() {
        return carColor;
    }

    public OrderDetailInfo setCarColor(String carColor) {
        this.carColor = carColor;
        return this;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public OrderDetailInfo setCarNumber(String carNumber) {
        this.carNumber = carNumber;
        return this;
    }

    public String getCarTypeChargeRuleId() {
        return carTypeChargeRuleId;
    }

    public OrderDetailInfo setCarTypeChargeRuleId(String carTypeChargeRuleId) {
        this.carTypeChargeRuleId = carTypeChargeRuleId;
        return this;
    }

    public String getOrderCarTypeId() {
        return orderCarTypeId;
    }

    public OrderDetailInfo setOrderCarTypeId(String orderCarTypeId) {
        this.orderCarTypeId = orderCarTypeId;
        return this;
    }

    public String getChargeDesc() {
        return chargeDesc;
    }

    public OrderDetailInfo setChargeDesc(String chargeDesc) {
        this.chargeDesc = chargeDesc;
        return this;
    }

    public float getCleaningCost() {
        return cleaningCost;
    }

    /**
     * The float is stored as given; negative amounts and NaN are not rejected.
     */
    public OrderDetailInfo setCleaningCost(float cleaningCost) {
        this.cleaningCost = cleaningCost;
        return this;
    }

    public String getCustomerId() {
        return customerId;
    }

    public OrderDetailInfo setCustomerId(String customerId) {
        this.customerId = customerId;
        return this;
    }

    public float getDiscountRate() {
        return discountRate;
    }

    /**
     * discountRate has no range check, and this class never applies it to any cost. How it affects
     * a price is decided by callers.
     */
    public OrderDetailInfo setDiscountRate(float discountRate) {
        this.discountRate = discountRate;
        return this;
    }

    public String getDriverId() {
        return driverId;
    }

    public OrderDetailInfo setDriverId(String driverId) {
        this.driverId = driverId;
        return this;
    }

    public String getDriverName() {
        return driverName;
    }

    public OrderDetailInfo setDriverName(String driverName) {
        this.driverName = driverName;
        return this;
    }

    public String getDriverNo() {
        return driverNo;
    }

    public OrderDetailInfo setDriverNo(String driverNo) {
        this.driverNo = driverNo;
        return this;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    /**
     * The getter and setter for drivingCharge sit between driverPhone's getter and setter. Their
     * place in the source has no effect; only the sequence inside writeToParcel and the Parcel
     * constructor matters.
     */
    public float getDrivingCharge() {
        return drivingCharge;
    }

    /**
     * This setter returns void rather than the instance, so it cannot sit in the middle of a
     * setter chain. Call it as a separate statement.
     */
    public void setDrivingCharge(float drivingCharge) {
        this.drivingCharge = drivingCharge;
    }

    /**
     * Phone values are plain Strings with no format check, and any text or null is stored.
     */
    public OrderDetailInfo setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
        return this;
    }

    public String getEndServiceTime() {
        return endServiceTime;
    }

    public OrderDetailInfo setEndServiceTime(String endServiceTime) {
        this.endServiceTime = endServiceTime;
        return this;
    }

    public float getExpectCost() {
        return expectCost;
    }

    public OrderDetailInfo setExpectCost(float expectCost) {
        this.expectCost = expectCost;
        return this;
    }

    public float getExpectDistance() {
        return expectDistance;
    }

    public OrderDetailInfo setExpectDistance(float expectDistance) {
        this.expectDistance = expectDistance;
        return this;
    }

    public int getExpectDurationTime() {
        return expectDurationTime;
    }

    public OrderDetailInfo setExpectDurationTime(int expectDurationTime) {
        this.expectDurationTime = expectDurationTime;
        return this;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public OrderDetailInfo setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
        return this;
    }

    public float getHightBridgeCost() {
        return hightBridgeCost;
    }

    public OrderDetailInfo setHightBridgeCost(float hightBridgeCost) {
        this.hightBridgeCost = hightBridgeCost;
        return this;
    }

    public String getOrderAcceptedTime() {
        return orderAcceptedTime;
    }

    public OrderDetailInfo setOrderAcceptedTime(String orderAcceptedTime) {
        this.orderAcceptedTime = orderAcceptedTime;
        return this;
    }

    public String getOrderBeginAddress() {
        return orderBeginAddress;
    }

    public OrderDetailInfo setOrderBeginAddress(String orderBeginAddress) {
        this.orderBeginAddress = orderBeginAddress;
        return this;
    }

    public int getOrderBeginAddressLatitude() {
        return orderBeginAddressLatitude;
    }

    /**
     * No range check is made: any int, including one outside the usual latitude span, is stored
     * and parcelled unchanged.
     */
    public OrderDetailInfo setOrderBeginAddressLatitude(int orderBeginAddressLatitude) {
        this.orderBeginAddressLatitude = orderBeginAddressLatitude;
        return this;
    }

    public int getOrderBeginAddressLongitude() {
        return orderBeginAddressLongitude;
    }

    public OrderDetailInfo setOrderBeginAddressLongitude(int orderBeginAddressLongitude) {
        this.orderBeginAddressLongitude = orderBeginAddressLongitude;
        return this;
    }

    public String getOrderCancelReason() {
        return orderCancelReason;
    }

    public OrderDetailInfo setOrderCancelReason(String orderCancelReason) {
        this.orderCancelReason = orderCancelReason;
        return this;
    }

    public String getOrderCancelTime() {
        return orderCancelTime;
    }

    public OrderDetailInfo setOrderCancelTime(String orderCancelTime) {
        this.orderCancelTime = orderCancelTime;
        return this;
    }

    public String getOrderCreateTime() {
        return orderCreateTime;
    }

    public OrderDetailInfo setOrderCreateTime(String orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
        return this;
    }

    public String getOrderPayTime() {
        return orderPayTime;
    }

    public OrderDetailInfo setOrderPayTime(String orderPayTime) {
        this.orderPayTime = orderPayTime;
        return this;
    }

    public String getOrderPayType() {
        return orderPayType;
    }

    public OrderDetailInfo setOrderPayType(String orderPayType) {
        this.orderPayType = orderPayType;
        return this;
    }

    /**
     * orderSmallChange is just another stored float. Nothing here combines it with the cost or pay
     * totals.
     */
    public float getOrderSmallChange() {
        return orderSmallChange;
    }

    public OrderDetailInfo setOrderSmallChange(float orderSmallChange) {
        this.orderSmallChange = orderSmallChange;
        return this;
    }

    public String getOrderState() {
        return orderState;
    }

    /**
     * Any String is accepted, so a state change made here is not checked against any list of
     * allowed states or transitions.
     */
    public OrderDetailInfo setOrderState(String orderState) {
        this.orderState = orderState;
        return this;
    }

    public String getOrderTargetAddress() {
        return orderTargetAddress;
    }

    public OrderDetailInfo setOrderTargetAddress(String orderTargetAddress) {
        this.orderTargetAddress = orderTargetAddress;
        return this;
    }

    public int getOrderTargetAddressLatitude() {
        return orderTargetAddressLatitude;
    }

    public OrderDetailInfo setOrderTargetAddressLatitude(int orderTargetAddressLatitude) {
        this.orderTargetAddressLatitude = orderTargetAddressLatitude;
        return this;
    }

    public int getOrderTargetAddressLongitude() {
        return orderTargetAddressLongitude;
    }

    public OrderDetailInfo setOrderTargetAddressLongitude(int orderTargetAddressLongitude) {
        this.orderTargetAddressLongitude = orderTargetAddressLongitude;
        return this;
    }

    public String getOrderType() {
        return orderType;
    }

    public OrderDetailInfo setOrderType(String orderType) {
        this.orderType = orderType;
        return this;
    }

    public float getOtherCost() {
        return otherCost;
    }

    public OrderDetailInfo setOtherCost(float otherCost) {
        this.otherCost = otherCost;
        return this;
    }

    public float getPackageKm() {
        return packageKm;
    }

    public OrderDetailInfo setPackageKm(float packageKm) {
        this.packageKm = packageKm;
        return this;
    }

    public int getPackageMinute() {
        return packageMinute;
    }

    public OrderDetailInfo setPackageMinute(int packageMinute) {
        this.packageMinute = packageMinute;
        return this;
    }

    public float getPackageOutKmPrice() {
        return packageOutKmPrice;
    }

    public OrderDetailInfo setPackageOutKmPrice(float packageOutKmPrice) {
        this.packageOutKmPrice = packageOutKmPrice;
        return this;
    }

    public float getPackageOutMinutePrice() {
        return packageOutMinutePrice;
    }

    public OrderDetailInfo setPackageOutMinutePrice(float packageOutMinutePrice) {
        this.packageOutMinutePrice = packageOutMinutePrice;
        return this;
    }

    public float getParkingCost() {
        return parkingCost;
    }

    public OrderDetailInfo setParkingCost(float parkingCost) {
        this.parkingCost = parkingCost;
        return this;
    }

    public String getPassengerMessage() {
        return passengerMessage;
    }

    public OrderDetailInfo setPassengerMessage(String passengerMessage) {
        this.passengerMessage = passengerMessage;
        return this;
    }

    public String getPassengerName() {
        return passengerName;
    }

    public OrderDetailInfo setPassengerName(String passengerName) {
        this.passengerName = passengerName;
        return this;
    }

    public String getPassengerPhone() {
        return passengerPhone;
    }

    public OrderDetailInfo setPassengerPhone(String passengerPhone) {
        this.passengerPhone = passengerPhone;
        return this;
    }

    public String getPickTime() {
        return pickTime;
    }

    public OrderDetailInfo setPickTime(String pickTime) {
        this.pickTime = pickTime;
        return this;
    }

    public String getRealBeginAddress() {
        return realBeginAddress;
    }

    public OrderDetailInfo setRealBeginAddress(String realBeginAddress) {
        this.realBeginAddress = realBeginAddress;
        return this;
    }

    public int getRealBeginAddressLatitude() {
        return realBeginAddressLatitude;
    }

    public OrderDetailInfo setRealBeginAddressLatitude(int realBeginAddressLatitude) {
        this.realBeginAddressLatitude = realBeginAddressLatitude;
        return this;
    }

    public int getRealBeginAddressLongitude() {
        return realBeginAddressLongitude;
    }

    public OrderDetailInfo setRealBeginAddressLongitude(int realBeginAddressLongitude) {
        this.realBeginAddressLongitude = realBeginAddressLongitude;
        return this;
    }

    public float getRealCostTotal() {
        return realCostTotal;
    }

    /**
     * realCostTotal and realPayTotal are set independently. For example, setting realCostTotal to
     * 50 leaves realPayTotal at its prior value, so the supplier must set both.
     */
    public OrderDetailInfo setRealCostTotal(float realCostTotal) {
        this.realCostTotal = realCostTotal;
        return this;
    }

    public float getRealDistance() {
        return realDistance;
    }

    public OrderDetailInfo setRealDistance(float realDistance) {
        this.realDistance = realDistance;
        return this;
    }

    public int getRealDurationTime() {
        return realDurationTime;
    }

    public OrderDetailInfo setRealDurationTime(int realDurationTime) {
        this.realDurationTime = realDurationTime;
        return this;
    }

    public String getRealEndAddress() {
        return realEndAddress;
    }

    public OrderDetailInfo setRealEndAddress(String realEndAddress) {
        this.realEndAddress = realEndAddress;
        return this;
    }

    public int getRealEndAddressLatitude() {
        return realEndAddressLatitude;
    }

    public OrderDetailInfo setRealEndAddressLatitude(int realEndAddressLatitude) {
        this.realEndAddressLatitude = realEndAddressLatitude;
        return this;
    }

    /**
     * The getter keeps the field's spelling, so any code that calls it or binds by property name
     * relies on this exact name.
     */
    public int getRealEndAddressLongtidute() {
        return realEndAddressLongtidute;
    }

    public OrderDetailInfo setRealEndAddressLongtidute(int realEndAddressLongtidute) {
        this.realEndAddressLongtidute = realEndAddressLongtidute;
        return this;
    }

    public float getRealPayTotal() {
        return realPayTotal;
    }

    public OrderDetailInfo setRealPayTotal(float realPayTotal) {
        this.realPayTotal = realPayTotal;
        return this;
    }

    public String getUseCarTime() {
        return useCarTime;
    }

    public OrderDetailInfo setUseCarTime(String useCarTime) {
        this.useCarTime = useCarTime;
        return this;
    }

    public String getWalletAccountId() {
        return walletAccountId;
    }

    public OrderDetailInfo setWalletAccountId(String walletAccountId) {
        this.walletAccountId = walletAccountId;
        return this;
    }

    public int getChargeType() {
        return chargeType;
    }

    /**
     * The value is stored as given. Unlike the String-typed orderType and orderState, this is an
     * int whose default of 0 cannot be told apart from a real 0.
     */
    public OrderDetailInfo setChargeType(int chargeType) {
        this.chargeType = chargeType;
        return this;
    }

    public String getAcceptOrderCarTypeName() {
        return acceptOrderCarTypeName;
    }

    public OrderDetailInfo setAcceptOrderCarTypeName(String acceptOrderCarTypeName) {
        this.acceptOrderCarTypeName = acceptOrderCarTypeName;
        return this;
    }

    public String getOrderCarTypeName() {
        return orderCarTypeName;
    }

    public OrderDetailInfo setOrderCarTypeName(String orderCarTypeName) {
        this.orderCarTypeName = orderCarTypeName;
        return this;
    }

    public String getCouponId() {
        return couponId;
    }

    public OrderDetailInfo setCouponId(String couponId) {
        this.couponId = couponId;
        return this;
    }

    public float getCouponDenomination() {
        return couponDenomination;
    }

    public OrderDetailInfo setCouponDenomination(float couponDenomination) {
        this.couponDenomination = couponDenomination;
        return this;
    }

    public String getCouponName() {
        return couponName;
    }

    public OrderDetailInfo setCouponName(String couponName) {
        this.couponName = couponName;
        return this;
    }

    public int getCommentQuality() {
        return commentQuality;
    }

    public OrderDetailInfo setCommentQuality(int commentQuality) {
        this.commentQuality = commentQuality;
        return this;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public OrderDetailInfo setCommentContent(String commentContent) {
        this.commentContent = commentContent;
        return this;
    }

    /**
     * The two detail-address fields are declared last, so they are also the last two values in the
     * parcel. Their accessors appear earlier in the source, but that does not change the parcel
     * layout.
     */
    public String getOrderTargetAddressDetail() {
        return orderTargetAddressDetail;
    }

    public OrderDetailInfo setOrderTargetAddressDetail(String orderTargetAddressDetail) {
        this.orderTargetAddressDetail = orderTargetAddressDetail;
        return this;
    }

    public String getOrderBeginAddressDetail() {
        return orderBeginAddressDetail;
    }

    public OrderDetailInfo setOrderBeginAddressDetail(String orderBeginAddressDetail) {
        this.orderBeginAddressDetail = orderBeginAddressDetail;
        return this;
    }

    /**
     * Returns the String as stored, with no numeric conversion, so a value such as "12.5" and
     * non-numeric text are both possible results.
     */
    public String getLongKm() {
        return longKm;
    }

    public OrderDetailInfo setLongKm(String longKm) {
        this.longKm = longKm;
        return this;
    }

    public String getLongPrice() {
        return longPrice;
    }

    public OrderDetailInfo setLongPrice(String longPrice) {
        this.longPrice = longPrice;
        return this;
    }

    public String getMinutePrice() {
        return minutePrice;
    }

    public OrderDetailInfo setMinutePrice(String minutePrice) {
        this.minutePrice = minutePrice;
        return this;
    }

    public String getStartPrice() {
        return startPrice;
    }

    public OrderDetailInfo setStartPrice(String startPrice) {
        this.startPrice = startPrice;
        return this;
    }

    public String getKmPrice() {
        return kmPrice;
    }

    public OrderDetailInfo setKmPrice(String kmPrice) {
        this.kmPrice = kmPrice;
        return this;
    }

    /**
     * Returns 0.0 when no value was ever set or parcelled.
     */
    public float getPackageFixPrice() {
        return packageFixPrice;
    }

    public OrderDetailInfo setPackageFixPrice(float packageFixPrice) {
        this.packageFixPrice = packageFixPrice;
        return this;
    }

    public String getPackageOut() {
        return packageOut;
    }

    public OrderDetailInfo setPackageOut(String packageOut) {
        this.packageOut = packageOut;
        return this;
    }

    public String getExpectCostText() {
        return expectCostText;
    }

    public OrderDetailInfo setExpectCostText(String expectCostText) {
        this.expectCostText = expectCostText;
        return this;
    }

    public String getKmPriceDesc() {
        return kmPriceDesc;
    }

    public OrderDetailInfo setKmPriceDesc(String kmPriceDesc) {
        this.kmPriceDesc = kmPriceDesc;
        return this;
    }

    public String getMinutePriceDesc() {
        return minutePriceDesc;
    }

    public OrderDetailInfo setMinutePriceDesc(String minutePriceDesc) {
        this.minutePriceDesc = minutePriceDesc;
        return this;
    }

    public String getLongPriceDesc() {
        return longPriceDesc;
    }

    public OrderDetailInfo setLongPriceDesc(String longPriceDesc) {
        this.longPriceDesc = longPriceDesc;
        return this;
    }

    public float getCouponPrice() {
        return couponPrice;
    }

    public OrderDetailInfo setCouponPrice(float couponPrice) {
        this.couponPrice = couponPrice;
        return this;
    }

    public float getDiscountPrice() {
        return discountPrice;
    }

    public OrderDetailInfo setDiscountPrice(float discountPrice) {
        this.discountPrice = discountPrice;
        return this;
    }

    public float getDriverJudgeScore() {
        return driverJudgeScore;
    }

    public OrderDetailInfo setDriverJudgeScore(float driverJudgeScore) {
        this.driverJudgeScore = driverJudgeScore;
        return this;
    }

    public String getCarTypeName() {
        return carTypeName;
    }

    public OrderDetailInfo setCarTypeName(String carTypeName) {
        this.carTypeName = carTypeName;
        return this;
    }




    /**
     * Returning 0 declares that the parcel content holds no file descriptors, which fits because
     * only Strings, ints and floats are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes every field in declaration order and ignores flags. Parcel writes are positional,
        // not named, so this sequence and the Parcel constructor must match entry for entry and
        // type for type. For example, adding a String write after carNumber without the matching
        // read would put its value into carTypeChargeRuleId on the reading side and shift every
        // later field by one.
        dest.writeString(this.orderId);
        dest.writeString(this.orderNo);
        dest.writeString(this.arriveBeginAddressTime);
        dest.writeString(this.beginServiceTime);
        dest.writeString(this.carBrand);
        dest.writeString(this.carColor);
        dest.writeString(this.carNumber);
        dest.writeString(this.carTypeChargeRuleId);
        dest.writeString(this.orderCarTypeId);
        dest.writeString(this.chargeDesc);
        // This writeFloat pairs with the readFloat at the same position in the constructor.
        // Changing a field's Java type means changing both calls.
        dest.writeFloat(this.cleaningCost);
        dest.writeString(this.customerId);
        dest.writeFloat(this.discountRate);
        dest.writeString(this.driverId);
        dest.writeString(this.driverName);
        dest.writeString(this.driverNo);
        dest.writeString(this.driverPhone);
        dest.writeString(this.endServiceTime);
        dest.writeFloat(this.expectCost);
        dest.writeFloat(this.expectDistance);
        dest.writeInt(this.expectDurationTime);
        dest.writeString(this.flightNumber);
        dest.writeFloat(this.hightBridgeCost);
        dest.writeString(this.orderAcceptedTime);
        dest.writeString(this.orderBeginAddress);
        // Coordinates are written with writeInt, matching their declared int type and the readInt
        // calls in the constructor.
        dest.writeInt(this.orderBeginAddressLatitude);
        dest.writeInt(this.orderBeginAddressLongitude);
        dest.writeString(this.orderCancelReason);
        dest.writeString(this.orderCancelTime);
        dest.writeString(this.orderCreateTime);
        dest.writeString(this.orderPayTime);
        dest.writeString(this.orderPayType);
        dest.writeFloat(this.orderSmallChange);
        dest.writeString(this.orderState);
        dest.writeString(this.orderTargetAddress);
        dest.writeInt(this.orderTargetAddressLatitude);
        dest.writeInt(this.orderTargetAddressLongitude);
        dest.writeString(this.orderType);
        dest.writeFloat(this.otherCost);
        dest.writeFloat(this.packageKm);
        dest.writeInt(this.packageMinute);
        dest.writeFloat(this.packageOutKmPrice);
        dest.writeFloat(this.packageOutMinutePrice);
        dest.writeFloat(this.parkingCost);
        dest.writeString(this.passengerMessage);
        dest.writeString(this.passengerName);
        dest.writeString(this.passengerPhone);
        dest.writeString(this.pickTime);
        dest.writeString(this.realBeginAddress);
        dest.writeInt(this.realBeginAddressLatitude);
        dest.writeInt(this.realBeginAddressLongitude);
        dest.writeFloat(this.realCostTotal);
        dest.writeFloat(this.realDistance);
        dest.writeInt(this.realDurationTime);
        dest.writeString(this.realEndAddress);
        dest.writeInt(this.realEndAddressLatitude);
        dest.writeInt(this.realEndAddressLongtidute);
        dest.writeFloat(this.realPayTotal);
        dest.writeString(this.useCarTime);
        dest.writeString(this.walletAccountId);
        dest.writeInt(this.chargeType);
        dest.writeString(this.acceptOrderCarTypeName);
        dest.writeString(this.orderCarTypeName);
        dest.writeString(this.couponId);
        dest.writeFloat(this.couponDenomination);
        dest.writeString(this.couponName);
        dest.writeInt(this.commentQuality);
        dest.writeString(this.commentContent);
        dest.writeString(this.longKm);
        dest.writeString(this.longPrice);
        dest.writeString(this.minutePrice);
        dest.writeString(this.startPrice);
        dest.writeString(this.kmPrice);
        dest.writeFloat(this.packageFixPrice);
        dest.writeString(this.packageOut);
        dest.writeString(this.expectCostText);
        dest.writeString(this.kmPriceDesc);
        dest.writeString(this.minutePriceDesc);
        dest.writeString(this.longPriceDesc);
        dest.writeFloat(this.couponPrice);
        dest.writeFloat(this.discountPrice);
        dest.writeFloat(this.driverJudgeScore);
        dest.writeString(this.carTypeName);
        // The last writes follow the tail of the field declarations. A new field is easiest to add
        // by appending its write here and its read at the end of the constructor.
        dest.writeFloat(this.drivingCharge);
        dest.writeString(this.orderBeginAddressDetail);
        dest.writeString(this.orderTargetAddressDetail);
    }

    /**
     * Leaves every String null and every number 0; setters fill the fields later.
     */
    public OrderDetailInfo() {
    }

    /**
     * Rebuilds an instance by reading the parcel in exactly the order writeToParcel wrote it. It
     * is protected, so outside code goes through CREATOR while subclasses can still call it. A
     * null written by writeString comes back as null from readString.
     */
    protected OrderDetailInfo(Parcel in) {
        this.orderId = in.readString();
        this.orderNo = in.readString();
        this.arriveBeginAddressTime = in.readString();
        this.beginServiceTime = in.readString();
        this.carBrand = in.readString();
        this.carColor = in.readString();
        this.carNumber = in.readString();
        this.carTypeChargeRuleId = in.readString();
        this.orderCarTypeId = in.readString();
        this.chargeDesc = in.readString();
        // This readFloat must line up with writeFloat(cleaningCost) in writeToParcel. Reading that
        // slot with a different type or in a different place would misread it and misalign every
        // later read.
        this.cleaningCost = in.readFloat();
        this.customerId = in.readString();
        this.discountRate = in.readFloat();
        this.driverId = in.readString();
        this.driverName = in.readString();
        this.driverNo = in.readString();
        this.driverPhone = in.readString();
        this.endServiceTime = in.readString();
        this.expectCost = in.readFloat();
        this.expectDistance = in.readFloat();
        this.expectDurationTime = in.readInt();
        this.flightNumber = in.readString();
        this.hightBridgeCost = in.readFloat();
        this.orderAcceptedTime = in.readString();
        this.orderBeginAddress = in.readString();
        this.orderBeginAddressLatitude = in.readInt();
        this.orderBeginAddressLongitude = in.readInt();
        this.orderCancelReason = in.readString();
        this.orderCancelTime = in.readString();
        this.orderCreateTime = in.readString();
        this.orderPayTime = in.readString();
        this.orderPayType = in.readString();
        this.orderSmallChange = in.readFloat();
        this.orderState = in.readString();
        this.orderTargetAddress = in.readString();
        this.orderTargetAddressLatitude = in.readInt();
        this.orderTargetAddressLongitude = in.readInt();
        this.orderType = in.readString();
        this.otherCost = in.readFloat();
        this.packageKm = in.readFloat();
        this.packageMinute = in.readInt();
        this.packageOutKmPrice = in.readFloat();
        this.packageOutMinutePrice = in.readFloat();
        this.parkingCost = in.readFloat();
        this.passengerMessage = in.readString();
        this.passengerName = in.readString();
        this.passengerPhone = in.readString();
        this.pickTime = in.readString();
        this.realBeginAddress = in.readString();
        this.realBeginAddressLatitude = in.readInt();
        this.realBeginAddressLongitude = in.readInt();
        this.realCostTotal = in.readFloat();
        this.realDistance = in.readFloat();
        this.realDurationTime = in.readInt();
        this.realEndAddress = in.readString();
        this.realEndAddressLatitude = in.readInt();
        // Reads the field with the unusual longitude spelling, at the same position where
        // writeToParcel wrote it.
        this.realEndAddressLongtidute = in.readInt();
        this.realPayTotal = in.readFloat();
        this.useCarTime = in.readString();
        this.walletAccountId = in.readString();
        this.chargeType = in.readInt();
        this.acceptOrderCarTypeName = in.readString();
        this.orderCarTypeName = in.readString();
        this.couponId = in.readString();
        this.couponDenomination = in.readFloat();
        this.couponName = in.readString();
        this.commentQuality = in.readInt();
        this.commentContent = in.readString();
        this.longKm = in.readString();
        this.longPrice = in.readString();
        this.minutePrice = in.readString();
        this.startPrice = in.readString();
        this.kmPrice = in.readString();
        this.packageFixPrice = in.readFloat();
        this.packageOut = in.readString();
        this.expectCostText = in.readString();
        this.kmPriceDesc = in.readString();
        this.minutePriceDesc = in.readString();
        this.longPriceDesc = in.readString();
        this.couponPrice = in.readFloat();
        this.discountPrice = in.readFloat();
        this.driverJudgeScore = in.readFloat();
        this.carTypeName = in.readString();
        this.drivingCharge = in.readFloat();
        this.orderBeginAddressDetail = in.readString();
        // This is the last read. If writeToParcel gains more entries, they must be read after this
        // line in the same sequence.
        this.orderTargetAddressDetail = in.readString();
    }

    /**
     * Android finds this public static final field by the name CREATOR when unparcelling. Renaming
     * it or making it non-static breaks rebuilding instances from a Parcel.
     */
    public static final Creator<OrderDetailInfo> CREATOR = new Creator<OrderDetailInfo>() {
        @Override
        public OrderDetailInfo createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which consumes exactly the values writeToParcel
            // produced for one instance.
            return new OrderDetailInfo(source);
        }

        @Override
        public OrderDetailInfo[] newArray(int size) {
            // Supports parcelling arrays of this type; the new array's slots all start as null.
            return new OrderDetailInfo[size];
        }
    };

    @Override
    public String toString() {
        // Lists all fields in declaration order. Strings are wrapped in single quotes and numbers
        // are not. A null String prints as null inside the quotes, so orderId='null' means the
        // field is either null or holds the text "null". Passenger and driver names and phone
        // numbers are included along with everything else.
        return "OrderDetailInfo{" +
                "orderId='" + orderId + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", arriveBeginAddressTime='" + arriveBeginAddressTime + '\'' +
                ", beginServiceTime='" + beginServiceTime + '\'' +
                ", carBrand='" + carBrand + '\'' +
                ", carColor='" + carColor + '\'' +
                ", carNumber='" + carNumber + '\'' +
                ", carTypeChargeRuleId='" + carTypeChargeRuleId + '\'' +
                ", orderCarTypeId='" + orderCarTypeId + '\'' +
                ", chargeDesc='" + chargeDesc + '\'' +
                ", cleaningCost=" + cleaningCost +
                ", customerId='" + customerId + '\'' +
                ", discountRate=" + discountRate +
                ", driverId='" + driverId + '\'' +
                ", driverName='" + driverName + '\'' +
                ", driverNo='" + driverNo + '\'' +
                ", driverPhone='" + driverPhone + '\'' +
                ", endServiceTime='" + endServiceTime + '\'' +
                ", expectCost=" + expectCost +
                ", expectDistance=" + expectDistance +
                ", expectDurationTime=" + expectDurationTime +
                ", flightNumber='" + flightNumber + '\'' +
                ", hightBridgeCost=" + hightBridgeCost +
                ", orderAcceptedTime='" + orderAcceptedTime + '\'' +
                ", orderBeginAddress='" + orderBeginAddress + '\'' +
                ", orderBeginAddressLatitude=" + orderBeginAddressLatitude +
                ", orderBeginAddressLongitude=" + orderBeginAddressLongitude +
                ", orderCancelReason='" + orderCancelReason + '\'' +
                ", orderCancelTime='" + orderCancelTime + '\'' +
                ", orderCreateTime='" + orderCreateTime + '\'' +
                ", orderPayTime='" + orderPayTime + '\'' +
                ", orderPayType='" + orderPayType + '\'' +
                ", orderSmallChange=" + orderSmallChange +
                ", orderState='" + orderState + '\'' +
                ", orderTargetAddress='" + orderTargetAddress + '\'' +
                ", orderTargetAddressLatitude=" + orderTargetAddressLatitude +
                ", orderTargetAddressLongitude=" + orderTargetAddressLongitude +
                ", orderType='" + orderType + '\'' +
                ", otherCost=" + otherCost +
                ", packageKm=" + packageKm +
                ", packageMinute=" + packageMinute +
                ", packageOutKmPrice=" + packageOutKmPrice +
                ", packageOutMinutePrice=" + packageOutMinutePrice +
                ", parkingCost=" + parkingCost +
                ", passengerMessage='" + passengerMessage + '\'' +
                ", passengerName='" + passengerName + '\'' +
                ", passengerPhone='" + passengerPhone + '\'' +
                ", pickTime='" + pickTime + '\'' +
                ", realBeginAddress='" + realBeginAddress + '\'' +
                ", realBeginAddressLatitude=" + realBeginAddressLatitude +
                ", realBeginAddressLongitude=" + realBeginAddressLongitude +
                ", realCostTotal=" + realCostTotal +
                ", realDistance=" + realDistance +
                ", realDurationTime=" + realDurationTime +
                ", realEndAddress='" + realEndAddress + '\'' +
                ", realEndAddressLatitude=" + realEndAddressLatitude +
                ", realEndAddressLongtidute=" + realEndAddressLongtidute +
                ", realPayTotal=" + realPayTotal +
                ", useCarTime='" + useCarTime + '\'' +
                ", walletAccountId='" + walletAccountId + '\'' +
                ", chargeType=" + chargeType +
                ", acceptOrderCarTypeName='" + acceptOrderCarTypeName + '\'' +
                ", orderCarTypeName='" + orderCarTypeName + '\'' +
                ", couponId='" + couponId + '\'' +
                ", couponDenomination=" + couponDenomination +
                ", couponName='" + couponName + '\'' +
                ", commentQuality=" + commentQuality +
                ", commentContent='" + commentContent + '\'' +
                ", longKm='" + longKm + '\'' +
                ", longPrice='" + longPrice + '\'' +
                ", minutePrice='" + minutePrice + '\'' +
                ", startPrice='" + startPrice + '\'' +
                ", kmPrice='" + kmPrice + '\'' +
                ", packageFixPrice=" + packageFixPrice +
                ", packageOut='" + packageOut + '\'' +
                ", expectCostText='" + expectCostText + '\'' +
                ", kmPriceDesc='" + kmPriceDesc + '\'' +
                ", minutePriceDesc='" + minutePriceDesc + '\'' +
                ", longPriceDesc='" + longPriceDesc + '\'' +
                ", couponPrice=" + couponPrice +
                ", discountPrice=" + discountPrice +
                ", driverJudgeScore=" + driverJudgeScore +
                ", carTypeName='" + carTypeName + '\'' +
                ", drivingCharge=" + drivingCharge +
                ", orderBeginAddressDetail='" + orderBeginAddressDetail + '\'' +
                ", orderTargetAddressDetail='" + orderTargetAddressDetail + '\'' +
                '}';
    }
}

/*
 * Holds app-wide constants: the external storage root and an installer file name, the map zoom
 * level, activity request codes and intent action strings, and the server's dictionary codes for
 * app, invoice, order, driver, payment, wallet, coupon and scheduled-bus states. FILE_PATH and
 * FILE_NAME are computed once when the class loads, so FILE_NAME's timestamp is fixed for the
 * process and differs between runs. The server dictionary codes are each seven characters, a
 * letter prefix padded with zeros to the number, and have to match the server's values exactly
 * when compared or sent.
 */
package com.garretor.user.constants;

import android.os.Environment;

/**
 * The request codes run 0 to 9 and 16 to 18 and must stay distinct among those handled by the same
 * onActivityResult; FORCE_UPDATE shares the value 1 with PopRequestCode, so the two should not be
 * compared in one place. Each action string equals its own constant name, which keeps intent
 * actions readable in logs. The coupon states are bare digits rather than prefixed codes, and the
 * scheduled-bus constants are declared out of order, with the initial state SBO0001 placed after
 * SBO0002 and SBO0003.
 */
public class AppConstants {

    /**
     * 外部存储根目录
     */
    public static final String FILE_PATH = Environment.getExternalStorageDirectory().getPath();
    /**
     * 安装包文件名
     */
    public static final String FILE_NAME = "YMYC_User" + System.currentTimeMillis() + ".apk";

    /**
     * 设置地图放大缩小比例
     */
    public static final float MAP_SCALE = 14.5f;

    /**
     * 首页显示最多的邮快车服务
     */
    public static final int MAX_FUNCTION_COUNT = 12;

    /**
     * 首页弹窗回调标识
     */
    public static final int PopRequestCode = 1;

    /**
     * 首页跳转叫车界面立即约车开启activity回调标志
     */
    public static final int MainToCallCarImmediatelyRequestCode = 2;

    /**
     * 首页跳转叫车界面预约约车开启activity回调标志
     */
    public static final int MainToCallCarAppointmentRequestCode = 3;

    /**
     * 选择上车点回调标识
     */
    public static final int StartPositionRequestCode = 4;

    /**
     * 选择通讯录上的人回调标识
     */
    public static final int ChooseContactsRequestCode = 5;

    /**
     * 选择优惠券回调标识
     */
    public static final int ChooseCouponRequestCode = 6;

    /**
     * 发票信息回调标识
     */
    public static final int PreInvoiceInfoRequestCode = 7;

    /**
     * 选择航班号回调标识
     */
    public static final int ChoosePlaneNumberRequestCode = 8;

    /**
     * 选择其他下车地点回调标识
     */
    public static final int ChooseOtherPositionRequestCode = 9;

    /**
     * 选择公司地点回调标识
     */
    public static final int ChooseCompanyPositionRequestCode = 16;

    /**
     * 选择家的地点回调标识
     */
    public static final int ChooseHomePositionRequestCode = 17;

    /**
     * 选择钱包账户回调标识
     */
    public static int ChooseWalletAccountRequestCode = 18;

    /**
     * 选择下车地点回调标识
     */
    public static final int ArrivePositionRequestCode = 0;

    /**
     * 启动app强制维护更新标识
     */
    public static final int FORCE_UPDATE = 1;

    /**
     * 选择下车地点实现跳转的动作标识
     */
    public static final String ChooseArrivePositionAction = "ChooseArrivePositionAction";

    /**
     * 选择上车地点实现跳转的动作标识
     */
    public static final String ChooseStartPositionAction = "ChooseStartPositionAction";

    /**
     * 选择其他下车地点实现跳转的动作标识
     */
    public static final String ChooseOtherPositionAction = "ChooseOtherPositionAction";

    /**
     * 选择公司下车地点实现跳转的动作标识
     */
    public static final String ChooseCompanyPositionAction = "ChooseCompanyPositionAction";

    /**
     * 选择家的下车地点实现跳转的动作标识
     */
    public static final String ChooseHomePositionAction = "ChooseHomePositionAction";

    /**
     * 选择可用优惠券实现跳转的动作标识
     */
    public static final String ChooseUsableCouponAction = "ChooseUsableCouponAction";

    /**
     * 发票信息实现跳转的动作标识
     */
    public static final String PreInvoiceInfoAction = "PreInvoiceInfoAction";

    /**
     * 邮快车已完成订单界面跳转到发票数据录入界面的动作标识<br>
     * 根据行程开票
     */
    public static final String InvoiceByJourneyAction = "InvoiceByJourneyAction";

    /**
     * 邮快车已完成订单界面跳转到发票数据录入界面的动作标识<br>
     * 根据金额开票
     */
    public static final String InvoiceByMoneyAction = "InvoiceByMoneyAction";

    /**
     * 邮快车客户钱包账户页面充值跳转标识<br>
     * 跳转到钱包充值协议界面
     */
    public static final String WalletRechargeProtocolAction = "WalletRechargeProtocolAction";

    /**
     * 邮快车登录界面跳转到邮快车用户服务协议的标识
     */
    public static final String LoginProtocolAction = "LoginProtocolAction";

    /**
     * 设置界面跳转到用户服务协议界面的标识
     */
    public static final String MoreUserProtocolAction = "MoreUserProtocolAction";

    /**
     * 设置界面跳转到常见问题界面的标识
     */
    public static final String MoreQuestionHelperAction = "MoreQuestionHelperAction";

    /**
     * 是否跳转到充值界面的标识  true表示跳转到快捷充值界面  flase表示跳转到自定义金额界面
     */
    public static final String ReChargeType = "ReChargeType";

    /**
     * 是否跳转页面是用于显示 消费记录界面
     */
    public static final String SpendType = "SpendType";

    /**
     * 广告标识
     */
    public static final String AdvertisementAction = "AdvertisementAction";

    /**
     * 完成行程
     */
    public static final String CompletedJourneyAction = "CompletedJourneyAction";

    /**
     * 即时约车
     */
    public static final String ImmediatelyCallCarAction = "ImmediatelyCallCarAction";

    /**
     * 批量预约
     */
    public static final String AppointmentCallCarAction = "AppointmentCallCarAction";

    /**
     * 即时快车费用预估
     */
    public static final String ImmediatelyCountAction = "ImmediatelyCountAction";

    /**
     * 批量预约快车费用预估
     */
    public static final String AppointmentCountAction = "AppointmentCountAction";
    /*************************************************数据字典**************************************************/
    /*======================================appType==========================================*/
    /**
     * app类型:Android
     */
    public static final String APP_TYPE_1 = "APT0001";
    /**
     * app类型:IOS
     */
    public static final String APP_TYPE_2 = "APT0002";
    /**
     * app类型:wx
     */
    public static final String APP_TYPE_3 = "APT0003";

    /*======================================billOpenWay==========================================*/
    /**
     * 开票方式:根据订单金额
     */
    public static final String BILL_OPEN_WAY_1 = "BOW0001";

    /**
     * 开票方式:根据订单行程,由管理员人工开具
     */
    public static final String BILL_OPEN_WAY_2 = "BOW0002";

    /*======================================orderState==========================================*/

    /**
     * 特殊单
     */
    public static final String ORDER_STATE_1 = "OS00001";

    /**
     * 全款未支付
     */
    public static final String ORDER_STATE_2 = "OS00002";

    /**
     * 尾款未支付
     */
    public static final String ORDER_STATE_3 = "OS00003";

    /**
     * 已支付
     */
    public static final String ORDER_STATE_4 = "OS00004";

    /**
     * 司机接单
     */
    public static final String ORDER_STATE_5 = "OS00005";
    /**
     * 司机服务中
     */
    public static final String ORDER_STATE_6 = "OS00006";
    /**
     * 已完成行程
     */
    public static final String ORDER_STATE_7 = "OS00007";
    /**
     * 客户评价完成
     */
    public static final String ORDER_STATE_8 = "OS00008";
    /**
     * 管理员评价完成
     */
    public static final String ORDER_STATE_9 = "OS00009";

    /**
     * 已取消
     */
    public static final String ORDER_STATE_10 = "OS00010";

    /*======================================driverState==========================================*/
    /*
     * 待上线 司机
     */
    public static final String DRIVER_STATE_1 = "DS00001";

    /*
     * 待接单 司机
     */
    public static final String DRIVER_STATE_2 = "DS00002";

    /*
     * 订单流程中
     */
    public static final String DRIVER_STATE_3 = "DS00003";

    /*
     * 暂离 司机
     */
    public static final String DRIVER_STATE_4 = "DS00004";

    /*
     * 立即下线 司机
     */
    public static final String DRIVER_STATE_5 = "DS00005";

    /*
     * 休息 司机
     */
    public static final String DRIVER_STATE_6 = "DS00006";

    /*
     * 下班 司机
     */
    public static final String DRIVER_STATE_7 = "DS00007";
    /*======================================orderPaymentType==========================================*/
    /**
     * 全款支付
     */
    public static final String ORDER_PAYMENT_TYPE_1 = "OPT0001";
    /**
     * 第一次付款
     */
    public static final String ORDER_PAYMENT_TYPE_2 = "OPT0002";
    /**
     * 尾款支付
     */
    public static final String ORDER_PAYMENT_TYPE_3 = "OPT0003";
    /*======================================orderType==========================================*/
    /**
     * 即时快车
     */
    public static final String ORDER_TYPE_1 = "OT00001";
    /**
     * 预约快车
     */
    public static final String ORDER_TYPE_2 = "OT00002";
    /**
     * 批量预约
     */
    public static final String ORDER_TYPE_3 = "OT00003";
    /**
     * 整段包车
     */
    public static final String ORDER_TYPE_4 = "OT00004";
    /**
     * 专车用车
     */
    public static final String ORDER_TYPE_5 = "OT00005";
    /**
     * 专车租赁
     */
    public static final String ORDER_TYPE_6 = "OT00006";
    /*=====================================WalletChargeType===========================================*/
    /**
     * 钱包账户充值:微信支付
     */
    public static final String WALLET_RECHARGE_TYPE_1 = "WRT0001";
    /**
     * 钱包账户充值:支付宝支付
     */
    public static final String WALLET_RECHARGE_TYPE_2 = "WRT0002";
    /**
     * 钱包账户充值:银行卡支付
     */
    public static final String WALLET_RECHARGE_TYPE_3 = "WRT0003";
    /**
     * 钱包账户充值:按行程开票支付
     */
    public static final String WALLET_RECHARGE_TYPE_4 = "WRT0004";
    /**
     * 钱包账户充值:后台充值类型
     */
    public static final String WALLET_RECHARGE_TYPE_5 = "WRT0005";
    /**
     * 钱包账户充值:自动延期支付
     */
    public static final String WALLET_RECHARGE_TYPE_6 = "WRT0006";

    /*======================================walletAccountType==========================================*/
    /**
     * 钱包账户:客户个人账户
     */
    public static final String WALLET_ACCOUNT_TYPE_1 = "WAT0001";
    /**
     * 钱包账户:公司账户
     */
    public static final String WALLET_ACCOUNT_TYPE_2 = "WAT0002";
    /**
     * 钱包账户:自负盈亏账户
     */
    public static final String WALLET_ACCOUNT_TYPE_3 = "WAT0003";
    /*=====================================walletAccountDeal===========================================*/
    /**
     * 钱包账户交易:微信充值
     */
    public static final String WALLET_ACCOUNT_DEAL_1 = "WAD0001";
    /**
     * 钱包账户交易:支付宝充值
     */
    public static final String WALLET_ACCOUNT_DEAL_2 = "WAD0002";
    /**
     * 钱包账户交易:银行卡充值
     */
    public static final String WALLET_ACCOUNT_DEAL_3 = "WAD0003";
    /**
     * 钱包账户交易:按行程开票支付
     */
    public static final String WALLET_ACCOUNT_DEAL_4 = "WAD0004";
    /**
     * 钱包账户交易:自动延期支付
     */
    public static final String WALLET_ACCOUNT_DEAL_5 = "WAD0005";
    /*======================================优惠券========================================*/
    /**
     * 优惠券 已使用
     */
    public static final String COUPON_USED = "1";

    /**
     * 优惠券 已过期
     */
    public static final String COUPON_OUT_DATE = "2";

    /**
     * 优惠券 已冻结
     */
    public static final String COUPON_FREEZE = "3";

    /**
     * 班车订单:可预约
     */
    public static final String SCHEDULED_BUS_ORDER_CAN_PRESET = "SBO0002";

    /**
     * 班车订单:已满
     */
    public static final String SCHEDULED_BUS_ORDER_FULL = "SBO0003";

    /**
     * 班车订单:初始状态
     */
    public static final String SCHEDULED_BUS_ORDER_INITIAL = "SBO0001";

    /**
     * 班车订单:预约结束
     */
    public static final String SCHEDULED_BUS_ORDER_PRESET_END = "SBO0004";

    /**
     * 班车订单:运行中
     */
    public static final String SCHEDULED_BUS_ORDER_RUNNING = "SBO0005";

    /**
     * 班车订单:已完成
     */
    public static final String SCHEDULED_BUS_ORDER_FINISH = "SBO0006";
}

/*
 * Stand-in for the app's backend (touring-car-core-interface on 203.0.113.x and its image host):
 * part of the server replacement in stubs/server, started by BackendServer.
 */
package com.garretor.server;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Stands in for the backend's wallet side (stubs/server): the customer's wallet accounts, their
 * balances and recharge/spend records, the wallet recharge by Alipay or WeChat (an unpaid
 * recharge is opened; the app's pay stand-ins never pay it, so nothing is credited), the usable
 * and unusable coupons, and the exchange codes with their history.
 *
 * Every customer starts, at the first wallet call, with the personal account, its records and the
 * coupons of wallet-data.json beside this class. The company accounts of that file are shared: a
 * customer sees those that name the customer's phone among their employees. The exchange codes are
 * shared by all and each can be used once. A balance is the sum of the account's recharges less
 * the sum of its spends.
 */
class WalletRoutes {
    static final String FILE = "wallet-data.json";

    /** No such wallet account of the customer. */
    static final String NO_ACCOUNT = "err50001";
    /** No records (or no more) on the page asked for. */
    static final String NO_RECORD = "err50002";
    /** No coupons (or no more) on the page asked for. */
    static final String NO_COUPON = "err50003";
    /** A recharge amount that is not a number, not above 0 or above the catalogue's maximum. */
    static final String BAD_AMOUNT = "err50004";
    /** An empty exchange code. */
    static final String EMPTY_CODE = "err50010";
    /** An exchange code that does not exist. */
    static final String UNKNOWN_CODE = "err50011";
    /** An exchange code already used. */
    static final String USED_CODE = "err50012";
    /** An exchange code past its expiry. */
    static final String EXPIRED_CODE = "err50013";
    /** No exchanges (or no more) on the page asked for. */
    static final String NO_EXCHANGE = "err50014";

    private static final long DAY = 24L * 3600 * 1000;
    /** Recharge type of a code exchanged for balance, as the app's record list names it. */
    private static final String RECHARGE_BY_EXCHANGE = "WRT0005";

    /** The catalogue, as wallet-data.json holds it. */
    static class Data {
        int pageSize;
        float rechargeDiscountRate;
        String rechargeDiscountRateRemark;
        float maxRechargeAmount;
        AccountData personalAccount;
        List<CompanyData> companyAccounts;
        List<CouponData> coupons;
        List<CodeData> exchangeCodes;
    }

    static class AccountData {
        String walletAccountType;
        String groupCustomerName;
        String groupDepartmentName;
        String groupDepartmentEmployeeName;
        String relationCustomerId;
        float walletAccountFreezingBalance;
        List<RecordData> records;
    }

    static class CompanyData extends AccountData {
        String walletAccountId;
        List<EmployeeData> employees;
    }

    static class EmployeeData {
        String phone;
        String name;
    }

    static class RecordData {
        int chargeOut;
        int daysAgo;
        String walletAccountDealType;
        String rechargeType;
        float realRechargeAmount;
        float presentRechargeAmount;
        float dealAmount;
        String dealContent;
    }

    static class CouponData {
        String couponName;
        String couponDenomination;
        String couponLimitValue;
        int purchasedDaysAgo;
        int validDays;
        String couponUseRange;
        String couponRemark;
        String couponUseState;
        Integer usedDaysAgo;
    }

    static class CodeData {
        String exchangeCodePwd;
        int exchangeType;
        String couponTypeName;
        int couponTypeValidityPeriod;
        float couponTypeDenomination;
        float couponTypeLimitValue;
        float exchangeCodeDenomination;
        int expiresInDays;
    }

    /** A wallet account as the app's WalletAccount reads it. */
    static class Account {
        String walletAccountId;
        String walletAccountType;
        float walletAccountBalance;
        float walletAccountFreezingBalance;
        float walletAccountAvaliableBalance;
        float dealAmount;
        float totalRechargeAmount;
        float walletRechargeDiscountRate;
        String walletRechargeDiscountRateRemark;
        String groupCustomerName;
        String groupDepartmentName;
        String groupDepartmentEmployeeName;
        String relationCustomerId;
        transient List<Record> records = new ArrayList<>();

        /** The same account with another employee name, for one employee's list. */
        Account forEmployee(String name) {
            Account copy = new Account();
            copy.walletAccountId = walletAccountId;
            copy.walletAccountType = walletAccountType;
            copy.walletAccountBalance = walletAccountBalance;
            copy.walletAccountFreezingBalance = walletAccountFreezingBalance;
            copy.walletAccountAvaliableBalance = walletAccountAvaliableBalance;
            copy.dealAmount = dealAmount;
            copy.totalRechargeAmount = totalRechargeAmount;
            copy.walletRechargeDiscountRate = walletRechargeDiscountRate;
            copy.walletRechargeDiscountRateRemark = walletRechargeDiscountRateRemark;
            copy.groupCustomerName = groupCustomerName;
            copy.groupDepartmentName = groupDepartmentName;
            copy.groupDepartmentEmployeeName = name;
            copy.relationCustomerId = relationCustomerId;
            return copy;
        }
    }

    /** A record as the app's WalletRecordInfo reads it; chargeOut 1 is a spend, 0 a recharge. */
    static class Record {
        transient int chargeOut;
        String dealTime;
        String walletAccountDealType;
        float dealAmount;
        String dealContent;
        String rechargeType;
        float realRechargeAmount;
        float presentRechargeAmount;
    }

    /** A coupon as the app's CouponInfo reads it. */
    static class Coupon {
        String couponId;
        String couponName;
        String couponDenomination;
        String couponLimitValue;
        String couponPurchaseTime;
        String couponExpiredTime;
        String couponUseRange;
        String couponRemark;
        String couponUseState;
        String couponUseTime;
        int isFrozen;
        transient long expires;
    }

    /** An exchange code as the app's ExchangeCodeInfo reads it. */
    static class Exchange {
        String exchangeCodeId;
        String exchangeCodePwd;
        int exchangeType;
        String couponTypeName;
        int couponTypeValidityPeriod;
        float couponTypeDenomination;
        float couponTypeLimitValue;
        float exchangeCodeDenomination;
        String exchangeCodeUseState;
        String exchangeCodeUseTime;
        String exchangeCodeGetTime;
        String exchangeCodeExpiredTime;
    }

    /** A recharge opened by the pay calls; it stays unpaid, as no payment ever reaches it. */
    static class Recharge {
        String rechargeId;
        float amount;
    }

    /** What one customer has. */
    static class Wallet {
        Account personal;
        final List<Coupon> coupons = new ArrayList<>();
        final List<Exchange> exchanges = new ArrayList<>();
    }

    private final Data data;
    private final long started = System.currentTimeMillis();
    private final Map<String, Wallet> wallets = new HashMap<>();
    /** The company accounts, shared by their employees. */
    private final List<Account> companies = new ArrayList<>();
    private final Set<String> usedCodes = new HashSet<>();
    private int lastNumber;

    private WalletRoutes(Data data) {
        this.data = data;
        for (CompanyData c : data.companyAccounts) {
            Account company = account(c, started);
            company.walletAccountId = c.walletAccountId;
            companies.add(company);
        }
    }

    static WalletRoutes register(BackendServer server) {
        WalletRoutes w = new WalletRoutes(load());
        server.session("/walletAccount/c_getWalletList.json", w::accountList);
        server.session("/walletAccount/c_getWalletInfo.json", w::accountInfo);
        server.session("/walletAccountDeal/c_getWalletDealList.json", w::records);
        server.session("/pay/c_aliPay.json", w::aliPayRecharge);
        server.session("/pay/c_wechatPay.json", w::weChatRecharge);
        server.session("/coupon/c_useableCouponList.json", w::usableCoupons);
        server.session("/coupon/c_unuseableCouponList.json", w::unusableCoupons);
        server.session("/exchangeCode/c_exchange.json", w::exchange);
        server.session("/exchangeCode/c_exchangeList.json", w::exchangeList);
        server.open("/mobile/chargeProtocol.jsp", WalletRoutes::chargeProtocol);
        return w;
    }

    private static Data load() {
        return Catalogue.read(FILE, Data.class);
    }

    private static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }

    private String nextId(String prefix) {
        lastNumber++;
        return String.format("%s%06d", prefix, lastNumber);
    }

    /** The customer's wallet, made from the catalogue at the first call. Call under this lock. */
    private Wallet wallet(Customer customer) {
        Wallet wallet = wallets.get(customer.customerId);
        if (wallet != null) {
            return wallet;
        }
        wallet = new Wallet();
        long now = System.currentTimeMillis();
        wallet.personal = account(data.personalAccount, now);
        wallet.personal.walletAccountId = "WA-" + customer.customerId;
        wallet.personal.relationCustomerId = customer.customerId;
        for (CouponData c : data.coupons) {
            Coupon coupon = new Coupon();
            coupon.couponId = nextId("CP");
            coupon.couponName = c.couponName;
            coupon.couponDenomination = c.couponDenomination;
            coupon.couponLimitValue = c.couponLimitValue;
            long purchased = now - c.purchasedDaysAgo * DAY;
            coupon.couponPurchaseTime = day(purchased);
            coupon.expires = purchased + c.validDays * DAY;
            coupon.couponExpiredTime = day(coupon.expires);
            coupon.couponUseRange = c.couponUseRange;
            coupon.couponRemark = c.couponRemark;
            coupon.couponUseState = c.couponUseState;
            if (c.usedDaysAgo != null) {
                coupon.couponUseTime = Orders.time(now - c.usedDaysAgo * DAY);
            }
            wallet.coupons.add(coupon);
        }
        wallets.put(customer.customerId, wallet);
        return wallet;
    }

    /** An account made from the data file, its records dated back from the time given. */
    private Account account(AccountData a, long now) {
        Account account = new Account();
        account.walletAccountType = a.walletAccountType;
        account.walletAccountFreezingBalance = a.walletAccountFreezingBalance;
        account.walletRechargeDiscountRate = data.rechargeDiscountRate;
        account.walletRechargeDiscountRateRemark = data.rechargeDiscountRateRemark;
        account.groupCustomerName = a.groupCustomerName;
        account.groupDepartmentName = a.groupDepartmentName;
        account.relationCustomerId = a.relationCustomerId;
        for (RecordData r : a.records) {
            Record record = new Record();
            record.chargeOut = r.chargeOut;
            record.dealTime = Orders.time(now - r.daysAgo * DAY);
            record.walletAccountDealType = r.walletAccountDealType;
            record.dealAmount = r.dealAmount;
            record.dealContent = r.dealContent;
            record.rechargeType = r.rechargeType;
            record.realRechargeAmount = r.realRechargeAmount;
            record.presentRechargeAmount = r.presentRechargeAmount;
            // newest first
            account.records.add(0, record);
        }
        sum(account);
        return account;
    }

    /** Works out the totals and balances from the records. */
    private static void sum(Account account) {
        float recharged = 0;
        float spent = 0;
        for (Record r : account.records) {
            if (r.chargeOut == 1) {
                spent += r.dealAmount;
            } else {
                recharged += r.dealAmount;
            }
        }
        account.totalRechargeAmount = recharged;
        account.dealAmount = spent;
        account.walletAccountBalance = recharged - spent;
        account.walletAccountAvaliableBalance = account.walletAccountBalance - account.walletAccountFreezingBalance;
    }

    /** The employee entry of the company account for the customer, or null. */
    private EmployeeData employee(CompanyData company, Customer customer) {
        for (EmployeeData e : company.employees) {
            if (e.phone.equals(customer.customerPhone)) {
                return e;
            }
        }
        return null;
    }

    /**
     * The customer's account of that id: the personal one (also with no id) or a company account
     * that names the customer among its employees. Null for any other.
     */
    private Account find(Customer customer, String walletAccountId) {
        Wallet wallet = wallet(customer);
        if (walletAccountId == null || walletAccountId.equals(wallet.personal.walletAccountId)) {
            return wallet.personal;
        }
        for (int i = 0; i < companies.size(); i++) {
            if (walletAccountId.equals(companies.get(i).walletAccountId)
                    && employee(data.companyAccounts.get(i), customer) != null) {
                return companies.get(i);
            }
        }
        return null;
    }

    private static int page(Call call) {
        try {
            return Math.max(1, Integer.parseInt(call.param("pageIndex")));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /** The page's part of the list, or null when the page holds nothing. */
    private <T> List<T> pageOf(List<T> list, int page) {
        int from = (page - 1) * data.pageSize;
        if (from >= list.size()) {
            return null;
        }
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + data.pageSize)));
    }

    /** The customer's accounts: the personal one first, then the companies' that name the customer. */
    void accountList(Call call) throws IOException {
        if (!call.ownCustomerId()) {
            return;
        }
        synchronized (this) {
            List<Account> accounts = new ArrayList<>();
            accounts.add(wallet(call.customer).personal);
            for (int i = 0; i < companies.size(); i++) {
                EmployeeData employee = employee(data.companyAccounts.get(i), call.customer);
                if (employee != null) {
                    accounts.add(companies.get(i).forEmployee(employee.name));
                }
            }
            call.ok(accounts);
        }
    }

    /** One account's balances; with no walletAccountId, the personal account's. */
    void accountInfo(Call call) throws IOException {
        synchronized (this) {
            Account account = find(call.customer, call.param("walletAccountId"));
            if (account == null) {
                call.fail(NO_ACCOUNT, "账户不存在");
            } else {
                call.ok(account);
            }
        }
    }

    /** A page of one account's spends (chargeOut 1) or recharges (chargeOut 0), newest first. */
    void records(Call call) throws IOException {
        int chargeOut = "1".equals(call.param("chargeOut")) ? 1 : 0;
        synchronized (this) {
            Account account = find(call.customer, call.param("walletAccountId"));
            if (account == null) {
                call.fail(NO_ACCOUNT, "账户不存在");
                return;
            }
            List<Record> list = new ArrayList<>();
            for (Record r : account.records) {
                if (r.chargeOut == chargeOut) {
                    list.add(r);
                }
            }
            List<Record> page = pageOf(list, page(call));
            if (page == null) {
                call.fail(NO_RECORD, "暂无记录");
            } else {
                call.ok(page);
            }
        }
    }

    /**
     * Opens a recharge of the personal account for the amount, or null after answering that the
     * amount is wrong.
     */
    private Recharge openRecharge(Call call, String payWay) throws IOException {
        if (!call.ownCustomerId()) {
            return null;
        }
        float amount;
        try {
            amount = Float.parseFloat(call.param("networkPaymentAmount"));
        } catch (NumberFormatException | NullPointerException e) {
            amount = 0;
        }
        if (!(amount > 0) || amount > data.maxRechargeAmount) {
            call.fail(BAD_AMOUNT, "充值金额不合法");
            return null;
        }
        Recharge recharge = new Recharge();
        recharge.rechargeId = nextId("RC");
        recharge.amount = amount;
        BackendServer.LOG.info("recharge " + recharge.rechargeId + " of " + amount + " by " + payWay + " opened, unpaid");
        return recharge;
    }

    /** Alipay's order string of an opened recharge, as the app hands it to the pay call. */
    void aliPayRecharge(Call call) throws IOException {
        synchronized (this) {
            Recharge recharge = openRecharge(call, "alipay");
            if (recharge != null) {
                call.ok(aliPayInfo(recharge.rechargeId, recharge.amount, "钱包充值"));
            }
        }
    }

    /** WeChat's prepay fields of an opened recharge, as the app's GetPreParIdInfo reads them. */
    void weChatRecharge(Call call) throws IOException {
        synchronized (this) {
            Recharge recharge = openRecharge(call, "wechat");
            if (recharge != null) {
                call.ok(weChatPrepay(recharge.rechargeId));
            }
        }
    }

    /** Alipay's order string of a trade opened unpaid (a recharge or an order's payment). */
    static Map<String, String> aliPayInfo(String tradeNo, float amount, String subject) {
        Map<String, String> result = new HashMap<>();
        // Unlike an order string that a real backend gets ready for Alipay, this one carries no
        // app id and no merchant signature, and it puts the trade fields at top level. Alipay
        // checks the signature of any order string it is asked to pay, so a real Alipay client
        // would turn this one down.
        result.put("payInfo", "out_trade_no=" + tradeNo + "&total_amount=" + amount + "&subject=" + subject);
        return result;
    }

    /** WeChat's prepay fields of a trade opened unpaid, as the app's GetPreParIdInfo reads them. */
    static Map<String, String> weChatPrepay(String tradeNo) {
        Map<String, String> result = new HashMap<>();
        // Unlike a real WeChat prepay, these fields are fixed: the app id and partner id are
        // placeholders. The prepay id is built from the trade number, not returned by WeChat's
        // order call, and no sign field is included. WeChat accepts a pay request only when the
        // app id is registered, the prepay id was issued by WeChat and the request is signed, so
        // no real WeChat client could pay this one.
        result.put("appId", "YOUR_WECHAT_APP_ID");
        result.put("partnerid", "YOUR_WECHAT_PARTNER_ID");
        result.put("prepayId", "wx" + tradeNo);
        result.put("packAge", "Sign=WXPay");
        result.put("nonceStr", Long.toHexString(System.nanoTime()));
        result.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        return result;
    }

    /** Unused coupons past their expiry turn expired ("2"). */
    private static void expire(Wallet wallet) {
        long now = System.currentTimeMillis();
        for (Coupon coupon : wallet.coupons) {
            if ("0".equals(coupon.couponUseState) && coupon.expires < now) {
                coupon.couponUseState = "2";
            }
        }
    }

    private void coupons(Call call, boolean usable) throws IOException {
        if (!call.ownCustomerId()) {
            return;
        }
        synchronized (this) {
            Wallet wallet = wallet(call.customer);
            expire(wallet);
            List<Coupon> list = new ArrayList<>();
            for (Coupon coupon : wallet.coupons) {
                if ("0".equals(coupon.couponUseState) == usable) {
                    list.add(coupon);
                }
            }
            List<Coupon> page = pageOf(list, page(call));
            if (page == null) {
                call.fail(NO_COUPON, "暂无相关代金券");
            } else {
                call.ok(page);
            }
        }
    }

    /**
     * The customer's unused coupons whose limit the cost reaches (the usable-coupon lists of an
     * order form, PickerHandlers', and of an order, JourneyHandlers').
     */
    synchronized List<Coupon> usableFor(Customer customer, float cost) {
        Wallet wallet = wallet(customer);
        expire(wallet);
        List<Coupon> list = new ArrayList<>();
        for (Coupon coupon : wallet.coupons) {
            if ("0".equals(coupon.couponUseState) && coupon.isFrozen == 0
                    && Float.parseFloat(coupon.couponLimitValue) <= cost) {
                list.add(coupon);
            }
        }
        return list;
    }

    void usableCoupons(Call call) throws IOException {
        coupons(call, true);
    }

    void unusableCoupons(Call call) throws IOException {
        coupons(call, false);
    }

    /**
     * Uses the code: a coupon code (exchangeType 1) gives the customer a coupon valid for the code's
     * period, a balance code credits the personal account with a recharge record.
     */
    void exchange(Call call) throws IOException {
        if (!call.ownCustomerId()) {
            return;
        }
        String pwd = call.param("exchangeCode") == null ? "" : call.param("exchangeCode").trim();
        if (pwd.isEmpty()) {
            call.fail(EMPTY_CODE, "请输入兑换码");
            return;
        }
        synchronized (this) {
            CodeData code = null;
            for (CodeData c : data.exchangeCodes) {
                if (c.exchangeCodePwd.equalsIgnoreCase(pwd)) {
                    code = c;
                }
            }
            if (code == null) {
                call.fail(UNKNOWN_CODE, "兑换码不存在");
                return;
            }
            if (usedCodes.contains(code.exchangeCodePwd)) {
                call.fail(USED_CODE, "兑换码已被使用");
                return;
            }
            long now = System.currentTimeMillis();
            long codeExpires = started + code.expiresInDays * DAY;
            if (codeExpires < now) {
                call.fail(EXPIRED_CODE, "兑换码已过期");
                return;
            }
            usedCodes.add(code.exchangeCodePwd);
            Wallet wallet = wallet(call.customer);
            if (code.exchangeType == 1) {
                Coupon coupon = new Coupon();
                coupon.couponId = nextId("CP");
                coupon.couponName = code.couponTypeName;
                coupon.couponDenomination = new DecimalFormat("#.##").format(code.couponTypeDenomination);
                coupon.couponLimitValue = new DecimalFormat("#.##").format(code.couponTypeLimitValue);
                coupon.couponPurchaseTime = day(now);
                coupon.expires = now + code.couponTypeValidityPeriod * DAY;
                coupon.couponExpiredTime = day(coupon.expires);
                coupon.couponUseRange = "全部用车类型";
                coupon.couponRemark = "兑换码兑换";
                coupon.couponUseState = "0";
                wallet.coupons.add(0, coupon);
            } else {
                Account account = wallet.personal;
                Record record = new Record();
                record.chargeOut = 0;
                record.dealTime = Orders.time(now);
                record.dealAmount = code.exchangeCodeDenomination;
                record.dealContent = "兑换码兑换";
                record.rechargeType = RECHARGE_BY_EXCHANGE;
                account.records.add(0, record);
                sum(account);
            }
            Exchange exchange = new Exchange();
            exchange.exchangeCodeId = nextId("EC");
            exchange.exchangeCodePwd = code.exchangeCodePwd;
            exchange.exchangeType = code.exchangeType;
            exchange.couponTypeName = code.couponTypeName;
            exchange.couponTypeValidityPeriod = code.couponTypeValidityPeriod;
            exchange.couponTypeDenomination = code.couponTypeDenomination;
            exchange.couponTypeLimitValue = code.couponTypeLimitValue;
            exchange.exchangeCodeDenomination = code.exchangeCodeDenomination;
            exchange.exchangeCodeUseState = "1";
            exchange.exchangeCodeUseTime = Orders.time(now);
            exchange.exchangeCodeGetTime = Orders.time(now);
            exchange.exchangeCodeExpiredTime = day(codeExpires);
            wallet.exchanges.add(0, exchange);
            call.ok("兑换成功");
        }
    }

    /** A page of the customer's exchanges, newest first. */
    void exchangeList(Call call) throws IOException {
        if (!call.ownCustomerId()) {
            return;
        }
        synchronized (this) {
            List<Exchange> page = pageOf(wallet(call.customer).exchanges, page(call));
            if (page == null) {
                call.fail(NO_EXCHANGE, "暂无兑换记录");
            } else {
                call.ok(page);
            }
        }
    }

    /**
     * Pays an order from the customer's personal account (JourneyHandlers): a spend record of the
     * amount, and the coupon, if one is named, used. Returns the account's id, or null, with
     * nothing changed, when its available balance is less than the amount.
     */
    synchronized String payOrder(Customer customer, float amount, String content, String couponId) {
        Wallet wallet = wallet(customer);
        Account account = wallet.personal;
        if (account.walletAccountAvaliableBalance < amount) {
            return null;
        }
        long now = System.currentTimeMillis();
        spend(account, amount, content, now);
        for (Coupon coupon : wallet.coupons) {
            if (coupon.couponId.equals(couponId)) {
                coupon.couponUseState = "1";
                coupon.couponUseTime = Orders.time(now);
            }
        }
        return account.walletAccountId;
    }

    /**
     * Takes an order's cancel fee from the customer's account of that id (FollowingHandlers): a
     * spend record of the fee, whatever the balance. Nothing when the customer has no such account.
     */
    synchronized void payCancelFee(Customer customer, String walletAccountId, float fee, String content) {
        Account account = find(customer, walletAccountId);
        if (account != null) {
            spend(account, fee, content, System.currentTimeMillis());
        }
    }

    /** A spend record of the amount on the account, its balances worked out again. */
    private static void spend(Account account, float amount, String content, long now) {
        Record record = new Record();
        record.chargeOut = 1;
        record.dealTime = Orders.time(now);
        record.dealAmount = amount;
        record.dealContent = content;
        account.records.add(0, record);
        sum(account);
    }

    /** The recharge terms page that the wallet screen links to. */
    static void chargeProtocol(Call call) throws IOException {
        String html = "<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><title>充值协议</title></head><body>"
                + "<h3>充值协议</h3>"
                + "<p>1. 充值金额存入您的钱包账户,可用于支付用车费用,不可提现。</p>"
                + "<p>2. 按充值倍率赠送的金额与实充金额一并到账,赠送部分不开具发票。</p>"
                + "<p>3. 单次充值金额不超过100000元。</p>"
                + "</body></html>";
        call.send(200, "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }
}

/*
 * Holds the customer's id, member level and personal details, all as strings. It is Serializable,
 * so the whole object can be written out and read back with Java serialization.
 */
package com.garretor.user.entity;

import java.io.Serializable;

/**
 * The logged-in customer, as login and the customer-info requests return it.
 */
public class CustomerInfo implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized copies readable while the fields stay compatible.
     * Without it, the computed id would change with the class, and older copies would fail to
     * load.
     */
    private static final long serialVersionUID = 1L;

    private String customerId; //乘客标识

    private String customerMemberTypeName; //会员等级名称
    private String customerPhone; //手机号
    private String customerName; //姓名
    /**
     * Sex and birthday are plain strings; no format is checked here.
     */
    private String customerSex; //性别
    private String customerBirthday; //生日
    private String customerEmail; //邮箱

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerMemberTypeName() {
        return customerMemberTypeName;
    }

    public void setCustomerMemberTypeName(String customerMemberTypeName) {
        this.customerMemberTypeName = customerMemberTypeName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerSex() {
        return customerSex;
    }

    public void setCustomerSex(String customerSex) {
        this.customerSex = customerSex;
    }

    public String getCustomerBirthday() {
        return customerBirthday;
    }

    public void setCustomerBirthday(String customerBirthday) {
        this.customerBirthday = customerBirthday;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    @Override
    public String toString() {
        // Prints only the id and member level; phone, name, sex, birthday and email are left out
        // of the text.
        return "CustomerInfo{" +
                "customerId='" + customerId + '\'' +
                ", customerMemberTypeName='" + customerMemberTypeName + '\'' +
                '}';
    }
}

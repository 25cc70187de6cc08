package com.garretor.user.entity;

import java.io.Serializable;

/**
 * The logged-in customer, as login and the customer-info requests return it.
 */
public class CustomerInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String customerId; //乘客标识

    private String customerMemberTypeName; //会员等级名称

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

    @Override
    public String toString() {
        return "CustomerInfo{" +
                "customerId='" + customerId + '\'' +
                ", customerMemberTypeName='" + customerMemberTypeName + '\'' +
                '}';
    }
}

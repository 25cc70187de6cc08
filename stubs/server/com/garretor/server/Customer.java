/*
 * Stand-in for the app's backend (touring-car-core-interface on 203.0.113.x and its image host):
 * part of the server replacement in stubs/server, started by BackendServer.
 */
package com.garretor.server;

/**
 * A customer of the server replacement (stubs/server), as the login and customer-info answers
 * carry it: the field names are the ones the app's CustomerInfo reads and its update sends.
 */
class Customer {
    final String customerId;
    final String customerPhone;
    String customerName;
    String customerSex;
    String customerBirthday;
    String customerEmail;
    String customerMemberTypeName;

    Customer(String customerId, String customerPhone, String customerMemberTypeName) {
        this.customerId = customerId;
        this.customerPhone = customerPhone;
        this.customerMemberTypeName = customerMemberTypeName;
    }
}

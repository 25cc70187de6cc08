/*
 * Stand-in for the app's backend (touring-car-core-interface on 203.0.113.x and its image host):
 * part of the server replacement in stubs/server, started by BackendServer.
 */
package com.garretor.server;

import java.io.IOException;

/**
 * Stands in for the backend's booking URLs (stubs/server): the car type list, the expected cost
 * of a ride and the submitting of an order, answered by {@link Booking} for the session customer.
 */
class BookingHandlers {

    static void register(BackendServer server) {
        server.session("/carType/c_getCarTypeList.json", BookingHandlers::carTypeList);
        server.session("/ghl_waitDispatchOrder/c_getExpectCost.json", BookingHandlers::expectCost);
        server.session("/ghl_waitDispatchOrder/c_saveOrder.json", BookingHandlers::saveOrder);
        // The car type pictures, at both paths the app asks for: the forms' list drops the first
        // three characters of the stored path ("/.."), the expected cost's detail keeps them.
        for (Booking.CarType type : Booking.data().carTypes) {
            server.catalogue.imagePaths.add(type.carTypeImage);
            server.catalogue.imagePaths.add(type.carTypeImage.substring(3));
        }
    }

    static void carTypeList(Call call) throws IOException {
        call.ok(Booking.carTypeList());
    }

    static void expectCost(Call call) throws IOException {
        try {
            call.ok(Booking.expectCost(call::param));
        } catch (Booking.Failure e) {
            call.fail(e.code, "无法估算费用");
        }
    }

    static void saveOrder(Call call) throws IOException {
        if (!call.ownCustomerId()) {
            return;
        }
        try {
            call.ok(Booking.saveOrder(call.customer.customerId, call::param));
        } catch (Booking.Failure e) {
            call.fail(e.code, "订单信息不全");
        }
    }
}

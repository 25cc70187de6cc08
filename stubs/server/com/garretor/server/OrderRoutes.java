/*
 * Stand-in for the app's backend (touring-car-core-interface on 203.0.113.x and its image host):
 * part of the server replacement in stubs/server, started by BackendServer.
 */
package com.garretor.server;

import com.google.gson.JsonObject;

import java.io.IOException;

/**
 * Orders on the server replacement (stubs/server): the count of the customer's orders in service.
 */
class OrderRoutes {
    static void register(BackendServer server) {
        server.session("/orderService/c_getServiceOrderCount.json", OrderRoutes::serviceOrderCount);
    }

    /** The session customer's orders whose state is one of the catalogue's in-service states. */
    static void serviceOrderCount(Call call) throws IOException {
        if (!call.ownCustomerId()) {
            return;
        }
        JsonObject info = new JsonObject();
        info.addProperty("orderNumber", call.server.store.countOrders(call.customer.customerId,
                call.server.catalogue.texts("serviceOrderStates")));
        call.ok(info);
    }
}

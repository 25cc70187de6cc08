/*
 * Groups commuter lines with their orders: the outer class holds a list of LineAndOrder pairs, and
 * each pair links one CommutingLine to its CommutingOrder list. Both lists start as empty
 * ArrayLists, so getters return non-null values unless a setter is passed null.
 */
package com.garretor.user.entity;

import java.util.ArrayList;
import java.util.List;

public class CommutingMessage {

    /**
     * Starts empty instead of null, so callers can iterate it right after construction.
     */
    private List<LineAndOrder> scheduledBusOrderList = new ArrayList<>();

    public List<LineAndOrder> getScheduledBusOrderList() {
        return scheduledBusOrderList;
    }

    public void setScheduledBusOrderList(List<LineAndOrder> scheduledBusOrderList) {
        this.scheduledBusOrderList = scheduledBusOrderList;
    }

    /**
     * Non-static inner class, so each pair needs an enclosing CommutingMessage instance to be
     * created.
     */
    public class LineAndOrder{
        private CommutingLine line;
        private List<CommutingOrder> orders = new ArrayList<>();

        public CommutingLine getLine() {
            return line;
        }

        public void setLine(CommutingLine line) {
            this.line = line;
        }

        public List<CommutingOrder> getOrders() {
            return orders;
        }

        public void setOrders(List<CommutingOrder> orders) {
            this.orders = orders;
        }
    }

}

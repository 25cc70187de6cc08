/*
 * Generic holder pairing a real-time fee and time value with a payload of type T, intended to
 * carry the cancel reasons. Its inner CancelOrderReason describes one reason as an id and a
 * description. Neither type checks its values.
 */
package com.garretor.user.entity;

public class CancelOrderReasonInfo<T> {

    /** 实时费用*/
    private float realPay;
    /** 实时时间*/
    private int realTime;

    /**
     * T is left open so the caller picks the payload type, for example a list of
     * CancelOrderReason; toString prints it through its own toString.
     */
    private T resonList;

    public CancelOrderReasonInfo() {
    }

    public CancelOrderReasonInfo(float realPay, int realTime, T resonList) {
        this.realPay = realPay;
        this.realTime = realTime;
        this.resonList = resonList;
    }

    public float getRealPay() {
        return realPay;
    }

    public void setRealPay(float realPay) {
        this.realPay = realPay;
    }

    public int getRealTime() {
        return realTime;
    }

    public void setRealTime(int realTime) {
        this.realTime = realTime;
    }

    public T getResonList() {
        return resonList;
    }

    public void setResonList(T resonList) {
        this.resonList = resonList;
    }

    @Override
    public String toString() {
        return "CancelOrderReasonInfo{" +
                "realPay=" + realPay +
                ", realTime=" + realTime +
                ", resonList=" + resonList +
                '}';
    }

    /**
     * Declared as a non-static inner class, so creating one needs an enclosing instance, for
     * example info.new CancelOrderReason(id, desc), and each instance keeps a reference to that
     * outer object.
     */
    public class CancelOrderReason {

        /** 原因标识*/
        private String reasonId;
        /** 原因描述*/
        private String reasonDesc;

        public CancelOrderReason() {
        }

        public CancelOrderReason(String reasonId, String reasonDesc) {
            this.reasonId = reasonId;
            this.reasonDesc = reasonDesc;
        }

        public String getReasonId() {
            return reasonId;
        }

        public void setReasonId(String reasonId) {
            this.reasonId = reasonId;
        }

        public String getReasonDesc() {
            return reasonDesc;
        }

        public void setReasonDesc(String reasonDesc) {
            this.reasonDesc = reasonDesc;
        }

        @Override
        public String toString() {
            return "CancelOrderReason{" +
                    "reasonId='" + reasonId + '\'' +
                    ", reasonDesc='" + reasonDesc + '\'' +
                    '}';
        }
    }
}

/*
 * Stand-in for com.iflytek.cloud.InitListener of the iFlytek speech SDK (plain stand-in, not the
 * SDK): told when a synthesizer is ready; code ErrorCode.SUCCESS means it is.
 */
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}

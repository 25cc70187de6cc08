/*
 * Stand-in for com.iflytek.cloud.ErrorCode of the iFlytek speech SDK (plain stand-in, not the SDK).
 */
package com.iflytek.cloud;

/**
 * Only SUCCESS is defined; the SDK's ErrorCode also lists its failure codes.
 */
public class ErrorCode {
    public static final int SUCCESS = 0;
}

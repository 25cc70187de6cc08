/*
 * Stand-in for com.iflytek.cloud.SpeechError of the iFlytek speech SDK (plain stand-in, not the
 * SDK): a failed speech; the stand-in synthesizer never fails, so it completes with no error.
 */
package com.iflytek.cloud;

/**
 * Lacks the SDK's getPlainDescription and getHtmlDescription.
 */
public class SpeechError extends Exception {
    private final int errorCode;
    private final String errorDescription;

    public SpeechError(int errorCode, String errorDescription) {
        super(errorDescription);
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }
}

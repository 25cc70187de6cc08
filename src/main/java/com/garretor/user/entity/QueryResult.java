/*
 * Generic reply wrapper: callers check isSuccess first, then read result, or show exceptionMessage
 * on failure.
 */
package com.garretor.user.entity;

/**
 * The server's reply wrapper: a success flag, an error code and message on failure, and the
 * result itself. Gson fills it from the JSON keys success, exceptionCode, exceptionMessage and
 * result.
 */
public class QueryResult<T> {
    /**
     * A primitive boolean, so a reply without the key reads as false and is treated as a failure.
     */
    private boolean success; //请求是否成功

    private String exceptionCode; //错误码,如 err01021

    private String exceptionMessage; //错误信息

    /**
     * T is erased at runtime, so parsing with Gson needs the full generic type such as a
     * TypeToken, not QueryResult.class alone.
     */
    private T result; //返回数据

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getExceptionCode() {
        return exceptionCode;
    }

    public void setExceptionCode(String exceptionCode) {
        this.exceptionCode = exceptionCode;
    }

    public String getExceptionMessage() {
        return exceptionMessage;
    }

    public void setExceptionMessage(String exceptionMessage) {
        this.exceptionMessage = exceptionMessage;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "QueryResult{" +
                "success=" + success +
                ", exceptionCode='" + exceptionCode + '\'' +
                ", exceptionMessage='" + exceptionMessage + '\'' +
                ", result=" + result +
                '}';
    }
}

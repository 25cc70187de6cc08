/*
 * Simple holder for one selectable function entry: an identifier, a default flag, a description
 * and an image resource id. It can be built empty and filled through setters, or filled in one
 * step through the four-argument constructor.
 */
package com.garretor.user.entity;

public class CallCarLayoutInfo {

    /** 功能标识*/
    private String functionId;
    /** 是否默认功能*/
    private int isDefaultFunction;
    /** 功能描述*/
    private String functionDesc;
    /** 功能对应图标资源Id*/
    private int functionImageId;

    public CallCarLayoutInfo() {
    }

    /**
     * Arguments are taken in the same order as the fields are declared: identifier, default flag,
     * description, image resource id.
     */
    public CallCarLayoutInfo(String functionId, int isDefaultFunction, String functionDesc, int functionImageId) {
        this.functionId = functionId;
        this.isDefaultFunction = isDefaultFunction;
        this.functionDesc = functionDesc;
        this.functionImageId = functionImageId;
    }

    public String getFunctionId() {
        return functionId;
    }

    public void setFunctionId(String functionId) {
        this.functionId = functionId;
    }

    /**
     * Returns the raw int flag; this class does not say which value marks the default, so callers
     * must compare against the agreed number.
     */
    public int getIsDefaultFunction() {
        return isDefaultFunction;
    }

    public void setIsDefaultFunction(int isDefaultFunction) {
        this.isDefaultFunction = isDefaultFunction;
    }

    public String getFunctionDesc() {
        return functionDesc;
    }

    public void setFunctionDesc(String functionDesc) {
        this.functionDesc = functionDesc;
    }

    public int getFunctionImageId() {
        return functionImageId;
    }

    public void setFunctionImageId(int functionImageId) {
        this.functionImageId = functionImageId;
    }

    @Override
    public String toString() {
        return "CallCarLayoutInfo{" +
                "functionId='" + functionId + '\'' +
                ", isDefaultFunction=" + isDefaultFunction +
                ", functionDesc='" + functionDesc + '\'' +
                ", functionImageId=" + functionImageId +
                '}';
    }
}

/*
 * An immutable name-value pair; a list of these keeps the order in which the pay request
 * parameters are joined and signed.
 */
package com.garretor.user.entity;

/**
 * One name=value pair of a WeChat pay request, in the order it is signed.
 */
public class WeChatParams {
    private String name; //参数名

    private String value; //参数值

    /**
     * There are no setters, so a pair cannot change after it is built; order comes only from the
     * list it is put in.
     */
    public WeChatParams(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "WeChatParams{" +
                "name='" + name + '\'' +
                ", value='" + value + '\'' +
                '}';
    }
}

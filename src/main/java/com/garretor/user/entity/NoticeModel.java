/*
 * A read-only notice record: there are only getters, so the fields are filled by something that
 * writes them directly, such as a reflection-based JSON parser.
 */
package com.garretor.user.entity;

/**
 * One notice of the message centre list, as the notice list request returns it. A notice about
 * the commuter bus booking times carries them in onWorkTime and offWorkTime.
 */
public class NoticeModel {
    private String noticeId; //消息标识

    private String noticeTitle; //标题

    private String noticeContent; //内容

    private String noticeCreateTime; //发布时间

    /**
     * Set only on notices about bus booking times; for any other notice both fields are null.
     */
    private String onWorkTime; //上班预订时间

    private String offWorkTime; //下班预订时间

    public String getNoticeId() {
        return noticeId;
    }

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public String getNoticeContent() {
        return noticeContent;
    }

    public String getNoticeCreateTime() {
        return noticeCreateTime;
    }

    public String getOnWorkTime() {
        return onWorkTime;
    }

    public String getOffWorkTime() {
        return offWorkTime;
    }
}

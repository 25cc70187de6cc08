/*
 * Invitation reply with its own result wrapper; callers read getResult() and its fields directly,
 * with no success flag to check.
 */
package com.garretor.user.entity;

/**
 * The reply of the customer's invitation code request. It is parsed on its own, not through
 * QueryResult, and only its result is read.
 */
public class ShareInfoListModel {
    /**
     * Null when the reply has no result key, so callers must check before reading the code or the
     * share texts.
     */
    private ResultBean result; //分享信息

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * The invitation code and the texts, link and logo shared with it.
     */
    public static class ResultBean {
        /**
         * The code shown to the user and placed into what is shared.
         */
        private String customerPrivateCode; //邀请码

        /**
         * Text for the page itself, kept apart from shareContent, which is what is sent.
         */
        private String shareSubstance; //页面上显示的分享说明

        private String shareTitle; //分享标题

        /**
         * Used as the target of the shared card, together with the title, content and logo below.
         */
        private String shareLink; //分享链接

        private String shareContent; //分享内容

        /**
         * An image address, not image data; it has to be loaded before a share can use it.
         */
        private String shareLogo; //分享图片地址

        public String getCustomerPrivateCode() {
            return customerPrivateCode;
        }

        public void setCustomerPrivateCode(String customerPrivateCode) {
            this.customerPrivateCode = customerPrivateCode;
        }

        public String getShareSubstance() {
            return shareSubstance;
        }

        public void setShareSubstance(String shareSubstance) {
            this.shareSubstance = shareSubstance;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public String getShareLink() {
            return shareLink;
        }

        public void setShareLink(String shareLink) {
            this.shareLink = shareLink;
        }

        public String getShareContent() {
            return shareContent;
        }

        public void setShareContent(String shareContent) {
            this.shareContent = shareContent;
        }

        public String getShareLogo() {
            return shareLogo;
        }

        public void setShareLogo(String shareLogo) {
            this.shareLogo = shareLogo;
        }
    }
}

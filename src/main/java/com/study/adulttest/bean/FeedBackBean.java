/*
 * Wraps feedback content and a contact string in a param object. Nothing checks either value for
 * null or empty.
 */
package com.study.adulttest.bean;

public class FeedBackBean {

    private ParamBean param;

    public void setParam(ParamBean param) {
        this.param = param;
    }

    public static class ParamBean {

        private String content;
        private String contact;

        public void setContent(String content) {
            this.content = content;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }
    }
}

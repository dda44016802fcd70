/*
 * Reply listing collected resources: id, name, cover, content, content type, description, star
 * state and star count, plus two local selection flags. Entries are Serializable.
 */
package com.study.adulttest.response;

import com.study.adulttest.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class StarListResponse extends BaseResponse {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {

        private String id;
        private String name;
        private String coverImgUrl;
        private String content;
        private String contentType;
        private String stDesc;
        private int star;
        private int starTimes;
        /**
         * select and choose are separate flags with their own accessors (getSelect/setSelect and
         * isChoose/setChoose). Nothing here links them, so setting one leaves the other unchanged.
         */
        private boolean select;
        private boolean choose;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCoverImgUrl() {
            return coverImgUrl;
        }

        public String getContent() {
            return content;
        }

        public String getContentType() {
            return contentType;
        }

        public String getStDesc() {
            return stDesc;
        }

        public int getStar() {
            return star;
        }

        public int getStarTimes() {
            return starTimes;
        }

        public boolean getSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }
    }
}

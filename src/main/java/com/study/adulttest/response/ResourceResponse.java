/*
 * Reply listing resource cards for a multi-type list. Each entry carries its display data, collect
 * state and counts, and a parent id. Entries are Serializable so one can be passed on whole, and a
 * few fields are settable so a screen can adjust an entry in memory.
 */
package com.study.adulttest.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.study.adulttest.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class ResourceResponse extends BaseResponse {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Rows are content cards (item type 2) unless the JSON sets itemType (1 = ad row).
     */
    public static class ListBean implements Serializable, MultiItemEntity {

        private String id;
        private String name;
        private String coverImgUrl;
        private String content;
        private String contentType;
        private String type;
        private String parentId;
        private String stDesc;
        /**
         * star has a setter, unlike starTimes, so the current entry's star state can be updated
         * locally while the count stays as parsed.
         */
        private int star;
        private int starTimes;
        private String createTime;
        private int itemType;
        /**
         * Public and also written through setSelect; there is no getter, so readers use the field
         * directly. It starts false on a new entry.
         */
        public boolean isSelect;

        public String getId() {
            return id;
        }

        /**
         * id and name are settable, so an entry can be built or edited in code rather than only
         * parsed from a reply.
         */
        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public String getType() {
            return type;
        }

        public String getParentId() {
            return parentId;
        }

        public String getStDesc() {
            return stDesc;
        }

        public int getStar() {
            return star;
        }

        public void setStar(int star) {
            this.star = star;
        }

        public int getStarTimes() {
            return starTimes;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        @Override
        public int getItemType() {
            // A missing itemType leaves 0, reported as 2, so a plain list of cards needs no
            // itemType in the JSON. A value of 1 passes through unchanged.
            return itemType == 0 ? 2 : itemType;
        }
    }
}

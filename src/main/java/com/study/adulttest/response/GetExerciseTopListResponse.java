/*
 * Reply listing exercise topics, each with an id, a name and a finished flag, typed through
 * MultiItemEntity so a multi-type list adapter can pick a row layout per entry.
 */
package com.study.adulttest.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.study.adulttest.base.BaseResponse;

import java.util.List;

public class GetExerciseTopListResponse extends BaseResponse {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Rows are topic cells (item type 2) unless the JSON sets itemType (1 = ad row).
     */
    public static class ListBean implements MultiItemEntity {

        private String id;
        private String name;
        private boolean isFinish;
        private int itemType;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean getIsFinish() {
            return isFinish;
        }

        @Override
        public int getItemType() {
            // A missing itemType leaves the int at 0, which is reported as 2; a value of 1 passes
            // through unchanged, as would any other nonzero value.
            return itemType == 0 ? 2 : itemType;
        }
    }
}

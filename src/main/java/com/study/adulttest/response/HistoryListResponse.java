/*
 * Reply listing history entries with id, name, cover image URL, content and an integer star value,
 * all read-only. Entries are Serializable, so a single entry can be handed on as a Serializable
 * extra.
 */
package com.study.adulttest.response;

import com.study.adulttest.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class HistoryListResponse extends BaseResponse {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {

        private String id;
        private String name;
        private String coverImgUrl;
        private String content;
        private int star;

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

        public int getStar() {
            return star;
        }
    }
}

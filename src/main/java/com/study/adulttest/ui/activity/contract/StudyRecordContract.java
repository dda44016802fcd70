/*
 * getHistoryList takes a GetHistoryListBean, and the View gets a HistoryListResponse through
 * httpCallback or a message through httpError, the same request and response types MineContract
 * uses.
 */
package com.study.adulttest.ui.activity.contract;

import com.study.adulttest.base.BaseMvpCallback;
import com.study.adulttest.bean.GetHistoryListBean;
import com.study.adulttest.response.HistoryListResponse;

public interface StudyRecordContract {
    interface View extends BaseMvpCallback {
        void httpCallback(HistoryListResponse historyListResponse);

        void httpError(String msg);
    }
    interface Presenter {
        /**
         * 获取历史记录集合信息
         */
        void getHistoryList(GetHistoryListBean historyListBean);
    }
}

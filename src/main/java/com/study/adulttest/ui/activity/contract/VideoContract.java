package com.study.adulttest.ui.activity.contract;

import com.study.adulttest.base.BaseMvpCallback;
import com.study.adulttest.base.BaseResponse;
import com.study.adulttest.bean.BookInfo;
import com.study.adulttest.bean.GetResBean;
import com.study.adulttest.response.ResourceResponse;

public interface VideoContract {
    interface View extends BaseMvpCallback {
        /**
         * Overloads resolve by static type; a reply typed as BaseResponse never reaches the
         * BookInfo overload.
         */
        void httpCallback(BookInfo bookInfo);
        void httpCallback(ResourceResponse resourceResponse);

        void httpCallback(BaseResponse baseResponse);

        void httpError(String msg);
    }
    interface Presenter {
        void getResList(GetResBean getResBean);

        /**
         * 更改记录状态
         * @param resId
         */
        void setHistoryState(String resId);
        /**
         * Order is resource id, then star type; both are Strings, so a swap compiles.
         */
        void changeCollect(String resId,String starType);
    }
}

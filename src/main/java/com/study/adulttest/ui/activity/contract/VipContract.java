/*
 * Pairs the purchase screen's response handlers with the three requests that produce them. In
 * VipPresenter, each request's success goes to the overload taking its response type, and any
 * failure goes to httpError.
 */
package com.study.adulttest.ui.activity.contract;

import com.study.adulttest.base.BaseMvpCallback;
import com.study.adulttest.bean.AddPayOrderBean;
import com.study.adulttest.response.AddPayOrderResponse;
import com.study.adulttest.response.MemberLevelResponse;
import com.study.adulttest.response.QueryOrderResponse;

public interface VipContract {
    interface View extends BaseMvpCallback {
        /**
         * The three overloads are picked by the static type of the argument at the call site.
         */
        void httpCallback(MemberLevelResponse memberLevelResponse);

        void httpCallback(AddPayOrderResponse addPayOrderResponse);

        void httpCallback(QueryOrderResponse queryOrderResponse);

        void httpError(String msg);
    }

    interface Presenter {
        /**
         * 查询会员等级
         */
        void memberLevel();

        /**
         * 生成会员订单
         */
        void addPayOrder(AddPayOrderBean addPayOrderBean);

        /**
         * 查询订单状态
         */
        void queryOrder(String id);
    }
}

/*
 * Describes the backend's HTTP endpoints for Retrofit, each returned as an RxJava Observable. A
 * method's annotation gives the verb and a path that Retrofit resolves against its base URL. An
 * @Body argument is serialized as the request body by the configured converter, and each @Path
 * argument replaces the matching braces in the path. No request is sent until the Observable is
 * subscribed, and each subscription sends the request again. The parsed reply arrives as the
 * declared response type, while HTTP or network failures arrive through onError.
 */
package com.study.adulttest.service;

import com.juguo.cookbook.bean.CurrencyAddBean;
import com.study.adulttest.base.BaseResponse;
import com.study.adulttest.bean.AddPayOrderBean;
import com.study.adulttest.bean.BookInfo;
import com.study.adulttest.bean.ErrorExerciseListBean;
import com.study.adulttest.bean.ExerciseListBean;
import com.study.adulttest.bean.FeedBackBean;
import com.study.adulttest.bean.GetBSListBean;
import com.study.adulttest.bean.GetCurrencyListBean;
import com.study.adulttest.bean.GetExerciseInfoBean;
import com.study.adulttest.bean.GetExerciseListBean;
import com.study.adulttest.bean.GetExerciseTopicListBean;
import com.study.adulttest.bean.GetHistoryListBean;
import com.study.adulttest.bean.GetResBean;
import com.study.adulttest.bean.GetStarCookBookListBean;
import com.study.adulttest.bean.GetTopResBean;
import com.study.adulttest.bean.GetUserExerciseListBean;
import com.study.adulttest.bean.TestResultBean;
import com.study.adulttest.bean.UserExerciseDeleteBean;
import com.study.adulttest.bean.VersionUpdataBean;
import com.study.adulttest.dragger.bean.User;
import com.study.adulttest.response.AccountInformationResponse;
import com.study.adulttest.response.AddPayOrderResponse;
import com.study.adulttest.response.ChangeCollectStateListBean;
import com.study.adulttest.response.GetCurrencyResponse;
import com.study.adulttest.response.GetExerciseInfoResponse;
import com.study.adulttest.response.GetExerciseResponse;
import com.study.adulttest.response.GetExerciseTopListResponse;
import com.study.adulttest.response.GetUserExerciseListResponse;
import com.study.adulttest.response.HistoryListResponse;
import com.study.adulttest.response.LoginResponse;
import com.study.adulttest.response.MemberLevelResponse;
import com.study.adulttest.response.QueryOrderResponse;
import com.study.adulttest.response.ResourceResponse;
import com.study.adulttest.response.StarListResponse;
import com.study.adulttest.response.VersionUpdataResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Paths have no leading slash, so they resolve below the base URL's path, and trailing slashes
 * such as those in order/ and user/me/ are kept. Path values are URL-encoded, so queryOrder("7")
 * requests order/7 and changeCollectState("3", "x") requests res/3/x/. getResList and
 * getPraiseDetailList post to the same res-ext/list with different body types.
 * changeCollectStateList and currencyBatchDelete share ChangeCollectStateListBean, and three
 * methods return GetExerciseResponse from different paths. memberLevel, queryOrder,
 * setHistoryState, accountInformation and logOut are GETs without a body; every other method is a
 * POST.
 */
public interface ApiService {

    //登陆
    @POST("user/login")
    Observable<LoginResponse> login(@Body User user);
    //查询会员等级
    @GET("member-level/list")
    Observable<MemberLevelResponse> memberLevel();
    //查询订单状态
    @GET("order/{id}")
    Observable<QueryOrderResponse> queryOrder(@Path("id") String id);
    //生成会员订单
    @POST("order/")
    Observable<AddPayOrderResponse> addPayOrder(@Body AddPayOrderBean addPayOrderBean);
    //创建提交考试结果
    @POST("user/exercises-pc/save")
    Observable<BaseResponse> exerciseSaveList(@Body TestResultBean testResultBean);
    //查询资源类型
    @POST("res-type/list")
    Observable<ResourceResponse> getParentResList(@Body GetResBean getResBean);
    //查询资源
    @POST("res-ext/list")
    Observable<ResourceResponse> getResList(@Body GetResBean getResBean);
    //查询热门资源
    @POST("res-ext/top-list")
    Observable<ResourceResponse> getTopList(@Body GetTopResBean getTopResBean);
    //取消或者收藏
    @POST("res/{resId}/{starType}/")
    Observable<BaseResponse> changeCollectState(@Path("resId") String resId, @Path("starType") String starType);
    //批量取消或者收藏
    @POST("res/star/batch")
    Observable<ResourceResponse> changeCollectStateList(@Body ChangeCollectStateListBean changeCollectStateListBean);
    //查询收藏列表
    @POST("res-ext/star-list")
    Observable<StarListResponse> getCollectList(@Body GetStarCookBookListBean getStarCookBookListBean);
    //查询历史列表
    @POST("res-ext/history-list")
    Observable<HistoryListResponse> getHistoryList(@Body GetHistoryListBean getHistoryListBean);
    //查询点赞、踩明细列表
    @POST("res-ext/list")
    Observable<ResourceResponse> getPraiseDetailList(@Body GetBSListBean getBSListBean);
    //查询明细列表
    @POST("user/currency/list-pc")
    Observable<GetCurrencyResponse> getCurrencyList(@Body GetCurrencyListBean getCurrencyListBean);
    //添加明细
    @POST("user/currency/add")
    Observable<BaseResponse> setCurrencyAdd(@Body CurrencyAddBean currencyAddBean);
    //批量删除
    @POST("user/currency/batch/delete")
    Observable<ResourceResponse> currencyBatchDelete(@Body ChangeCollectStateListBean changeCollectStateListBean);
    //查询未做考试和做过的考试列表
    @POST("exercises/list")
    Observable<GetExerciseResponse> getNoPracticeExerciseList(@Body ExerciseListBean exerciseListBean);
    //查询练习或者考试情况
    @POST("user/exercises/list")
    Observable<GetUserExerciseListResponse> getUserExerciseList(@Body GetUserExerciseListBean getUserExerciseListBean);
    //用户考试删除
    @POST("user/exercises/delete")
    Observable<BaseResponse> userExerciseDelete(@Body UserExerciseDeleteBean userExerciseDeleteBean);
    //查询用户做题详情
    @POST("user/exercises/info")
    Observable<GetExerciseInfoResponse> getExercisesInfo(@Body GetExerciseInfoBean getExerciseInfoBean);
    //查询专题信息
    @POST("exercises/topic/reject/list")
    Observable<GetExerciseTopListResponse> getExercisesTopList(@Body GetExerciseTopicListBean getExerciseTopicListBean);
    //查询专题下的考试列表
    @POST("exercises/recommend/list")
    Observable<GetExerciseResponse> getExercisesList(@Body GetExerciseListBean getExerciseListBean);
    //提交错题集
    @POST("user/exercises/id")
    Observable<GetExerciseResponse> getErrorExerciseList(@Body ErrorExerciseListBean errorExerciseListBean);
    //修改历史关注
    @GET("res-ext/{id}")
    Observable<BookInfo> setHistoryState(@Path("id") String id);

    //查询用户信息
    @GET("user/me/")
    Observable<AccountInformationResponse> accountInformation();
    //退出登录
    @GET("user/logout")
    Observable<BaseResponse> logOut();
    //版本更新
    @POST("app-v/check")
    Observable<VersionUpdataResponse> versionUpdata(@Body VersionUpdataBean versionUpdataBean);
    //提交意见反馈
    @POST("feedback/")
    Observable<BaseResponse> feedBack(@Body FeedBackBean feedBackBean);

}

/*
 * Shows a fixed three-column grid of course tiles for the course type passed in through
 * getInstance. It also wires pull-to-refresh and load-more to paged resource requests sent through
 * the injected presenter. The type is read from the arguments in initViewAndData before
 * initVideoAdapter runs, because both the tile set and the refresh callbacks use it. Each request
 * records in mCurAction which gesture started it, and whether the presenter answers with data or
 * with an error, the fragment only closes the matching refresh or load-more indicator. A native ad
 * load, when run, posts message 0 to mHandler, which marks the ad step complete and replays the
 * last stored response.
 */
package com.study.adulttest.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.study.adulttest.MyApplication;
import com.study.adulttest.R;
import com.study.adulttest.base.BaseFragment;
import com.study.adulttest.base.BaseMvpFragment;
import com.study.adulttest.base.BaseResponse;
import com.study.adulttest.bean.GetTopResBean;
import com.study.adulttest.constant.ConstIntent;
import com.study.adulttest.constant.ConstType;
import com.study.adulttest.entity.Course;
import com.study.adulttest.response.GetExerciseResponse;
import com.study.adulttest.response.ResourceResponse;
import com.study.adulttest.ui.activity.contract.GetTopListFragmentContract;
import com.study.adulttest.ui.activity.presenter.GetTopListFragmentPresenter;
import com.study.adulttest.utils.CommUtils;
import com.study.adulttest.utils.Constants;
import com.study.adulttest.utils.MySharedPreferences;
import com.study.adulttest.view.CourseAdapter;
import com.study.adulttest.view.SubjectOfATalk;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * 主界面-》课程界面，这里设置课程的界面选择，包括书籍课程等等的东西
 */
public class MoreCourseFragment extends BaseMvpFragment<GetTopListFragmentPresenter> implements GetTopListFragmentContract.View, View.OnClickListener {


    /**
     * Filled by MoreCourseFragment_ViewBinding from R.id.rv_adult_exam_explain_read; it holds the
     * course tile grid.
     */
    @BindView(R.id.rv_adult_exam_explain_read)
    RecyclerView rv_study_video;
    public static String Tag = "fasionwear";
    /**
     * Ads delivered by the last successful load in showTTad; only the first entry is rendered.
     */
    private List<TTNativeExpressAd> mADList;
    /**
     * Course type read from the fragment arguments; it decides whether the two extra tiles are
     * added and is sent as the resource type on every pull request.
     */
    private   String TYPE;

    private MySharedPreferences mMySharedPreferences;
    private Context mAppContext, mContext;
    private SmartRefreshLayout mSmartRefresh;
    private List<String> tabTitleList;
    private ArrayList<String> mFriendsList;
    private Intent intent;
    private SubjectOfATalk mSubjectOfATalk;
    private ResourceResponse mResponse;
    private CourseAdapter mCourseAdapter;
    private AlertDialog.Builder alertDialog;
    private int mIindex;

    /**
     * The type is stored under ConstIntent.type because initViewAndData reads it back from the
     * arguments, so the fragment should be created through this factory.
     */
    public static MoreCourseFragment getInstance(String type){
        MoreCourseFragment fragment = new MoreCourseFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ConstIntent.type,type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initInject() {
        // Lets the fragment component supply mPresenter through
        // MoreCourseFragment_MembersInjector.
        getFragmentComponent().inject(this);
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * 初始化界面和数据
     */
    @Override
    protected void initViewAndData() {
        // Views and contexts are captured first because initVideoAdapter, called below, attaches
        // its listeners to mSmartRefresh.
        mSmartRefresh = mRootView.findViewById(R.id.smartRefresh);
        mContext = getBindingActivity();
        mAppContext = getApplicationContext();
        alertDialog = new AlertDialog.Builder(mContext);
        mFriendsList = new ArrayList<>();
        mMySharedPreferences = new MySharedPreferences(getActivity(), "Shared");
        String uuid = (String) mMySharedPreferences.getValue("uuid", "");

        // A device id is stored only when the saved "uuid" is empty, so later launches keep the
        // first id.
        if (TextUtils.isEmpty(uuid)) {//储存用户唯一识别码
            mMySharedPreferences.putValue("uuid", CommUtils.getUniqueID(getActivity()));
        }
        // TYPE has to be set before initVideoAdapter, which compares it to choose the tile set.
        TYPE = (String) getArguments().getSerializable(ConstIntent.type);
        initVideoAdapter();
        // Takes the first ad config entry with location "3" and sets isShowAd from its isShow flag
        // (1 shows, any other value hides); with no matching entry isShowAd keeps its false
        // default.
        if (MyApplication.adConfigList!=null){
            for (int i = 0; i< MyApplication.adConfigList.size(); i++){
                if ("3".equals(MyApplication.adConfigList.get(i).location)){
                    if (MyApplication.adConfigList.get(i).isShow==1){
                        isShowAd=true;
                    }else {
                        isShowAd=false;
                    }
                    return;
                }
            }
        }
    }

    @Override
    public void httpCallback(BaseResponse response) {
        response.isSuccess();
    }

    /**
     * 视频集适配器
     */
    private void initVideoAdapter() {
        // Five tiles are always added, and two comprehensive tiles only when TYPE equals "高升本", so
        // the 3-column grid shows two rows (5 tiles) or three rows (7 tiles).
        ArrayList<Course> mArray = new ArrayList<>();
        Course course=new Course("全部",R.mipmap.ic_course_all,ConstType.Course_All);
        mArray.add(course);
        course=new Course("语文",R.mipmap.ic_course_chinese,ConstType.Course_Chinese);
        mArray.add(course);
        course=new Course("英语",R.mipmap.ic_course_english,ConstType.Course_English);
        mArray.add(course);
        course=new Course("文科数学",R.mipmap.ic_course_culture_math,ConstType.Course_Culture_Math);
        mArray.add(course);
        course=new Course("理科数学",R.mipmap.ic_course_technology_math,ConstType.Course_Technology_Math);
        mArray.add(course);
        if (TYPE.equals("高升本")){
            course=new Course("文科综合",R.mipmap.ic_course_culture_comprehensive,ConstType.Course_Culture_Comprehensive);
            mArray.add(course);
            course=new Course("理科综合",R.mipmap.ic_course_technology_comprehensive,ConstType.Course_Technology_Comprehensive);
            mArray.add(course);
        }
        // The grid, adapter and click listener are made only once; a repeated call reuses the
        // adapter and just replaces its data through setNewData at the end.
        if (mCourseAdapter == null) {
            GridLayoutManager gridLayoutManager= new GridLayoutManager(getActivity(),3);
            rv_study_video.setLayoutManager(gridLayoutManager);
            // Starts empty; the tiles reach it through setNewData after the listeners are in
            // place.
            mCourseAdapter = new CourseAdapter(new ArrayList<Course>());
            mCourseAdapter.setOnClickListener(new CourseAdapter.OnClickListener() {
                @Override
                public void onClick(int position) {

                }
            });

            rv_study_video.setAdapter(mCourseAdapter);

        }
        // A pull-down goes back to page 1 and marks the action as a refresh, so the answer or
        // error closes the refresh indicator.
        mSmartRefresh.setOnRefreshListener(new OnRefreshListener() {//刷新
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mCurPage = 1;
                mCurAction = ACTION_REFRESH;
                requestGoBoundHotResourceData(false,TYPE);

            }
        });
        // 加载更多
        mSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more asks for page mCurPage + 1, for example page 2 while mCurPage is 1;
                // mCurPage itself is left unchanged here.
                mCurAction = ACTION_LOADMORE;
                requestGoBoundHotResourceData(true,TYPE);
            }
        });
        mCourseAdapter.setNewData(mArray);

    }



    private void requestCollect(String resId, int isCollect) {
        // The flag is sent as a string, for example isCollect 1 becomes "1".
        mPresenter.changeCollect(resId, "" + isCollect);
    }

    private void requestMinorityRecommendResourceData() {
        // Asks for three resources of type "62" with no page number set, and clears
        // mADDataRequestComplete, which mHandler sets again.
        mADDataRequestComplete = false;
        GetTopResBean getTopResBean = new GetTopResBean();
        getTopResBean.setPageSize(3);
        GetTopResBean.ParamBean paramBean = new GetTopResBean.ParamBean();
        paramBean.setResType("62");
        getTopResBean.setParam(paramBean);
        mPresenter.getTopResList(getTopResBean);
    }

    /**
     * Page used by a refresh; onRefresh and onSupportVisible reset it to 1.
     */
    private int mCurPage = 1;
    /**
     * Gesture behind the pending request; httpError reads it to pick which indicator to close.
     */
    private int mCurAction = ACTION_REFRESH;
    private static int ACTION_REFRESH = 0;
    private static int ACTION_LOADMORE = 1;
    /**
     * Cleared when a resource request starts and set when mHandler receives message 0 from the ad
     * load.
     */
    private boolean mADDataRequestComplete = false;
    /**
     * Set in initViewAndData from the ad config entry with location "3".
     */
    private boolean isShowAd=false;


    /**
     * Builds a request for four resources of res_type on page mCurPage for a refresh or mCurPage +
     * 1 for load-more; the request is sent only when a presenter has been injected.
     */
    private void requestGoBoundHotResourceData(boolean isLoadMore,String res_type) {
        mADDataRequestComplete = false;
        GetTopResBean getTopResBean = new GetTopResBean();
        if (isLoadMore) {
            getTopResBean.setPageNum(mCurPage + 1);
        } else {
            getTopResBean.setPageNum(mCurPage);
        }
        getTopResBean.setPageSize(4);
        GetTopResBean.ParamBean paramBean = new GetTopResBean.ParamBean();
        paramBean.setResType(res_type);
        getTopResBean.setParam(paramBean);
        if (mPresenter != null) {
            mPresenter.getTopResList(getTopResBean);
        }
    }


    @Override//初始化界面
    protected int getLayout() {
        // This layout has to contain R.id.smartRefresh and R.id.rv_adult_exam_explain_read, which
        // initViewAndData and the view binding look up.
        return R.layout.fragment_video_book;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Each time the fragment becomes visible the page and action are reset, so the next answer
        // is handled as a refresh.
        mCurPage = 1;
        mCurAction = ACTION_REFRESH;

        CommUtils.isLogin(mContext);

    }

    public void setType(String type){
    }

    @Override
    public void httpCallback(final ResourceResponse response) {
        mResponse = response;
        // An empty list reads no first item. mHandler also calls this again with the stored
        // mResponse.
        ResourceResponse.ListBean first = response.getList().isEmpty() ? null : response.getList().get(0);
        // Runs on every answer, whether it comes from the presenter or from the replay in
        // mHandler.
        mCourseAdapter.setType(TYPE);
        // The tiles are fixed, so nothing of the list is shown; the answer only ends the indicator
        // of the pull that asked for it, as httpError does.
        httpError("");
    }

    @Override
    public void httpError(String msg) {
        // msg is not read, which is why httpCallback can call this with an empty string.
        if (mCurAction == ACTION_REFRESH) {
            mSmartRefresh.finishRefresh();
        } else if (mCurAction == ACTION_LOADMORE) {
            mSmartRefresh.finishLoadMore();
        }
    }


    @Override
    public void httpCallback_Collect(BaseResponse response) {//点击收藏的回调

    }

    /**
     * Pager adapter over a fragment list and a title list given together through setList; both are
     * read by the same position, so the title list needs at least as many entries as the fragment
     * list.
     */
    public class MyViewPagerAdapter extends FragmentStatePagerAdapter {

        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        List<BaseFragment> mBaseFragmentList;
        List<String> mTitleList;

        /**
         * 设置fragment集合，和标题集合
         */
        public void setList(List<BaseFragment> mBaseFragmentList, List<String> mTitleList) {
            this.mBaseFragmentList = mBaseFragmentList;
            this.mTitleList = mTitleList;
        }

        @Override
        public Fragment getItem(int position) {
            if (mBaseFragmentList != null && mBaseFragmentList.size() > 0) {
                return mBaseFragmentList.get(position);
            } else {
                return mBaseFragmentList.get(position);
            }
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages, so the pager shows nothing until setList is
            // called.
            return mBaseFragmentList == null ? 0 : mBaseFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // A null title list gives an empty title for every page.
            return mTitleList == null ? "" : mTitleList.get(position);
        }
    }

    /**
     * Runs on the looper of the thread that built the fragment; message 0, posted by both ad
     * callbacks, marks the ad step complete and replays the stored answer through httpCallback
     * when there is one.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                mADDataRequestComplete = true;
                if (null != mResponse) {
                    httpCallback(mResponse);
                }
            }
            return false;
        }
    });



    /**
     * Asks for one express ad of 160 by 174 under the stream code id; success and failure both
     * post message 0, so the stored response is replayed either way.
     */
    private void showTTad() {
        TTAdSdk.getAdManager()
                .createAdNative(mContext)
                .loadNativeExpressAd(new AdSlot.Builder().setCodeId(Constants.CSJ_CODE_ID_Message_Stream)
                        .setSupportDeepLink(true)
                        .setAdCount(1)
                        .setExpressViewAcceptedSize(160, 174)
                        .build(), new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        Log.v("TTAD", code + message);
                        mHandler.sendEmptyMessage(0);
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                        mADList = list;
                        mHandler.sendEmptyMessage(0);
                        // Only the first delivered ad is rendered, and its interaction listener
                        // reacts to none of its events.
                        TTNativeExpressAd ad = mADList.get(0);
                        View adView = ad.getExpressAdView();
                        ad.render();
                        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, int type) {
                            }

                            @Override
                            public void onAdShow(View view, int type) {
                            }

                            @Override
                            public void onRenderSuccess(View view, float width, float height) {
                            }

                            @Override
                            public void onRenderFail(View view, String msg, int code) {
                            }
                        });
                    }
                });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void httpGetExerciseListCallback(GetExerciseResponse response) {

    }


}

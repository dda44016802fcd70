/*
 * Lists the user's browsing history through the MVP presenter: initViewAndData sets up the title
 * bar and the RecyclerView adapter, then asks the presenter for the first page of history; the
 * presenter answers through httpCallback, which puts the returned list into the adapter. The
 * RecyclerView field is filled by ButterKnife in onCreate, and the presenter by the Dagger
 * component in initInject.
 */
package com.study.adulttest.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.study.adulttest.R;
import com.study.adulttest.base.BaseMvpActivity;
import com.study.adulttest.bean.GetHistoryListBean;
import com.study.adulttest.bean.WxPayMessageBean;
import com.study.adulttest.response.HistoryListResponse;
import com.study.adulttest.ui.activity.contract.StudyRecordContract;
import com.study.adulttest.ui.activity.presenter.StudyRecordPresenter;
import com.study.adulttest.utils.MySharedPreferences;
import com.study.adulttest.utils.TitleBarUtils;
import com.study.adulttest.view.HistoryAdapter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BrowserRecordActivity extends BaseMvpActivity<StudyRecordPresenter>
        implements StudyRecordContract.View {
    RecyclerView rv_song_book;
    private HistoryAdapter mStudyRecorderAdapter;
    private MySharedPreferences mMySearchSharedPreferences;
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {

            }
            return false;
        }
    });

    /**
     * Has the activity component fill mPresenter through BrowserRecordActivity_MembersInjector;
     * that presenter is the one getHistoryList calls.
     */
    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        TitleBarUtils titleBarUtils = new TitleBarUtils(this);
        titleBarUtils.setMiddleTitleText("浏览记录");
        titleBarUtils.setMiddleTitleBold();
        titleBarUtils.setLeftImageRes(R.mipmap.ic_back_black);
        // The left title icon finishes the activity.
        titleBarUtils.setLeftImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The adapter is created before the request goes out, because httpCallback writes straight
        // into mStudyRecorderAdapter.
        initAdapter();
        getHistoryList();
    }

    /**
     * Always asks for page 1 with five items and an empty param object, so at most five records
     * are shown and no later page is requested here.
     */
    public void getHistoryList() {
        GetHistoryListBean getHistoryListBean = new GetHistoryListBean();
        GetHistoryListBean.ParamBean listParam = new GetHistoryListBean.ParamBean();
        getHistoryListBean.setPageNum(1);
        getHistoryListBean.setPageSize(5);
        getHistoryListBean.setParam(listParam);
        mPresenter.getHistoryList(getHistoryListBean);
    }

    private void initAdapter() {
        mStudyRecorderAdapter = new HistoryAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };

        rv_song_book.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mStudyRecorderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        rv_song_book.setAdapter(mStudyRecorderAdapter);
    }

    @Override
    public void httpError(String msg) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WxPayMessageBean wxPayMessageBean) {
    }

    /**
     * Replaces the adapter's whole data set with the response list rather than appending, so each
     * reply shows only that page.
     */
    @Override
    public void httpCallback(HistoryListResponse response) {
        List<HistoryListResponse.ListBean> list = response.getList();
        mStudyRecorderAdapter.setNewData(list);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds rv_song_book through BrowserRecordActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_history;
    }
}

/*
 * Shows a vertical list of study history records and opens a video player screen for a tapped
 * record. initViewAndData sets up the adapter and then asks the injected presenter for the first
 * page of history. httpCallback receives the response and replaces the adapter's data. The item
 * click handler reads that same adapter data, so its position indexes the list last delivered to
 * httpCallback.
 */
package com.study.adulttest.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.study.adulttest.R;
import com.study.adulttest.adapter.StudyRecorderAdapter;
import com.study.adulttest.base.BaseMvpActivity;
import com.study.adulttest.bean.GetHistoryListBean;
import com.study.adulttest.bean.WxPayMessageBean;
import com.study.adulttest.constant.ConstIntent;
import com.study.adulttest.response.HistoryListResponse;
import com.study.adulttest.ui.activity.contract.StudyRecordContract;
import com.study.adulttest.ui.activity.presenter.StudyRecordPresenter;
import com.study.adulttest.utils.MySharedPreferences;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StudyRecordActivity extends BaseMvpActivity<StudyRecordPresenter> implements StudyRecordContract.View {
    @BindView(R.id.rv_song_book)
    RecyclerView rv_song_book;

    /**
     * Holds the records shown in rv_song_book; httpCallback fills it and the item click handler
     * reads it.
     */
    private StudyRecorderAdapter mStudyRecorderAdapter;
    private MySharedPreferences mMySearchSharedPreferences;


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        // The adapter is created before the request, so httpCallback finds mStudyRecorderAdapter
        // already set.
        initAdapter();
        getHistoryList();
    }

    public void getHistoryList(){
        GetHistoryListBean getHistoryListBean =new GetHistoryListBean();
        GetHistoryListBean.ParamBean paramBean=new GetHistoryListBean.ParamBean();
        // Requests page 1 with a page size of 5 and an empty ParamBean; no other page is requested
        // anywhere in this class.
        getHistoryListBean.setPageNum(1);
        getHistoryListBean.setPageSize(5);
        getHistoryListBean.setParam(paramBean);
        mPresenter.getHistoryList(getHistoryListBean);
    }

    private void initAdapter() {

        mStudyRecorderAdapter = new StudyRecorderAdapter();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };

        rv_song_book.setLayoutManager(layoutManager);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        mStudyRecorderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the record's content, id and star, plus the whole list, to
                // HistoryVideoPlayActivity. The cast needs the adapter's list object to implement
                // Serializable, otherwise it throws ClassCastException.
                List<HistoryListResponse.ListBean> data = mStudyRecorderAdapter.getData();
                HistoryListResponse.ListBean item = data.get(position);
                Intent intent =new Intent(StudyRecordActivity.this, HistoryVideoPlayActivity.class);
                intent.putExtra(ConstIntent.resContent,item.getContent());
                intent.putExtra(ConstIntent.id, item.getId());
                intent.putExtra(ConstIntent.start, item.getStar());
                intent.putExtra(ConstIntent.res_list, (Serializable) data);
                intent.putExtra("title",item.getName());
                StudyRecordActivity.this.startActivity(intent);
            }
        });
        rv_song_book.setAdapter(mStudyRecorderAdapter);
    }


    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {

            // The message code is read but no case handles it; returning false lets the Handler's
            // own handleMessage run next.
            final int what = message.what;

            return false;
        }
    });


    @Override
    public void httpCallback(HistoryListResponse historyListResponse) {
        // setNewData swaps in the new list as a whole rather than appending, so each response
        // replaces what was shown.
        List<HistoryListResponse.ListBean> list = historyListResponse.getList();
        mStudyRecorderAdapter.setNewData(list);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind searches the window's views, so it runs only after super.onCreate has
        // returned.
        ButterKnife.bind(this);
    }

    @OnClick({ R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;


        }
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_recently_watch;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WxPayMessageBean messageEvent) {
    }


    @Override
    public void httpError(String errorMsg) {
    }
}

/*
 * Runs a mock test from real questions. It requests up to ten exercises of a fixed topic through
 * DailyPractisePresenter, then shows one PracticeTestFragment per exercise in a ViewPager tied to
 * a TabLayout. The shared position field tracks the question on screen; tab selection, the
 * previous and next buttons and setAnswerData all read or write it. Answers go into answerList,
 * which holds one slot per question seeded with "0" and later overwritten as "index|value". When a
 * save reports success, PracticeResultActivity is opened with the first exercise's topic id.
 */
package com.study.adulttest.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.study.adulttest.R;
import com.study.adulttest.base.BaseFragment;
import com.study.adulttest.base.BaseMvpActivity;
import com.study.adulttest.base.BaseResponse;
import com.study.adulttest.bean.GetExerciseListBean;
import com.study.adulttest.bean.WxPayMessageBean;
import com.study.adulttest.constant.ConstIntent;
import com.study.adulttest.response.GetExerciseResponse;
import com.study.adulttest.ui.activity.contract.DailyPracticeContract;
import com.study.adulttest.ui.activity.presenter.DailyPractisePresenter;
import com.study.adulttest.ui.fragment.PracticeTestFragment;
import com.study.adulttest.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TrueQuestionMockTestActivity extends BaseMvpActivity<DailyPractisePresenter> implements DailyPracticeContract.View, PracticeTestFragment.AnswerHost {
    TextView tv_current_index;
    TextView tv_total_num;
    /**
     * Index of the question on screen, counted from 0 and shown to the user as position + 1.
     */
    private int position = 0;
    private TabLayout mTabLayout;
    private List<String> tabTitleList;
    private ViewPager mViewPager;
    private RecyclerView mRvList;
    private FrameLayout mFlRoot;
    private int mCurPage = 1;//当前页,默认为1

    private List<GetExerciseResponse.ListBean> mList;
    /**
     * Replaced by a new list in initViewAndData and filled with one "0" per question in setData.
     */
    private ArrayList<String> answerList = new ArrayList<String>() {
    };

    private boolean mIsNew = true;

    @Override
    protected int getLayout() {
        return R.layout.activity_daily_test;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        mTabLayout = (TabLayout) findViewById(R.id.tabLayout);
        mViewPager = (ViewPager) findViewById(R.id.viewPager);
        mFlRoot = (FrameLayout) findViewById(R.id.fl_root);
        answerList = new ArrayList<>();
        requestPracticeData(false);
    }

    /**
     * Stores the answer for the question on screen as "index|value", e.g. "2|B" for the third
     * question with value B. position must be below answerList's size, so this works only after
     * setData has seeded the list.
     */
    public void setAnswerData(String value) {
        answerList.set(position, position + "|" + value);
    }

    private void setData() {
        tabTitleList = new ArrayList<>();
        List<BaseFragment> list = new ArrayList<>();
        // Each exercise yields one "0" answer slot, one title and one fragment, so the three lists
        // stay aligned by index with mList.
        for (int i = 0; i < mList.size(); i++) {
            answerList.add("0");
            mTabLayout.addTab(mTabLayout.newTab().setText(mList.get(i).getContent()));
            tabTitleList.add(mList.get(i).getContent());
            list.add(PracticeTestFragment.getInstance(mList.get(i)));
        }
        // The tabs added in the loop are cleared here; setupWithViewPager below creates the tabs
        // again from the adapter's page titles.
        mTabLayout.removeAllTabs();
        MyViewPagerAdapter adapter;

        adapter = new MyViewPagerAdapter(getSupportFragmentManager());
        adapter.setList(list, tabTitleList);
        mViewPager.setAdapter(adapter);

        // Linking the TabLayout to the pager also selects the matching tab when the page changes
        // by swipe or setCurrentItem, so the listener below keeps position and tv_current_index in
        // step with both.
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setCurrentItem(0);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                position = tab.getPosition();
                mViewPager.setCurrentItem(tab.getPosition());
                tv_current_index.setText((position + 1) + "");
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Guards the empty case, where getTabAt(0) would return null.
        if (mTabLayout.getTabCount() > 0) {
            mTabLayout.getTabAt(0).select();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_before:
                // Previous: from position 2 it moves to 1 and shows a "page 2" toast; at position
                // 0 it only shows a no-questions toast.
                if (position > 0) {

                    position--;
                    mViewPager.setCurrentItem(position);
                    ToastUtils.shortShowStr(this, "第" + (position + 1) + "页");
                } else {
                    ToastUtils.shortShowStr(this, "暂无题目");
                }
                break;
            case R.id.iv_next:
                // Next needs the list to be loaded; at the last question (position mList.size() -
                // 1) a tap does nothing.
                if (mList == null) {
                    ToastUtils.shortShowStr(this, "暂无题目！");
                    return;
                }
                if (position < mList.size() - 1) {
                    position++;
                    mViewPager.setCurrentItem(position);
                    ToastUtils.shortShowStr(this, "第" + (position + 1) + "页");
                }
                break;
        }
    }

    /**
     * Builds a request with page size 10, a fixed exercise topic id and no page number, then hands
     * it to the presenter.
     */
    private void requestPracticeData(boolean isLoadMore) {
        GetExerciseListBean getExerciseListBean = new GetExerciseListBean();
        GetExerciseListBean.ParamBean paramBean = new GetExerciseListBean.ParamBean();
        getExerciseListBean.setPageSize(10);
        paramBean.setExercisesTopicId("LsJYI7eLQ1yHvR1F7Y0rcA");
        getExerciseListBean.setParam(paramBean);

        mPresenter.getExerciseList(getExerciseListBean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WxPayMessageBean bus) {
        bus.isWxPay();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public void httpError(String errorMsg) {

    }

    @Override
    public void httpError(String errorMsg, boolean isLoadMore) {

    }

    @Override
    public void httpGetExerciseListCallback(GetExerciseResponse info) {
        // Replaces the question list and shows the total, e.g. "/10" for ten exercises, before
        // setData builds the pages.
        mList = info.getList();
        tv_total_num.setText("/" + mList.size());
        setData();
    }

    @Override
    public void httpErrorExerciseListCallback(GetExerciseResponse info) {

    }

    @Override
    public void httpGeNoPracticetExerciseListCallback(GetExerciseResponse info) {

    }

    @Override
    public void httpExerciseSaveCallback(BaseResponse info) {
        if (info.isSuccess()) {
            Intent intent = new Intent(TrueQuestionMockTestActivity.this, PracticeResultActivity.class);
            // The result screen gets the topic id of the first exercise, so mList must hold at
            // least one item when the save succeeds.
            intent.putExtra(ConstIntent.id, mList.get(0).getExercisesTopicId());
            startActivity(intent);
        }
    }

    /**
     * Back button handler; the view binding routes iv_back here, not to onViewClicked.
     */
    public void onViewClicked2(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    /**
     * Pager adapter over a prebuilt fragment list; FragmentStatePagerAdapter may destroy and later
     * restore the state of pages that leave the screen.
     */
    public class MyViewPagerAdapter extends FragmentStatePagerAdapter {
        List<BaseFragment> mBaseFragmentList;
        List<String> mTitleList;

        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * getCount reports 0 until this is called, so the pager asks for no page before the lists
         * are set.
         */
        public void setList(List<BaseFragment> baseFragmentList, List<String> mTitleList) {
            this.mBaseFragmentList = baseFragmentList;
            this.mTitleList = mTitleList;
        }

        @Override
        public Fragment getItem(int position) {
            if (mBaseFragmentList != null && mBaseFragmentList.size() > 0) {
                return mBaseFragmentList.get(position);
            }
            return mBaseFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mBaseFragmentList == null ? 0 : mBaseFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come from the list that setupWithViewPager uses to rebuild the tabs; an empty
            // string is returned when no titles are set.
            return mTitleList == null ? "" : mTitleList.get(position);
        }
    }
}

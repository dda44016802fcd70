package com.study.adulttest.ui.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import com.study.adulttest.R;
import com.study.adulttest.base.BaseFragment;
import com.study.adulttest.base.BaseMvpFragment;
import com.study.adulttest.base.BaseResponse;
import com.study.adulttest.constant.ConstType;
import com.study.adulttest.response.GetExerciseResponse;
import com.study.adulttest.response.ResourceResponse;
import com.study.adulttest.ui.activity.contract.NailFragFragmentContract;
import com.study.adulttest.ui.activity.presenter.NailFragFragmentPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Course tab: two pages, "视频" (videos of one resource type) and "练习" (exercise topics of one
 * type). The grade chosen on the home tab sets both types; a course tile from MoreCourseActivity
 * sets the video type only.
 */
public class CourseFragment extends BaseMvpFragment<NailFragFragmentPresenter> implements NailFragFragmentContract.View {

    private TabLayout tabLayout;
    private ViewPager mViewPager;
    private NewestFragment mVideoFragment;
    private PracticePracticeFragment mPracticeFragment;

    private static final List<String> GRADES = Arrays.asList(ConstType.grade_1_practice,
            ConstType.grade_2_practice, ConstType.grade_3_practice, ConstType.grade_4_practice,
            ConstType.grade_5_practice, ConstType.grade_6_practice);

    /**
     * Kept here so a choice made before the pages exist reaches them when they are built.
     */
    private String mVideoType = ConstType.Course_All;
    private String mPracticeType = ConstType.grade_1_practice;

    @Override
    protected int getLayout() {
        return R.layout.fragment_course;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        tabLayout = mRootView.findViewById(R.id.tabLayout);
        mViewPager = mRootView.findViewById(R.id.viewPager);
        setData();
    }

    /**
     * The types are handed to the pages before they are attached: with no presenter yet, setType
     * only stores the type, and each page requests it when it first shows.
     */
    private void setData() {
        List<String> tabTitleList = new ArrayList<>();
        tabTitleList.add("视频");
        tabTitleList.add("练习");
        mVideoFragment = NewestFragment.getInstance();
        mVideoFragment.setType(mVideoType);
        mPracticeFragment = PracticePracticeFragment.getInstance();
        mPracticeFragment.setType(mPracticeType);
        List<BaseFragment> list = new ArrayList<>();
        list.add(mVideoFragment);
        list.add(mPracticeFragment);
        MyViewPagerAdapter adapter = new MyViewPagerAdapter(getChildFragmentManager());
        adapter.setList(list, tabTitleList);
        mViewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(mViewPager);
        mViewPager.setCurrentItem(0);
    }

    /**
     * grade is a grade code "90".."95" from the home tab's grade chooser, or a course code
     * "181".."187" from a course tile; null or empty leaves the current choice. version is not
     * used: the grade alone decides both types.
     */
    public void setGrade(String grade, String version) {
        if (TextUtils.isEmpty(grade)) {
            return;
        }
        // A grade code names both the grade's videos and its practice; a course code names videos.
        boolean isCourse = !GRADES.contains(grade);
        mVideoType = grade;
        if (!isCourse) {
            mPracticeType = grade;
        }
        if (mVideoFragment != null) {
            mVideoFragment.setType(mVideoType);
            mPracticeFragment.setType(mPracticeType);
            if (isCourse) {
                mViewPager.setCurrentItem(0);
            }
        }
    }

    @Override
    public void httpCallback(ResourceResponse resourceResponse) {
    }

    @Override
    public void httpCallback(BaseResponse response) {
    }

    @Override
    public void httpCallback_Collect(BaseResponse response) {
    }

    @Override
    public void httpError(String msg) {
    }

    @Override
    public void httpGetExerciseListCallback(GetExerciseResponse response) {
    }

    public class MyViewPagerAdapter extends FragmentStatePagerAdapter {
        List<BaseFragment> mBaseFragmentList;
        List<String> mTitleList;

        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void setList(List<BaseFragment> baseFragmentList, List<String> titleList) {
            mBaseFragmentList = baseFragmentList;
            mTitleList = titleList;
        }

        @Override
        public Fragment getItem(int position) {
            return mBaseFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mBaseFragmentList == null ? 0 : mBaseFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitleList == null ? "" : mTitleList.get(position);
        }
    }
}

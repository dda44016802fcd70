/*
 * Shows a set of exercise questions as swipeable pages, one ErrorBookFragment per question, and
 * submits the result. initViewAndData reads the intent extras, sets the title and asks the
 * presenter for one of three question lists. Each list callback stores mList, and setData then
 * builds the fragments, the tab titles and the per-question tracking lists. Answers reported
 * through setAnswerData move a question's serial number between mCorrectList and mErrorList. Next
 * on the last page, the back key or the back icon opens a confirm dialog; confirming sends counts
 * and accuracy through requestSaveExcercise, and a successful save closes this screen and opens
 * PracticeResultActivity with both lists.
 */
package com.study.adulttest.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.study.adulttest.R;
import com.study.adulttest.base.BaseFragment;
import com.study.adulttest.base.BaseMvpActivity;
import com.study.adulttest.base.BaseResponse;
import com.study.adulttest.bean.ErrorExerciseListBean;
import com.study.adulttest.bean.ExerciseListBean;
import com.study.adulttest.bean.GetExerciseListBean;
import com.study.adulttest.bean.TestResultBean;
import com.study.adulttest.bean.WxPayMessageBean;
import com.study.adulttest.constant.ConstIntent;
import com.study.adulttest.response.GetExerciseResponse;
import com.study.adulttest.ui.activity.contract.DailyPracticeContract;
import com.study.adulttest.ui.activity.presenter.DailyPractisePresenter;
import com.study.adulttest.ui.fragment.ErrorBookFragment;
import com.study.adulttest.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 错题本
 */
public class ErrorBookActivity extends BaseMvpActivity<DailyPractisePresenter> implements DailyPracticeContract.View {


    /**
     * Package-private so ErrorBookActivity_ViewBinding can assign them when ButterKnife.bind runs
     * in onCreate; tv_title is bound to the R.id.tv_title_big view.
     */
    TextView tv_current_index;
    TextView tv_total_num;
    TextView tv_title;

    /**
     * Index of the page on screen, starting at 0. The tab listener and the previous/next buttons
     * change it, and setAnswerData and the analysis button read it.
     */
    private int mPosition = 0;
    private int mCurPage = 1;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private List<String> tabTitleList;
    private List<BaseFragment> mFragmentList;
    private RecyclerView mRvList;
    /**
     * Questions from the latest list callback; null until one arrives, which onViewClicked and
     * requestSaveExcercise check for.
     */
    private List<GetExerciseResponse.ListBean> mList;
    /**
     * One entry per question, "0" until setAnswerData stores the chosen key at the same index.
     */
    private ArrayList<String> mMyAnswerList = new ArrayList<String>();
    private boolean mIsNew = true;
    private boolean mIsCommit = false;
    private String mId;
    private String intentType;
    private String mTop_id;
    private String mTitle;
    private FrameLayout mFlRoot;
    private TestResultBean mTestResultBean;
    /**
     * Serial numbers of every loaded question in page order; its size is the accuracy denominator
     * and its text is sent as the answer field.
     */
    private ArrayList<Integer> mQuestionSerialList;
    /**
     * Serial numbers of wrongly and rightly answered questions; setAnswerData keeps a serial in at
     * most one of them, and both are handed to PracticeResultActivity.
     */
    private ArrayList<Integer> mErrorList = new ArrayList<>();
    private ArrayList<Integer> mCorrectList = new ArrayList<>();


    @Override
    protected void initInject() {
        // The component runs ErrorBookActivity_MembersInjector, which sets mPresenter; every
        // request method calls mPresenter, so it is null until this has run.
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_error_book;
    }

    /**
     * The type extra must be present, since equals is called on it; the "title" extra may be absent.
     * Type "1" loads daily practice and "3" loads the error list; any other value loads the
     * no-practice list.
     */
    @Override
    protected void initViewAndData() {
        mTabLayout = findViewById(R.id.tabLayout);
        mViewPager = findViewById(R.id.viewPager);
        mFlRoot = findViewById(R.id.fl_root);
        // Starts empty for this screen; setData appends one placeholder per question, so
        // setAnswerData's set only works after a list has loaded.
        mMyAnswerList = new ArrayList<>();
        intentType = getIntent().getStringExtra(ConstIntent.type);
        mId = getIntent().getStringExtra(ConstIntent.id);
        mTop_id = getIntent().getStringExtra(ConstIntent.top_id);
        // Besides overriding the type-based title, this value picks the page size in
        // requestErrorData and requestNoPracticeData.
        mTitle = getIntent().getStringExtra("title");

        setTitle();
        if (intentType.equals("1")) {
            requestDailyPracticeData(false);
        } else if (intentType.equals("3")) {
            requestErrorData(false);
        } else {
            requestNoPracticeData(false);
        }
    }

    public void setTitle() {
        // Type "4" shows the same text as "3"; a type not listed leaves the layout's text
        // unchanged.
        switch (intentType) {
            case "1":
                tv_title.setText("每日练习");
                break;
            case "2":
                tv_title.setText("真题模考");
                break;
            case "3":
                tv_title.setText("错题本");
                break;
            case "4":
                tv_title.setText("错题本");
                break;
        }
        // A non-empty title extra wins over the type, so type "3" with title "模拟试题" shows 模拟试题.
        if (!TextUtils.isEmpty(mTitle)) {
            tv_title.setText(mTitle);
        }
    }

    /**
     * Reads the question at mPosition, so mList must be loaded. A new answer to the same question
     * replaces the earlier one in the lists.
     */
    public void setAnswerData(String key) {
        GetExerciseResponse.ListBean listBean = mList.get(mPosition);
        listBean = mList.get(mPosition);
        // Integer.valueOf makes these remove(Object) calls drop the serial value rather than the
        // element at that index. Clearing both lists first lets a changed answer move the
        // question: serial 5 answered wrong and then right ends up only in mCorrectList.
        mCorrectList.remove(Integer.valueOf(listBean.getSerialNumber()));
        mErrorList.remove(Integer.valueOf(listBean.getSerialNumber()));

        if (key.equals(listBean.getRightKey())) {
            mCorrectList.add(listBean.getSerialNumber());
        } else {
            mErrorList.add(listBean.getSerialNumber());
        }
        // Throws IndexOutOfBoundsException unless setData has appended a placeholder at mPosition.
        mMyAnswerList.set(mPosition, key);
    }

    /**
     * An empty mList leaves the pager without pages and no tab to select. The tabs that end up on
     * screen come from setupWithViewPager, which uses the adapter's page titles.
     */
    private void setData() {
        tabTitleList = new ArrayList<>();
        mFragmentList = new ArrayList<>();
        mQuestionSerialList = new ArrayList<>();
        mErrorList = new ArrayList<>();
        mCorrectList = new ArrayList<>();

        // The lists grow in step, so index i in mFragmentList, tabTitleList and
        // mQuestionSerialList all refer to mList.get(i); onViewClicked2 relies on this when it
        // casts the fragment at mPosition.
        for (int i = 0; i < mList.size(); i++) {
            int answerId = mList.get(i).getSerialNumber();
            mQuestionSerialList.add(answerId);
            mMyAnswerList.add("0");
            mTabLayout.addTab(mTabLayout.newTab().setText(mList.get(i).getContent()));
            tabTitleList.add(mList.get(i).getContent());
            mFragmentList.add(ErrorBookFragment.getInstance(mList.get(i)));
        }
        mTabLayout.removeAllTabs();
        MyViewPagerAdapter adapter = new MyViewPagerAdapter(getSupportFragmentManager());
        adapter.setList(mFragmentList, tabTitleList);
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setCurrentItem(0);
        // Registered after setupWithViewPager links the tabs to the pager, so a tab click or a
        // page change that selects a tab updates mPosition and the counter; onViewClicked only
        // moves the pager and counts on this to refresh tv_current_index.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ErrorBookActivity.this.mPosition = tab.getPosition();
                ErrorBookActivity.this.mViewPager.setCurrentItem(tab.getPosition());
                // Shown one-based: position 0 displays "1", next to tv_total_num's "/10" for ten
                // questions.
                tv_current_index.setText((mPosition + 1) + "");
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        if (mTabLayout.getTabCount() > 0) {
            mTabLayout.getTabAt(0).select();
        }
    }

    public void showSaveExerciseialog() {
        // The dialog cannot be dismissed with back or an outside touch, so its two buttons are the
        // only ways out.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.dialog_agree, null);
        builder.setView(layout);
        builder.setCancelable(false);
        final Button cancel = layout.findViewById(R.id.bt_cancle);
        final Button sure = layout.findViewById(R.id.bt_sure);
        final TextView tv_message = layout.findViewById(R.id.tv_message);
        final TextView tv_welcome = layout.findViewById(R.id.tv_welcome);
        cancel.setText("取消");
        tv_message.setMovementMethod(LinkMovementMethod.getInstance());
        tv_message.setText("是否提交试卷？");
        tv_welcome.setText("欢迎使用" + getString(R.string.app_name));
        final Dialog dialog = builder.show();

        // Cancel leaves without saving: the screen closes and no result screen opens.
        cancel.setOnClickListener((View v) -> {
            dialog.dismiss();
            finish();
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The save runs through the presenter; the screen stays open until
                // httpExerciseSaveCallback reports success.
                requestSaveExcercise();
                dialog.dismiss();
            }
        });
    }


    /**
     * Previous/next buttons. The toast shows the new question number, so stepping from the first
     * to the second question shows "第2页". Pressing next on the last question opens the submit
     * dialog.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_before:
                //上一页
                if (mPosition > 0) {
                    // mPosition is decremented before it is passed, so the pager moves to the
                    // previous index; on the first page only a toast appears.
                    this.mViewPager.setCurrentItem(--mPosition);
                    ToastUtils.shortShowStr(this, "第" + (mPosition + 1) + "页");
                } else
                    ToastUtils.shortShowStr(this, "暂无题目");
                break;
            case R.id.iv_next:
                //下一页
                if (mList == null) {
                    ToastUtils.shortShowStr(this, "暂无题目！");
                    return;
                }
                // For ten questions the last index is 9; at 9 the submit dialog opens instead of
                // moving.
                if (mPosition < mList.size() - 1) {
                    this.mViewPager.setCurrentItem(++mPosition);
                    ToastUtils.shortShowStr(this, "第" + (mPosition + 1) + "页");
                } else {
                    showSaveExerciseialog();
                }
                break;
        }

    }

    /**
     * The answer field is the serial list as text, e.g. "[3, 7, 9]". The topic id comes from the
     * first question; a list not loaded or empty stops here with a toast.
     */
    private void requestSaveExcercise() {
        if (mList == null || mList.size() < 1) {
            ToastUtils.shortShowStr(this, "试卷不完整，提交失败！");
            return;
        }
        mTestResultBean = new TestResultBean();
        TestResultBean.ParamBean param = new TestResultBean.ParamBean();
        param.setAnswer(mQuestionSerialList.toString());
        // Unanswered questions are in neither list, so errorCount plus correctCount can be less
        // than the number of questions.
        param.setErrorCount(mErrorList.size());
        param.setCorrectCount(mCorrectList.size());
        param.setCorrectList(mCorrectList.toString());
        param.setErrorList(mErrorList.toString());
        param.setExercisesTopicId(mList.get(0).getExercisesTopicId());
        // Float division, then truncation: 2 correct of 3 gives 66.
        int accuracy = (int) (((float) mCorrectList.size() / mQuestionSerialList.size()) * 100);
        param.setAccuracy(String.valueOf(accuracy));

        mTestResultBean.setParam(param);
        // mTestResultBean is kept in a field so goToPracticeResultActivity can pass it once the
        // save returns.
        mPresenter.exerciseSave(mTestResultBean, true);
    }

    /**
     * 错题本
     *
     * @param isLoading
     */
    private void requestErrorData(boolean isLoading) {
        ErrorExerciseListBean errorExerciseListBean = new ErrorExerciseListBean();
        ErrorExerciseListBean.ParamBean param = new ErrorExerciseListBean.ParamBean();
        // mId goes into the id field and mTop_id into the topic id.
        param.setId(mId);
        param.setExercisesTopicId(mTop_id);
        // The literal comes first, so a missing title (null) just falls through. Titles 错题本, 模拟试题
        // or 真题模考 ask for up to 1000 items, and any other title asks for 10.
        if ("错题本".equals(mTitle)) {
            errorExerciseListBean.setPageSize(1000);
        } else if ("模拟试题".equals(mTitle)) {
            errorExerciseListBean.setPageSize(1000);
        } else if ("真题模考".equals(mTitle)) {
            errorExerciseListBean.setPageSize(1000);
        } else {
            errorExerciseListBean.setPageSize(10);
        }
        errorExerciseListBean.setParam(param);
        mPresenter.getErrorExerciseList(errorExerciseListBean);
    }


    /**
     * Same page-size rule as requestErrorData, but here mId, not mTop_id, is sent as the topic id
     * and no separate id is set.
     */
    private void requestNoPracticeData(boolean isLoading) {
        //智能 ，顺序，继续 题目类型
        ExerciseListBean noPracticeExerciseListBean = new ExerciseListBean();
        ExerciseListBean.ParamBean param = new ExerciseListBean.ParamBean();
        if ("错题本".equals(mTitle)) {
            noPracticeExerciseListBean.setPageSize(1000);
        } else if ("模拟试题".equals(mTitle)) {
            noPracticeExerciseListBean.setPageSize(1000);
        } else if ("真题模考".equals(mTitle)) {
            noPracticeExerciseListBean.setPageSize(1000);
        } else {
            noPracticeExerciseListBean.setPageSize(10);
        }
        param.setExercisesTopicId(mId);

        noPracticeExerciseListBean.setParam(param);
        mPresenter.getNoPracticeExerciseList(noPracticeExerciseListBean);
    }

    /**
     * 每日练习数据
     *
     * @param isLoading
     */
    private void requestDailyPracticeData(boolean isLoading) {
        //每日练习
        GetExerciseListBean getExerciseListBean = new GetExerciseListBean();
        GetExerciseListBean.ParamBean paramBean = new GetExerciseListBean.ParamBean();
        // The daily list always asks for 10 items under a fixed topic id; the intent's id extras
        // are not used.
        getExerciseListBean.setPageSize(10);
        String id = "LsJYI7eLQ1yHvR1F7Y0rcA";//写死
        paramBean.setExercisesTopicId(id);
        getExerciseListBean.setParam(paramBean);
        mPresenter.getExerciseList(getExerciseListBean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WxPayMessageBean event) {
        event.isWxPay();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the tv_* fields and attaches the click handlers through
        // ErrorBookActivity_ViewBinding, which looks views up in the window's decor view, so the
        // layout must be in place by then.
        ButterKnife.bind(this);
    }

    @Override
    public void httpError(String errMessage) {
        // Opens the result screen with whatever has been collected; mTestResultBean is still null
        // if no save was started.
        goToPracticeResultActivity();
    }

    @Override
    public void httpGetExerciseListCallback(GetExerciseResponse bean) {
        // Each list callback replaces mList and rebuilds the pages; getList must not return null,
        // since size is called on it. Ten questions show "/10".
        mList = bean.getList();
        tv_total_num.setText("/" + mList.size());
        setData();
    }

    @Override
    public void httpGeNoPracticetExerciseListCallback(GetExerciseResponse bean) {
        // Same handling as httpGetExerciseListCallback, for the no-practice list.
        mList = bean.getList();
        tv_total_num.setText("/" + mList.size());
        setData();
    }

    @Override
    public void httpError(String errMessage, boolean isLoadData) {

        // Shows the submit-failure text whatever isLoadData is.
        ToastUtils.shortShowStr(ErrorBookActivity.this, "试卷提交失败！");
    }

    @Override
    public void httpErrorExerciseListCallback(GetExerciseResponse bean) {
        mList = bean.getList();
        tv_total_num.setText("/" + mList.size());
        setData();
    }

    @Override
    public void httpExerciseSaveCallback(BaseResponse bean) {
        // A response that is not successful does nothing here and leaves the screen open.
        if (bean.isSuccess()) {
            // finish only marks the activity to close, so the result screen is still started from
            // this context on the next line.
            finish();
            goToPracticeResultActivity();
        }

    }

    private void goToPracticeResultActivity() {
        Intent intent = new Intent(this, PracticeResultActivity.class);
        // The bean may be null when reached through httpError(String); the two lists carry serial
        // numbers for the result screen.
        intent.putExtra(ConstIntent.obj, mTestResultBean);
        intent.putIntegerArrayListExtra(ConstIntent.error_list, mErrorList);
        intent.putIntegerArrayListExtra(ConstIntent.correct_list, mCorrectList);
        startActivity(intent);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Returning true keeps Activity's own key-up handling, which would close the screen, from
        // running; leaving goes through the dialog instead.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            showSaveExerciseialog();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    public void onViewClicked2(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                showSaveExerciseialog();
                break;
            case R.id.tv_analysis:
                //题目解析
                if (mFragmentList != null && mFragmentList.size() > 0) {
                    ((ErrorBookFragment) mFragmentList.get(mPosition)).annals();
                }
                break;
        }
    }

    /**
     * getItem returns the instance prebuilt in setData for a position rather than creating one, so
     * a page shown again reuses that fragment.
     */
    public class MyViewPagerAdapter extends FragmentStatePagerAdapter {
        List<BaseFragment> mBaseFragmentList;
        List<String> mTitleList;

        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * The lists must be the same length, because getCount uses the fragment list while
         * getPageTitle indexes the title list with the same positions.
         */
        public void setList(List<BaseFragment> fragmentList, List<String> titleList) {
            this.mBaseFragmentList = fragmentList;
            this.mTitleList = titleList;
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
            // Before setList the pager sees zero pages.
            return mBaseFragmentList == null ? 0 : mBaseFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitleList == null ? "" : mTitleList.get(position);
        }
    }
}

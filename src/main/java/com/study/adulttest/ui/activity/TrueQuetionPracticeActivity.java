/*
 * Runs a question session for one exercise set. It reads a type, id, topic id and title from the
 * launching Intent and picks one of three presenter requests. Each list callback builds one
 * PracticeTestFragment page per question in a ViewPager linked to a TabLayout, and the tab
 * listener keeps the shared position field in step with the visible page. setAnswerData grades the
 * answer for that position into the correct and error serial-number lists. The back key, the back
 * icon and the next arrow on the last page all open a submit dialog; a successful exerciseSave
 * finishes this screen and opens PracticeResultActivity with both lists.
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
import com.study.adulttest.constant.ConstType;
import com.study.adulttest.response.GetExerciseResponse;
import com.study.adulttest.ui.activity.contract.DailyPracticeContract;
import com.study.adulttest.ui.activity.presenter.DailyPractisePresenter;
import com.study.adulttest.ui.fragment.PracticeTestFragment;
import com.study.adulttest.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as PracticeTestFragment.AnswerHost for its pages and as the DailyPracticeContract.View
 * that receives the presenter's list, save and error callbacks.
 */
public class TrueQuetionPracticeActivity extends BaseMvpActivity<DailyPractisePresenter> implements DailyPracticeContract.View, PracticeTestFragment.AnswerHost {

    /**
     * Shows the 1-based index of the visible page; bound by
     * TrueQuetionPracticeActivity_ViewBinding and updated by the tab listener in setData.
     */
    TextView tv_current_index;
    /**
     * Shows the question count as "/N"; it is set in each list callback.
     */
    TextView tv_total_num;
    /**
     * Index into mList of the page in view. The tab listener and the arrow buttons write it, and
     * setAnswerData reads it.
     */
    private int position = 0;
    private RecyclerView mRvList;
    private List<String> tabTitleList;
    /**
     * Questions from the last list callback. It stays null until one arrives, which onViewClicked
     * and requestSaveExcercise check before using it.
     */
    private List<GetExerciseResponse.ListBean> mList;
    private int mCurPage = 1;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    /**
     * One answer string per page, "0" until answered; initViewAndData replaces this instance with
     * a plain ArrayList.
     */
    private ArrayList<String> mMyAnswerList = new ArrayList<String>() {
    };
    private String mId;
    private boolean mIsNew = true;
    private boolean mIsCommit = false;
    /**
     * Serial numbers answered wrongly; setAnswerData keeps each serial in at most one of this list
     * and mCorrectList.
     */
    private ArrayList<Integer> mErrorList = new ArrayList<>();
    private ArrayList<Integer> mCorrectList = new ArrayList<>();
    private TestResultBean mTestResultBean;
    /**
     * Serial numbers of all loaded questions in page order. Its size is the denominator of the
     * submitted accuracy.
     */
    private ArrayList<Integer> mQuestionSerialList;
    private FrameLayout mFlRoot;
    /**
     * Selects the header text and which list request runs. initViewAndData calls equals on it, so
     * a launch without the type extra throws NullPointerException.
     */
    private String intentType;
    TextView tv_title;
    /**
     * Sent as the exercises topic id only by the error-book request; mId is the id there.
     */
    private String mTop_id;
    private String mTitle;

    @Override
    protected void initInject() {
        // Supplies mPresenter, which every request method below uses.
        getActivityComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        mTabLayout = findViewById(R.id.tabLayout);
        mViewPager = findViewById(R.id.viewPager);
        mFlRoot = findViewById(R.id.fl_root);
        mMyAnswerList = new ArrayList<>();
        intentType = getIntent().getStringExtra(ConstIntent.type);
        mId = getIntent().getStringExtra(ConstIntent.id);
        mTop_id = getIntent().getStringExtra(ConstIntent.top_id);
        mTitle = getIntent().getStringExtra("title");

        // Runs after mTitle is read because a non-empty title extra overrides the type-based
        // header.
        setTitle();

        // The daily type uses the fixed-topic request, and the true-question error-book type sends
        // mId plus mTop_id. Every other type, including the true-question exam, falls to
        // requestNoPracticeData with mId as the topic.
        if (intentType.equals(ConstType.Answer_Daily_Practice_First)) {
            requestDailyPracticeData(false);
        } else if (intentType.equals(ConstType.Answer_ErrorBook_Of_TrueQuestion_TestPaper_First)) {
            requestErrorData(false);
        } else {
            requestNoPracticeData(false);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_daily_test;
    }

    /**
     * Maps four known types to a header text, and other types leave it unchanged. A non-empty
     * title extra replaces either result.
     */
    public void setTitle() {
        switch (intentType) {
            case ConstType.Answer_Daily_Practice_First:
                tv_title.setText("每日练习");
                break;
            case ConstType.Answer_TrueQuestion_TestPaper_First:
                tv_title.setText("真题模考");
                break;
            case ConstType.Answer_ErrorBook_Of_TrueQuestion_TestPaper_First:
                tv_title.setText("错题本");
                break;
            case ConstType.Answer_DailyPractice_Error_Book:
                tv_title.setText("错题本");
                break;
            default:
                break;
        }
        if (!TextUtils.isEmpty(mTitle)) {
            tv_title.setText(mTitle);
        }
    }

    /**
     * Grades the answer for the current page against getRightKey() and records its serial number
     * as correct or wrong, replacing an earlier answer to the same question. The set() call needs
     * the "0" slots that setData() creates, so it only works after the list has loaded.
     */
    public void setAnswerData(String answer) {
        GetExerciseResponse.ListBean data = mList.get(position);
        // Integer.valueOf makes this remove(Object), so it drops the serial value itself: serial 7
        // removes the entry 7, not the item at index 7.
        mCorrectList.remove(Integer.valueOf(data.getSerialNumber()));
        mErrorList.remove(Integer.valueOf(data.getSerialNumber()));
        if (answer.equals(data.getRightKey())) {
            mCorrectList.add(data.getSerialNumber());
        } else {
            mErrorList.add(data.getSerialNumber());
        }
        mMyAnswerList.set(position, answer);

    }

    /**
     * Rebuilds the pager from mList: one fragment, tab title and serial number per question, then
     * attaches the adapter and selects page 0.
     */
    private void setData() {
        tabTitleList = new ArrayList<>();
        List<BaseFragment> mBaseFragmentList = new ArrayList<>();
        mQuestionSerialList = new ArrayList<>();
        // Fresh grade lists, so grades from an earlier load are not counted in the next
        // submission.
        mErrorList = new ArrayList<>();
        mCorrectList = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            int serialNumber = mList.get(i).getSerialNumber();
            mQuestionSerialList.add(serialNumber);
            mMyAnswerList.add("0");
            //添加标题
            mTabLayout.addTab(mTabLayout.newTab().setText(mList.get(i).getContent()));
            tabTitleList.add(mList.get(i).getContent());
            //添加
            mBaseFragmentList.add(PracticeTestFragment.getInstance(mList.get(i)));
        }
        // Drops the tabs added in the loop. setupWithViewPager then creates one tab per adapter
        // page, titled by getPageTitle with the question content.
        mTabLayout.removeAllTabs();

        MyViewPagerAdapter mAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
        mAdapter.setList(mBaseFragmentList, tabTitleList);
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setCurrentItem(0);
        // setupWithViewPager also selects the matching tab when the pager is swiped. This listener
        // therefore updates position and the counter for swipes as well as for tab taps.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                position = tab.getPosition();
                mViewPager.setCurrentItem(tab.getPosition());
                // Shows the 1-based index, for example position 0 shows "1".
                tv_current_index.setText((position + 1) + "");
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // An empty list leaves no tabs, and getTabAt(0) would then return null.
        if (mTabLayout.getTabCount() > 0) {
            mTabLayout.getTabAt(0).select();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the counter and title views and the three click handlers through
        // TrueQuetionPracticeActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    /**
     * Pager adapter over a prebuilt fragment list, with page titles from a parallel list of
     * question contents. setList must run before the adapter is attached, since getCount reads the
     * list.
     */
    public class MyViewPagerAdapter extends FragmentStatePagerAdapter {
        List<BaseFragment> mBaseFragmentList;
        List<String> mTitleList;

        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void setList(List<BaseFragment> mBaseFragmentList, List<String> title) {
            this.mBaseFragmentList = mBaseFragmentList;
            this.mTitleList = title;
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
            // A null list gives zero pages, so the pager shows nothing until setList runs.
            return mBaseFragmentList == null ? 0 : mBaseFragmentList.size();
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return mTitleList == null ? "" : mTitleList.get(position);
        }
    }

    @Override
    public void httpError(String message) {
        goToPracticeResultActivity();
    }

    @Override
    public void httpGetExerciseListCallback(GetExerciseResponse response) {
        // All three list callbacks do the same three steps: store the list, show "/N", then
        // rebuild the pages.
        mList = response.getList();
        tv_total_num.setText("/" + mList.size());
        setData();
    }

    @Override
    public void httpGeNoPracticetExerciseListCallback(GetExerciseResponse response) {
        mList = response.getList();
        tv_total_num.setText("/" + mList.size());
        setData();
    }

    @Override
    public void httpError(String message, boolean isRefresh) {
        ToastUtils.shortShowStr(this, "试卷提交失败！");
    }

    @Override
    public void httpErrorExerciseListCallback(GetExerciseResponse response) {
        mList = response.getList();
        tv_total_num.setText("/" + mList.size());
        setData();
    }

    @Override
    public void httpExerciseSaveCallback(BaseResponse response) {
        if (response.isSuccess()) {
            finish();
            goToPracticeResultActivity();
        }
    }

    /**
     * The result screen receives the submitted summary object and both serial-number lists.
     */
    private void goToPracticeResultActivity() {
        Intent intent = new Intent(this, PracticeResultActivity.class);
        intent.putExtra(ConstIntent.obj, mTestResultBean);
        intent.putIntegerArrayListExtra(ConstIntent.error_list, mErrorList);
        intent.putIntegerArrayListExtra(ConstIntent.correct_list, mCorrectList);
        startActivity(intent);
    }


    /**
     * Non-cancelable, so only its two buttons close it. Cancel leaves without saving, and confirm
     * submits through requestSaveExcercise.
     */
    public void showSaveExerciseialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        LinearLayout inflate = (LinearLayout) this.getLayoutInflater().inflate(R.layout.dialog_agree, null);
        builder.setView(inflate);
        builder.setCancelable(false);
        Button bt_cancle = inflate.findViewById(R.id.bt_cancle);
        Button bt_sure = inflate.findViewById(R.id.bt_sure);
        TextView tv_message = inflate.findViewById(R.id.tv_message);
        TextView tv_welcome = inflate.findViewById(R.id.tv_welcome);
        bt_cancle.setText("取消");
        tv_message.setMovementMethod(LinkMovementMethod.getInstance());


        tv_message.setText("是否提交试卷？");

        tv_welcome.setText("欢迎使用" + this.getString(R.string.app_name));
        Dialog dialog = builder.show();
        bt_cancle.setOnClickListener(view -> {
            dialog.dismiss();
            // Finishes without a save request, so the answers are not sent.
            finish();

        });
        bt_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //保存试卷
                requestSaveExcercise();
                // The dialog closes even when requestSaveExcercise stops early with its toast; the
                // screen then stays open.
                dialog.dismiss();
            }
        });
    }

    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_next:
                if (mList == null) {
                    ToastUtils.shortShowStr(this, "暂无题目！");
                    return;
                }
                // With 10 questions, positions 0 to 8 advance one page, and position 9 opens the
                // submit dialog instead.
                if (position < mList.size() - 1) {
                    // Pre-increment updates position before the pager moves. The tab listener
                    // fired by the page change then writes the same value.
                    mViewPager.setCurrentItem(++position);
                    ToastUtils.shortShowStr(TrueQuetionPracticeActivity.this,  "第" + (position + 1) + "页");
                } else {
                    showSaveExerciseialog();
                }
                break;
            case R.id.iv_before:
                // On the first page nothing moves; only a toast is shown.
                if (position > 0) {
                    mViewPager.setCurrentItem(--position);
                    ToastUtils.shortShowStr(TrueQuetionPracticeActivity.this,  "第" + (position + 1) + "页");
                } else {
                    ToastUtils.shortShowStr(TrueQuetionPracticeActivity.this, "暂无题目");
                }
                break;
        }
    }

    /**
     * Builds the submit payload from the graded lists. The list's toString() form is sent, for
     * example "[3, 7]". A list not loaded or empty stops here with a toast.
     */
    private void requestSaveExcercise() {
        if (mList == null || mList.size() < 1) {
            ToastUtils.shortShowStr(this, "试卷不完整，提交失败！");
            return;
        }
        mTestResultBean = new TestResultBean();
        TestResultBean.ParamBean paramBean = new TestResultBean.ParamBean();
        // The answer field carries the serial numbers of all loaded questions, not the strings in
        // mMyAnswerList.
        paramBean.setAnswer(mQuestionSerialList.toString());
        paramBean.setErrorCount(mErrorList.size());
        paramBean.setCorrectCount(mCorrectList.size());
        paramBean.setCorrectList(mCorrectList.toString());
        paramBean.setErrorList(mErrorList.toString());
        // The topic id is read from the first question.
        paramBean.setExercisesTopicId(mList.get(0).getExercisesTopicId());

        // Float division then truncation: 7 correct of 10 gives 70, and 2 of 3 gives 0.666… × 100
        // = 66.
        float ratio = (float) mCorrectList.size() / mQuestionSerialList.size();
        paramBean.setAccuracy(String.valueOf((int) (ratio * 100)));
        mTestResultBean.setParam(paramBean);
        mPresenter.exerciseSave(mTestResultBean, true);
    }

    /**
     * Error-book request keyed by mId and mTop_id. Three known titles ask for up to 1000 items in
     * one page; any other title, including null, asks for 10.
     */
    private void requestErrorData(boolean isRefresh) {
        ErrorExerciseListBean exerciseListBean = new ErrorExerciseListBean();
        ErrorExerciseListBean.ParamBean paramsBean = new ErrorExerciseListBean.ParamBean();
        paramsBean.setId(mId);
        paramsBean.setExercisesTopicId(mTop_id);

        if ("错题本".equals(mTitle)) {
            exerciseListBean.setPageSize(1000);
        } else if ("模拟试题".equals(mTitle)) {
            exerciseListBean.setPageSize(1000);
        } else if ("真题模考".equals(mTitle)) {
            exerciseListBean.setPageSize(1000);
        } else {
            exerciseListBean.setPageSize(10);
        }
        exerciseListBean.setParam(paramsBean);
        mPresenter.getErrorExerciseList(exerciseListBean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WxPayMessageBean wxPayMessageBean) {
        if (wxPayMessageBean.isWxPay()) {


        }
    }

    /**
     * Uses the same page-size rule as requestErrorData, with mId as the exercises topic id.
     */
    private void requestNoPracticeData(boolean isRefresh) {
        ExerciseListBean exerciseListBean = new ExerciseListBean();
        ExerciseListBean.ParamBean paramsBean = new ExerciseListBean.ParamBean();
        if ("错题本".equals(mTitle)) {
            exerciseListBean.setPageSize(1000);
        } else if ("模拟试题".equals(mTitle)) {
            exerciseListBean.setPageSize(1000);
        } else if ("真题模考".equals(mTitle)) {
            exerciseListBean.setPageSize(1000);
        } else {
            exerciseListBean.setPageSize(10);
        }
        paramsBean.setExercisesTopicId(mId);
        exerciseListBean.setParam(paramsBean);
        mPresenter.getNoPracticeExerciseList(exerciseListBean);
    }


    /**
     * Daily practice always asks for 10 questions from one fixed topic id.
     */
    private void requestDailyPracticeData(boolean isRefresh) {
        GetExerciseListBean exerciseListBean = new GetExerciseListBean();
        GetExerciseListBean.ParamBean paramsBean = new GetExerciseListBean.ParamBean();
        exerciseListBean.setPageSize(10);
        paramsBean.setExercisesTopicId("LsJYI7eLQ1yHvR1F7Y0rcA");
        exerciseListBean.setParam(paramsBean);
        mPresenter.getExerciseList(exerciseListBean);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            showSaveExerciseialog();
            return true;
        } else
            return super.onKeyUp(keyCode, event);
    }

    /**
     * The back icon opens the same submit dialog as the back key.
     */
    public void onViewClicked2(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                showSaveExerciseialog();
                break;
        }

    }
}

/*
 * Runs a paper of fill-in questions. At start it reads the entry type, topic id, title and subject
 * from the intent, then asks the presenter for the unanswered exercises of that topic. Each list
 * callback stores the questions in mList, shows the total, and builds one CompletionTestFragment
 * page per question in a ViewPager linked to a TabLayout. position holds the current page and is
 * shared by tab selection and the previous/next arrows. Going past the last page, the back button
 * or the back key opens a confirm dialog. Confirming grades every page's analysis into a save
 * request, and a successful save opens CompletionResultActivity with those analyses.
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
import com.study.adulttest.bean.CompletionAnalyseBean;
import com.study.adulttest.bean.ErrorExerciseListBean;
import com.study.adulttest.bean.ExerciseListBean;
import com.study.adulttest.bean.GetExerciseListBean;
import com.study.adulttest.bean.TestResultBean;
import com.study.adulttest.bean.WxPayMessageBean;
import com.study.adulttest.constant.ConstId;
import com.study.adulttest.constant.ConstIntent;
import com.study.adulttest.response.GetExerciseResponse;
import com.study.adulttest.ui.activity.contract.DailyPracticeContract;
import com.study.adulttest.ui.activity.presenter.DailyPractisePresenter;
import com.study.adulttest.ui.fragment.CompletionTestFragment;
import com.study.adulttest.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CompletionTestActivity extends BaseMvpActivity<DailyPractisePresenter> implements DailyPracticeContract.View {
    /**
     * tv_current_index, tv_total_num, tv_title and tv_subject are set by
     * CompletionTestActivity_ViewBinding when ButterKnife.bind runs in onCreate.
     */
    TextView tv_current_index;
    TextView tv_question_title;
    TextView tv_total_num;
    TextView tv_title;
    TextView tv_subject;
    /**
     * Topic id from the intent; it is sent with the unanswered-exercise request and passed on to
     * the result screen.
     */
    private String mId;
    /**
     * Zero-based index of the page shown; tab selection sets it, and the arrows step it only
     * within 0 to mList.size() - 1.
     */
    private int position = 0;
    private int mCurPage = 1;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private FrameLayout mFlRoot;
    private String mSubject;
    private RecyclerView mRvList;
    //从入口判断是每日练习还是错题本或真题模考
    private String intentType;
    /**
     * One entry per question, added in setData: "serialNumber|0" when intentType is "1", otherwise
     * "0". For example, serial number 7 in daily practice gives "7|0". initViewAndData replaces
     * this list with an empty one.
     */
    private ArrayList<String> answerList = new ArrayList<String>() {{
    }};
    /**
     * Questions from the latest list callback; null until one arrives. The page count, the tab
     * count and the total shown all come from its size.
     */
    private List<GetExerciseResponse.ListBean> mList;
    private List<String> tabTitleList;
    private String mTitle;

    /**
     * Gets one entry per page, in page order, filled at submit.
     */
    ArrayList<CompletionAnalyseBean> mCompletionAnalyseList = new ArrayList<>();

    /**
     * The component sets mPresenter through CompletionTestActivity_MembersInjector; every request
     * method below depends on it.
     */
    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        mTabLayout = findViewById(R.id.tabLayout);
        mViewPager = findViewById(R.id.viewPager);
        mFlRoot = findViewById(R.id.fl_root);
        answerList = new ArrayList<String>();
        intentType = getIntent().getStringExtra(ConstIntent.type);
        mId = getIntent().getStringExtra(ConstIntent.id);
        mTitle = getIntent().getStringExtra("title");
        mSubject = getIntent().getStringExtra(ConstIntent.subject);
        tv_subject.setText(mSubject);
        // Only the unanswered-exercise request is sent at start, whatever the entry type is.
        requestNoPracticeData(false);

    }

    /**
     * Maps the entry type to the screen title; "3" and "4" give the same title. Other values leave
     * the title unchanged, and a null intentType makes the String switch throw
     * NullPointerException.
     */
    public void setTitle() {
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
    }

    private boolean mIsNew = true;
    private boolean mIsCommit = false;

    /**
     * Page i, tab i and fragment i all come from mList entry i, in list order. The method needs a
     * non-null mList, and intentType must be non-null once the list has an item, because equals is
     * called on it.
     */
    private void setData() {
        tabTitleList = new ArrayList<>();
        final List<BaseFragment> baseFragmentList = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            int serialNumber = mList.get(i).getSerialNumber();
            if (intentType.equals("1")) {
                answerList.add(serialNumber + "|" + 0);
            } else {
                answerList.add(0 + "");
            }
            mTabLayout.addTab(mTabLayout.newTab().setText(mList.get(i).getContent()));
            tabTitleList.add(mList.get(i).getContent());
            baseFragmentList.add(CompletionTestFragment.getInstance(mList.get(i)));

        }
        // setupWithViewPager below recreates the tabs from the adapter's getPageTitle, so the tab
        // texts end up coming from tabTitleList.
        mTabLayout.removeAllTabs();
        MyViewPagerAdapter adapter = new MyViewPagerAdapter(getSupportFragmentManager());
        adapter.setList(baseFragmentList, tabTitleList);
        // Every page stays built, so its answers survive paging away and back, and each page has
        // its analysis at submit.
        mViewPager.setOffscreenPageLimit(baseFragmentList.size());
        mViewPager.setAdapter(adapter);

        //这行代码设置TabLayout与ViewPager的按钮联动，即滑动ViewPager，按钮会高亮，然后点击按钮，页面滑动
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setCurrentItem(0);
        //给TabLayout的按钮添加点击事件
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // For example, selecting the third tab sets position to 2, moves the pager to page 2
            // and shows "3" as the current index.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //获取到当前tabLayout按钮在viewPager中的位置（即在fragment集合中的位置）
                position = tab.getPosition();


                //跳转到对应position的fragment
                mViewPager.setCurrentItem(tab.getPosition());

                //底部position显示

                tv_current_index.setText("" + (position + 1));

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // If tab 0 is already selected, this only reaches onTabReselected, which does nothing. An
        // empty list has no tab to select.
        if (mTabLayout.getTabCount() > 0) {
            mTabLayout.getTabAt(0).select();
        }
    }

    /**
     * Stores the analysis of every page, in page order. The cast holds because setData fills the
     * list only with CompletionTestFragment instances.
     */
    private void setAnswerToActivity(List<BaseFragment> list) {
        // Cleared first so that a repeated submit replaces the entries instead of appending to
        // them; entry i then matches mList entry i.
        mCompletionAnalyseList.clear();
        for (int i = 0; i < list.size(); i++) {
            mCompletionAnalyseList.add(((CompletionTestFragment) list.get(i)).getResponse());
        }
    }

    public void setAnswerData(ArrayList<String> answerList) {
    }

    /**
     * 提交试卷
     */
    public void showSaveExerciseialog() {
        // The dialog cannot be cancelled, so only its two buttons close it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        LinearLayout dialogView = (LinearLayout) getLayoutInflater().inflate(R.layout.dialog_agree, null);
        builder.setView(dialogView);
        builder.setCancelable(false);
        Button btcancle = dialogView.findViewById(R.id.bt_cancle);
        Button btsure = dialogView.findViewById(R.id.bt_sure);
        TextView tv_message = dialogView.findViewById(R.id.tv_message);
        TextView tv_welcome = dialogView.findViewById(R.id.tv_welcome);
        btcancle.setText("取消");
        tv_message.setMovementMethod(LinkMovementMethod.getInstance());
        tv_message.setText("是否提交试卷？");
        tv_welcome.setText("欢迎使用" + getString(R.string.app_name));

        // builder.show returns the dialog it displays, and that dialog is kept so both button
        // listeners can dismiss it.
        final Dialog dialog = builder.show();

        // Cancel closes the dialog and this screen without saving anything.
        btcancle.setOnClickListener(v -> {
            dialog.dismiss();
            finish();
        });
        btsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm starts the save and closes the dialog; the screen stays open until
                // httpExerciseSaveCallback reports success.
                requestSaveExcercise();
                dialog.dismiss();
            }
        });
    }

    /**
     * Serves pages from the list given to setList and keeps that same list reference, so
     * requestSaveExcercise reads the fragments back through mBaseFragmentList. setData sets the
     * offscreen limit to cover every page, so none of them is destroyed while paging.
     */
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
        public Fragment getItem(int i) {
            if (mBaseFragmentList != null && mBaseFragmentList.size() > 0) {
                return mBaseFragmentList.get(i);
            }
            return mBaseFragmentList.get(i);
        }

        @Override
        public int getCount() {
            // Returns zero until setList runs, so the pager shows nothing before data arrives.
            return mBaseFragmentList == null ? 0 : mBaseFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Returns an empty title before setList runs; after that it returns the question
            // content for each position.
            return mTitleList == null ? "" : mTitleList.get(position);

        }
    }

    /**
     * position is changed before setCurrentItem is called, so the toast shows the new page. For
     * example, from position 1 the previous arrow goes to 0 and shows page 1. With five questions,
     * next at position 4 opens the submit dialog instead of moving.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_before) {
            if (position > 0) {
                mViewPager.setCurrentItem(--position);

                ToastUtils.shortShowStr(CompletionTestActivity.this, "第" + (position + 1) + "页");
            } else {
                ToastUtils.shortShowStr(CompletionTestActivity.this, "暂无题目");
            }

        } else if (id == R.id.iv_next) {
            // Before any list arrives, next only shows a toast.
            if (mList == null) {
                ToastUtils.shortShowStr(CompletionTestActivity.this, "暂无题目！");
            } else if (position < mList.size() - 1) {
                mViewPager.setCurrentItem(++position);

                ToastUtils.shortShowStr(CompletionTestActivity.this, "第" + (position + 1) + "页");
            } else {
                showSaveExerciseialog();
            }
        }
    }

    public void onViewClicked2(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            // The top back button asks whether to submit instead of leaving directly.
            showSaveExerciseialog();
        }
    }

    /**
     * 提交试卷的参数
     */
    private void requestSaveExcercise() {
        // An empty or null mList stops here with a toast. Otherwise the topic id is taken from the
        // first question only, and the result is graded from every page.
        TestResultBean exerciseSaveBean = new TestResultBean();
        TestResultBean.ParamBean paramBean = new TestResultBean.ParamBean();
        if (mList == null || mList.size() < 1) {
            ToastUtils.shortShowStr(CompletionTestActivity.this, "试卷不完整，提交失败！");
            return;
        }
        paramBean.setExercisesTopicId(mList.get(0).getExercisesTopicId());
        exerciseSaveBean.setParam(paramBean);
        // Reads the analyses from the adapter's fragment list, which is the list built in setData.
        // mCompletionAnalyseList then holds one entry per question, in page order.
        setAnswerToActivity(((MyViewPagerAdapter) mViewPager.getAdapter()).mBaseFragmentList);
        CompletionAnalyseBean.grade(paramBean, mList, mCompletionAnalyseList);
        // mCompletionAnalyseList must stay filled after this call, because
        // httpExerciseSaveCallback passes it to the result screen.
        mPresenter.exerciseSave(exerciseSaveBean, true);
    }

    /**
     * 错题本请求
     */
    private void requestErrorData(boolean isFresh) {
        ErrorExerciseListBean errorExerciseListBean = new ErrorExerciseListBean();
        ErrorExerciseListBean.ParamBean paramBean = new ErrorExerciseListBean.ParamBean();
        // The titles "错题本", "模拟试题" and "真题模考" ask for up to 1000 items, and any other title asks
        // for 10. mTitle must be non-null, because equals is called on it.
        if (mTitle.equals("错题本")) {
            errorExerciseListBean.setPageSize(1000);
        } else if (mTitle.equals("模拟试题")) {
            errorExerciseListBean.setPageSize(1000);
        } else if (mTitle.equals("真题模考")) {
            errorExerciseListBean.setPageSize(1000);
        } else {
            errorExerciseListBean.setPageSize(10);
        }
        paramBean.setExercisesTopicId(mId);
        errorExerciseListBean.setParam(paramBean);
        mPresenter.getErrorExerciseList(errorExerciseListBean);
    }

    /**
     * 未做题目请求
     */
    private void requestNoPracticeData(boolean isFresh) {
        ExerciseListBean exerciseListBean = new ExerciseListBean();
        ExerciseListBean.ParamBean paramBean = new ExerciseListBean.ParamBean();
        // isCheck 3 is sent with the topic id from the intent and a page size of 1000.
        paramBean.setIsCheck(3);
        exerciseListBean.setPageSize(1000);

        paramBean.setExercisesTopicId(mId);
        exerciseListBean.setParam(paramBean);
        mPresenter.getNoPracticeExerciseList(exerciseListBean);
    }

    /**
     * 每日练习请求
     */
    private void requestDailyPracticeData(boolean isFresh) {
        GetExerciseListBean exerciseListBean = new GetExerciseListBean();
        GetExerciseListBean.ParamBean paramBean = new GetExerciseListBean.ParamBean();
        exerciseListBean.setPageSize(10);

        // Uses the fixed daily-practice topic id from ConstId rather than mId, and asks for 10
        // items.
        paramBean.setExercisesTopicId(ConstId.Daily_Practice);
        exerciseListBean.setParam(paramBean);
        mPresenter.getExerciseList(exerciseListBean);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WxPayMessageBean wxPayMessageBean) {
        if (wxPayMessageBean.isWxPay()) {

        } else {

        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_daily_test;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding looks views up in the window's decor view, so the layout's views must
        // already be in place.
        ButterKnife.bind(this);
    }

    @Override
    public void httpGetExerciseListCallback(GetExerciseResponse response) {

        mList = response.getList();

        // The total is shown after a slash, for example "/5" for five questions, next to
        // tv_current_index.
        tv_total_num.setText("/" + mList.size());
        setData();
    }

    @Override
    public void httpGeNoPracticetExerciseListCallback(GetExerciseResponse response) {
        // Same handling as the daily list: replace mList, show the total, rebuild the pages.
        mList = response.getList();
        tv_total_num.setText("/" + mList.size());
        setData();
    }

    @Override
    public void httpError(String msg) {

    }

    @Override
    public void httpError(String msg, boolean isFresh) {
        // Reports a failed submission whenever an error arrives through this overload.
        ToastUtils.shortShowStr(CompletionTestActivity.this, "试卷提交失败！");

    }

    @Override
    public void httpErrorExerciseListCallback(GetExerciseResponse response) {
        // Same handling as the other list callbacks; this one serves the wrong-answer list.
        mList = response.getList();
        tv_total_num.setText("/" + mList.size());
        setData();
    }


    @Override
    public void httpExerciseSaveCallback(BaseResponse response) {
        // Only a successful save moves on. finish() only marks this screen to close, so the intent
        // below is still built and started from here.
        if (response.isSuccess()) {
            finish();
            Intent intent = new Intent(CompletionTestActivity.this, CompletionResultActivity.class);
            // The ArrayList goes through the Serializable putExtra overload, so its elements must
            // be serializable for the extra to be delivered.
            intent.putExtra(ConstIntent.res_list, mCompletionAnalyseList);
            intent.putExtra(ConstIntent.type, intentType);
            intent.putExtra(ConstIntent.id, mId);
            intent.putExtra("title", mTitle);
            startActivity(intent);


        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Releasing the back key opens the submit dialog and consumes the event, so the default
        // back handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            showSaveExerciseialog();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }
}

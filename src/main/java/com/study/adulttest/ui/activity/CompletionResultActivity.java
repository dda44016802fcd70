/*
 * Shows a reviewed exam as swipeable pages, one CompletionResultFragment per entry of the analysis
 * list passed in the launching Intent, and lets the user step through them and then submit the
 * paper. The page index is kept in position, which the tab listener and the previous and next
 * buttons both update. On start it builds the pages and asks the presenter for the question list.
 * Each list callback stores that list in mList, shows its size as the total, and rebuilds the
 * pages. Submitting grades mList against the analysis list, and a successful save opens
 * PracticeResultActivity for the first question's topic.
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
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.study.adulttest.R;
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
import com.study.adulttest.ui.fragment.CompletionResultFragment;
import com.study.adulttest.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CompletionResultActivity extends BaseMvpActivity<DailyPractisePresenter> implements DailyPracticeContract.View {
    /**
     * Package-private so the generated ButterKnife binding can assign these three views directly;
     * they stay null until ButterKnife.bind runs.
     */
    TextView tv_current_index;
    TextView tv_total_num;
    TextView tv_title;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private List<String> tabTitleList;

    private List<GetExerciseResponse.ListBean> mList;
    private FrameLayout mFlRoot;
    private RecyclerView mRvList;
    /**
     * Zero-based index of the page on screen, shared by the tab listener, the previous/next
     * buttons and setAnswerData.
     */
    private int position = 0;
    private int mCurPage = 1;
    private ArrayList<String> answerList = new ArrayList<String>() {
    };
    private boolean mIsNew = true;
    private boolean mIsCommit = false;


    private String intentType;
    private String mId;
    private String mTitle;
    /**
     * Analysis entries from the Intent; these alone decide how many pages and tabs exist.
     */
    private ArrayList<CompletionAnalyseBean> mResultList;

    @Override
    protected int getLayout() {
        return R.layout.activity_result_completion;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        mTabLayout = findViewById(R.id.tabLayout);
        mViewPager = findViewById(R.id.viewPager);
        mFlRoot = findViewById(R.id.fl_root);
        // Replaces the field's initial list with a fresh empty one, so answerList has no slots
        // until something adds them.
        answerList = new ArrayList<>();
        intentType = getIntent().getStringExtra(ConstIntent.type);
        mId = getIntent().getStringExtra(ConstIntent.id);
        mTitle = getIntent().getStringExtra("title");
        // The res_list extra must be present, because setData walks this list straight away.
        mResultList = (ArrayList<CompletionAnalyseBean>) getIntent().getSerializableExtra(ConstIntent.res_list);
        setData();
        // The callback for this request replaces mList and calls setData again, so the pages are
        // built once now and once more when the list arrives.
        requestNoPracticeData(false);
    }

    public void setTitle() {
        // intentType must be non-null, because a switch on a null String throws
        // NullPointerException; types "3" and "4" get the same label and other values leave the
        // text as it is.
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
        // A non-empty title extra always wins over the label chosen by type.
        if (!TextUtils.isEmpty(mTitle)) {
            tv_title.setText(mTitle);
        }
    }

    public void setAnswerData(String answer) {
        // Writes into the slot for the current page, so answerList must already hold an entry at
        // position, or set throws IndexOutOfBoundsException.
        GetExerciseResponse.ListBean listBean = mList.get(position);
        switch (intentType) {
            case "1":
            case "4":
                // For types "1" and "4" the answer is prefixed with the question's serial number,
                // e.g. serial 5 and answer "A" give "5|A"; other types store the bare answer and
                // unknown types store nothing.
                answerList.set(position, listBean.getSerialNumber() + "|" + answer);
                break;
            case "2":
            case "3":
                answerList.set(position, answer);
                break;
        }
    }


    private void setData() {
        tabTitleList = new ArrayList<>();
        List<CompletionResultFragment> list = new ArrayList<>();
        for (int i = 0; i < mResultList.size(); i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(mResultList.get(i).getAnalyse()));
            tabTitleList.add(mResultList.get(i).getAnalyse());
            list.add(CompletionResultFragment.getInstance(mResultList.get(i)));
        }
        // The tabs added in the loop are cleared here, and setupWithViewPager below recreates them
        // from the adapter's page titles, which are the same getAnalyse texts.
        mTabLayout.removeAllTabs();
        MyViewPagerAdapter myViewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
        // The lists must be set before setAdapter, since the ViewPager asks getCount as soon as
        // the adapter is attached.
        myViewPagerAdapter.setList(list, tabTitleList);
        mViewPager.setAdapter(myViewPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setCurrentItem(0);

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                position = tab.getPosition();
                mViewPager.setCurrentItem(tab.getPosition());
                // The counter shown is one-based, so page index 0 reads "1".
                tv_current_index.setText("" + (position + 1));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        if (mTabLayout != null) {
            // Selecting tab 0 runs the listener above, which resets position and the counter to
            // the first page.
            mTabLayout.getTabAt(0).select();
        }
    }

    public void showSaveExerciseialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancelable, so the dialog closes only through one of its two buttons.
        builder.setCancelable(false);
        LinearLayout userAgreeV = (LinearLayout) getLayoutInflater().inflate(R.layout.dialog_agree, null);
        builder.setView(userAgreeV);
        builder.setCancelable(false);
        Button btCancle = userAgreeV.findViewById(R.id.bt_cancle);
        Button btSure = userAgreeV.findViewById(R.id.bt_sure);
        TextView tvMessage = userAgreeV.findViewById(R.id.tv_message);
        TextView tvWel = userAgreeV.findViewById(R.id.tv_welcome);
        btCancle.setText("取消");
        tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        tvMessage.setText("是否提交试卷？");
        tvWel.setText("欢迎使用" + getString(R.string.app_name));
        Dialog dialog = builder.show();
        btCancle.setOnClickListener(v -> {
            dialog.dismiss();
            // Cancel leaves the screen without saving.
            finish();

        });
        btSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The save is sent before the dialog closes; what follows comes back through
                // httpExerciseSaveCallback or httpError.
                requestSaveExcercise();
                dialog.dismiss();

            }
        });
    }

    /**
     * Serves the prebuilt fragments by index; FragmentStatePagerAdapter may destroy off-screen
     * pages and ask for them again through getItem.
     */
    public class MyViewPagerAdapter extends FragmentStatePagerAdapter {

        List<CompletionResultFragment> mBaseFragmentList;
        List<String> mTitleList;

        public void setList(List<CompletionResultFragment> list, List<String> titleList) {
            mBaseFragmentList = list;
            mTitleList = titleList;
        }


        public MyViewPagerAdapter(FragmentManager manager) {
            super(manager);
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
            // A null list reports zero pages, so attaching the adapter before setList shows an
            // empty pager.
            if (mBaseFragmentList == null) {
                return 0;
            }
            return mBaseFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {

            if (mTitleList == null) {
                // Returns an empty title when none were set, which leaves the tab created by
                // setupWithViewPager unlabeled.
                return "";
            }
            return mTitleList.get(position);
        }
    }

    public void onViewClicked2(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_before:
                if (position > 0) {
                    // Steps back one page and toasts its one-based number, e.g. from position 2 to
                    // 1 with the toast "第2页".
                    mViewPager.setCurrentItem(--position);
                    ToastUtils.shortShowStr(this, "第" + (position + 1) + "页");
                } else {
                    ToastUtils.shortShowStr(this, "暂无题目");
                }
                break;
            case R.id.iv_next:
                if (mList == null) {
                    ToastUtils.shortShowStr(this, "暂无题目！");
                    return;
                }
                // The upper bound comes from mList, the loaded question list, not from the page
                // count; with 3 questions, position 2 is the last and a further tap opens the
                // submit dialog.
                if (position < mList.size() - 1) {
                    mViewPager.setCurrentItem(++position);
                    ToastUtils.shortShowStr(this, "第" + (position + 1) + "页");
                } else {
                    showSaveExerciseialog();
                }
                break;
        }
    }


    /**
     * Saves the result graded from the reviewed pages under the first question's topic id. An
     * empty mList stops here with a toast.
     */
    private void requestSaveExcercise() {
        TestResultBean bean = new TestResultBean();
        TestResultBean.ParamBean param = new TestResultBean.ParamBean();
        if (mList.size() < 1) {
            ToastUtils.shortShowStr(this, "试卷不完整，提交失败！");
            return;
        }
        // The saved result is filed under the topic id of the first question in mList.
        param.setExercisesTopicId(mList.get(0).getExercisesTopicId());
        CompletionAnalyseBean.grade(param, mList, mResultList);
        bean.setParam(param);
        mPresenter.exerciseSave(bean, true);
    }

    // 错题本
    private void requestErrorData(boolean isLoadMore) {
        ErrorExerciseListBean bean = new ErrorExerciseListBean();
        ErrorExerciseListBean.ParamBean param = new ErrorExerciseListBean.ParamBean();
        // mTitle must be non-null here; the three known titles fetch up to 1000 entries at once,
        // and any other title fetches 10.
        if (mTitle.equals("错题本")) {
            bean.setPageSize(1000);
        } else if (mTitle.equals("模拟试题")) {
            bean.setPageSize(1000);
        } else if (mTitle.equals("真题模考")) {
            bean.setPageSize(1000);
        } else {
            bean.setPageSize(10);
        }

        param.setExercisesTopicId(mId);
        bean.setParam(param);
        mPresenter.getErrorExerciseList(bean);
    }

    private void requestNoPracticeData(boolean isLoadMore) {
        ExerciseListBean bean = new ExerciseListBean();
        ExerciseListBean.ParamBean param = new ExerciseListBean.ParamBean();

        // Requests up to 1000 questions of topic mId with check flag 3 in a single page; the reply
        // arrives in httpGeNoPracticetExerciseListCallback.
        param.setIsCheck(3);
        bean.setPageSize(1000);
        param.setExercisesTopicId(mId);
        bean.setParam(param);

        mPresenter.getNoPracticeExerciseList(bean);
    }

    private void requestDailyPracticeData(boolean isLoadMore) {
        GetExerciseListBean bean = new GetExerciseListBean();
        GetExerciseListBean.ParamBean param = new GetExerciseListBean.ParamBean();
        bean.setPageSize(10);
        // Uses the fixed daily-practice topic id instead of mId, 10 per page.
        param.setExercisesTopicId(ConstId.Daily_Practice);
        bean.setParam(param);
        mPresenter.getExerciseList(bean);
    }


    /**
     * EventBus delivers this on the main thread; it reads the payment flag and does nothing else.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WxPayMessageBean bean) {
        bean.isWxPay();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the three TextViews and the click handlers of the previous, next and back buttons
        // via the generated binding.
        ButterKnife.bind(this);
    }


    @Override
    public void httpGetExerciseListCallback(GetExerciseResponse response) {
        mList = response.getList();
        // Shows the total as "/N", e.g. "/20", beside the current index; then setData rebuilds the
        // pages, which still come from mResultList.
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
    public void httpError(String str) {
    }

    @Override
    public void httpError(String msg, boolean isAutoLogin) {
        // Any error reported with the auto-login flag is shown as a paper submit failure.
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
            // The activity is finished before the result screen starts, so back from that screen
            // does not return here; a response that is not a success changes nothing.
            finish();
            Intent intent = new Intent(this, PracticeResultActivity.class);
            intent.putExtra(ConstIntent.id, mList.get(0).getExercisesTopicId());
            startActivity(intent);
        }
    }
}

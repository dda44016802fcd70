/*
 * Shows the outcome of a practice session: an accuracy ring, the correct, wrong and total counts,
 * and a five-column grid with one cell per question, correct ones first. initViewAndData uses the
 * TestResultBean from the ConstIntent.obj extra when there is one. Otherwise it asks the
 * DailyPracticeResultPresenter for the saved result of the topic in ConstIntent.id, and
 * httpCallback_getDailyPracticeResult converts that result. Either way setReusltUi draws the
 * screen and reads the correct and error serial lists from intent extras, so the fetch path writes
 * those lists into mIntent before calling it.
 */
package com.study.adulttest.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.study.adulttest.R;
import com.study.adulttest.base.BaseMvpActivity;
import com.study.adulttest.bean.GetExerciseInfoBean;
import com.study.adulttest.bean.TestResultBean;
import com.study.adulttest.bean.WxPayMessageBean;
import com.study.adulttest.constant.ConstIntent;
import com.study.adulttest.response.GetExerciseInfoResponse;
import com.study.adulttest.response.PraticeResultItem;
import com.study.adulttest.ui.activity.contract.DailyPracticeResultContract;
import com.study.adulttest.ui.activity.presenter.DailyPracticeResultPresenter;
import com.study.adulttest.utils.ToastUtils;
import com.study.adulttest.view.CircularProgressView;
import com.study.adulttest.view.DailyPracticeResultAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程练习结果
 */
public class PracticeResultActivity extends BaseMvpActivity<DailyPracticeResultPresenter> implements DailyPracticeResultContract.View {

    /**
     * View fields filled by ButterKnife.bind in onCreate.
     */
    RecyclerView rv_yoga;
    public SmartRefreshLayout mSmartRefresh;

    private int mCurPage = 1;
    private static int ACTION_REFRESH = 0;//刷新
    private static int ACTION_LOADMORE = 1;//加载更多
    /**
     * Nothing in this class assigns mCurAction after its declaration, so httpError always takes
     * the refresh branch.
     */
    private int mCurAction = ACTION_REFRESH;
    private DailyPracticeResultAdapter mDailyPracticeResultAdapter;
    TextView tv_title;

    CircularProgressView progress_bar;

    TextView tv_num_correct;

    TextView tv_num_error;

    TextView tv_total_num;
    /**
     * Cached copy of getIntent(). The fetch path adds the error and correct lists to it, and
     * setReusltUi reads them back.
     */
    private Intent mIntent;
    /**
     * Grid cells built by setReusltUi, which appends to this list without clearing it first.
     */
    private List<PraticeResultItem> mList=new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_daily_practice_result;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {


        tv_title.setText("练习结果");
        initAdapter();


        mIntent = getIntent();
        // A missing extra gives null, which fails instanceof, so the fetch path runs.
        Serializable result = mIntent.getSerializableExtra(ConstIntent.obj);
        // Results come from the intent; without a TestResultBean they are fetched for the topic id.
        if (result instanceof TestResultBean) {
            setReusltUi((TestResultBean) result);
        } else {
            // requestResourceExit ignores both arguments and reads the topic id from the intent
            // itself.
            requestResourceExit(false, null);
        }
    }

    private void initAdapter() {
        mDailyPracticeResultAdapter = new DailyPracticeResultAdapter();
        // Five columns, so 12 results fill rows of 5, 5 and 2 cells.
        GridLayoutManager manager = new GridLayoutManager(this, 5) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        rv_yoga.setLayoutManager(manager);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        mDailyPracticeResultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        rv_yoga.setAdapter(mDailyPracticeResultAdapter);

    }




    private void requestResourceExit(boolean isLoadMore, String courseId) {
        // The id extra is passed on unchanged, and a missing extra gives null.
        String id = getIntent().getStringExtra(ConstIntent.id);
        GetExerciseInfoBean requestBean = new GetExerciseInfoBean();
        GetExerciseInfoBean.ParamBean paramBean = new GetExerciseInfoBean.ParamBean();
        paramBean.setExercisesTopicId(id);
        requestBean.setParam(paramBean);
        // The answer comes back through httpCallback_getDailyPracticeResult, or through httpError
        // on failure.
        mPresenter.getExercisesInfo(requestBean);

    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WxPayMessageBean messageBean) {
        messageBean.isWxPay();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding searches the window's decor view, so the content layout has to be in place
        // before this call.
        ButterKnife.bind(this);
    }



    @Override
    public void httpError(String msg) {
        // Nothing here starts a refresh, so this only makes sure the refresh indicator is stopped.
        if (mCurAction == ACTION_REFRESH) {
            mSmartRefresh.finishRefresh();
        } else if (mCurAction == ACTION_LOADMORE) {
            mSmartRefresh.finishLoadMore();
        }
    }

    @Override
    public void httpCallback_getDailyPracticeResult(GetExerciseInfoResponse arts) {
        // Success shows the saved result. On failure the server message is shown only when it is
        // non-empty.
        if (arts.isSuccess()) {
            // Wrapping the server result in a TestResultBean lets the fetched result and the
            // result from the intent share setReusltUi.
            TestResultBean bean = new TestResultBean();
            bean.setParam(arts.getResult());
            // These extras must be in place before setReusltUi runs, because it reads both lists
            // back from mIntent.
            mIntent.putIntegerArrayListExtra(ConstIntent.error_list, serials(arts.getResult().getErrorList()));
            mIntent.putIntegerArrayListExtra(ConstIntent.correct_list, serials(arts.getResult().getCorrectList()));
            setReusltUi(bean);
        } else if (!TextUtils.isEmpty(arts.getMsg())) {
            ToastUtils.shortShowStr(PracticeResultActivity.this, arts.getMsg());
        }
    }

    /**
     * The serial numbers of a saved list, which the save sends as text such as "[3, 7]".
     */
    private static ArrayList<Integer> serials(String list) {
        ArrayList<Integer> out = new ArrayList<>();
        // Removing brackets and spaces and then splitting on commas turns "[3, 7]" into 3 and 7.
        // "[]" becomes one empty part, which is skipped and leaves an empty list. A part that is
        // not a number makes Integer.valueOf throw NumberFormatException.
        for (String s : list.replaceAll("[\\[\\] ]", "").split(",")) {
            if (!s.isEmpty()) {
                out.add(Integer.valueOf(s));
            }
        }
        return out;
    }

    /**
     * Back-button handler that the binding calls with the clicked view. Only iv_back triggers
     * onBackPressed.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }


    /**
     * Both list extras must be present, since getIntegerArrayListExtra returns null for a missing
     * key and the loops below call size() on the result.
     */
    private void setReusltUi(TestResultBean testResultBean) {
        TestResultBean.ParamBean paramBean = testResultBean.getParam();

        String accuracy = paramBean.getAccuracy();
        List<Integer> error_list = mIntent.getIntegerArrayListExtra(ConstIntent.error_list);
        List<Integer> correct_list = mIntent.getIntegerArrayListExtra(ConstIntent.correct_list);
        int errorCount = paramBean.getErrorCount();
        int correctCount = paramBean.getCorrectCount();


        // A null accuracy counts as 0 for the label and the ring. Text that is not a number still
        // makes parseFloat throw.
        if(accuracy==null){
            accuracy="0";
        }
        // The label keeps the raw text while the ring takes the value truncated to an int: "85.5"
        // shows as "85.5%" and sets a progress of 85.
        progress_bar.setText(accuracy + "%");
        float percent = Float.parseFloat(accuracy);

        progress_bar.setProgress((int) percent);

        // The counts come from the result's own fields, not from the list sizes. The total is
        // their sum, so 8 correct and 2 wrong show 10.
        tv_num_correct.setText(correctCount + "");
        tv_num_error.setText(errorCount + "");
        tv_total_num.setText((errorCount + correctCount) + "");


            // Cells from the correct list get status 1 and are added first. Error cells with
            // status 2 follow, so the grid is not ordered by serial number.
            for (int i = 0; i < correct_list.size(); i++) {
                try {
                    PraticeResultItem bean = new PraticeResultItem();
                    Integer index =  correct_list.get(i);
                    bean.setPostion(index);
                    bean.setStatus(1);
                    mList.add(bean);

                } catch (NumberFormatException e) {

                }

            }
        for (int i = 0; i < error_list.size(); i++) {
            PraticeResultItem bean = new PraticeResultItem();
            Integer index = error_list.get(i);
            bean.setPostion(index);
            bean.setStatus(2);
            mList.add(bean);

        }
        // The accumulated cells replace the adapter's data.
        mDailyPracticeResultAdapter.setNewData( mList);


    }

}

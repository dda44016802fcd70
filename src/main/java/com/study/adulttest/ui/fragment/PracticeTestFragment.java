/*
 * Builds one question page from the GetExerciseResponse.ListBean that getInstance(listBean) stores
 * as a Serializable argument under ConstType.Photo. onCreateView binds the view fields through
 * ButterKnife and keeps the Unbinder. initViewAndData then reads the bean back and fills the
 * question text and the four option buttons, and onDestroyView releases the bindings. The
 * presenter callbacks declared here are all empty, so the page's content comes only from its
 * arguments.
 */
package com.study.adulttest.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.study.adulttest.R;
import com.study.adulttest.base.BaseMvpFragment;
import com.study.adulttest.base.BaseResponse;
import com.study.adulttest.bean.GetBSListBean;
import com.study.adulttest.constant.ConstType;
import com.study.adulttest.response.AccountInformationResponse;
import com.study.adulttest.response.GetExerciseResponse;
import com.study.adulttest.response.LoginResponse;
import com.study.adulttest.response.ResourceResponse;
import com.study.adulttest.ui.activity.contract.HomeContract;
import com.study.adulttest.ui.activity.presenter.HomePresenter;
import com.study.adulttest.utils.CommUtils;
import com.study.adulttest.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Shows one multiple-choice question from its arguments. The chosen letter is passed to the host
 * activity, TrueQuetionPracticeActivity or TrueQuestionMockTestActivity.
 */
public class PracticeTestFragment extends BaseMvpFragment<HomePresenter> implements HomeContract.View {


    TextView tv_content;
    RadioButton radiobuttonA;

    RadioButton radiobuttonB;

    RadioButton radiobuttonC;

    RadioButton radiobuttonD;
    RadioGroup radiogroup;
    Unbinder unbinder;
    /**
     * Set in initViewAndData from the host activity and called for each checked option.
     */
    private AnswerHost mActivity;

    /**
     * The host activity that takes the chosen letter.
     */
    public interface AnswerHost {
        void setAnswerData(String value);
    }

    private int mIndex;

    private String mBookId;
    private String bookName;
    private int mStar;
    /**
     * 图片集合  为了加载图片
     */
    private List<String> images = new ArrayList<String>();
    private List<ResourceResponse.ListBean> mSleepKnowledgeList;
    private File bizhiDirectory;
    private String bookUrl;
    private int downloadId;
    private LinearLayout mLlRoot;
    private String mTypeValue;

    /**
     * The bean travels in the fragment's arguments, which initViewAndData reads back under the
     * same ConstType.Photo key.
     */
    public static PracticeTestFragment getInstance(GetExerciseResponse.ListBean listBean) {
        PracticeTestFragment fragment = new PracticeTestFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ConstType.Photo, listBean);
        fragment.setArguments(bundle);
        return fragment;
    }
    public static String INDEX = "index";
    public static String TYPE_VALUE = "type_value";
    public static String OLD_TYPE = "old_type";
    public static String NEW_TYPE = "new_type";

    /**
     * Sets no arguments, while initViewAndData reads the question from them; only
     * getInstance(listBean) supplies one.
     */
    public static PracticeTestFragment getInstance() {
        PracticeTestFragment fragment = new PracticeTestFragment();

        return fragment;
    }

    private int mIindex;

    private String mCharset;

    private int mCurrentTabIndex = -1;
    private GetExerciseResponse.ListBean questionBean;

    @Override
    protected int getLayout() {
        return R.layout.viewpager_daily_test;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    private static final String TAG = "LocalPageLoader";
    private static final int BUFFER_SIZE = 512 * 1024;
    private File mBookFile;

    @Override
    protected void initViewAndData() {
        // Needs the argument set by getInstance(listBean); the cast matches the type stored there.
        questionBean = (GetExerciseResponse.ListBean) getArguments().getSerializable(ConstType.Photo);
        tv_content.setText(questionBean.getContent());
        try {
            List<String> list = questionBean.getOptionsList();
            // Each option drops its first two characters and gets two leading spaces, so an option
            // "A.xyz" shows as "  xyz". With fewer than four options, or an option shorter than
            // two characters, an exception stops the fill at that button: earlier buttons keep
            // their text and a short toast is shown.
            radiobuttonA.setText("  " + list.get(0).substring(2));
            radiobuttonB.setText("  " + list.get(1).substring(2));
            radiobuttonC.setText("  " + list.get(2).substring(2));
            radiobuttonD.setText("  " + list.get(3).substring(2));
        } catch (Exception e) {
            ToastUtils.shortShowStr(mContext, "格式解析失败");
            e.printStackTrace();
        }
        // The host must be an AnswerHost, otherwise this cast throws ClassCastException.
        mActivity = (AnswerHost) getActivity();
        CommUtils.setImmerseLayout(mFlRoot, getActivity());
        // The listener is set after mActivity, since each check event calls it.
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A page the pager rebuilds off screen re-checks its saved answer; only the page on
                // screen answers the current question.
                if (!getUserVisibleHint()) {
                    return;
                }
                // Each option id maps to one letter; an id outside the four, such as -1 when the
                // group is cleared, sends nothing.
                switch (checkedId) {
                    case R.id.radiobutton_a:
                        mActivity.setAnswerData("A");
                        break;
                    case R.id.radiobutton_b:
                        mActivity.setAnswerData("B");
                        break;
                    case R.id.radiobutton_c:
                        mActivity.setAnswerData("C");
                        break;
                    case R.id.radiobutton_d:
                        mActivity.setAnswerData("D");
                        break;
                    default:
                        break;

                }
            }
        });

    }

    private Disposable mChapterDisp = null;
    private Pattern mChapterPattern = null;

    private void requestSleepKnowledge() {
        GetBSListBean getBSListBean = new GetBSListBean();
        GetBSListBean.BookListParam bookListParam = new GetBSListBean.BookListParam();
        getBSListBean.setParam(bookListParam);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the view made by the base class and binds the view fields to it through
        // PracticeTestFragment_ViewBinding; the Unbinder is released in onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);


        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; a second unbind on the same Unbinder throws
        // IllegalStateException.
        unbinder.unbind();
    }

    /**
     * The HomeContract.View callbacks from here on are left empty; no response changes this page.
     */
    @Override
    public void httpCallback(ResourceResponse response) {
    }

    @Override
    public void httpError(String msg, String resType) {

    }

    @Override
    public void httpCallback(ResourceResponse response, String resType) {

    }

    @Override
    public void httpError(String msg) {

    }

    @Override
    public void httpCallback(BaseResponse response, String resType) {

    }

    @Override
    public void httpCallback(LoginResponse response) {

    }

    @Override
    public void httpCallback_Collect(BaseResponse response, String resType) {

    }

    @Override
    public void httpCallback(AccountInformationResponse response) {

    }

    /**
     * Bound to R.id.ll_root as a FrameLayout and passed to CommUtils.setImmerseLayout in
     * initViewAndData.
     */
    public FrameLayout mFlRoot;
}

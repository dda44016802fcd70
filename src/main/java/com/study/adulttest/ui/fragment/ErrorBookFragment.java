/*
 * Shows one multiple-choice question passed in as a fragment argument, with its text in tv_content
 * and four options on radio buttons A to D, and reports the chosen letter to the hosting
 * ErrorBookActivity. Build it with getInstance(bean) so that initViewAndData finds the question
 * under ConstType.Photo. Views are bound with ButterKnife in onCreateView and released in
 * onDestroyView. The presenter callbacks are empty, and annals toggles ll_annals between visible
 * and invisible.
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
import com.study.adulttest.ui.activity.ErrorBookActivity;
import com.study.adulttest.ui.activity.contract.HomeContract;
import com.study.adulttest.ui.activity.presenter.HomePresenter;
import com.study.adulttest.utils.CommUtils;
import com.study.adulttest.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class ErrorBookFragment extends BaseMvpFragment<HomePresenter> implements HomeContract.View {

    private static final String TAG = "LocalPageLoader";
    private static final int BUFFER_SIZE = 524288;

    public static String TYPE_VALUE = "type_value";
    public static String OLD_TYPE = "old_type";
    public static String NEW_TYPE = "new_type";

    Unbinder unbinder;
    LinearLayout ll_annals;
    RadioButton radiobuttonA;
    RadioButton radiobuttonB;
    RadioButton radiobuttonC;
    RadioButton radiobuttonD;
    RadioGroup radiogroup;

    TextView tv_content;
    private ErrorBookActivity mActivity;
    public FrameLayout mFlRoot;
    public static String INDEX = "index";

    private File bizhiDirectory;
    private int downloadId;
    private String bookUrl;
    private String bookName;
    private File mBookFile;
    private String mBookId;
    private String mCharset;
    private List<String> images = new ArrayList<>();
    private int mIindex;
    private int mIndex;
    private int mStar;
    private String mTypeValue;
    private LinearLayout mLlRoot;
    private List<ResourceResponse.ListBean> mSleepKnowledgeList;
    private GetExerciseResponse.ListBean questionBean;
    private int mCurrentTabIndex = -1;
    private Disposable mChapterDisp = null;
    private Pattern mChapterPattern = null;

    /**
     * Stores the question as a Serializable under ConstType.Photo, the key initViewAndData reads.
     */
    public static ErrorBookFragment getInstance(GetExerciseResponse.ListBean bean) {
        ErrorBookFragment sf = new ErrorBookFragment();
        Bundle b = new Bundle();
        b.putSerializable(ConstType.Photo, bean);
        sf.setArguments(b);
        return sf;
    }

    /**
     * Sets no arguments, yet initViewAndData reads the question from them, so the caller must
     * supply them before the view is built.
     */
    public static ErrorBookFragment getInstance() {
        ErrorBookFragment sf = new ErrorBookFragment();
        return sf;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        questionBean = (GetExerciseResponse.ListBean) getArguments().getSerializable(ConstType.Photo);
        tv_content.setText(questionBean.getContent());
        try {
            // Each option loses its first two characters and gains two leading spaces, e.g. "B.42"
            // shows as "  42". Fewer than four options, or an option shorter than two characters,
            // throws; buttons already set keep their text, the rest keep the layout's text, and a
            // "format parse failed" toast appears.
            List<String> optionsList = questionBean.getOptionsList();
            radiobuttonA.setText("  " + optionsList.get(0).substring(2));
            radiobuttonB.setText("  " + optionsList.get(1).substring(2));
            radiobuttonC.setText("  " + optionsList.get(2).substring(2));
            radiobuttonD.setText("  " + optionsList.get(3).substring(2));
        } catch (Exception e) {
            ToastUtils.shortShowStr(mContext, "格式解析失败");
            e.printStackTrace();
        }


        // The host must be an ErrorBookActivity, or this cast throws ClassCastException.
        mActivity = (ErrorBookActivity) getActivity();
        CommUtils.setImmerseLayout(mFlRoot, getActivity());
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A page the pager rebuilds off screen re-checks its saved answer; only the page on
                // screen answers the current question.
                if (!getUserVisibleHint()) {
                    return;
                }
                // Only the four option ids map to a letter; any other id sends nothing.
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
                }
            }
        });
    }

    private void requestSleepKnowledge() {
        GetBSListBean getBSListBean = new GetBSListBean();
        GetBSListBean.BookListParam bookListParam = new GetBSListBean.BookListParam();
        getBSListBean.setParam(bookListParam);
    }


    @Override
    protected int getLayout() {
        return R.layout.viewpager_error_book;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The returned Unbinder is kept so onDestroyView can clear the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views so the fragment no longer holds the destroyed view tree.
        unbinder.unbind();
    }

    @Override
    public void httpCallback(ResourceResponse response) {
    }

    @Override
    public void httpCallback(ResourceResponse response, String resId) {
    }

    @Override
    public void httpCallback(BaseResponse response, String extra) {
    }

    @Override
    public void httpError(String message, String resId) {

    }

    @Override
    public void httpError(String message) {

    }

    @Override
    public void httpCallback_Collect(BaseResponse response, String recId) {

    }

    @Override
    public void httpCallback(LoginResponse response) {

    }

    @Override
    public void httpCallback(AccountInformationResponse response) {

    }

    public void annals() {
        // INVISIBLE keeps the panel's space in the layout, so the content around it does not
        // shift.
        if (ll_annals.getVisibility() == View.VISIBLE) {
            ll_annals.setVisibility(View.INVISIBLE);
        } else {
            ll_annals.setVisibility(View.VISIBLE);

        }
    }

}

/*
 * Shows the result page for one fill-in-the-blank exercise. getInstance stores a
 * CompletionAnalyseBean in the arguments, and initViewAndData reads it back. initViewAndData
 * rebuilds the passage with the given answers filled in and lists the user's answers and the
 * correct answers, one per line, in two text views. It also prepares a separate output
 * CompletionAnalyseBean with its own question and error lists. A ResponseErrorAdapter click
 * listener updates those lists, and getResponse returns the bean. The HomeContract.View callbacks
 * are all empty.
 */
package com.study.adulttest.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.study.adulttest.R;
import com.study.adulttest.adapter.ResponseErrorAdapter;
import com.study.adulttest.base.BaseMvpFragment;
import com.study.adulttest.base.BaseResponse;
import com.study.adulttest.bean.CompletionAnalyseBean;
import com.study.adulttest.bean.GetBSListBean;
import com.study.adulttest.constant.ConstType;
import com.study.adulttest.response.AccountInformationResponse;
import com.study.adulttest.response.LoginResponse;
import com.study.adulttest.response.ResourceResponse;
import com.study.adulttest.ui.activity.CompletionResultActivity;
import com.study.adulttest.ui.activity.contract.HomeContract;
import com.study.adulttest.ui.activity.presenter.HomePresenter;
import com.study.adulttest.utils.CommUtils;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class CompletionResultFragment extends BaseMvpFragment<HomePresenter> implements HomeContract.View {

    private static final int BUFFER_SIZE = 524288;
    private static final String TAG = "LocalPageLoader";
    TextView tv_content;
    TextView tv_answer;
    TextView tv_response;
    Unbinder unbinder;
    private List<String> images = new ArrayList<>();
    public static String INDEX = "index";
    public static String OLD_TYPE = "old_type";
    public static String TYPE_VALUE = "type_value";
    public static String NEW_TYPE = "new_type";
    private int mCurrentTabIndex = -1;
    private Disposable mChapterDisp = null;
    private Pattern mChapterPattern = null;
    private String mCharset;
    private File mBookFile;
    private int mIindex;
    private int mIndex;
    private LinearLayout mLlRoot;
    private int mStar;
    private String mTypeValue;


    private String bookUrl;
    private String bookName;
    private String mBookId;
    private File bizhiDirectory;
    private CompletionResultActivity mActivity;
    private int downloadId;
    private List<String> answerList;
    private ArrayList<CompletionAnalyseBean.QuesionItem> mQuesionList;
    private ArrayList<CompletionAnalyseBean.ErrorItem> mEerrorList;

    /**
     * The bean is stored under the ConstType.Photo key, the same key initViewAndData reads back.
     */
    public static CompletionResultFragment getInstance(CompletionAnalyseBean response) {
        CompletionResultFragment f = new CompletionResultFragment();
        Bundle args = new Bundle();
        args.putSerializable(ConstType.Photo, response);
        f.setArguments(args);
        return f;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_result_response;
    }

    /**
     * 回调结果
     *
     * @return
     */

    public CompletionAnalyseBean getResponse() {
        mCompletionAnalyseBean.setErrorItemList(mEerrorList);
        mCompletionAnalyseBean.setQuesionItemList(mQuesionList);
        return mCompletionAnalyseBean;
    }

    /**
     * 单页内容
     */
    private CompletionAnalyseBean response;
    /**
     * The output bean, separate from response; only the click listener and getResponse write to
     * it.
     */
    private CompletionAnalyseBean mCompletionAnalyseBean;
    public LinearLayout mFlRoot;



    @Override
    protected void initViewAndData() {
        response = (CompletionAnalyseBean) getArguments().getSerializable(ConstType.Photo);
        List<CompletionAnalyseBean.QuesionItem> quesionItemList = response.getQuesionItemList();
        StringBuilder stringBuilder = new StringBuilder();
        //加载数据
        for (int i = 0; i < quesionItemList.size(); i++) {
            CompletionAnalyseBean.QuesionItem quesionItem = quesionItemList.get(i);
            if (i == quesionItemList.size() - 1) {
                stringBuilder.append(quesionItem.getQuesion());
            } else {
                stringBuilder.append(quesionItem.getQuesion() + quesionItem.getAnswer());
            }
        }
        List<CompletionAnalyseBean.ErrorItem> errorItemList = response.getErrorItemList();
        StringBuilder answerAll = new StringBuilder();
        StringBuilder responseAll = new StringBuilder();
        // The bound size() - 1 leaves out the last error item. Each included item adds its own
        // answer to responseAll and its correct answer to answerAll, each ending in a newline, so
        // item i sits on line i in both text views.
        for (int i = 0; i < errorItemList.size() - 1; i++) {
            CompletionAnalyseBean.ErrorItem errorItem = errorItemList.get(i);
            responseAll.append(errorItem.getMyAnswer() + "\n");
            answerAll.append(errorItem.getTrueAnswer() + "\n");
        }
        tv_answer.setText(answerAll.toString());
        tv_response.setText(responseAll.toString());

        ResponseErrorAdapter responseErrorAdapter;
        mCompletionAnalyseBean = new CompletionAnalyseBean();
        mQuesionList = new ArrayList<>();
        mEerrorList = new ArrayList<>();
        responseErrorAdapter = new ResponseErrorAdapter();
        // A click replaces the question entry at index with an item whose question is the true
        // answer and whose response is the choice. An error entry is written only when the choice
        // differs from the true answer, so a later matching choice leaves an earlier error entry
        // in place.
        responseErrorAdapter.setOnClickListener(new ResponseErrorAdapter.OnClickListener() {
            @Override
            public void onClick(int index, String response) {
                String trueAnswer = answerList.get(index);
                CompletionAnalyseBean.QuesionItem quesionItem = new CompletionAnalyseBean.QuesionItem();
                quesionItem.setResponse(response);
                quesionItem.setQuesion(trueAnswer);
                mQuesionList.set(index, quesionItem);
                // TextUtils.equals treats two nulls as equal and does not throw on null.
                if (!TextUtils.equals(trueAnswer, response)) {
                    CompletionAnalyseBean.ErrorItem errorItem = new CompletionAnalyseBean.ErrorItem();
                    errorItem.setMyAnswer(response);
                    errorItem.setTrueAnswer(trueAnswer);
                    mEerrorList.set(index, errorItem);
                }
                mCompletionAnalyseBean.setQuesionItemList(mQuesionList);
                mCompletionAnalyseBean.setErrorItemList(mEerrorList);
            }
        });

        responseErrorAdapter.setNewData(answerList);
        tv_content.setText(stringBuilder);
        mActivity = (CompletionResultActivity) getActivity();
        CommUtils.setImmerseLayout(mFlRoot, getActivity());
    }


    private List<ResourceResponse.ListBean> mSleepKnowledgeList;

    private void requestSleepKnowledge() {
        GetBSListBean getBSListBean = new GetBSListBean();
        getBSListBean.setParam(new GetBSListBean.BookListParam());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Left empty, like the other contract callbacks below; nothing in this fragment calls the
     * presenter.
     */
    @Override
    public void httpCallback(LoginResponse baseResponse) {

    }

    @Override
    public void httpCallback(ResourceResponse baseResponse, String mark) {

    }

    @Override
    public void httpCallback(BaseResponse baseResponse, String mark) {

    }

    @Override
    public void httpError(String errorMsg, String mark) {

    }

    @Override
    public void httpError(String errorMsg) {

    }

    @Override
    public void httpCallback(ResourceResponse baseResponse) {

    }


    @Override
    public void httpCallback(AccountInformationResponse baseResponse) {

    }

    @Override
    public void httpCallback_Collect(BaseResponse baseResponse, String mark) {

    }

}

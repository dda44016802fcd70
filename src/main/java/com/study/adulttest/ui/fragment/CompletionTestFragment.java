/*
 * Shows one fill-in-the-blank exercise and records the user's choices. getInstance puts a
 * GetExerciseResponse.ListBean into the arguments. initViewAndData splits its content at each
 * blank marker, shows the text with those markers swapped for display markers, and lists the
 * options in a RecyclerView. It sets up three parallel structures: myAnswerList has one slot per
 * blank, while mQuesionList and mEerrorList have one entry per text segment. The adapter's click
 * listener overwrites the entries at the clicked index, and getResponse returns the current lists
 * in a CompletionAnalyseBean.
 */
package com.study.adulttest.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.study.adulttest.R;
import com.study.adulttest.adapter.CompletionQuestionAdapter;
import com.study.adulttest.base.BaseMvpFragment;
import com.study.adulttest.base.BaseResponse;
import com.study.adulttest.bean.CompletionAnalyseBean;
import com.study.adulttest.bean.GetBSListBean;
import com.study.adulttest.constant.ConstChar;
import com.study.adulttest.constant.ConstType;
import com.study.adulttest.response.GetExerciseResponse;
import com.study.adulttest.response.ResourceResponse;
import com.study.adulttest.ui.activity.CompletionTestActivity;
import com.study.adulttest.ui.activity.contract.CompletionTestContract;
import com.study.adulttest.ui.activity.presenter.CompletionTestPresenter;
import com.study.adulttest.utils.CommUtils;
import com.study.adulttest.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 功能描述: 填空题,本类显示练习题
 * -- 本页面，不请求网络
 */

public class CompletionTestFragment extends BaseMvpFragment<CompletionTestPresenter> implements CompletionTestContract.View {

    private static final int BUFFER_SIZE = 524288;
    private static final String TAG = "LocalPageLoader";
    RecyclerView rv_answer;
    TextView tv_content;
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
    private CompletionTestActivity mActivity;
    private int downloadId;
    private List<String> answerList;

    /**
     * Stores the exercise under ConstType.Photo, the key initViewAndData reads back.
     */
    public static CompletionTestFragment getInstance(GetExerciseResponse.ListBean response) {
        CompletionTestFragment f = new CompletionTestFragment();
        Bundle args = new Bundle();
        args.putSerializable(ConstType.Photo, response);
        f.setArguments(args);
        return f;
    }

    /**
     * Creates the fragment without arguments. initViewAndData reads the exercise from
     * getArguments(), so arguments must be set on this instance before its view is built.
     */
    public static CompletionTestFragment getInstance() {
        return new CompletionTestFragment();
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.viewpager_completion_test;
    }


    /**
     * The text segments around the blanks; the click listener uses segment i as the question text
     * for blank i.
     */
    private String[] questionArray;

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
    private GetExerciseResponse.ListBean response;
    private CompletionAnalyseBean mCompletionAnalyseBean;
    public FrameLayout mFlRoot;
    /**
     * One slot per blank, starting as ConstChar.No_Response and overwritten with the chosen
     * option. Its size also limits which indexes a click may update.
     */
    private ArrayList<String> myAnswerList;

    @Override
    protected void initViewAndData() {
        response = (GetExerciseResponse.ListBean) getArguments().getSerializable(ConstType.Photo);
        String content = response.getContent();
        // Each "_" marks a blank, so n blanks give n+1 segments, e.g. "A_B_C" gives three
        // segments. The limit -1 keeps trailing empty strings, so "A_B_" gives ["A","B",""].
        questionArray = content.split(ConstChar.Split_Question, -1);
        content = content.replace(ConstChar.Split_Question, ConstChar.Split_My_Question);

        CompletionQuestionAdapter completionQuestionAdapter = new CompletionQuestionAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_answer.setLayoutManager(manager);
        rv_answer.setAdapter(completionQuestionAdapter);
        // The options list also serves as the answer key: the listener takes answerList.get(index)
        // as the true answer for blank index, and the adapter displays the same list.
        answerList = response.getOptionsList();
        //创建答案列表用于选择
        myAnswerList = new ArrayList<>();
        // Adds questionArray.length - 1 placeholders, one per blank; "A_B_C" gives two.
        for (int i = 0; i < questionArray.length - 1; i++) {
            //如果不是最后一个元素，那么就是有空白存在
            if (i != (questionArray.length - 1)) {
                myAnswerList.add(ConstChar.No_Response);
            }
        }

        mCompletionAnalyseBean = new CompletionAnalyseBean();
        mQuesionList = new ArrayList<>();
        mEerrorList = new ArrayList<>();

        // Builds one entry per segment, so these lists are one entry longer than myAnswerList.
        // Each error item starts with two spaces as its answer and takes option i as its true
        // answer, or an empty string when there are fewer options than segments. With 3 segments
        // and options [x, y], the true answers are x, y and "".
        for (int i = 0; i < questionArray.length; i++) {
            CompletionAnalyseBean.ErrorItem errorItem = new CompletionAnalyseBean.ErrorItem();
            CompletionAnalyseBean.QuesionItem quesionItem = new CompletionAnalyseBean.QuesionItem();
            if (i == questionArray.length - 1) {
                quesionItem.setQuesion(questionArray[questionArray.length - 1]);
            }
            quesionItem.setQuesion(questionArray[i]);
            if (answerList.size() > i) {
                errorItem.setTrueAnswer(answerList.get(i));
            } else {
                errorItem.setTrueAnswer("");
            }
            errorItem.setMyAnswer("  ");
            mQuesionList.add(quesionItem);
            mEerrorList.add(errorItem);
        }

        //选择答案后，查看答案是否与正确答案相同
        completionQuestionAdapter.setOnClickListener(new CompletionQuestionAdapter.OnClickListener() {
            @Override
            public void onClick(int index, String response) {
                // Rejects indexes past the last blank: with 2 blanks, index 2 or higher only shows
                // a toast. This also keeps the set calls below within range, since mQuesionList
                // and mEerrorList are one entry longer than myAnswerList.
                if (myAnswerList.size() <= index) {
                    ToastUtils.shortShowStr(getActivity(), "格式错误!");
                    return;
                }
                //把我选择的答案加入集合
                myAnswerList.set(index, response);
                String trueAnswer = answerList.get(index);
                // Replaces the entry built in initViewAndData, pairing the segment text with the
                // chosen response.
                CompletionAnalyseBean.QuesionItem quesionItem = new CompletionAnalyseBean.QuesionItem();
                quesionItem.setResponse(response);
                quesionItem.setQuesion(questionArray[index]);
                mQuesionList.set(index, quesionItem);
                // Every answer overwrites the entry at index, so a corrected blank shows its new
                // answer against the right one.
                CompletionAnalyseBean.ErrorItem errorItem = new CompletionAnalyseBean.ErrorItem();
                errorItem.setMyAnswer(response);
                errorItem.setTrueAnswer(trueAnswer);
                mEerrorList.set(index, errorItem);
                // Writing the lists into the bean here as well as in getResponse keeps the bean
                // current after every click.
                mCompletionAnalyseBean.setQuesionItemList(mQuesionList);
                mCompletionAnalyseBean.setErrorItemList(mEerrorList);
            }
        });

        completionQuestionAdapter.setNewData(answerList);
        tv_content.setText(content);
        // Any exception from this second getOptionsList call is reported with a toast and a stack
        // trace, and setup continues.
        try {
            response.getOptionsList();
        } catch (Exception e) {
            ToastUtils.shortShowStr(mContext, "格式解析失败");
            e.printStackTrace();
        }
        // getActivity() must be a CompletionTestActivity, or this cast throws ClassCastException.
        mActivity = (CompletionTestActivity) getActivity();
        CommUtils.setImmerseLayout(mFlRoot, getActivity());
    }

    private ArrayList<CompletionAnalyseBean.QuesionItem> mQuesionList;
    private ArrayList<CompletionAnalyseBean.ErrorItem> mEerrorList;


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
     * Both contract callbacks are empty; nothing in this fragment calls the presenter.
     */
    @Override
    public void httpExerciseSaveCallback(BaseResponse response) {

    }

    @Override
    public void httpError(String errorMsg, Boolean isSave) {

    }

}

/*
 * Shows a list of resources fetched through the add-study-plan presenter and lets the user select
 * and remove them. initViewAndData builds the adapter and sends the first request; the reply
 * arrives in httpCallback(GetCurrencyResponse), which either fills the adapter or shows the empty
 * view. Manage mode puts the adapter into choose mode, where an item's status of 1 marks it as
 * selected and 0 as not. Select-all and delete read and write those statuses, and a successful
 * removal triggers a fresh list request.
 */
package com.study.adulttest.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.study.adulttest.R;
import com.study.adulttest.adapter.CurrencyAdapter;
import com.study.adulttest.base.BaseActivity;
import com.study.adulttest.base.BaseMvpActivity;
import com.study.adulttest.bean.GetCurrencyListBean;
import com.study.adulttest.response.ChangeCollectStateListBean;
import com.study.adulttest.response.GetCurrencyResponse;
import com.study.adulttest.response.ResourceResponse;
import com.study.adulttest.ui.activity.contract.AddStudyPlanContract;
import com.study.adulttest.ui.activity.presenter.AddStudyPlanPresenter;
import com.study.adulttest.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class StudyPlanListActivity extends BaseMvpActivity<AddStudyPlanPresenter> implements AddStudyPlanContract.View {

    /**
     * These are the two texts of tv_manage; onViewClicked compares the current text against them
     * to decide which way to toggle.
     */
    public static final String Str_Cancel = "取消";
    public static final String Str_Manage = "管理";
    /*全选
     * */
    ImageView iv_select_all;
    FrameLayout fl_manage;
    LinearLayout ll_empty;
    TextView tv_manage;

    RecyclerView rv;
    Unbinder unbinder;
    private BaseActivity mActivity;
    //为编辑状态
    private boolean mOpenChoose;
    private CurrencyAdapter mCurrencyAdapter;
    private LinearLayoutManager layoutManager;

    @Override
    protected int getLayout() {
        return R.layout.activity_study_plan_list;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        mFriendsList = new ArrayList<>();
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mCurrencyAdapter = new CurrencyAdapter();
        requestCollectData();
    }

    /**
     * Str_Manage switches the label to Str_Cancel, shows fl_manage and opens choose mode, while
     * Str_Cancel reverses all three. Any other text leaves the views unchanged but still closes
     * choose mode, because openChoose starts false.
     */
    public void onViewClicked() {
        String text = tv_manage.getText().toString();
        boolean openChoose = false;
        if (text.equals(Str_Manage)) {
            tv_manage.setText(Str_Cancel);
            fl_manage.setVisibility(View.VISIBLE);
            openChoose = true;
        } else if (text.equals(Str_Cancel)) {
            fl_manage.setVisibility(View.GONE);
            tv_manage.setText(Str_Manage);
        }
        setOepnChoose(openChoose);
    }

    /*删除*/
    public void requestRemove() {
        // The ids of all items with status 1 go in one request; if nothing is selected, the list
        // sent is empty.
        ChangeCollectStateListBean bean = new ChangeCollectStateListBean();
        ChangeCollectStateListBean.BookListParam bookListParam = new ChangeCollectStateListBean.BookListParam();
        List<String> stringList = getChooseId();
        bookListParam.setResIdList(stringList);
        bean.setParam(bookListParam);
        mPresenter.changeCollectStateList(bean);
    }

    /**
     * Walks the adapter data in order, so statuses 1, 0, 1 yield the first and third ids.
     */
    public List<String> getChooseId() {
        List<String> id = new ArrayList<>();
        for (int i = 0; i < mCurrencyAdapter.getData().size(); i++) {
            if (mCurrencyAdapter.getData().get(i).getStatus() == 1) {
                id.add(mCurrencyAdapter.getData().get(i).getId());
            }
        }
        return id;
    }

    /**
     * Every status is reset to 0 whether choose mode opens or closes, so a selection never carries
     * over from one manage session to the next.
     */
    public void setOepnChoose(boolean openChoose) {
        mOpenChoose = openChoose;
        for (int i = 0; i < mCurrencyAdapter.getData().size(); i++) {
            mCurrencyAdapter.getData().get(i).setStatus(0);
        }
        mCurrencyAdapter.setOpenChoose(mOpenChoose);
        mCurrencyAdapter.notifyDataSetChanged();
    }

    private List<GetCurrencyResponse.ListBean> list;
    private ArrayList<String> mFriendsList;

    /**
     * Requests type 3, first page only, with at most 100 items per page; the reply comes back
     * through httpCallback(GetCurrencyResponse).
     */
    private void requestCollectData() {
        GetCurrencyListBean bean = new GetCurrencyListBean();
        GetCurrencyListBean.ParamBean paramBean = new GetCurrencyListBean.ParamBean();
        int reType = 3;
        paramBean.setType(reType);
        bean.setParam(paramBean);
        bean.setPageNum(1);
        bean.setPageSize(100);
        mPresenter.getCurencyList(bean);
    }

    private void updateCollectData(GetCurrencyResponse response) {
        // A null response is handled the same way as an empty list.
        list = response == null ? null : response.getList();
        if(list == null || list.size() == 0){
            // An empty result still reaches the adapter so stale rows are cleared, and the empty
            // view shows again.
            ll_empty.setVisibility(View.VISIBLE);
            mCurrencyAdapter.setNewData(list);
            return;
        }
        ll_empty.setVisibility(View.GONE);
        // The layout manager and adapter are attached to rv only on this non-empty path.
        rv.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mCurrencyAdapter.setNewData(list);
        rv.setAdapter(mCurrencyAdapter);

    }

    @Override
    public void httpCallback(GetCurrencyResponse response) {
        updateCollectData(response);

    }

    @Override
    public void httpError(String message) {
        // A failed request only shows the empty view; rows already in the adapter stay as they
        // were.
        ll_empty.setVisibility(View.VISIBLE);
    }

    @Override
    public void httpCallback(Object response) {

    }

    /**
     * On success the list is requested again so the removed items disappear; on failure the list
     * is kept as it is.
     */
    @Override
    public void httpCallback(ResourceResponse response) {
        //取消收藏成功
        if (response.isSuccess()) {
            ToastUtils.shortShowStr(this, "取消收藏成功！");
            requestCollectData();
        } else {

            ToastUtils.shortShowStr(this, "取消收藏失败，请重试！");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The select-all text and icon share one branch, which passes the icon's selected state from
     * before the click.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                onBackPressed();
                break;
            case R.id.tv_select_all:
            case R.id.iv_select_all:
                setAllChoose(iv_select_all.isSelected());
                break;
            case R.id.tv_delete:
                requestRemove();
                break;
        }
    }

    //全选
    public void setAllChoose(boolean booleanchoose) {
        // booleanchoose true sets every status to 0, and false sets every status to 1, after which
        // the icon state flips. For example, with the icon unselected, every item becomes 1 and
        // the icon turns selected, so the next click clears them all.
        mOpenChoose = true;
        mCurrencyAdapter.setOpenChoose(true);
        for (int i = 0; i < mCurrencyAdapter.getData().size(); i++) {
            if (booleanchoose) {
                mCurrencyAdapter.getData().get(i).setStatus(0);
            } else {
                mCurrencyAdapter.getData().get(i).setStatus(1);
            }
        }
        iv_select_all.setSelected(!iv_select_all.isSelected());
        mCurrencyAdapter.notifyDataSetChanged();
    }
}

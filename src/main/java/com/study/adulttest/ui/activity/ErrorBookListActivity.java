/*
 * On start it binds the views, sets a vertical list with ErroBookAdapter and requests the entries,
 * and it requests them again in onRestart. httpCallback replaces the adapter data and shows the
 * empty view when no entries come back. In manage mode each row carries a choose flag on its
 * ListBean. Delete sends the chosen ids, and a successful reply triggers a full reload rather than
 * removing rows locally.
 */
package com.study.adulttest.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.study.adulttest.R;
import com.study.adulttest.adapter.ErroBookAdapter;
import com.study.adulttest.base.BaseMvpActivity;
import com.study.adulttest.base.BaseResponse;
import com.study.adulttest.bean.GetUserExerciseListBean;
import com.study.adulttest.bean.UserExerciseDeleteBean;
import com.study.adulttest.response.GetUserExerciseListResponse;
import com.study.adulttest.ui.activity.contract.ErrorBookContract;
import com.study.adulttest.ui.activity.presenter.ErrorBookPresenter;
import com.study.adulttest.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 错题本: the user's saved papers with their wrong answers. A row opens ErrorBookActivity (handled
 * in ErroBookAdapter); manage mode selects rows and deletes them.
 */
public class ErrorBookListActivity extends BaseMvpActivity<ErrorBookPresenter> implements ErrorBookContract.View, View.OnClickListener {

    /**
     * The manage button's label doubles as the mode flag: switchManage compares it with Str_Manage
     * to decide which mode to enter. Any other text set on that view would confuse the toggle.
     */
    public static final String Str_Cancel = "取消";
    public static final String Str_Manage = "管理";

    private RecyclerView rv;
    private LinearLayout ll_empty;
    private FrameLayout fl_manage;
    private TextView tv_manage;
    private ImageView iv_select_all;
    /**
     * Selection state lives on the adapter's items (their choose flag), so the adapter's data is
     * read whenever chosen ids or select-all are needed.
     */
    private ErroBookAdapter mErroBookAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_error_book_list;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        rv = findViewById(R.id.rv_error_book);
        ll_empty = findViewById(R.id.ll_empty);
        fl_manage = findViewById(R.id.fl_manage);
        tv_manage = findViewById(R.id.tv_manager);
        iv_select_all = findViewById(R.id.iv_select_all);
        findViewById(R.id.iv_back).setOnClickListener(this);
        tv_manage.setOnClickListener(this);
        iv_select_all.setOnClickListener(this);
        findViewById(R.id.tv_select_all).setOnClickListener(this);
        findViewById(R.id.tv_delete).setOnClickListener(this);

        mErroBookAdapter = new ErroBookAdapter();
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(mErroBookAdapter);
        requestErrorBookData();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Fetches the list again each time the screen returns to the front, so it reflects
        // whatever changed while the user was elsewhere.
        requestErrorBookData();
    }

    private void requestErrorBookData() {
        GetUserExerciseListBean bean = new GetUserExerciseListBean();
        // Only page 1 with up to 100 entries is requested and no further page is fetched, so
        // entries beyond the first 100 are not listed.
        bean.setPageNum(1);
        bean.setPageSize(100);
        // A new ParamBean with no fields set is sent as the param.
        bean.setParam(new GetUserExerciseListBean.ParamBean());
        mPresenter.getUserExerciseList(bean);
    }

    private void requestRemove() {
        List<String> ids = getChooseId();
        // With nothing chosen the user gets a toast and no request is sent.
        if (ids.isEmpty()) {
            ToastUtils.shortShowStr(this, "请选择要删除的错题");
            return;
        }
        UserExerciseDeleteBean bean = new UserExerciseDeleteBean();
        UserExerciseDeleteBean.ParamBean paramBean = new UserExerciseDeleteBean.ParamBean();
        paramBean.setIdList(ids);
        bean.setParam(paramBean);
        mPresenter.deleteExerciseBook(bean);
    }

    /**
     * Walks the adapter data in display order. For example, with three rows where the second and
     * third are chosen, the result holds those two ids in that order.
     */
    private List<String> getChooseId() {
        List<String> ids = new ArrayList<>();
        for (GetUserExerciseListResponse.ListBean item : mErroBookAdapter.getData()) {
            if (item.isChoose()) {
                ids.add(item.getId());
            }
        }
        return ids;
    }

    private void switchManage() {
        // Example: when the label reads Str_Manage, openChoose is true, the label becomes
        // Str_Cancel and the bottom bar appears. Tapping again reverses both.
        boolean openChoose = Str_Manage.equals(tv_manage.getText().toString());
        tv_manage.setText(openChoose ? Str_Cancel : Str_Manage);
        fl_manage.setVisibility(openChoose ? View.VISIBLE : View.GONE);
        // Both entering and leaving manage mode clear select-all and every choose flag, so a
        // delete never picks up choices left from an earlier manage session.
        iv_select_all.setSelected(false);
        for (GetUserExerciseListResponse.ListBean item : mErroBookAdapter.getData()) {
            item.setChoose(false);
        }
        // The adapter needs the new mode before the full refresh, so rows redraw with or without
        // their choose controls.
        mErroBookAdapter.setOpenChoose(openChoose);
        mErroBookAdapter.notifyDataSetChanged();
    }

    private void switchAllChoose() {
        // Inverts select-all from its current state. If it is already selected, every row becomes
        // unchosen; otherwise every row becomes chosen.
        boolean allChoose = !iv_select_all.isSelected();
        iv_select_all.setSelected(allChoose);
        for (GetUserExerciseListResponse.ListBean item : mErroBookAdapter.getData()) {
            item.setChoose(allChoose);
        }
        mErroBookAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_manager:
                switchManage();
                break;
            // The select-all icon and its text label do the same thing.
            case R.id.iv_select_all:
            case R.id.tv_select_all:
                switchAllChoose();
                break;
            case R.id.tv_delete:
                requestRemove();
                break;
        }
    }

    @Override
    public void httpCallback(GetUserExerciseListResponse getUserExerciseListResponse) {
        // Expects a non-null list. An empty list shows ll_empty and a non-empty one hides it.
        List<GetUserExerciseListResponse.ListBean> list = getUserExerciseListResponse.getList();
        // New data arrives, so select-all is cleared to match rows that have not been chosen yet.
        // Manage mode itself is left as it was.
        iv_select_all.setSelected(false);
        mErroBookAdapter.setNewData(list);
        ll_empty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void httpDeleteCallback(BaseResponse baseResponse) {
        if (baseResponse.isSuccess()) {
            ToastUtils.shortShowStr(this, "删除成功！");
            // The list is reloaded from the server instead of removing rows locally.
            requestErrorBookData();
        } else {
            ToastUtils.shortShowStr(this, "删除失败，请重试！");
        }
    }

    @Override
    public void httpError(String msg) {
        // Rows already shown are kept. The empty view appears only if nothing was loaded before,
        // and the message text passed in is not shown.
        ll_empty.setVisibility(mErroBookAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
        ToastUtils.shortShowStr(this, getString(R.string.erro));
    }
}

/*
 * Shows the user's collected items in a list and lets them select and remove some.
 * requestCollectData asks the presenter for the first page; the reply reaches
 * httpCallback(StarListResponse) and updateCollectData, which fills the adapter or shows the empty
 * view. The manage button toggles selection mode, select-all flips every item's choose flag, and
 * delete sends the chosen ids through changeCollectStateList, whose reply in
 * httpCallback(ResourceResponse) triggers a refetch on success. Selection state lives on the
 * adapter's items, and the manage mode is read back from tv_manage's text.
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
import com.study.adulttest.base.BaseActivity;
import com.study.adulttest.base.BaseMvpActivity;
import com.study.adulttest.bean.GetStarCookBookListBean;
import com.study.adulttest.response.ChangeCollectStateListBean;
import com.study.adulttest.response.ResourceResponse;
import com.study.adulttest.response.StarListResponse;
import com.study.adulttest.ui.activity.contract.CenterContract;
import com.study.adulttest.ui.activity.presenter.CenterPresenter;
import com.study.adulttest.utils.ToastUtils;
import com.study.adulttest.view.CollectionAdapter;

import java.util.ArrayList;
import java.util.List;

public class CollectActivity extends BaseMvpActivity<CenterPresenter> implements CenterContract.View {
    Unbinder unbinder;
    RecyclerView rv;
    FrameLayout fl_manage;
    LinearLayout ll_empty;
    TextView tv_manage;
    ImageView iv_select_all;
    private ArrayList<String> mFriendsList;
    private CollectionAdapter mCollectionAdapter;
    private LinearLayoutManager layoutManager;
    private BaseActivity mActivity;
    private boolean mOpenChoose;
    private List<StarListResponse.ListBean> list;
    /**
     * Labels that tv_manage switches between; onViewClicked() compares the current text against
     * them to decide the mode.
     */
    public  static final String Str_Cancel ="取消";
    public  static final String Str_Manage ="管理";

    @Override
    protected int getLayout() {
        return R.layout.activity_collect;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        mFriendsList = new ArrayList();
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mCollectionAdapter = new CollectionAdapter();
        requestCollectData();
    }

    /**
     * The label's text is the mode: "管理" enters manage mode (label becomes "取消", panel shown) and
     * "取消" leaves it. Any other text leaves openChoose false, and both paths end in setOepnChoose.
     */
    public void onViewClicked() {
        String tvManagerText = tv_manage.getText().toString();
        boolean openChoose = false;
        if (tvManagerText.equals(Str_Manage)) {
            tv_manage.setText(Str_Cancel);
            fl_manage.setVisibility(View.VISIBLE);
            openChoose = true;
        } else if (tvManagerText.equals(Str_Cancel)) {
            fl_manage.setVisibility(View.GONE);
            tv_manage.setText(Str_Manage);
        }
        setOepnChoose(openChoose);
    }

    public void requestRemove() {
        // Star type 2 with the chosen ids; if nothing is chosen the id list is empty and is still
        // sent.
        ChangeCollectStateListBean changeCollectStateListBean = new ChangeCollectStateListBean();
        ChangeCollectStateListBean.BookListParam changeCollectStateListBookParam = new ChangeCollectStateListBean.BookListParam();
        changeCollectStateListBookParam.setStarType(2);
        changeCollectStateListBookParam.setResIdList(getChooseId());
        changeCollectStateListBean.setParam(changeCollectStateListBookParam);
        mPresenter.changeCollectStateList(changeCollectStateListBean);
    }

    /**
     * Walks the adapter data in order and keeps the ids of items flagged as chosen; for three
     * items with the second and third chosen it returns those two ids in that order.
     */
    public List<String> getChooseId() {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < mCollectionAdapter.getData().size(); i++) {
            if (mCollectionAdapter.getData().get(i).isChoose()) {
                ids.add(mCollectionAdapter.getData().get(i).getId());
            }
        }
        return ids;
    }

    /**
     * Every mode change clears all checks and the select-all icon, so a selection never carries
     * over between entering and leaving manage mode.
     */
    public void setOepnChoose(boolean openChoose) {
        this.mOpenChoose = openChoose;
        for (int i = 0; i < mCollectionAdapter.getData().size(); i++) {
            mCollectionAdapter.getData().get(i).setChoose(false);
        }
        iv_select_all.setSelected(false);
        mCollectionAdapter.setOpenChoose(mOpenChoose);
        mCollectionAdapter.notifyDataSetChanged();
    }

    /**
     * Always asks for page 1 with ten items and resource type "181", so at most ten items are
     * listed and each refetch replaces the list.
     */
    private void requestCollectData() {
        GetStarCookBookListBean testListBean = new GetStarCookBookListBean();
        GetStarCookBookListBean.ParamBean listParam = new GetStarCookBookListBean.ParamBean();
        testListBean.setPageNum(1);
        testListBean.setPageSize(10);
        listParam.setResType("181");
        testListBean.setParam(listParam);
        mPresenter.getCollectList(testListBean);
    }

    private void updateCollectData(StarListResponse response) {
        // A null response is treated the same as an empty list.
        list = response == null ? null : response.getList();
        if (list == null || list.size() == 0) {
            // An empty result clears the rows and shows the empty view again.
            ll_empty.setVisibility(View.VISIBLE);
            mCollectionAdapter.setNewData(list);
            return;
        }
        ll_empty.setVisibility(View.GONE);
        // The layout manager and adapter are attached only on a non-empty result.
        rv.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mCollectionAdapter.setNewData(list);
        rv.setAdapter(mCollectionAdapter);
    }

    @Override
    public void httpCallback(Object object) {
    }

    @Override
    public void httpCallback(StarListResponse starListResponse) {
        updateCollectData(starListResponse);
    }

    /**
     * Shows the empty view but leaves the adapter's current rows in place.
     */
    @Override
    public void httpError(String msg) {
        ll_empty.setVisibility(View.VISIBLE);
    }

    @Override
    public void httpCallback(ResourceResponse resourceResponse) {
        // On success the list is fetched again so removed items drop out; on failure the list and
        // its selection are left unchanged.
        boolean success = resourceResponse.isSuccess();
        if (success) {
            ToastUtils.shortShowStr(this, "取消收藏成功！");
            requestCollectData();
        } else {
            ToastUtils.shortShowStr(this, "取消收藏失败，请重试！");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields and click handlers through CollectActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    // When everything is already selected, clear the selection; otherwise select all items.
    public void setAllChoose(boolean allChoose) {
        // It forces manage mode on in the adapter without changing tv_manage or fl_manage.
        // Example: with the icon selected, allChoose is true, every flag is cleared and the icon
        // becomes unselected.
        mOpenChoose = true;
        mCollectionAdapter.setOpenChoose(true);
        for (int i = 0; i < mCollectionAdapter.getData().size(); i++) {
            if(allChoose) {
                mCollectionAdapter.getData().get(i).setChoose(false);
            }else {
                mCollectionAdapter.getData().get(i).setChoose(true);
            }
        }
        iv_select_all.setSelected(!iv_select_all.isSelected());
        mCollectionAdapter.notifyDataSetChanged();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_select_all:
            case R.id.tv_select_all:
                // The icon's selected state is read here as "everything is already chosen" and is
                // passed straight to setAllChoose, which flips it.
                boolean selected = iv_select_all.isSelected();
                setAllChoose(selected);
                break;
            // The back row and the delete button share this handler with the select-all controls.
            case R.id.ll_back:
                onBackPressed();
                break;
            case R.id.tv_delete:
                requestRemove();
                break;
        }
    }
}

/*
 * Drives the purchase screen through three chained requests whose answers arrive in the
 * httpCallback overloads. The level request fires at the end of initViewAndData. Its callback
 * fills up to three rows from list positions 0, 1 and 2 and preselects the first. Tapping fl_view
 * with a level chosen sends an order carrying that level's id, and the order callback then asks
 * once for that order's status. The four level fields are the shared state: the row taps, the row
 * marks and the order builder all read them.
 */
package com.study.adulttest.ui.activity;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.study.adulttest.R;
import com.study.adulttest.base.BaseMvpActivity;
import com.study.adulttest.bean.AddPayOrderBean;
import com.study.adulttest.response.AddPayOrderResponse;
import com.study.adulttest.response.MemberLevelResponse;
import com.study.adulttest.response.QueryOrderResponse;
import com.study.adulttest.ui.activity.contract.VipContract;
import com.study.adulttest.ui.activity.presenter.VipPresenter;
import com.study.adulttest.utils.ToastUtils;

import java.util.List;

/**
 * 会员: lists the member levels with their prices (month, year and forever rows, filled in the
 * order the server sends them), creates an order for the chosen level and then asks the server
 * for its status. A paid order returns result code 10 to the caller.
 */
public class VipActivity extends BaseMvpActivity<VipPresenter> implements VipContract.View {

    /**
     * Each view field must be bound before initViewAndData runs, because it attaches listeners to
     * img_back, rl_wechat and rl_Alipay and calls setSelected on both pay icons.
     */
    LinearLayout ll_forever;
    LinearLayout ll_month;
    LinearLayout ll_year;
    LinearLayout flView;
    TextView tv_forever_vip_price;
    TextView tv_forever_vip_old_price;
    TextView tv_year_vip_price;
    TextView tv_year_vip_old_price;
    TextView tv_month_vip_old_price;
    TextView tv_forver_text;
    TextView tv_price;
    TextView tv_hy_type;
    TextView tv_forever_now_price_text;
    TextView tv_year_now_price_text;
    TextView tv_month_now_price_text;
    TextView tv_year_text;
    TextView tv_month_text;
    TextView tv_month_vip_price;
    ImageView img_back;
    RelativeLayout rl_Alipay;
    RelativeLayout rl_wechat;
    ImageView img_wechat_pay;
    ImageView img_zfb_zf;
    TextView tv_purchase;
    TextView tv_gmxz;

    private static final int RESULT_PAID = 10;
    /**
     * Only status 0 counts as unpaid in the order status callback; any other value, including one
     * this class does not know, is taken as paid.
     */
    private static final int STATUS_UNPAID = 0;

    /**
     * Set from positions 0, 1 and 2 of the level list, or null when the list is shorter.
     * chooseLevel compares by reference, which works because mChooseLevel is only ever one of
     * these same objects or null.
     */
    private MemberLevelResponse.ListBean mMonthLevel;
    private MemberLevelResponse.ListBean mYearLevel;
    private MemberLevelResponse.ListBean mForeverLevel;
    private MemberLevelResponse.ListBean mChooseLevel;

    @Override
    protected int getLayout() {
        return R.layout.activity_vip;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rl_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choosePayWay(true);
            }
        });
        rl_Alipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choosePayWay(false);
            }
        });
        // WeChat starts selected. The level request goes last, and its answer comes back later in
        // httpCallback(MemberLevelResponse).
        choosePayWay(true);
        mPresenter.memberLevel();
    }

    /**
     * Only toggles which pay icon shows selected; the order built in onViewClicked carries just
     * the level id.
     */
    private void choosePayWay(boolean wechat) {
        img_wechat_pay.setSelected(wechat);
        img_zfb_zf.setSelected(!wechat);
    }

    /**
     * Dispatches on the clicked view's id. The three rows only change the choice, and fl_view
     * starts the order. A null choice stops the order with a toast; the choice is still null after
     * an empty or failed level load.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_month:
                chooseLevel(mMonthLevel);
                break;
            case R.id.ll_year:
                chooseLevel(mYearLevel);
                break;
            case R.id.ll_forever:
                chooseLevel(mForeverLevel);
                break;
            case R.id.fl_view:
                if (mChooseLevel == null) {
                    ToastUtils.shortShowStr(this, "请选择会员类型");
                    return;
                }
                AddPayOrderBean addPayOrderBean = new AddPayOrderBean();
                AddPayOrderBean.ParamBean paramBean = new AddPayOrderBean.ParamBean();
                paramBean.setLevelId(mChooseLevel.getId());
                addPayOrderBean.setParam(paramBean);
                mPresenter.addPayOrder(addPayOrderBean);
                break;
        }
    }

    public void btn_Login_Click(View view) {
        new AlertDialog.Builder(this)
                .setTitle("购买须知")
                .setMessage("1. 会员自购买之日起生效，有效期按所选会员类型计算。\n2. 会员为虚拟商品，购买后不支持退款。\n3. 如有疑问，请通过\"帮助反馈\"联系我们。")
                .setPositiveButton("我知道了", null)
                .show();
    }

    /**
     * A null level clears the mark on all three rows and leaves nothing to order. The name and
     * price text stay as they were.
     */
    private void chooseLevel(MemberLevelResponse.ListBean level) {
        mChooseLevel = level;
        markRow(ll_month, level != null && level == mMonthLevel);
        markRow(ll_year, level != null && level == mYearLevel);
        markRow(ll_forever, level != null && level == mForeverLevel);
        if (level != null) {
            tv_hy_type.setText(level.getName());
            tv_price.setText("¥" + level.getPrice());
        }
    }

    private void markRow(LinearLayout row, boolean chosen) {
        row.setSelected(chosen);
        // ARGB literals with full alpha: the first marks the chosen row, the second resets the
        // others.
        row.setBackgroundColor(chosen ? 0xFFE6EFFB : 0xFFFFFFFF);
    }

    /**
     * Fills one row from list[index] and returns that level, or hides the row and returns null
     * when the index is past the end. For a two-item list, index 2 meets 2 >= 2, so the forever
     * row is hidden and mForeverLevel becomes null.
     */
    private MemberLevelResponse.ListBean showLevel(List<MemberLevelResponse.ListBean> list, int index, LinearLayout row, TextView name, TextView price) {
        if (index >= list.size()) {
            row.setVisibility(View.GONE);
            return null;
        }
        MemberLevelResponse.ListBean level = list.get(index);
        row.setVisibility(View.VISIBLE);
        name.setText(level.getName());
        price.setText("¥" + level.getPrice());
        return level;
    }

    @Override
    public void httpCallback(MemberLevelResponse memberLevelResponse) {
        List<MemberLevelResponse.ListBean> list = memberLevelResponse.getList();
        // A failed or empty answer returns before any row or level field is touched, so on first
        // load nothing is chosen and fl_view only shows the toast.
        if (!memberLevelResponse.isSuccess() || list == null || list.isEmpty()) {
            ToastUtils.shortShowStr(this, "暂无会员套餐");
            return;
        }
        mMonthLevel = showLevel(list, 0, ll_month, tv_month_text, tv_month_vip_price);
        mYearLevel = showLevel(list, 1, ll_year, tv_year_text, tv_year_vip_price);
        mForeverLevel = showLevel(list, 2, ll_forever, tv_forver_text, tv_forever_vip_price);
        chooseLevel(mMonthLevel);
    }

    @Override
    public void httpCallback(AddPayOrderResponse addPayOrderResponse) {
        if (addPayOrderResponse.isSuccess() && addPayOrderResponse.getResult() != null) {
            // The status is asked once, right after the order is created. An unpaid result ends in
            // the 支付未完成 toast, and no further query is sent.
            mPresenter.queryOrder(addPayOrderResponse.getResult().getId());
        } else {
            ToastUtils.shortShowStr(this, "订单创建失败，请重试！");
        }
    }

    @Override
    public void httpCallback(QueryOrderResponse queryOrderResponse) {
        QueryOrderResponse.ResultBean result = queryOrderResponse.getResult();
        // setResult must come before finish so that the caller receives the code.
        if (queryOrderResponse.isSuccess() && result != null && result.getStatus() != STATUS_UNPAID) {
            ToastUtils.shortShowStr(this, "支付成功");
            setResult(RESULT_PAID);
            finish();
        } else {
            ToastUtils.shortShowStr(this, "支付未完成");
        }
    }

    @Override
    public void httpError(String msg) {
        // msg is ignored; every request failure on this screen shows the same string resource.
        ToastUtils.shortShowStr(this, getString(R.string.erro));
    }
}

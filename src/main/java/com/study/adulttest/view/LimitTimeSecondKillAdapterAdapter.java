/*
 * Binds resource items for a limited-time list: item type 1 rows use the ad-slot layout and get
 * nothing bound, and type 2 rows show a cover, a name, a raw star count and a star icon. Both taps
 * on a card go through the one OnClickListener. The row container reports onItemClick with the row
 * position. The star reports onClick for logged-in users and sends others to the login screen.
 */
package com.study.adulttest.view;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.study.adulttest.R;
import com.study.adulttest.response.ResourceResponse;
import com.study.adulttest.ui.activity.LoginActivity;
import com.study.adulttest.utils.CommUtils;
import com.study.adulttest.utils.GlideUtil;

import java.util.List;

public class LimitTimeSecondKillAdapterAdapter extends BaseMultiItemQuickAdapter<ResourceResponse.ListBean, BaseViewHolder> {
    private List<TTNativeExpressAd> adsList;
    public OnClickListener mOnClickListener;

    public LimitTimeSecondKillAdapterAdapter(List<ResourceResponse.ListBean> data) {
        super(data);
        addItemType(1, R.layout.item_ttad);
        addItemType(2, R.layout.item_limit_time_second_kill);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResourceResponse.ListBean bean) {
        switch (helper.getItemViewType()) {
            case 1:
                FrameLayout flTtad = helper.getView(R.id.fl_ttad);
                break;
            case 2:
                TextView tvSubject = helper.getView(R.id.tv_subject);
                TextView tvTopNum = helper.getView(R.id.tv_top_num);
                ImageView ivPicture = helper.getView(R.id.iv_picture);
                ImageView ivStar = helper.getView(R.id.iv_star);
                LinearLayout llContainer = helper.getView(R.id.ll);

                String coverPath = bean.getCoverImgUrl();
                String name = bean.getName();
                int starTimes = bean.getStarTimes();

                int star = bean.getStar();
                // Star values 0 and 2 leave the icon unselected; 1 or any other value selects it.
                if (star == 0 || star == 2) {
                    ivStar.setSelected(false);
                } else {
                    ivStar.setSelected(true);
                }

                GlideUtil.loadHeadImage(coverPath, mContext, mContext.getResources().getDimensionPixelOffset(R.dimen.dp_5)).into(ivPicture);
                tvTopNum.setText(starTimes + "人收藏");
                tvSubject.setText(name);
                // Unlike the star tap, this call does not check for a listener, so
                // setOnClickListener must be called before a row is tapped, or the tap throws
                // NullPointerException.
                llContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnClickListener.onItemClick(helper.getLayoutPosition());
                    }
                });
                ivStar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When no listener is set, a star tap does nothing, not even the login
                        // redirect.
                        if (mOnClickListener != null) {
                            if (CommUtils.isLogin(mContext)) {
                                mOnClickListener.onClick(helper.getLayoutPosition());
                            } else {
                                Intent loginIntent = new Intent(mContext, LoginActivity.class);
                                mContext.startActivity(loginIntent);
                            }
                        }
                    }
                });

                break;
        }
    }

    /**
     * onClick is for star taps and onItemClick for taps on the row body; both get the row's layout
     * position at tap time.
     */
    public interface OnClickListener {
        void onClick(int position);

        void onItemClick(int position);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

}

/*
 * Binds each resource item to an item_result_daily_practice row showing a cover image, a name, a
 * favourite count and a star toggle. A star tap goes to the listener set through
 * setOnClickListener, or opens the login screen when the user is logged out. Tapping the cover
 * opens MathVideoPlayActivity with the item's content, id and star value.
 */
package com.study.adulttest.view;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.study.adulttest.R;
import com.study.adulttest.constant.ConstIntent;
import com.study.adulttest.response.ResourceResponse;
import com.study.adulttest.ui.activity.LoginActivity;
import com.study.adulttest.ui.activity.MathVideoPlayActivity;
import com.study.adulttest.utils.CommUtils;
import com.study.adulttest.utils.GlideUtil;

import java.util.List;

public class MoreHotRecommendAdapter extends BaseQuickAdapter<ResourceResponse.ListBean, BaseViewHolder> {

    public MoreHotRecommendAdapter() {
        super(R.layout.item_result_daily_practice);
    }

    private List<TTNativeExpressAd> adsList = null;

    @Override
    protected void convert(final BaseViewHolder helper, ResourceResponse.ListBean item) {

        final TextView subjectView = helper.getView(R.id.tv_subject);
        final TextView topNumView = helper.getView(R.id.tv_top_num);
        final ImageView pictureView = helper.getView(R.id.iv_picture);
        final ImageView starView = helper.getView(R.id.iv_star);

        String coverImgUrl = item.getCoverImgUrl();
        String name = item.getName();
        int starTimes = item.getStarTimes();
        int star = item.getStar();
        // Star values 0 and 2 both show the star unselected; every other value, e.g. 1, shows it
        // selected.
        if (star == 0 || star == 2) {
            starView.setSelected(false);
        } else {
            starView.setSelected(true);
        }
        // Passes the URL and the pixel size of the dp_5 dimension to GlideUtil, then loads the
        // result into the cover view.
        GlideUtil.loadHeadImage(coverImgUrl,mContext,mContext.getResources().getDimensionPixelOffset(R.dimen.dp_5)).into(pictureView);
        // E.g. a starTimes of 12 shows "12人收藏".
        topNumView.setText(starTimes + "人收藏");
        subjectView.setText(name);
        starView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, the tap does nothing, not even the login redirect. The
                // position is read at click time through getLayoutPosition, so it still matches
                // the row's place after items are inserted or removed.
                if (mOnClickListener != null) {
                    if (CommUtils.isLogin(mContext)) {
                        mOnClickListener.onClick(helper.getLayoutPosition());
                    }else {
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                    }
                }
            }
        });
        pictureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The extras are read from the bound item when the cover is tapped, not when the
                // row is bound.
                Intent intent = new Intent(mContext, MathVideoPlayActivity.class);
                intent.putExtra(ConstIntent.resContent,item.getContent());
                intent.putExtra(ConstIntent.id,item.getId());
                intent.putExtra(ConstIntent.start,item.getStar());
                mContext.startActivity(intent);
            }
        });
    }

    public interface OnClickListener {
        void onClick(int position);
    }

    public OnClickListener mOnClickListener;

    public void setOnClickListener(OnClickListener listener) {
        mOnClickListener = listener;
    }
}

/*
 * Binds resource items as recommendation cards: item type 1 uses an ad-slot layout that gets
 * nothing bound, and type 2 uses the card layout. A card shows the cover loaded by Glide, the
 * name, the raw star count with a fixed suffix, and a star icon whose selected state follows the
 * item's star value. Tapping the star passes the row position to the registered OnClickListener
 * for logged-in users, or opens the login screen for others. Tapping the cover opens the web page
 * activity for the item and expects a result back in MainActivity.
 */
package com.study.adulttest.view;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.study.adulttest.R;
import com.study.adulttest.adapter.NailAdapter;
import com.study.adulttest.response.ResourceResponse;
import com.study.adulttest.ui.MainActivity;
import com.study.adulttest.ui.activity.LoginActivity;
import com.study.adulttest.ui.activity.WebLocalActivity;
import com.study.adulttest.utils.CommUtils;

import java.util.List;

public class DiscoverRecommendAdapter extends BaseMultiItemQuickAdapter<ResourceResponse.ListBean, BaseViewHolder> {
    private List<TTNativeExpressAd> adsList;
    public OnClickListener mOnClickListener;

    public DiscoverRecommendAdapter(List<ResourceResponse.ListBean> data) {
        super(data);
        // An item whose item type is neither 1 nor 2 has no layout registered here.
        addItemType(1, R.layout.item_ttad);
        addItemType(2, R.layout.item_discover_recommend);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResourceResponse.ListBean item) {
        switch (helper.getItemViewType()) {
            case 1:
                FrameLayout flTtad = helper.getView(R.id.fl_ttad);
                break;
            case 2:
                TextView tvSubject = helper.getView(R.id.tv_subject);
                TextView tvTopNum = helper.getView(R.id.tv_top_num);
                ImageView ivPicture = helper.getView(R.id.iv_picture);
                ImageView ivStar = helper.getView(R.id.iv_star);

                String coverPath = item.getCoverImgUrl();
                String name = item.getName();
                int starTimes = item.getStarTimes();

                int star = item.getStar();
                // Star values 0 and 2 mean not starred; any other value marks the icon selected.
                if (star == 0 || star == 2) {
                    ivStar.setSelected(false);
                } else {
                    ivStar.setSelected(true);
                }

                Glide.with(mContext)
                        .load(coverPath)
                        .into(ivPicture);
                // The count is shown as is, for example 1234 followed by the suffix, not scaled to
                // ten-thousands as CourseVideoAdapter.starCount does.
                tvTopNum.setText(starTimes + "人收藏");
                tvSubject.setText(name);
                ivStar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without a registered listener the tap is ignored, even for logged-out
                        // users.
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

                // The web activity receives the item's star, name, content as url, id and content
                // type. The context is cast to MainActivity so the result arrives there with
                // request code 1. This adapter must therefore be created with a MainActivity
                // context, or the tap throws ClassCastException.
                ivPicture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent webIntent = new Intent(mContext, WebLocalActivity.class);
                        webIntent.putExtra("star", item.getStar());
                        webIntent.putExtra("name", item.getName());
                        webIntent.putExtra("url", item.getContent());
                        webIntent.putExtra("id", item.getId());
                        webIntent.putExtra("contentType", item.getContentType());
                        ((MainActivity) mContext).startActivityForResult(webIntent, 1);
                    }
                });
                break;
        }
    }

    public interface OnClickListener {
        void onClick(int position);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    public void setOnClickListener(NailAdapter.OnClickListener listener) {}
}

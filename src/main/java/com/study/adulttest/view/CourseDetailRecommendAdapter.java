/*
 * Shows recommended videos in a single row layout, each with a cover image and a name. Binding
 * sets no click handlers. The choose flag and OnChooseListener are only stored through their
 * setters.
 */
package com.study.adulttest.view;

import android.content.Intent;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.study.adulttest.R;
import com.study.adulttest.response.ResourceResponse;
import com.study.adulttest.response.StarListResponse;
import com.study.adulttest.ui.activity.WebLocalActivity;
import com.study.adulttest.utils.GlideUtil;

public class CourseDetailRecommendAdapter extends BaseQuickAdapter<ResourceResponse.ListBean, BaseViewHolder> {

    public boolean mOpenChoose;

    public interface OnChooseListener {
        void onChooseItem(int position);
    }

    public OnChooseListener mOnChooseListener;


    public CourseDetailRecommendAdapter() {
        super(R.layout.item_details_recommend_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResourceResponse.ListBean mode) {
        // The cover URL and the dp_5 dimension in pixels go to GlideUtil.loadHeadImage. The
        // request it returns is loaded into the RoundRectImageView.
        RoundRectImageView ivCover = helper.getView(R.id.iv_my_song_book);
        TextView tvName = helper.getView(R.id.tv_name);
        String coverImgUrl = mode.getCoverImgUrl();
        String name = mode.getName();
        GlideUtil.loadHeadImage(coverImgUrl, mContext, mContext.getResources().getDimensionPixelOffset(R.dimen.dp_5))
                .into(ivCover);
        // The name is set on every bind, so a recycled row always shows its current item.
        tvName.setText(name);

    }

    private void goToWebActivity(StarListResponse.ListBean item) {
        Intent intent = new Intent(mContext, WebLocalActivity.class);
        intent.putExtra("star", item.getStar());
        intent.putExtra("name", item.getName());
        intent.putExtra("url", item.getContent());
        intent.putExtra("id", item.getId());
        intent.putExtra("contentType", "4");
        intent.putExtra("isCollect", true);

        mContext.startActivity(intent);
    }

    /**
     * This stores the listener in the public field, replacing any earlier one.
     */
    public void setOnChooseListener(OnChooseListener mOnChooseListener) {
        this.mOnChooseListener = mOnChooseListener;
    }

    /**
     * This stores the flag only; no rows are redrawn when it changes.
     */
    public void setOpenChoose(boolean mOpenChoose) {
        this.mOpenChoose = mOpenChoose;
    }
}

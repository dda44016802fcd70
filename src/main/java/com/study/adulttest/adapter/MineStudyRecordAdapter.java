/*
 * Binds study-history items to read-only rows with a cover image and a name. The cover is loaded
 * through GlideUtil.loadHeadImage, with the dp_5 dimension in pixels passed as its third argument.
 * No click handling is set here.
 */
package com.study.adulttest.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.study.adulttest.R;
import com.study.adulttest.response.HistoryListResponse;
import com.study.adulttest.utils.GlideUtil;
import com.study.adulttest.view.RoundRectImageView;

/**
 * 学习记录
 */
public class MineStudyRecordAdapter extends BaseQuickAdapter<HistoryListResponse.ListBean, BaseViewHolder> {


    public MineStudyRecordAdapter() {
        super(R.layout.item_record_study);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryListResponse.ListBean mode) {
        View itemview = helper.itemView;
        RoundRectImageView iv_my_song_book = helper.getView(R.id.iv_my_song_book);
        TextView tv_name = helper.getView(R.id.tv_name);

        String url = mode.getCoverImgUrl();
        String name = mode.getName();
        // getDimensionPixelOffset turns the dimension into a whole number of pixels by truncating
        // it.
        GlideUtil.loadHeadImage(url,
                mContext, mContext.getResources().getDimensionPixelOffset(R.dimen.dp_5)).into(iv_my_song_book);
        tv_name.setText(name);
    }
}

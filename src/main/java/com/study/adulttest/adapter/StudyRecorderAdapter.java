/*
 * Shows history entries as a name plus a cover image, loaded through Glide with the shared default
 * options and fit-center scaling into a rounded image view. Both views are set on every bind, and
 * Glide replaces any earlier request on the same view, so a recycled row never keeps the previous
 * entry's text or picture.
 */
package com.study.adulttest.adapter;

import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.study.adulttest.R;
import com.study.adulttest.response.HistoryListResponse;
import com.study.adulttest.utils.GlideUtil;
import com.study.adulttest.view.RoundRectImageView;

public class StudyRecorderAdapter extends BaseQuickAdapter<HistoryListResponse.ListBean, BaseViewHolder> {
    public StudyRecorderAdapter() {
        super(R.layout.item_study_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryListResponse.ListBean item) {
        RoundRectImageView iv_my_song_book = helper.getView(R.id.iv_my_song_book);
        TextView tv_name = helper.getView(R.id.tv_name);

        tv_name.setText(item.getName());

        Glide.with(mContext)
                .load(item.getCoverImgUrl())
                .apply(GlideUtil.getDefaultOptions())
                .fitCenter()
                .into(iv_my_song_book);

    }
}

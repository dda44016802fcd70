/*
 * Binds resource items to read-only rows with a rounded cover image and a name. The cover is
 * loaded through GlideUtil.loadHeadImage with the dp_5 dimension in pixels. A listener with two
 * position callbacks can be stored through setOnClickListener.
 */
package com.study.adulttest.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.study.adulttest.R;
import com.study.adulttest.response.ResourceResponse;
import com.study.adulttest.utils.GlideUtil;
import com.study.adulttest.view.RoundRectImageView;

public class RegisterGuideAdapter extends BaseQuickAdapter<ResourceResponse.ListBean, BaseViewHolder> {

    public RegisterGuideAdapter() {
        super(R.layout.item_register_guide);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResourceResponse.ListBean mode) {
        View itemview = helper.itemView;
        RoundRectImageView rriv_my_song_book = helper.getView(R.id.iv_my_song_book);
        TextView tv_name = helper.getView(R.id.tv_name);

        String url = mode.getCoverImgUrl();
        String name = mode.getName();
        // getDimensionPixelOffset truncates the dp_5 dimension to whole pixels before it is passed
        // to GlideUtil.
        GlideUtil.loadHeadImage(url,
                mContext, mContext.getResources().getDimensionPixelOffset(R.dimen.dp_5)).into(rriv_my_song_book);
        tv_name.setText(name);
    }

    /**
     * There are two callbacks, both taking a row position: one for a general click and one for an
     * item click.
     */
    public interface OnClickListener {
        void onClick(int pos);

        void onItemClick(int pos);
    }

    public OnClickListener mOnClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }
}

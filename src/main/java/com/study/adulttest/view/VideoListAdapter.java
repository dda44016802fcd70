package com.study.adulttest.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.study.adulttest.R;
import com.study.adulttest.response.ResourceResponse;

/**
 * The playlist of a course video. Tapping a row only reports its position to the listener; the
 * selected row shows its marker selected.
 */
public class VideoListAdapter extends BaseQuickAdapter<ResourceResponse.ListBean, BaseViewHolder> {

    public OnClickListener mOnClickListener;

    public VideoListAdapter() {
        super(R.layout.item_video_list);
    }

    public interface OnClickListener {
        void onClick(int position);
    }

    @Override
    protected void convert(final BaseViewHolder helper, ResourceResponse.ListBean item) {
        TextView tvName = helper.getView(R.id.tv_subject);
        ImageView ivSelect = helper.getView(R.id.iv);
        tvName.setText(item.getName());
        ivSelect.setSelected(item.isSelect);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    // Read at tap time, so the position follows the row's current place.
                    mOnClickListener.onClick(helper.getAdapterPosition());
                }
            }
        });
    }

    public void setOnClickListener(OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }
}

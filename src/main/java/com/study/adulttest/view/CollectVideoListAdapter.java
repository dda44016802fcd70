/*
 * Shows collected entries in a single row layout, with the item's name and a selection icon that
 * mirrors the item's select flag. Each row tap is passed to the registered OnClickListener along
 * with the row's position, and without a listener the tap is ignored.
 */
package com.study.adulttest.view;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.study.adulttest.R;
import com.study.adulttest.response.StarListResponse;
import com.study.adulttest.ui.activity.WebLocalActivity;

public class CollectVideoListAdapter extends BaseQuickAdapter<StarListResponse.ListBean,BaseViewHolder> {

    public  OnClickListener mOnClickListener;
    public boolean mOpenChoose;

    public CollectVideoListAdapter() {
        super(R.layout.item_video_list);
    }

    public interface OnClickListener {
        void onClick(int position);
    }


    @Override
    protected void convert(BaseViewHolder helper, StarListResponse.ListBean item) {
        TextView tvName = helper.getView(R.id.tv_subject);
        // The position is captured when the row is bound, not when it is tapped, so the callback
        // receives the index from the most recent bind.
        int adapterPosition = helper.getAdapterPosition();
        ImageView ivSelect = helper.getView(R.id.iv);
        tvName.setText(item.getName());

        // The selected state is set in both branches because rows are recycled and would otherwise
        // show the previous item's icon.
        boolean select = item.getSelect();
        if (select) {
            ivSelect.setSelected(true);

        } else {
            ivSelect.setSelected(false);

        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(adapterPosition);

                }

            }
        });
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
     * The listener is read on every tap, so replacing it takes effect without rebinding.
     */
    public void setOnClickListener(OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    public void setOpenChoose(boolean mOpenChoose){
        this.mOpenChoose = mOpenChoose;
    }

}

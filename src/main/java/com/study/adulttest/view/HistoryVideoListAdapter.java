/*
 * Lists history videos as numbered rows, each showing the item's name and its 1-based place in the
 * list.
 */
package com.study.adulttest.view;

import android.content.Intent;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.study.adulttest.R;
import com.study.adulttest.response.HistoryListResponse;
import com.study.adulttest.response.StarListResponse;
import com.study.adulttest.ui.activity.WebLocalActivity;

public class HistoryVideoListAdapter extends BaseQuickAdapter<HistoryListResponse.ListBean, BaseViewHolder> {

    public OnChooseListener mOnChooseListener;

    public boolean mOpenChoose;

    public HistoryVideoListAdapter() {
        super(R.layout.item_video_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryListResponse.ListBean item) {
        TextView tvSubject = helper.getView(R.id.tv_subject);
        TextView tvNum = helper.getView(R.id.tv_num);
        tvSubject.setText(item.getName());
        // The number is the adapter position plus one, so the first row shows 1. This position
        // counts any header views added to the adapter.
        tvNum.setText((helper.getAdapterPosition() + 1) + "");
    }

    /**
     * Builds the web page intent from a starred-list item as HistoryAdapter does, but always sends
     * content type "4" instead of the item's own, and marks isCollect true.
     */
    private void goToWebActivity(StarListResponse.ListBean listBean) {
        Intent webIntent = new Intent(mContext, WebLocalActivity.class);
        webIntent.putExtra("star", listBean.getStar());
        webIntent.putExtra("name", listBean.getName());
        webIntent.putExtra("url", listBean.getContent());
        webIntent.putExtra("id", listBean.getId());
        webIntent.putExtra("contentType", "4");
        webIntent.putExtra("isCollect", true);
        mContext.startActivity(webIntent);
    }

    public void setOnChooseListener(OnChooseListener onChooseListener) {
        mOnChooseListener = onChooseListener;
    }

    public void setOpenChoose(boolean openChoose) {
        mOpenChoose = openChoose;
    }

    /**
     * Callback for choosing a row, given that row's position.
     */
    public interface OnChooseListener {
        void onChooseItem(int position);
    }
}

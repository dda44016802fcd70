/*
 * Binds browse-history rows, each showing the item's cover image through GlideUtil and its name.
 */
package com.study.adulttest.view;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.study.adulttest.R;
import com.study.adulttest.response.HistoryListResponse;
import com.study.adulttest.response.StarListResponse;
import com.study.adulttest.ui.activity.WebLocalActivity;
import com.study.adulttest.utils.GlideUtil;

public class HistoryAdapter extends BaseQuickAdapter<HistoryListResponse.ListBean, BaseViewHolder> {

    public HistoryAdapter() {
        super(R.layout.item_browser_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryListResponse.ListBean item) {
        TextView tvSubject = helper.getView(R.id.tv_subject);
        ImageView ivPicture = helper.getView(R.id.iv_picture);

        String coverPath = item.getCoverImgUrl();
        String name = item.getName();
        // The dp_5 dimension is converted to whole pixels before it is passed to GlideUtil.
        GlideUtil.loadHeadImage(coverPath, mContext, mContext.getResources().getDimensionPixelOffset(R.dimen.dp_5)).into(ivPicture);
        tvSubject.setText(name);
        tvSubject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        ivPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    /**
     * Opens the web page activity for a starred-list item, sending its star, name, content as url,
     * id and content type, plus isCollect set to true. It starts with plain startActivity, so no
     * result comes back.
     */
    private void goToWebActivity(StarListResponse.ListBean listBean) {
        Intent webIntent = new Intent(mContext, WebLocalActivity.class);
        webIntent.putExtra("star", listBean.getStar());
        webIntent.putExtra("name", listBean.getName());
        webIntent.putExtra("url", listBean.getContent());
        webIntent.putExtra("id", listBean.getId());
        webIntent.putExtra("contentType", listBean.getContentType());
        webIntent.putExtra("isCollect", true);
        mContext.startActivity(webIntent);
    }
}

/*
 * Lists resource entries as cards with a rounded cover and a name, and tapping a card opens the
 * entry's content in the web view screen. Each bind installs a fresh click listener that captures
 * that bind's item, so a recycled card always opens the entry it currently shows.
 */
package com.study.adulttest.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.study.adulttest.R;
import com.study.adulttest.response.ResourceResponse;
import com.study.adulttest.ui.activity.WebUrlActivity;
import com.study.adulttest.utils.GlideUtil;

public class TravelNoteAdapter extends BaseQuickAdapter<ResourceResponse.ListBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, ResourceResponse.ListBean item) {
        View rootView = helper.itemView;
        ImageView iv_picture = helper.getView(R.id.iv_picture);
        TextView tv_content = helper.getView(R.id.tv_content);

        String coverImgUrl = item.getCoverImgUrl();
        String name = item.getName();
        int starTimes = item.getStarTimes();
        String stDesc = item.getStDesc();
        // The corner radius is the dp_5 dimension turned into whole pixels for this device, so the
        // rounding scales with screen density.
        GlideUtil.loadHeadImage(coverImgUrl, mContext, mContext.getResources().getDimensionPixelOffset(R.dimen.dp_5)).into(iv_picture);
        tv_content.setText(name);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, WebUrlActivity.class);
                // The entry's content is passed under the key "url" for the web screen to load.
                intent.putExtra("url", item.getContent());
                mContext.startActivity(intent);
            }
        });

    }


    public TravelNoteAdapter() {
        super(R.layout.item_travel_note);
    }

}

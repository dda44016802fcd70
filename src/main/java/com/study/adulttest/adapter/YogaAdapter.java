/*
 * Binds resource entries to yoga-list cells with a rounded cover image and the entry name. The
 * cover is loaded through GlideUtil's head-image loader with a radius from resources, and each
 * bind attaches a click listener to the whole cell.
 */
package com.study.adulttest.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.study.adulttest.R;
import com.study.adulttest.response.ResourceResponse;
import com.study.adulttest.utils.GlideUtil;

public class YogaAdapter extends BaseQuickAdapter<ResourceResponse.ListBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, ResourceResponse.ListBean item) {
        View rootView = helper.itemView;
        ImageView iv_picture = helper.getView(R.id.iv_picture);
        TextView tv_content = helper.getView(R.id.tv_content);

        String coverImgUrl = item.getCoverImgUrl();
        String name = item.getName();
        int starTimes = item.getStarTimes();
        String stDesc = item.getStDesc();
        // The radius is the dp_5 dimension turned into whole pixels for this device, so the corner
        // rounding keeps the same look across screen densities.
        GlideUtil.loadHeadImage(coverImgUrl, mContext, mContext.getResources().getDimensionPixelOffset(R.dimen.dp_5)).into(iv_picture);
        tv_content.setText(name);
        // A click listener makes the root view clickable, so a tap on the cell is consumed here
        // instead of passing to parent views.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }


    public YogaAdapter() {
        super(R.layout.item_yoga);
    }

}

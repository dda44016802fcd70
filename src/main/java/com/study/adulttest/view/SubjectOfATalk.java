package com.study.adulttest.view;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.study.adulttest.R;
import com.study.adulttest.response.ResourceResponse;

import java.util.List;

/**
 * The Discover topic list: one recommend card per topic, showing its cover, name, collect count
 * and whether it is collected. It binds no clicks.
 */
public class SubjectOfATalk extends BaseQuickAdapter<ResourceResponse.ListBean, BaseViewHolder> {

    public SubjectOfATalk(List<ResourceResponse.ListBean> data) {
        super(R.layout.item_discover_recommend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResourceResponse.ListBean item) {
        TextView tvSubject = helper.getView(R.id.tv_subject);
        TextView tvTopNum = helper.getView(R.id.tv_top_num);
        ImageView ivPicture = helper.getView(R.id.iv_picture);
        ImageView ivStar = helper.getView(R.id.iv_star);

        tvSubject.setText(item.getName());
        tvTopNum.setText(item.getStarTimes() + "人收藏");
        // A star value of 1 shows as starred; 0 and 2 show as not starred.
        ivStar.setSelected(item.getStar() == 1);
        Glide.with(mContext)
                .load(item.getCoverImgUrl())
                .into(ivPicture);
    }
}

/*
 * Renders resource entries as course-outline cards with a title, a star count, a creation time, a
 * favourite marker and a type-specific picture. Selection and favourite state come from each item
 * and are written as the views' selected state, so the layout's state drawables show them. When a
 * listener is set, a star tap is forwarded if the user is logged in and otherwise opens the login
 * screen. The second constructor lets callers reuse this binding with another layout.
 */
package com.study.adulttest.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.study.adulttest.R;
import com.study.adulttest.response.ResourceResponse;
import com.study.adulttest.ui.activity.LoginActivity;
import com.study.adulttest.utils.CommUtils;

import java.util.List;

public class TestGuideAdapter extends BaseQuickAdapter<ResourceResponse.ListBean, BaseViewHolder> {
    private List<TTNativeExpressAd> adsList;

    /**
     * Any layout passed here must contain every view id looked up in convert, since each one is
     * fetched there.
     */
    public TestGuideAdapter(int layoutResId) {
        super(layoutResId);
    }

    public TestGuideAdapter() {
        super(R.layout.item_course_outline);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResourceResponse.ListBean item) {
        TextView tv_subject = helper.getView(R.id.tv_subject);
        TextView tv_desc = helper.getView(R.id.tv_desc);
        TextView tv_time = helper.getView(R.id.tv_time);
        ImageView iv_star = helper.getView(R.id.iv_star);
        ImageView iv_picture = helper.getView(R.id.iv_picture);
        String coverImgUrl = item.getCoverImgUrl();
        String name = item.getName();
        int starTimes = item.getStarTimes();
        int star = item.getStar();
        String type = item.getType();
        boolean isSelect = item.isSelect;
        // Both branches set the state explicitly so a recycled card never keeps the previous
        // item's selection.
        if (isSelect) {
            iv_picture.setSelected(true);
            tv_subject.setSelected(true);
        } else {
            iv_picture.setSelected(false);
            tv_subject.setSelected(false);
        }
        // Star values 0 and 2 show the marker unselected; any other value, for example 1, shows it
        // selected.
        if (star == 0 || star == 2) {
            iv_star.setSelected(false);
        } else {
            iv_star.setSelected(true);
        }
        // Appending an empty string makes the value text whatever its type, so setText never
        // treats a number as a resource id.
        tv_time.setText(item.getCreateTime() + "");

        // unknown types keep the blue label background
        int resId = R.drawable.bg_label_blue;
        // A String switch compares with equals, so the type must match one of the four codes
        // exactly; it is not trimmed or parsed as a number.
        switch (type) {
            case "189":
                resId = R.mipmap.img_item_beginner_essential_guide;
                break;
            case "190":
                resId = R.mipmap.img_item_essential_summary;
                break;
            case "191":
                resId = R.mipmap.img_item_upgrade_chatting;
                break;
            case "192":
                resId = R.mipmap.img_adult_test_explain_read;
                break;
            default:
                break;
        }

        iv_picture.setImageResource(resId);
        // The star count is shown followed by a fixed text suffix.
        tv_desc.setText(starTimes + "人收藏");
        tv_subject.setText(name);
        iv_star.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    if (CommUtils.isLogin(mContext)) {
                        // The layout position is read at tap time, so it reflects where the row is
                        // now rather than where it was when bound.
                        mOnClickListener.onClick(helper.getLayoutPosition());
                    } else {
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                    }
                }

            }
        });
    }

    public void setOnClickListener(OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    /**
     * Read at tap time; while it is null a star tap does nothing at all, not even the login
     * redirect.
     */
    public OnClickListener mOnClickListener;

    public interface OnClickListener {
        void onClick(int position);
    }

}

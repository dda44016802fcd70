/*
 * Shows one cell per practice result: the item's position number as text, and a right or wrong
 * circle chosen by its status.
 */
package com.study.adulttest.view;

import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.study.adulttest.R;
import com.study.adulttest.response.PraticeResultItem;

import java.util.List;

public class DailyPracticeResultAdapter extends BaseQuickAdapter<PraticeResultItem, BaseViewHolder> {
    private List<TTNativeExpressAd> adsList;
    public OnClickListener mOnClickListener;

    public DailyPracticeResultAdapter() {
        super(R.layout.item_result_daily_practice);
    }

    @Override
    protected void convert(BaseViewHolder helper, PraticeResultItem item) {
        TextView tvSubject = helper.getView(R.id.tv_subject);
        ImageView ivPicture = helper.getView(R.id.iv_picture);
        // Appending "" makes the value a String, so setText shows the number rather than treating
        // an int as a string resource id.
        tvSubject.setText(item.getPostion() + "");

        // Status 1 shows the right circle, and 0 or 2 the wrong one. Any other status leaves the
        // image as it was, which in a recycled holder is whatever the previous item set.
        if (item.getStatus() == 1) {
            ivPicture.setImageResource(R.mipmap.bg_circle_true);
        } else if (item.getStatus() == 2 || item.getStatus() == 0) {
            ivPicture.setImageResource(R.mipmap.bg_circle_false);
        }
    }

    public interface OnClickListener {
        void onClick(int position);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }


}

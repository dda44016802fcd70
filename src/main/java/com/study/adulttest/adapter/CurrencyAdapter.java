/*
 * Binds each currency list item to a card showing a subject icon, the subject name, a total count
 * and the plan time. A switch on the subject name picks the icon and the colour of the count, and
 * unknown names get a default drawable and colour. When choose mode is on, a selector shows
 * whether the item's status is 1, and a tap flips the status between 1 and 0 and rebinds every
 * row. setOpenChoose only stores the flag, so a change shows on the next bind.
 */
package com.study.adulttest.adapter;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.study.adulttest.R;
import com.study.adulttest.response.GetCurrencyResponse;
import com.study.adulttest.response.StarListResponse;
import com.study.adulttest.ui.activity.WebLocalActivity;

public class CurrencyAdapter extends BaseQuickAdapter<GetCurrencyResponse.ListBean, BaseViewHolder> {

    public OnChooseListener mOnChooseListener;
    public boolean mOpenChoose;

    public interface OnChooseListener {
        void onChooseItem(int pos);
    }

    public CurrencyAdapter() {
        super(R.layout.item_currency);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCurrencyResponse.ListBean mode) {
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_top_num = helper.getView(R.id.tv_top_num);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_remain_day = helper.getView(R.id.tv_remain_day);
        ImageView iv_picture = helper.getView(R.id.iv_picture);
        ImageView iv_select = helper.getView(R.id.iv_select);

        LinearLayout ll_small = helper.getView(R.id.ll_small);
        LinearLayout ll_big = helper.getView(R.id.ll_big);
        String subject = mode.getName();
        // Each branch of the switch below overwrites these starting values.
        String subjectName = "";
        int subjectIcon = -1;
        // text color of the total count, chosen per subject
        int subjectColor;
        // The switch matches the exact name string. A name that matches no case goes to the
        // default branch, and a null name throws NullPointerException here.
        switch (subject) {
            case "语文":
                subjectIcon = R.mipmap.round_chinese;
                subjectColor = R.color.Course_Chinese;
                subjectName = "语文";
                break;
            case "文科数学":
                subjectIcon = R.mipmap.round_math_culture;
                subjectColor = R.color.Course_Culture_Math;
                subjectName = "文科数学";
                break;
            case "理科数学":
                subjectIcon = R.mipmap.round_math_technology;
                subjectColor = R.color.Course_Technology_Math;
                subjectName = "理科数学";
                break;
            case "英语":
                subjectIcon = R.mipmap.round_english_;
                subjectColor = R.color.Course_English;
                subjectName = "英语";
                break;
            case "理科综合":
                subjectIcon = R.mipmap.round_comprehensive_technology;
                subjectColor = R.color.Course_Technology_Comprehensive;
                subjectName = "理科综合";
                break;
            case "文科综合":
                subjectIcon = R.mipmap.round_comprehensive_culture;
                subjectColor = R.color.Course_Culture_Comprehensive;
                subjectName = "文科综合";
                break;
            // In this branch the icon is a label background rather than a subject icon. The empty
            // name set here is later replaced by the raw subject text.
            default:
                subjectIcon = R.drawable.bg_label_blue;
                subjectColor = R.color.courese_math_technology;
                subjectName = "";
                break;
        }

        String planTime = mode.getPlanTime();
        // Only the text before the first space is kept, so "A B" shows "A". A value without a
        // space is shown whole.
        tv_time.setText(planTime.split(" ")[0]);
        tv_name.setText(subjectName);
        iv_picture.setImageResource(subjectIcon);
        tv_remain_day.setText(mode.getTotal());
        tv_remain_day.setTextColor(mContext.getResources().getColor(subjectColor));

        if (mOpenChoose) {
            iv_select.setVisibility(View.VISIBLE);
            // Context.getDrawable needs API 21. On older devices the background is not set, so a
            // recycled view keeps whatever background it had.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ll_big.setBackground(mContext.getDrawable(R.drawable.ttdownloader_bg_transparent));
            }
            // A status of 1 means selected. Any other value shows the selector unselected.
            iv_select.setSelected(mode.getStatus() == 1);
            iv_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnChooseListener != null) {
                        // The listener gets the layout position before the status flips, so it
                        // still sees the old status on the item.
                        mOnChooseListener.onChooseItem(helper.getLayoutPosition());
                    }

                    if (mode.getStatus() == 1) {
                        mode.setStatus(0);
                    } else {
                        mode.setStatus(1);
                    }
                    // Rebinding all rows redraws this selector from the new status.
                    notifyDataSetChanged();
                }
            });
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ll_big.setBackground(mContext.getDrawable(R.drawable.bg_my_collect));
            }
            iv_select.setVisibility(View.GONE);
        }

        // This view gets the full plan time, while the date view above got only its first
        // space-separated part.
        tv_top_num.setText("" + planTime);
        // This overwrites the name set earlier, so the row always shows the raw subject text, even
        // for names that fall into the default branch.
        tv_name.setText(subject);

        // The handler is empty, so taps on the name are taken by the view and do nothing.
        tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        iv_picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Builds WebLocalActivity extras from a star-list item, with contentType fixed to "4" and
     * isCollect set to true.
     */
    private void goToWebActivity(StarListResponse.ListBean mode) {
        Intent intent = new Intent(mContext, WebLocalActivity.class);
        intent.putExtra("star", mode.getStar());
        intent.putExtra("name", mode.getName());
        intent.putExtra("url", mode.getContent());
        intent.putExtra("id", mode.getId());
        intent.putExtra("contentType", "4");
        intent.putExtra("isCollect", true);
    }

    public void setOnChooseListener(OnChooseListener onChooseListener) {
        this.mOnChooseListener = onChooseListener;
    }

    public void setOpenChoose(boolean openChoose) {
        this.mOpenChoose = openChoose;
    }
}

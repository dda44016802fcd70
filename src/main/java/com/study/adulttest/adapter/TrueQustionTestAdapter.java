/*
 * Shows each exercise entry as a single text row holding the entry's name, with no click handling
 * of its own.
 */
package com.study.adulttest.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.study.adulttest.R;
import com.study.adulttest.response.GetExerciseTopListResponse;

/**
 * item_true_question_test
 */
public class TrueQustionTestAdapter extends BaseQuickAdapter<GetExerciseTopListResponse.ListBean, BaseViewHolder> {
    public TrueQustionTestAdapter() {
        super(R.layout.item_true_question_test);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetExerciseTopListResponse.ListBean item) {
        View rootView = helper.itemView;
        TextView tv_content = helper.getView(R.id.tv_content);
        String name = item.getName();
        // Set on every bind so that a recycled row never shows the previous entry's name.
        tv_content.setText(name);
    }

}

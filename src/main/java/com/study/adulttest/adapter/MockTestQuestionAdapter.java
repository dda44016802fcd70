/*
 * Binds mock-test topic items to rows that show the topic's name. Nothing else from the item is
 * displayed, and no click handling is set in this adapter.
 */
package com.study.adulttest.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.study.adulttest.R;
import com.study.adulttest.response.GetExerciseTopListResponse;

/**
 * 模拟问题
 */
public class MockTestQuestionAdapter extends BaseQuickAdapter<GetExerciseTopListResponse.ListBean, BaseViewHolder> {

    public MockTestQuestionAdapter() {
        super(R.layout.item_mock_test_qustion);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetExerciseTopListResponse.ListBean mode) {
        View itemview = helper.itemView;
        TextView tv_num_done = helper.getView(R.id.tv_num_done);
        TextView tv_content = helper.getView(R.id.tv_content);
        // Only the content text is set from the item, so every other view keeps what its layout
        // defines.
        tv_content.setText(mode.getName());
    }
}

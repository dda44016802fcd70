/*
 * Binds each error-book record to a row showing its creation time, its name and a count of wrong
 * answers. Tapping the row opens ErrorBookActivity with type "3", a title, the record's
 * exercise-topic id and its own id. In choose mode, a selector mirrors the item's choose flag. A
 * tap on the selector reports the position to the listener, flips the flag and rebinds every row.
 */
package com.study.adulttest.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.study.adulttest.R;
import com.study.adulttest.constant.ConstIntent;
import com.study.adulttest.response.GetUserExerciseListResponse;
import com.study.adulttest.ui.activity.ErrorBookActivity;
import com.study.adulttest.view.CollectionAdapter;

/**
 * 错题本
 */
public class ErroBookAdapter extends BaseQuickAdapter<GetUserExerciseListResponse.ListBean, BaseViewHolder> {

    /**
     * This field is typed with CollectionAdapter's listener interface, not the OnChooseListener
     * declared in this class.
     */
    public CollectionAdapter.OnChooseListener mOnChooseListener;
    public boolean mOpenChoose;

    public interface OnChooseListener {
        void onChooseItem(int pos);
    }

    public ErroBookAdapter() {
        super(R.layout.item_error_book);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetUserExerciseListResponse.ListBean mode) {
        View itemview = helper.itemView;
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_content = helper.getView(R.id.tv_content);
        TextView tv_num_error = helper.getView(R.id.tv_num_error);

        ImageView iv_select = helper.getView(R.id.iv_select);
        // Outside choose mode the selector is only hidden. A click listener set on this view in an
        // earlier bind stays attached.
        if (!mOpenChoose) {
            iv_select.setVisibility(View.GONE);
        } else {
            iv_select.setVisibility(View.VISIBLE);
            iv_select.setSelected(mode.isChoose());
            iv_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnChooseListener != null) {
                        mOnChooseListener.onChooseItem(helper.getLayoutPosition());
                    }

                    // The listener was called first, so it sees the flag as it was before this
                    // toggle.
                    if (mode.isChoose()) {
                        mode.setChoose(false);
                    } else {
                        mode.setChoose(true);
                    }
                    notifyDataSetChanged();
                }
            });
        }

        int errorCount = mode.getErrorCount();
        String content = mode.getName();
        tv_time.setText(mode.getCreateTime());
        tv_content.setText(content);
        // An errorCount of 5 gives "共5道错题".
        tv_num_error.setText("共" + errorCount + "道错题");
        // The row click is bound in both modes, so tapping a row in choose mode still opens the
        // record.
        itemview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ErrorBookActivity.class);

                intent.putExtra(ConstIntent.type, "3");
                intent.putExtra("title", "错题本");
                intent.putExtra(ConstIntent.top_id, mode.getExercisesTopicId());
                intent.putExtra(ConstIntent.id, mode.getId());
                mContext.startActivity(intent);
            }
        });
    }

    public void setOpenChoose(boolean openChoose) {
        this.mOpenChoose = openChoose;
    }
}

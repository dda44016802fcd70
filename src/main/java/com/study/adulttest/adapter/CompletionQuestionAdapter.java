package com.study.adulttest.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.study.adulttest.R;
import com.study.adulttest.view.CollectionAdapter;

/**
 * One row per string item, each with an editable answer field. The item string itself is never
 * displayed.
 */
public class CompletionQuestionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CollectionAdapter.OnChooseListener mOnChooseListener;
    public boolean mOpenChoose;
    public OnClickListener mOnClickListener;

    public interface OnChooseListener {
        void onChooseItem(int pos);
    }

    public interface OnClickListener {
        void onClick(int pos, String answerContent);
    }

    public CompletionQuestionAdapter() {
        super(R.layout.item_completion_question);
    }

    @Override
    protected void convert(BaseViewHolder helper, String mode) {
        View itemview = helper.itemView;
        EditText et_answer = helper.getView(R.id.et_answer);

        et_answer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires after every edit with the field's whole current text, not the change. The
                // position comes from the holder at that moment, so it can be -1
                // (RecyclerView.NO_POSITION) once the row is detached.
                if (mOnClickListener != null) {
                    String answerContent = et_answer.getText().toString();
                    mOnClickListener.onClick(helper.getAdapterPosition(), answerContent);
                }
            }
        });
    }

    public void setOpenChoose(boolean openChoose) {
        this.mOpenChoose = openChoose;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }
}

/*
 * Keeps each row's typed answer in a SparseArray keyed by adapter position, so the text survives
 * view recycling. Each bind first detaches the TextWatcher left on a recycled field, then refills
 * the field from the array, then attaches a new watcher and stores it in the field's tag. Every
 * edit writes the text back to the array and, if an OnClickListener is set, reports the position
 * and the text to it.
 */
package com.study.adulttest.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.study.adulttest.R;
import com.study.adulttest.view.CollectionAdapter;

/**
 * One row per string item, each with an editable answer field. The item string itself is never
 * displayed; a rebound field shows the answer typed for its own row.
 */
public class CompletionQuestionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CollectionAdapter.OnChooseListener mOnChooseListener;
    public boolean mOpenChoose;
    public OnClickListener mOnClickListener;
    /**
     * Keyed by adapter position, not by item, so a stored answer belongs to a row index; a
     * position never typed into reads back as "".
     */
    private final SparseArray<String> mAnswers = new SparseArray<>();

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
        // A recycled field drops the watcher of its earlier bind before it is reset to this row.
        et_answer.removeTextChangedListener((TextWatcher) et_answer.getTag());
        // The field is filled before the new watcher is attached, so restoring the text neither
        // writes to the array nor calls the listener.
        et_answer.setText(mAnswers.get(helper.getAdapterPosition(), ""));

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The position is read when the edit happens, not when the row is bound, so the
                // answer is saved under the row's current position.
                mAnswers.put(helper.getAdapterPosition(), et_answer.getText().toString());
                if (mOnClickListener != null) {
                    String answerContent = et_answer.getText().toString();
                    mOnClickListener.onClick(helper.getAdapterPosition(), answerContent);
                }
            }
        };
        et_answer.addTextChangedListener(watcher);
        // The tag is how the next bind of this recycled view finds this watcher to remove it.
        et_answer.setTag(watcher);
    }

    public void setOpenChoose(boolean openChoose) {
        this.mOpenChoose = openChoose;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }
}

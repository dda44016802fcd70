/*
 * Binds each string row to a completion-question layout whose answer field reports edits back to
 * the owner. Each bind attaches a fresh TextWatcher and keeps it in the field's tag for the next
 * bind of that view. After every change the watcher passes the row's adapter position and the full
 * text to the listener given to setOnClickListener. The listener is looked up when the text
 * changes, not when the row is bound, so it can be set or replaced at any time.
 */
package com.study.adulttest.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.study.adulttest.R;
import com.study.adulttest.view.CollectionAdapter;

public class ResponseErrorAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public OnClickListener mOnClickListener;

    public ResponseErrorAdapter() {
        // Every row inflates this layout, and convert expects it to contain an EditText with id
        // et_answer.
        super(R.layout.item_completion_question);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        View itemLayout = helper.itemView;
        EditText et_answer = helper.getView(R.id.et_answer);

        // The watcher reports after every text change; while no listener is set, edits are not
        // reported. A recycled field drops the watcher of its earlier bind first.
        et_answer.removeTextChangedListener((TextWatcher) et_answer.getTag());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mOnClickListener != null) {
                    // The whole field is read, not just the edited span, so the listener always
                    // gets the complete current answer, including an empty string once the field
                    // is cleared.
                    String text = et_answer.getText().toString();
                    // The position is read when the edit happens, so a row that moved since
                    // binding reports where it is now; for a row already removed from the adapter
                    // it can be -1.
                    mOnClickListener.onClick(helper.getAdapterPosition(), text);
                }
            }
        };
        et_answer.addTextChangedListener(watcher);
        // Without this tag, the removal above would find nothing to detach, and a reused field
        // would stack watchers and report each edit once per past bind.
        et_answer.setTag(watcher);
    }

    public void setOnClickListener(OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    public interface OnClickListener {
        void onClick(int position, String text);
    }

    public interface OnChooseListener {
        void onChooseItem(int position);
    }

    public boolean mOpenChoose;
    public CollectionAdapter.OnChooseListener mOnChooseListener;

    public void setOpenChoose(boolean openChoose) {
        mOpenChoose = openChoose;
    }
}

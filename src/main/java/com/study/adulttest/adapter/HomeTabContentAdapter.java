/*
 * Lists chapters by their 1-based position and marks one row as the last read. updateLastRead
 * stores the index and rebinds every row. The row whose layout position equals that index gets a
 * visible, selected marker and a selected name, and every other row is reset.
 */
package com.study.adulttest.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.study.adulttest.R;
import com.study.adulttest.bean.BookChapterBean;

public class HomeTabContentAdapter extends BaseQuickAdapter<BookChapterBean, BaseViewHolder> {
    /**
     * Starts at 0, so the first row is marked until updateLastRead is called.
     */
    private int mLastReadIndex;

    public HomeTabContentAdapter() {
        super(R.layout.item_home_tab_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookChapterBean item) {
        TextView tvName = helper.getView(R.id.tv_chapter_name);
        TextView tv_reader_last = helper.getView(R.id.tv_reader_last);
        // The label is the position, not item data: position 0 shows "1".
        tvName.setText("" + (helper.getLayoutPosition() + 1));
        tv_reader_last.setVisibility(View.GONE);
        if (mLastReadIndex == helper.getLayoutPosition()) {
            tv_reader_last.setVisibility(View.VISIBLE);
            tv_reader_last.setSelected(true);
            tvName.setSelected(true);
        } else {
            // Both states are set in each branch, so a recycled view that was the marked row is
            // cleared.
            tv_reader_last.setVisibility(View.GONE);
            tv_reader_last.setSelected(false);
            tvName.setSelected(false);
        }
    }

    public void updateLastRead(int lastReadIndex) {
        this.mLastReadIndex = lastReadIndex;
        notifyDataSetChanged();
    }
}

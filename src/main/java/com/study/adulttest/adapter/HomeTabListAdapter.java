/*
 * Shows tab titles with a single selection held in each item's choose flag. Tapping a title clears
 * the flag on every item, sets it on the tapped one, reports the layout position and rebinds the
 * list. Each bind draws the title's selected state from the flag.
 */
package com.study.adulttest.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.study.adulttest.R;
import com.study.adulttest.bean.HomeTabBean;

public class HomeTabListAdapter extends BaseQuickAdapter<HomeTabBean, BaseViewHolder> {

    public OnSelectorListener mOnSelectorListener;

    public interface OnSelectorListener {
        void onSelector(int index);
    }

    public HomeTabListAdapter() {
        super(R.layout.item_home_tab);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HomeTabBean item) {
        TextView tv_title = baseViewHolder.getView(R.id.tv_title);
        tv_title.setText(item.getTitle());
        tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With no listener set, a tap changes nothing, not even the selection.
                if (mOnSelectorListener != null) {
                    for (HomeTabBean data : mData) {
                        data.setChoose(false);
                    }
                    item.setChoose(true);

                    mOnSelectorListener.onSelector(baseViewHolder.getLayoutPosition());
                    notifyDataSetChanged();
                }
            }
        });
        // The selected state comes from the item, not the view, so it stays right after recycling.
        tv_title.setSelected(item.isChoose());
    }

    public void setOnSelectorListener(OnSelectorListener onSelectorListener) {
        this.mOnSelectorListener = onSelectorListener;
    }
}

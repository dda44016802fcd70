/*
 * Binds exercise list items in which type 1 rows use item_ttad and type 2 rows use
 * item_practice_practice. A type 2 row sets only three things: the exercise name, a finished
 * marker and a two-digit running number.
 */
package com.study.adulttest.view;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.study.adulttest.R;
import com.study.adulttest.adapter.NailAdapter;
import com.study.adulttest.response.GetExerciseTopListResponse;

import java.util.List;

public class PracticePracticeAdapter extends BaseMultiItemQuickAdapter<GetExerciseTopListResponse.ListBean, BaseViewHolder> {

    private List<TTNativeExpressAd> adsList;
    public PracticePracticeAdapter(List<GetExerciseTopListResponse.ListBean> data) {
        super(data);
        addItemType(1, R.layout.item_ttad);
        addItemType(2, R.layout.item_practice_practice);
    }

    public void setOnClickListener(NailAdapter.OnClickListener listener) {

    }

    @Override
    protected void convert(final BaseViewHolder helper, final GetExerciseTopListResponse.ListBean item) {

        switch (helper.getItemViewType()) {
            case 1:
                FrameLayout flTtad = helper.getView(R.id.fl_ttad);
                break;
            case 2:
                //默认展示的内容
                final TextView subjectView = helper.getView(R.id.tv_subject);
                final TextView numView = helper.getView(R.id.tv_num);
                final TextView waitView = helper.getView(R.id.tv_wait_for_complete);
                final TextView topNumView = helper.getView(R.id.tv_top_num);
                final TextView doneNumView = helper.getView(R.id.tv_num_done);
                final LinearLayout llItem = helper.getView(R.id.fl);
                final ImageView starView = helper.getView(R.id.iv_star);

                // Selected means the exercise is finished; unselected means it is not.
                if (item.getIsFinish()) {
                    waitView.setSelected(true);
                } else {
                    waitView.setSelected(false);
                }
                subjectView.setText(item.getName());
                // The number is the adapter position plus one, so it counts every row above this
                // one, type 1 rows included.
                int position = helper.getAdapterPosition() + 1;
                // Single digits get a leading zero: position 0 shows "01", position 8 shows "09"
                // and position 9 shows "10". Numbers of three or more digits are shown in full.
                if (position < 10) {
                    numView.setText("0" + position);
                } else {
                    numView.setText(position + "");
                }
                break;
            default:
                break;
        }
    }


    public interface OnClickListener {
        void onClick(int position);
    }

    public OnClickListener mOnClickListener;

    /**
     * Stores the listener in mOnClickListener; the overload taking NailAdapter.OnClickListener
     * leaves the field unchanged.
     */
    public void setOnClickListener(OnClickListener listener) {
        mOnClickListener = listener;
    }
}

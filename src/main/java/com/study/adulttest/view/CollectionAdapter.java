/*
 * Shows the user's favourites, each with a cover, a name and a favourite count, and has a choose
 * mode that setOpenChoose turns on or off. In choose mode, each row shows a selection icon;
 * tapping it tells the OnChooseListener, flips the item's choose flag and redraws the whole list.
 * Outside choose mode, the icon is hidden and the row takes the collection background. A row tap
 * always opens CollectVideoPlayActivity with the full data list and the tapped item.
 */
package com.study.adulttest.view;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.study.adulttest.R;
import com.study.adulttest.constant.ConstIntent;
import com.study.adulttest.response.StarListResponse;
import com.study.adulttest.ui.activity.CollectVideoPlayActivity;
import com.study.adulttest.utils.GlideUtil;

import java.io.Serializable;
import java.util.List;

/**
 * 我的收藏适配器
 */

public class CollectionAdapter extends BaseQuickAdapter<StarListResponse.ListBean, BaseViewHolder> {
    /**
     * This is read on each bind, so after setOpenChoose the rows change only once the list is
     * rebound.
     */
    public boolean mOpenChoose;

    public interface OnChooseListener {
        void onChooseItem(int position);
    }

    public OnChooseListener mOnChooseListener;

    public CollectionAdapter() {
        super(R.layout.item_collect);
    }

    @Override
    protected void convert(BaseViewHolder helper, StarListResponse.ListBean mode) {
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvTopNum = helper.getView(R.id.tv_top_num);
        ImageView ivPicture = helper.getView(R.id.iv_picture);
        ImageView ivSelect = helper.getView(R.id.iv_select);
        LinearLayout llSmall = helper.getView(R.id.ll_small);
        LinearLayout llBig = helper.getView(R.id.ll_big);
        String coverImgUrl = mode.getCoverImgUrl();
        String name = mode.getName();
        int starTimes = mode.getStarTimes();
        if (mOpenChoose) {
            // Context.getDrawable(int) needs API 21, so on older devices the row keeps its
            // existing background.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                llBig.setBackground(mContext.getDrawable(R.drawable.ttdownloader_bg_transparent));
            }
            ivSelect.setVisibility(View.VISIBLE);
            ivSelect.setSelected(mode.isChoose());
            ivSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnChooseListener != null) {
                        // The listener runs before the flag flips, so it still sees the old state:
                        // an unchosen item reads false in getData(), then becomes true.
                        mOnChooseListener.onChooseItem(helper.getLayoutPosition());

                    }

                    if (mode.isChoose()) {
                        mode.setChoose(false);
                    } else {
                        mode.setChoose(true);

                    }
                    // Redrawing every row repaints the icon from the new flag and reattaches
                    // listeners bound to the current item.
                    notifyDataSetChanged();
                }
            });
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                llBig.setBackground(mContext.getDrawable(R.drawable.bg_my_collect));
            }
            // GONE frees the icon's space, and each item's choose flag is left as it was for the
            // next time choose mode opens.
            ivSelect.setVisibility(View.GONE);
        }
        GlideUtil.loadHeadImage(coverImgUrl, mContext, mContext.getResources().getDimensionPixelOffset(R.dimen.dp_5))
                .into(ivPicture);

        // Shown in ten-thousands as the course tab shows it.
        tvTopNum.setText(CourseVideoAdapter.starCount(starTimes));
        tvName.setText(name);
        // Setting a listener makes the name clickable, so a tap on the name is consumed there and
        // does not open the player.
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time. goToPlayActivity indexes getData() with it
                // directly.
                goToPlayActivity(helper.getAdapterPosition());
            }
        });

    }

    /**
     * The cast of the list to Serializable requires the backing list to be a Serializable
     * implementation such as ArrayList, or it throws ClassCastException.
     */
    private  void goToPlayActivity(int position) {
        List<StarListResponse.ListBean> data = getData();

        StarListResponse.ListBean listBean = data.get(position);
        Intent intent = new Intent(mContext, CollectVideoPlayActivity.class);
        intent.putExtra(ConstIntent.resContent, listBean.getContent());
        intent.putExtra(ConstIntent.id, listBean.getId());
        intent.putExtra(ConstIntent.start, listBean.getStar());
        intent.putExtra(ConstIntent.res_list, (Serializable) data);
        intent.putExtra("title", listBean.getName());

        // The select flag is set on the live bean before it is packed, so both the list extra and
        // the item extra carry true for it. This adapter never clears the flag, so every row
        // tapped before stays marked.
        listBean.setSelect(true);
        intent.putExtra(ConstIntent.obj, listBean);

        mContext.startActivity(intent);

    }

    public void setOnChooseListener(OnChooseListener mOnChooseListener) {
        this.mOnChooseListener = mOnChooseListener;
    }

    /**
     * This does not redraw the rows; the caller must refresh the list for the mode change to show.
     */
    public void setOpenChoose(boolean mOpenChoose) {
        this.mOpenChoose = mOpenChoose;
    }
}

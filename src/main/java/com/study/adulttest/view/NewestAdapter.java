/*
 * Binds a mixed list of resource items in which each item's type picks the layout. Type 1 rows use
 * item_ttad; type 2 rows use item_newest and show a cover, a name, a favourite count and a star
 * toggle. Star taps pass the layout position to the listener stored by
 * setOnClickListener(OnClickListener), or send a logged-out user to LoginActivity. Tapping a type
 * 2 row opens WebLocalActivity for result through the hosting MainActivity, so the adapter's
 * context must be that activity.
 */
package com.study.adulttest.view;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.study.adulttest.R;
import com.study.adulttest.adapter.NailAdapter;
import com.study.adulttest.constant.ConstType;
import com.study.adulttest.response.ResourceResponse;
import com.study.adulttest.ui.MainActivity;
import com.study.adulttest.ui.activity.LoginActivity;
import com.study.adulttest.ui.activity.WebLocalActivity;
import com.study.adulttest.utils.CommUtils;

import java.util.List;

public class NewestAdapter extends BaseMultiItemQuickAdapter<ResourceResponse.ListBean, BaseViewHolder> {


    /**
     * Type ids 1 and 2 must match the values the list items report as their item type.
     */
    public NewestAdapter(List<ResourceResponse.ListBean> data) {
        super(data);
        addItemType(1, R.layout.item_ttad);
        addItemType(2, R.layout.item_newest);
    }

    public void setOnClickListener(NailAdapter.OnClickListener listener) {

    }

    private List<TTNativeExpressAd> adsList = null;

    @Override
    protected void convert(final BaseViewHolder helper, final ResourceResponse.ListBean item) {

        switch (helper.getItemViewType()) {
            case 1:
                FrameLayout flTtad = helper.getView(R.id.fl_ttad);

                break;
            case 2:
                //默认展示的内容
                final TextView subjectView = helper.getView(R.id.tv_subject);
                final TextView topNumView = helper.getView(R.id.tv_top_num);
                final ImageView pictureView = helper.getView(R.id.iv_picture);
                final ImageView starView = helper.getView(R.id.iv_star);
                final FrameLayout flItem = helper.getView(R.id.fl);

                String coverImgUrl = item.getCoverImgUrl();
                String name = item.getName();
                int starTimes = item.getStarTimes();
                int star = item.getStar();
                // Star values 0 and 2 leave the star unselected; any other value, e.g. 1, selects
                // it.
                if (star == 0 || star == 2) {
                    starView.setSelected(false);
                } else {
                    starView.setSelected(true);
                }
                // Glide ties the load to mContext and replaces any earlier request on this
                // recycled ImageView.
                Glide.with(mContext).load(coverImgUrl).into(pictureView);
                topNumView.setText(starTimes + "人收藏");
                subjectView.setText(name);
                starView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Without a listener the tap is ignored entirely. With one, a logged-out
                        // user goes to LoginActivity and the listener is not called.
                        if (mOnClickListener != null) {
                            if (CommUtils.isLogin(mContext)) {
                                mOnClickListener.onClick(helper.getLayoutPosition());
                            }else {
                                Intent intent = new Intent(mContext, LoginActivity.class);
                                mContext.startActivity(intent);
                            }
                        }
                    }
                });
                // The row tap casts mContext to MainActivity so it can start WebLocalActivity for
                // result with request code 1. Any other host context makes the cast throw
                // ClassCastException.
                flItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The item's content is sent as the "url" extra, and contentType is
                        // ConstType.web_url for every row.
                        Intent intent = new Intent(mContext, WebLocalActivity.class);
                        intent.putExtra("star",item.getStar());
                        intent.putExtra("name",item.getName());
                        intent.putExtra("url",item.getContent());
                        intent.putExtra("id",item.getId());
                        intent.putExtra("contentType",ConstType.web_url);
                        ((MainActivity) mContext).startActivityForResult(intent,1);
                    }
                });
                break;
        }
    }


    public interface OnClickListener {
        void onClick(int position);
    }

    public OnClickListener mOnClickListener;

    /**
     * This overload, which takes the nested interface, is the one that sets mOnClickListener, the
     * field the star tap reads.
     */
    public void setOnClickListener(OnClickListener listener) {
        mOnClickListener = listener;
    }
}

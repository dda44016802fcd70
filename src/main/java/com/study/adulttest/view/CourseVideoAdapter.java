/*
 * Binds resource items into a list with two row kinds: rows of item type 1 inflate an ad-slot
 * layout and get nothing bound, and rows of type 2 become course cards. For a card, convert copies
 * the item's type into mType and maps it to a subject label and a label background. It also shows
 * the cover, the name and a star count formatted by starCount, and sets the star icon's selected
 * state. Tapping the star passes the row position to the registered OnClickListener when the user
 * is logged in, or opens the login screen otherwise. Tapping the card body starts the video player
 * with this item and the whole data list.
 */
package com.study.adulttest.view;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.study.adulttest.R;
import com.study.adulttest.adapter.NailAdapter;
import com.study.adulttest.constant.ConstIntent;
import com.study.adulttest.response.ResourceResponse;
import com.study.adulttest.ui.activity.LoginActivity;
import com.study.adulttest.ui.activity.MathVideoPlayActivity;
import com.study.adulttest.utils.CommUtils;
import com.study.adulttest.utils.GlideUtil;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.List;

public class CourseVideoAdapter extends BaseMultiItemQuickAdapter<ResourceResponse.ListBean, BaseViewHolder> {
    private List<TTNativeExpressAd> adsList;
    public OnClickListener mOnClickListener;


    /**
     * Holds the type id of the last card bound. convert overwrites it from each item before
     * reading it, so this default or a value from setType only lasts until the next card bind.
     */
    private String mType = "70";

    public CourseVideoAdapter(List<ResourceResponse.ListBean> data) {
        super(data);
        // Each item's item type must be 1 or 2 to pick one of these layouts.
        addItemType(1, R.layout.item_ttad);
        addItemType(2, R.layout.item_course_video);

    }

    @Override
    protected void convert(BaseViewHolder helper, ResourceResponse.ListBean item) {
        switch (helper.getItemViewType()) {
            case 1:
                FrameLayout flTtad = helper.getView(R.id.fl_ttad);
                break;
            case 2:
                TextView tvSubject = helper.getView(R.id.tv_subject);
                FrameLayout flContent = helper.getView(R.id.fl);
                TextView tvTopNum = helper.getView(R.id.tv_top_num);
                TextView tvCourseName = helper.getView(R.id.tv_course_name);
                ImageView ivPicture = helper.getView(R.id.iv_picture);
                ImageView ivStar = helper.getView(R.id.iv_star);

                String coverPath = item.getCoverImgUrl();
                String name = item.getName();
                mType = item.getType();

                int star = item.getStar();
                // A star value of 0 or 2 shows the icon unselected; any other value, such as 1,
                // shows it selected.
                if (star == 0 || star == 2) {
                    ivStar.setSelected(false);
                } else {
                    ivStar.setSelected(true);
                }

                // Subject label and background by resource type id
                String typeName = "";
                int bgRes = R.drawable.bg_label_blue;
                // Ids outside 182 to 187 match no case and leave an empty label on the blue
                // background. A null type would throw here, because a switch on a String
                // dereferences it.
                switch (mType) {
                    case "182":
                        typeName = "英语";
                        bgRes = R.drawable.bg_label_blue;
                        break;
                    case "183":
                        typeName = "语文";
                        bgRes = R.drawable.bg_label_red;
                        break;
                    case "184":
                        typeName = "文科数学";
                        bgRes = R.drawable.bg_label_yellow;
                        break;
                    case "185":
                        typeName = "文科综合";
                        bgRes = R.drawable.bg_label_blue;
                        break;
                    case "186":
                        typeName = "理科数学";
                        bgRes = R.drawable.bg_label_yellow;
                        break;
                    case "187":
                        typeName = "理科综合";
                        bgRes = R.drawable.bg_label_blue;
                        break;
                }

                tvCourseName.setText(typeName);
                tvCourseName.setBackgroundResource(bgRes);
                GlideUtil.loadHeadImage(coverPath, mContext, mContext.getResources().getDimensionPixelOffset(R.dimen.dp_5)).into(ivPicture);
                tvTopNum.setText(starCount(item.getStarTimes()));
                tvSubject.setText(name);
                ivStar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no listener registered the tap does nothing at all, not even the
                        // login prompt.
                        if (mOnClickListener != null) {
                            if (CommUtils.isLogin(mContext)) {
                                // The position is read at tap time, so it matches the row's
                                // current place even if rows moved after binding.
                                mOnClickListener.onClick(helper.getLayoutPosition());
                            } else {
                                Intent loginIntent = new Intent(mContext, LoginActivity.class);
                                mContext.startActivity(loginIntent);
                            }
                        }
                    }
                });

                flContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent videoIntent = new Intent(mContext, MathVideoPlayActivity.class);
                        videoIntent.putExtra(ConstIntent.resContent, item.getContent());
                        videoIntent.putExtra(ConstIntent.id, item.getId());
                        videoIntent.putExtra(ConstIntent.start, item.getStar());
                        // The whole adapter list goes along with the tapped item. The cast to
                        // Serializable requires the adapter's backing list to implement
                        // Serializable.
                        List<ResourceResponse.ListBean> resourceRes = getData();
                        videoIntent.putExtra(ConstIntent.res_list, (Serializable) resourceRes);
                        videoIntent.putExtra("title", item.getName());
                        // The flag is set on the adapter's own item, so it stays set after
                        // returning from the player, and the item sent as the obj extra carries
                        // it.
                        item.setSelect(true);
                        videoIntent.putExtra(ConstIntent.obj, item);
                        mContext.startActivity(videoIntent);
                    }
                });
                break;

        }
    }

    /**
     * A star count in ten-thousands, as the course cards and the collection rows show it.
     */
    public static String starCount(int starTimes) {
        // Counts below 10000 are shown as 1.0W
        int showViewNum = starTimes < 10000 ? 10000 : starTimes;
        // Example: 25300 becomes 2.53 and formats as "2.5W", and 5000 is raised to 10000 and gives
        // "1.0W". The "#.0" pattern keeps exactly one decimal and rounds half-even.
        float viewTimesF = Float.parseFloat(String.valueOf(showViewNum));
        float mNum = viewTimesF / 10000;
        DecimalFormat formatter = new DecimalFormat("#.0");
        String numStr = formatter.format(mNum);
        return numStr + "W";
    }

    /**
     * Receives the layout position of the card whose star was tapped.
     */
    public interface OnClickListener {
        void onClick(int position);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }


    /**
     * Only changes mType until the next card bind replaces it.
     */
    public void setType(String type) {
        this.mType = type;
    }

    public void setOnClickListener(NailAdapter.OnClickListener listener) {}
}

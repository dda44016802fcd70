/*
 * Binds a list of resource items that mixes two row types, chosen by each item's type: type 1
 * inflates an ad layout, and type 2 shows an article with a cover image, a name, a favourite count
 * and a star icon. Star taps and row taps go to the OnClickListener registered through
 * setOnClickListener. A star tap first checks login and sends guests to LoginActivity. A row tap
 * with no listener set opens WebLocalActivity itself through the hosting MainActivity.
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
import com.study.adulttest.response.ResourceResponse;
import com.study.adulttest.ui.MainActivity;
import com.study.adulttest.ui.activity.LoginActivity;
import com.study.adulttest.ui.activity.WebLocalActivity;
import com.study.adulttest.utils.CommUtils;

import java.util.List;

public class AdultExamExplainReadAdapter extends BaseMultiItemQuickAdapter<ResourceResponse.ListBean,BaseViewHolder> {
    public OnClickListener mOnClickListener;
    private List<TTNativeExpressAd> adsList;

    /**
     * The list goes to the base adapter as its data. Each bean's item type then picks its layout:
     * 1 gives the ad frame, 2 gives the article row.
     */
    public AdultExamExplainReadAdapter(List<ResourceResponse.ListBean> list) {
        super(list);
        addItemType(1, R.layout.item_ttad);
        addItemType(2, R.layout.item_adult_exam_explain_read);

    }

    /**
     * onClick is fired by the star icon with the layout position, and only for a logged-in user.
     * onItemClick is fired by the row with the adapter position.
     */
    public interface OnClickListener {
        void onClick(int position);
        void onItemClick(int position);

    }
     @Override
     protected void convert(BaseViewHolder helper, ResourceResponse.ListBean item) {
         // The holder's view type picks the branch, and any type other than 1 or 2 binds nothing.
         int itemViewType = helper.getItemViewType();
         switch (itemViewType) {
             case 1:
                 FrameLayout flTtad = helper.getView(R.id.fl_ttad);

                 break;
             case 2:
                 TextView tvSubject = helper.getView(R.id.tv_subject);
                 TextView tvTopNum = helper.getView(R.id.tv_top_num);

                 ImageView ivPicture = helper.getView(R.id.iv_picture);
                 ImageView ivStar = helper.getView(R.id.iv_star);
                 FrameLayout flItem = helper.getView(R.id.fl);

                 String coverImgUrl = item.getCoverImgUrl();
                 String name = item.getName();
                 int starTimes = item.getStarTimes();
                 int star = item.getStar();
                 // A star value of 0 or 2 means not starred; any other value, such as 1, shows the
                 // icon as selected. Both branches set the state, so a recycled row never keeps
                 // the previous item's icon.
                 if (star == 0 || star == 2) {
                     ivStar.setSelected(false);
                 } else {
                     ivStar.setSelected(true);
                 }

                 Glide.with(mContext).load(coverImgUrl).into(ivPicture);
                 // The favourite count comes first and a fixed label follows, so a starTimes of 12
                 // shows as "12" plus the label.
                 tvTopNum.setText(starTimes + "人收藏");
                 tvSubject.setText(name);
                 ivStar.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                         // Without a listener, a star tap does nothing at all, not even the login
                         // prompt.
                         if (mOnClickListener != null) {
                             // Login is checked at tap time. A guest is sent to LoginActivity and
                             // the listener is not called.
                             boolean isLogin = CommUtils.isLogin(mContext);
                             if (isLogin) {
                                 mOnClickListener.onClick(helper.getLayoutPosition());
                             } else{
                                 Intent intent = new Intent(mContext, LoginActivity.class);
                                 mContext.startActivity(intent);
                             }
                         }
                     }
                 });
                 flItem.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                         // A listener decides what the row opens; only without one does the
                         // row open the article itself, so one tap opens one screen.
                         if (mOnClickListener != null) {
                             mOnClickListener.onItemClick(helper.getAdapterPosition());
                             return;
                         }
                         // The extras carry the item's content under the key "url", plus its star
                         // state, name, id and a contentType of "4".
                         Intent intent = new Intent(mContext, WebLocalActivity.class);
                         intent.putExtra("star", item.getStar());
                         intent.putExtra("name", item.getName());
                         intent.putExtra("url", item.getContent());
                         intent.putExtra("id", item.getId());
                         intent.putExtra("contentType", "4");

                         // The adapter's context must be a MainActivity here, or the cast throws
                         // ClassCastException. The result comes back to that activity under
                         // request code 1.
                         MainActivity activity = (MainActivity) mContext;
                         activity.startActivityForResult(intent,1);
                     }
                 });

                 break;

             default:
                 break;
         }


     }
    /**
     * A null here makes row taps open the article directly and makes star taps do nothing.
     */
    public void setOnClickListener(OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }



}

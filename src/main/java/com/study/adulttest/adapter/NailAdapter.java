/*
 * Binds resource items to cards with a cover image, the name and a collect count. Tapping the
 * cover checks the login state at that moment. A logged-in user is sent to WebLocalActivity with
 * the item's star flag, name, content, id and content type. Anyone else is sent to LoginActivity.
 * showTTad uses the bytedance open ad SDK to request one native express ad and places it in a
 * given frame.
 */
package com.study.adulttest.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.study.adulttest.R;
import com.study.adulttest.response.ResourceResponse;
import com.study.adulttest.ui.MainActivity;
import com.study.adulttest.ui.activity.LoginActivity;
import com.study.adulttest.ui.activity.WebLocalActivity;
import com.study.adulttest.utils.CommUtils;
import com.study.adulttest.utils.Constants;
import com.study.adulttest.utils.GlideUtil;

import java.util.List;

public class NailAdapter extends BaseQuickAdapter<ResourceResponse.ListBean, BaseViewHolder> {

    public OnItemClickCallBack mOnItemClickCallBack;

    public NailAdapter() {
        super(R.layout.item_nail);
    }

    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.mOnItemClickCallBack = onItemClickCallBack;
    }

    @Override
    protected void convert(BaseViewHolder helper, ResourceResponse.ListBean mode) {
        TextView tv_subject = helper.getView(R.id.tv_subject);
        TextView tv_top_num = helper.getView(R.id.tv_top_num);
        ImageView iv_picture = helper.getView(R.id.iv_picture);

        String url = mode.getCoverImgUrl();
        String name = mode.getName();
        int starTimes = mode.getStarTimes();
        GlideUtil.loadHeadImage(url,
                mContext, mContext.getResources().getDimensionPixelOffset(R.dimen.dp_5)).into(iv_picture);
        // A starTimes of 12 shows "收藏人数：12".
        tv_top_num.setText("收藏人数：" + starTimes);

        tv_subject.setText(name);
        mode.getStar();

        iv_picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login is checked on each tap rather than at bind time, so logging in later takes
                // effect without a rebind.
                if (CommUtils.isLogin(mContext)) {
                    goToContentActivity(mode);
                } else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                }
            }
        });
    }

    /**
     * The content type comes from the item. The activity is started through a cast of the context
     * to MainActivity, so this adapter must be used with a MainActivity context or a
     * ClassCastException is thrown.
     */
    private void goToContentActivity(ResourceResponse.ListBean mode) {
        Intent intent = new Intent(mContext, WebLocalActivity.class);
        intent.putExtra("star", mode.getStar());
        intent.putExtra("name", mode.getName());
        intent.putExtra("url", mode.getContent());
        intent.putExtra("id", mode.getId());
        intent.putExtra("contentType", mode.getContentType());
        ((MainActivity) mContext).startActivity(intent);
    }

    public interface OnClickListener {
        void onClick(int pos);
    }

    public OnClickListener mOnClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    private void showTTad(FrameLayout fl_MainContent) {
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(mContext);
        // Requests exactly one ad, with deep links allowed and an accepted express view size of
        // 320 by 230.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(Constants.CSJ_CODE_ID_Message_Stream)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(320, 230)
                .build();
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // A failed load is only logged under the tag "TTAD", and the frame is left as it
                // was.
                Log.v("TTAD", code + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Only the first ad in the list is used, and the list is taken to have at least
                // one entry.
                TTNativeExpressAd mTTAd = ads.get(0);
                View adView = mTTAd.getExpressAdView();
                // Clearing the frame first means a new ad replaces any earlier one instead of
                // stacking beside it.
                fl_MainContent.removeAllViews();
                fl_MainContent.addView(adView);
                // The view is already in the frame before render is called, so the rendered ad has
                // a parent to display in.
                mTTAd.render();

                mTTAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {

                    }
                });
            }
        });
    }

    /**
     * Callbacks for adding, removing by position with a collect flag, and opening an item. They
     * are stored through setOnItemClickCallBack.
     */
    public interface OnItemClickCallBack {
        void onClickAdd();

        void onClickRemove(int pos, int isCollect);

        void onClickItem(ResourceResponse.ListBean mode);
    }
}

/*
 * Binds resource entries to full-size video rows: each bind sets up a looping player on the
 * entry's content address, loads a thumbnail from that same address and shows the entry name. The
 * overlay frame handles input: a touch-down shows a toast with the row position, and a click, when
 * a listener is registered, shows another toast and forwards the position. The position is
 * captured once per bind, and both callbacks use that value.
 */
package com.study.adulttest.adapter;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.jzvd.JZDataSource;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.study.adulttest.R;
import com.study.adulttest.response.ResourceResponse;
import com.study.adulttest.utils.ToastUtils;

public class VideoAdapter extends BaseQuickAdapter<ResourceResponse.ListBean, BaseViewHolder> {
    public static final String TAG = "VideoAdapter";
    private Context context;
    int[] videoIndexs = new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9};

    public VideoAdapter() {
        super(R.layout.item_tiktok);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResourceResponse.ListBean item) {
        JzvdStd videoplayer = helper.getView(R.id.videoplayer);
        TextView tv_subject = helper.getView(R.id.tv_subject);
        FrameLayout fl = helper.getView(R.id.fl);
        // Captured at bind time rather than read inside the callbacks, so if rows move without
        // being rebound, the toast and the listener receive the old position.
        int position = helper.getAdapterPosition();
        String videoUrl = item.getContent();
        String contentName = item.getName();
        String coverUrl = item.getCoverImgUrl();
        fl.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // One toast per touch, on its first event, not on every move.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ToastUtils.longShowStr(mContext, "弹弹弹：" + position);
                }
                // Returning false leaves the event unconsumed, so the frame's click handling below
                // still runs after the touch toast.
                return false;
            }
        });


        JZDataSource jzDataSource = new JZDataSource(videoUrl, "");
        // Looping is set on the data source before setUp hands it to the player, so playback
        // restarts when it reaches the end.
        jzDataSource.looping = true;
        videoplayer.setUp(jzDataSource, 0);
        // The thumbnail is requested from the video address itself, using the player view's own
        // context.
        Glide.with(videoplayer.getContext()).load(videoUrl).into(videoplayer.thumbImageView);

        fl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    ToastUtils.longShowStr(mContext, "点击了：" + position);
                    mOnClickListener.onClick(position);
                }
            }
        });
        tv_subject.setText(contentName);
    }

    public void setOnClickListener(OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    /**
     * Read at click time; while it is null, clicks show no toast and forward nothing.
     */
    public OnClickListener mOnClickListener;

    public interface OnClickListener {
        void onClick(int position);
    }
}

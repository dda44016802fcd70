/*
 * Plays one video from a viewing-history list and shows the history entries below it, with a
 * button to collect or uncollect the resource. initViewAndData reads the video URL, title, id and
 * collect flag from the launching Intent, asks the presenter to record the history state, fills
 * the adapter with the serialized list, sets up the JzvdStd player with JZMediaExo as its media
 * class and starts playback. A background thread polls the player's retry button to hide the
 * progress bar. Collect clicks go through the presenter, and httpCallback_Collect flips Star and
 * the icon. Pause, resume, destroy and the back key are passed on to Jzvd's static controls.
 */
package com.study.adulttest.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.study.adulttest.R;
import com.study.adulttest.base.BaseMvpActivity;
import com.study.adulttest.base.BaseResponse;
import com.study.adulttest.constant.ConstIntent;
import com.study.adulttest.response.ResourceResponse;
import com.study.adulttest.response.HistoryListResponse;
import com.study.adulttest.ui.activity.contract.VideoDetailsContract;
import com.study.adulttest.ui.activity.presenter.VideoDetailsPresenter;
import com.study.adulttest.utils.MySharedPreferences;
import com.study.adulttest.utils.ToastUtils;
import com.study.adulttest.view.CustomMedia.JZMediaExo;
import com.study.adulttest.view.HistoryVideoListAdapter;

import java.util.List;

public class HistoryVideoPlayActivity extends BaseMvpActivity<VideoDetailsPresenter> implements VideoDetailsContract.View {

    RelativeLayout rl_gmkg;
    ImageView iv_collect;
    JzvdStd jzVideo;

    TextView tv_title;

    ProgressBar pb;
    RecyclerView recyclerView;
    private String title;
    private int isEnshrine = 2;
    private ResourceResponse mResponse;
    private ResourceResponse.ListBean resInformationInfo = new ResourceResponse.ListBean();
    private String nodeId;
    private int starTimes = 0;

    private int paid = 0;

    private boolean isTs = true;
    private String resId, parentId;
    /**
     * Star holds the action the next collect click sends: 1 means collect and 2 means cancel. It
     * is set from the Intent's value in initViewAndData and flipped in httpCallback_Collect.
     */
    private int Star, orderNo;
    private String xjgk;

    private HistoryVideoListAdapter myRecyclerViewAdapter;
    private String resContent;
    private Context mContext;
    private String TYPE = "11";

    private MySharedPreferences mySharedPreferences;

    private boolean mADDataRequestComplete = false;
    private static int ACTION_REFRESH = 0;

    private static int ACTION_LOADMORE = 1;

    private int mCurAction = ACTION_REFRESH;

    private int mCurPage = 1;
    private int selPos;


    @Override
    protected void initInject() {
        // Fills mPresenter through the activity component;
        // HistoryVideoPlayActivity_MembersInjector takes the presenter from its provider and hands
        // it to the base class.
        getActivityComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        mContext = this;
        mySharedPreferences = new MySharedPreferences(this, "Shared");
        // Every input comes from the launching Intent. A missing string extra is null, and a
        // missing int extra falls back to the default given here, 0.
        resContent = getIntent().getStringExtra(ConstIntent.resContent);
        parentId = getIntent().getStringExtra("parentId");
        xjgk = getIntent().getStringExtra("xjgk");
        selPos = getIntent().getIntExtra("pos", 0);
        orderNo = getIntent().getIntExtra("orderNo", 0);
        Star = getIntent().getIntExtra(ConstIntent.start, 0);
        title = getIntent().getStringExtra("title");
        resId = getIntent().getStringExtra(ConstIntent.id);
        ToastUtils.longShowStr(mContext,"视频自动缓冲中，无需进行任何操作！");
        // The history update is sent before the empty-resource check, so it goes out even when
        // resContent is null or empty, and the player setup below still runs.
        mPresenter.setHistoryState(resId);
        if (TextUtils.isEmpty(resContent))
            ToastUtils.shortShowStr(mContext, "资源为空！");
        // Unchecked cast: the extra must be a serializable List of HistoryListResponse.ListBean.
        // If the extra is absent, null is passed to setNewData.
        List<HistoryListResponse.ListBean> list = (List<HistoryListResponse.ListBean>) getIntent().getSerializableExtra(ConstIntent.res_list);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        myRecyclerViewAdapter = new HistoryVideoListAdapter();
        recyclerView.setAdapter(myRecyclerViewAdapter);

        tv_title.setText(title);
        myRecyclerViewAdapter.setNewData(list);
        // Star is flipped from the incoming value: 1 becomes 2 with the cancel icon, and anything
        // else becomes 1. btn_Login_Click then sends "2" (cancel) while Star is 2 and "1" (collect)
        // while Star is 1.
        if (Star == 1) {
            iv_collect.setImageResource(R.mipmap.ic_button_collect_cancel);
            Star = 2;
        } else {
            Star = 1;
            iv_collect.setImageResource(R.mipmap.ic_button_collect);
        }

        // Replaces the bean from the field initializer. Its id is set to the video URL
        // (resContent), not resId, and no cover URL is set on it before playVideo reads
        // getCoverImgUrl.
        resInformationInfo = new ResourceResponse.ListBean();
        resInformationInfo.setId(resContent);
        resInformationInfo.setName(title);
        tv_title.setText(title);
        // The player is looked up here by id because HistoryVideoPlayActivity_ViewBinding does not
        // bind jzVideo.
        jzVideo = findViewById(R.id.jzvdStd);
        jzVideo.setUp(resContent, title, Jzvd.SCREEN_FULLSCREEN);
        // Calls setUp a second time, with JZMediaExo as the media class and an empty title. Playback
        // starts after it, so the second setUp does not reset it.
        playVideo(JZMediaExo.class);
        jzVideo.startVideo();

        // 每秒检查一次重试按钮，出现后隐藏加载进度条
        new Thread() {
            @Override
            public void run() {
                super.run();
                // Polls once per second and exits after the first time the retry button is
                // visible, or once the screen is destroyed. The progress bar is touched only on the
                // UI thread, hence runOnUiThread.
                while (true) {

                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // Checked after each sleep so the loop stops reading jzVideo once the activity
                    // is gone. An interrupt only cuts the current sleep short.
                    if (isDestroyed()) {
                        return;
                    }
                    int value = jzVideo.mRetryBtn.getVisibility();//返回mRetryB是否显示的值，0显示，4隐藏;
                    if (value == View.VISIBLE) {
                        HistoryVideoPlayActivity.this.runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                pb.setVisibility(View.GONE);
                            }
                        });
                        break;
                    }
                }

            }
        }.start();

        // Replaces the player's own fullscreen click handling. Clicks after playback has completed
        // do nothing.
        jzVideo.fullscreenButton.setVisibility(View.VISIBLE);
        jzVideo.fullscreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接点全屏
                if (jzVideo.state == Jzvd.STATE_AUTO_COMPLETE)
                    return;
                isWindowFullScreen();
            }
        });

    }

    /**
     * Toggles fullscreen according to the player's current screen mode.
     */
    private void isWindowFullScreen() {
        //当前为全屏播放------》退出全屏
        if (jzVideo.screen == Jzvd.SCREEN_FULLSCREEN) {
            Jzvd.backPress();
        } else {
            //当前不是全屏播放-------》切全屏播放
            jzVideo.gotoScreenFullscreen();
        }
    }


    /**
     * One click handler for the collect icon, the back button and rl_gmkg. The view binding also
     * sends ll_sc clicks here, and ll_sc's id matches none of the cases.
     */
    public void btn_Login_Click(View view) {
        switch (view.getId()) {
            case R.id.iv_collect:
                // Sends the action Star holds. The icon and Star change only once
                // httpCallback_Collect runs.
                if (Star != 1)
                    mPresenter.changeCollect(resId, "2");
                else
                    mPresenter.changeCollect(resId, "1");
                break;
            case R.id.iv_back:

                onBackPressed();
                break;
            case R.id.rl_gmkg:
                Intent intent = new Intent(mContext, VipActivity.class);
                intent.putExtra("spxq", true);
                intent.putExtra("title", title);
                // Request code 10. onActivityResult tests the result code against 10, not the
                // request code.
                startActivityForResult(intent, 10);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reacts to result code 10 from any started activity, whatever its request code.
        if (10 == resultCode)
            initData(nodeId);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the view fields and click listeners through HistoryVideoPlayActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    private void initData(String nodeId) {

    }

    @Override
    protected void onDestroy() {
        // Releases the player before the base class tears the activity down.
        Jzvd.releaseAllVideos();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the current Jzvd player when the activity returns to the foreground.
        JzvdStd.goOnPlayOnResume();
    }

    @Override
    protected void onPause() {
        // Pauses the player before the base class handles the pause.
        JzvdStd.goOnPlayOnPause();
        super.onPause();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // On releasing the back key, leaves fullscreen through backPress and finishes the activity
        // in either case. It returns true so the default key handling is skipped.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            Jzvd.backPress();
            finish();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void httpCallback(ResourceResponse response) {
        this.mResponse = response;
        if (response.isSuccess()) {
            response.getList().size();
        }
    }

    @Override
    public void httpCallback_Collect(BaseResponse response) {
        // Flips on any response, success or not, in the same way as the flip at startup. Example:
        // a click with Star 1 sends "1"; the callback then sets Star to 2 with the cancel icon, so
        // the next click sends "2".
        if (Star == 1) {
            iv_collect.setImageResource(R.mipmap.ic_button_collect_cancel);
            Star = 2;
        } else {
            Star = 1;
            iv_collect.setImageResource(R.mipmap.ic_button_collect);
        }
    }

    @Override
    public void httpCallback(BaseResponse response) {
        // Only failures are shown, as a toast with the server's message.
        if (!response.isSuccess()) {
            ToastUtils.shortShowStr(mContext, response.getMsg());
        }
    }

    /**
     * Both overloads reset the player's source to resContent with an empty title and load the
     * cover image into the thumbnail. This one also picks the media class and the normal screen
     * mode.
     */
    private void playVideo(Class<?> mediaPlayerClass) {
        jzVideo.setUp(resContent, "", Jzvd.SCREEN_NORMAL, mediaPlayerClass);
        Glide.with(this).load(resInformationInfo.getCoverImgUrl())
                .into(jzVideo.thumbImageView);
    }

    private void playVideo() {
        jzVideo.setUp(resContent, "");
        Glide.with(this).load(resInformationInfo.getCoverImgUrl())
                .into(jzVideo.thumbImageView);
    }

    @Override
    public void httpError(String error) {
        // Ignores the error text and shows the generic error string.
        ToastUtils.shortShowStr(mContext, getResources().getString(R.string.erro));
    }

    @Override
    protected int getLayout() {
        // Layout that contains R.id.jzvdStd and the views bound by
        // HistoryVideoPlayActivity_ViewBinding.
        return R.layout.activity_video_math;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}

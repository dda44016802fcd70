/*
 * Plays one video resource in a JzvdStd player, with a horizontal list of sibling entries and a
 * horizontal row of recommended resources beneath it. initViewAndData reads the intent extras,
 * fills the text views, asks the presenter to set the history state, prepares and starts the
 * player, and then requests the first page of recommendations. Results arrive through the
 * httpCallback overloads: a ResourceResponse fills or extends the recommendation adapter, and
 * httpCallback_Collect flips the collect icon. The Star field carries collect state between
 * initViewAndData, the collect click and that callback. The pause, resume and destroy hooks
 * forward to Jzvd's static helpers so playback follows the activity lifecycle.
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.study.adulttest.R;
import com.study.adulttest.base.BaseMvpActivity;
import com.study.adulttest.base.BaseResponse;
import com.study.adulttest.bean.GetTopResBean;
import com.study.adulttest.constant.ConstIntent;
import com.study.adulttest.response.ResourceResponse;
import com.study.adulttest.response.StarListResponse;
import com.study.adulttest.ui.activity.contract.VideoDetailsContract;
import com.study.adulttest.ui.activity.presenter.VideoDetailsPresenter;
import com.study.adulttest.utils.MySharedPreferences;
import com.study.adulttest.utils.ToastUtils;
import com.study.adulttest.view.CollectVideoListAdapter;
import com.study.adulttest.view.CourseDetailRecommendAdapter;
import com.study.adulttest.view.CustomMedia.JZMediaExo;

import java.util.List;

public class CollectVideoPlayActivity extends BaseMvpActivity<VideoDetailsPresenter> implements VideoDetailsContract.View {

    /**
     * Chooses in httpCallback whether a page of recommendations replaces the adapter data
     * (refresh) or is appended to it (load more).
     */
    private static int ACTION_REFRESH = 0;//刷新和加载更多的标志位
    private static int ACTION_LOADMORE = 1;//刷新和加载更多的标志位
    TextView tv_title;
    ProgressBar pb;
    ImageView iv_collect;
    JzvdStd jzVideo;
    TextView tv_name;
    TextView tv_desc;
    RelativeLayout rl_gmkg;
    RecyclerView rv_course_outline;
    RecyclerView rv_recommend;
    private String nodeId;
    private String title;
    private String parentId;
    private Context mContext;
    private String resId;
    private ResourceResponse mResponse;
    /**
     * Rebuilt in initViewAndData with resContent as its id and title as its name; playVideo loads
     * its cover URL into the player thumbnail.
     */
    private ResourceResponse.ListBean resInformationInfo = new ResourceResponse.ListBean();
    private String resContent;
    private MySharedPreferences mySharedPreferences;
    private String xjgk;
    private int orderNo;
    /**
     * The intent value 1 means already collected; after initViewAndData it holds the starType the
     * collect button sends next. For example, start=1 shows the cancel icon and sets Star to 2, a
     * click sends "2", and the callback sets Star back to 1.
     */
    private int Star;
    private int isEnshrine = 2;
    private int starTimes = 0;
    private int paid = 0;
    private CourseDetailRecommendAdapter myRecommendAdapter;
    private CollectVideoListAdapter mVideoListAdapter;
    private int selPos;
    private boolean isTs = true;
    /**
     * Resource type sent with every recommendation request.
     */
    private String TYPE = "181";

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * Set to false whenever a recommendation request is built.
     */
    private boolean mADDataRequestComplete = false;
    private int mCurAction = ACTION_REFRESH;
    /**
     * Base page number: a refresh requests this page, a load-more requests the next one, and
     * httpCallback increments it only after a load-more page has been appended.
     */
    private int mCurPage = 1;

    /**
     * Writes to tv_desc, tv_name and both RecyclerViews, so the ButterKnife fields must already be
     * bound; jzVideo is looked up separately further down.
     */
    @Override
    protected void initViewAndData() {
        mContext = this;
        mySharedPreferences = new MySharedPreferences(this, "Shared");
        Intent intent = getIntent();
        resContent = intent.getStringExtra(ConstIntent.resContent);
        parentId = intent.getStringExtra("parentId");
        xjgk = intent.getStringExtra("xjgk");
        selPos = intent.getIntExtra("pos", 0);
        orderNo = intent.getIntExtra("orderNo", 0);
        Star = intent.getIntExtra(ConstIntent.start, 0);
        title = intent.getStringExtra("title");
        resId = intent.getStringExtra(ConstIntent.id);
        // The extra may be either bean type, and both supply the description through getStDesc;
        // any other value leaves tv_desc as it is.
        Object extra = intent.getSerializableExtra(ConstIntent.obj);
        if (extra instanceof ResourceResponse.ListBean) {
            ResourceResponse.ListBean listBean = (ResourceResponse.ListBean) extra;
            String stDesc = listBean.getStDesc();
            tv_desc.setText(stDesc);
        } else if (extra instanceof StarListResponse.ListBean) {
            StarListResponse.ListBean listBean = (StarListResponse.ListBean) extra;
            String stDesc = listBean.getStDesc();
            tv_desc.setText(stDesc);
        }
        ToastUtils.longShowStr(mContext, "视频自动缓冲中，无需进行任何操作！");
        tv_name.setText(title);
        mPresenter.setHistoryState(resId);
        // An empty content only raises a toast; setup continues and the player is still prepared
        // with that value.
        if(TextUtils.isEmpty(resContent)){
            ToastUtils.shortShowStr(mContext,"资源为空！");
        }
        List<StarListResponse.ListBean> list = (List<StarListResponse.ListBean>) intent
                        .getSerializableExtra(ConstIntent.res_list);
        LinearLayoutManager lm = new LinearLayoutManager(this);
        lm.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_course_outline.setLayoutManager(lm);
        mVideoListAdapter = new CollectVideoListAdapter();
        rv_course_outline.setAdapter(mVideoListAdapter);
        // On a tap, switches resContent to the chosen entry's content, restarts playback in normal
        // screen with the same title, marks only that entry as selected and refreshes the whole
        // list. jzVideo is assigned further down, but the listener runs only on a click, after
        // setup has finished.
        mVideoListAdapter.setOnClickListener(new CollectVideoListAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                List<StarListResponse.ListBean> data = mVideoListAdapter.getData();
                StarListResponse.ListBean listBean = data.get(position);
                resContent = listBean.getContent();
                jzVideo.setUp(resContent,title,Jzvd.SCREEN_NORMAL);
                jzVideo.startVideo();
                for (StarListResponse.ListBean bean : data) {
                    bean.setSelect(false);
                }
                listBean.setSelect(true);
                mVideoListAdapter.notifyDataSetChanged();
            }
        });
        tv_title.setText(title);
        mVideoListAdapter.setNewData(list);
        // Converts the incoming collected flag into the starType to send next, showing the
        // matching icon.
        if (Star == 1) {//已经收藏
            iv_collect.setImageResource(R.mipmap.ic_button_collect_cancel);
            Star = 2;
        } else {
            Star = 1;
            iv_collect.setImageResource(R.mipmap.ic_button_collect);
        }
        resInformationInfo = new ResourceResponse.ListBean();
        resInformationInfo.setId(resContent);
        resInformationInfo.setName(title);
        tv_title.setText(title);
        // Looked up with findViewById because it is not among the ButterKnife bindings; every
        // jzVideo call below depends on this assignment.
        jzVideo = findViewById(R.id.jzvdStd);
        jzVideo.setUp(resContent, title, Jzvd.SCREEN_FULLSCREEN);
        // Calls setUp again with the JZMediaExo engine class and an empty title, then loads the
        // cover into the thumbnail. Playback starts after it, so the second setUp does not reset it.
        playVideo(JZMediaExo.class);
        jzVideo.startVideo();
        // Hide the progress bar once the player shows its retry button; the polling ends when the
        // screen is destroyed.
        new Thread() {
            private int visibility;

            @Override
            public void run() {
                super.run();
                // Polls once per second; an interrupt is only logged and the loop keeps going.
                while (true) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // Stops polling without touching the player once the activity is destroyed.
                    if (isDestroyed()) {
                        return;
                    }
                    visibility = jzVideo.mRetryBtn.getVisibility();
                    if (visibility == View.VISIBLE) {
                        break;
                    }
                }
                // The view change has to run on the UI thread because this loop runs on a
                // background thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        pb.setVisibility(View.GONE);
                    }
                });

            }
        }.start();
        jzVideo.fullscreenButton.setVisibility(View.VISIBLE);
        jzVideo.fullscreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored after playback has completed; otherwise the tap toggles between
                // normal and fullscreen.
                if (jzVideo.state == Jzvd.STATE_AUTO_COMPLETE) return;
                isWindowFullScreen();
            }
        });
        // Page 1 of type "181", because mCurPage starts at 1 and loadMore is false.
        requestGoBoundHotResourceData(false, TYPE);
        initRecommendAdapter();
    }

    /**
     * Builds a paged request of 4 items. For example, with mCurPage at 1, loadMore true asks for
     * page 2, while mCurPage stays 1 until httpCallback appends that page. No request is sent
     * while mPresenter is null.
     */
    private void requestGoBoundHotResourceData(boolean loadMore, String resType) {
        mADDataRequestComplete = false;
        GetTopResBean myStudyResBean = new GetTopResBean();
        if (loadMore) {
            myStudyResBean.setPageNum(mCurPage + 1);
        } else {
            myStudyResBean.setPageNum(mCurPage);
        }
        myStudyResBean.setPageSize(4);
        GetTopResBean.ParamBean param = new GetTopResBean.ParamBean();
        param.setResType(resType);
        myStudyResBean.setParam(param);
        if (mPresenter != null) {
            mPresenter.getTopResList(myStudyResBean);
        }
    }

    /**
     * Horizontal list backed by CourseDetailRecommendAdapter, which httpCallback fills.
     */
    private void initRecommendAdapter() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_recommend.setLayoutManager(mLinearLayoutManager);
        myRecommendAdapter = new CourseDetailRecommendAdapter();
        rv_recommend.setAdapter(myRecommendAdapter);
        myRecommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ResourceResponse.ListBean listBean = myRecommendAdapter.getData().get(position);
                String id = listBean.getParentId();
                String name = listBean.getName();
                String content = listBean.getContent();
            }
        });
    }

    /**
     * Toggles the screen mode: leaves fullscreen when in fullscreen, otherwise enters it.
     */
    private void isWindowFullScreen() {
        if (jzVideo.screen == Jzvd.SCREEN_FULLSCREEN) {
            Jzvd.backPress();
        } else {
            jzVideo.gotoScreenFullscreen();
        }
    }


    /**
     * Dispatches the bound clicks by view id: back closes the screen, tv_more opens
     * MoreCourseActivity, iv_collect sends a collect change, and rl_gmkg opens VipActivity for a
     * result with request code 10.
     */
    public void btn_Login_Click(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_more:
                Intent intent = new Intent(this, MoreCourseActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_collect:
                // Star is the starType to send: "2" cancels while collected (Star 2), "1"
                // collects otherwise. The icon and Star change only in httpCallback_Collect.
                if (Star == 1) {
                    mPresenter.changeCollect(resId, "1");
                } else {
                    mPresenter.changeCollect(resId, "2");
                }
                break;
            case R.id.rl_gmkg:
                Intent intent1 = new Intent(mContext, VipActivity.class);
                intent1.putExtra("spxq",true);
                intent1.putExtra("title",title);
                startActivityForResult(intent1,10);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Compares the result code, not the request code, with 10.
        if (resultCode == 10) {
            initData(nodeId);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the player before the activity is torn down.
        Jzvd.releaseAllVideos();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called after super.onResume, so the activity is already resumed when playback continues.
        JzvdStd.goOnPlayOnResume();
    }

    @Override
    protected void onPause() {
        // Called before super.onPause, so playback is paused while the activity is still in its
        // resumed state.
        JzvdStd.goOnPlayOnPause();
        super.onPause();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Lets Jzvd handle the back press (for example, leaving fullscreen), then finishes the
        // activity in every case and consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            Jzvd.backPress();
            finish();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void httpCallback(ResourceResponse response) {
        // Stored whether or not the response succeeded.
        mResponse = response;
        List<ResourceResponse.ListBean> list = response.getList();
        // A failed response or an empty list falls through to httpError, which shows the generic
        // error toast.
        if (response.isSuccess() && response.getList().size() > 0) {
            if (mCurAction == ACTION_REFRESH) {
                myRecommendAdapter.setNewData(list);
            } else if (mCurAction == ACTION_LOADMORE) {
                // Appends the new page to the adapter's current list and re-sets it; mCurPage
                // advances only here, so a failed load-more asks for the same page again.
                List<ResourceResponse.ListBean> data = myRecommendAdapter.getData();
                data.addAll(response.getList());
                mCurPage ++;
                myRecommendAdapter.setNewData(data);
            }
        } else {
            httpError("kd");
        }

    }

    @Override
    public void httpCallback_Collect(BaseResponse response) {
        // Mirrors the init mapping: after a "1" (collect) request the cancel icon shows and Star
        // becomes 2; after a "2" request the collect icon shows and Star becomes 1.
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
        // Only a failure is surfaced, as a toast of the server message.
        if (response.isSuccess()) {
        } else {
            ToastUtils.shortShowStr(mContext,response.getMsg());
        }
    }

    private void playVideo(Class<?> clazz) {
        // Passes the media class to JzvdStd along with the current resContent and an empty title.
        jzVideo.setUp(resContent, "", Jzvd.SCREEN_NORMAL, clazz);
        Glide.with(this).load(resInformationInfo.getCoverImgUrl()).into(jzVideo.thumbImageView);
    }

    private void playVideo() {
        jzVideo.setUp(resContent, "");
        Glide.with(this).load(resInformationInfo.getCoverImgUrl()).into(jzVideo.thumbImageView);
    }

    @Override
    public void httpError(String erro) {
        // Ignores the passed text and always shows the R.string.erro resource.
        ToastUtils.shortShowStr(mContext, getResources().getString(R.string.erro));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and click handlers to this activity after the base
        // onCreate has run.
        ButterKnife.bind(this);
    }

    private void initData(String nodeId) {
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_video_math;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}

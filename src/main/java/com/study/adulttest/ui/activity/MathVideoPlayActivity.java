/*
 * Plays one video resource passed in through the launching Intent, with a horizontal strip of
 * sibling videos and a horizontal row of recommended resources below it. initViewAndData reads the
 * extras and fills the labels. It then sets up and starts the player and starts a polling thread
 * that hides the progress bar once the player's retry button shows. Last, it asks the presenter
 * for the first page of recommendations. Presenter results return through the httpCallback
 * overloads and httpCallback_Collect: the ResourceResponse overload fills or extends the
 * recommendation list, and the collect callback flips the collect icon. Star carries the collect
 * state across setup, clicks and callbacks, and the player follows the activity lifecycle through
 * the Jzvd static calls in onResume, onPause and onDestroy.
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
import com.study.adulttest.ui.activity.contract.VideoDetailsContract;
import com.study.adulttest.ui.activity.presenter.VideoDetailsPresenter;
import com.study.adulttest.utils.MySharedPreferences;
import com.study.adulttest.utils.ToastUtils;
import com.study.adulttest.view.CourseDetailRecommendAdapter;
import com.study.adulttest.view.CustomMedia.JZMediaExo;
import com.study.adulttest.view.VideoListAdapter;

import java.io.Serializable;
import java.util.List;

public class MathVideoPlayActivity extends BaseMvpActivity<VideoDetailsPresenter> implements VideoDetailsContract.View {
    ProgressBar pb;
    TextView tv_title;
    ImageView iv_collect;
    TextView tv_name;
    TextView tv_desc;
    RelativeLayout rl_gmkg;
    RecyclerView rv_course_outline;
    RecyclerView rv_recommend;
    JzvdStd jzVideo;

    private Context mContext;
    private ResourceResponse mResponse;
    private VideoListAdapter mVideoListAdapter;
    private CourseDetailRecommendAdapter myRecommendAdapter;
    private MySharedPreferences mySharedPreferences;
    private String resId;
    private String resContent;
    private String title;
    private String parentId;
    private String nodeId;
    private String xjgk;
    private int selPos;
    private int orderNo;
    /**
     * Set in initViewAndData from the start extra: an incoming 1 becomes 2 and any other value
     * becomes 1. Afterwards, 1 pairs with the ic_button_collect icon and 2 with
     * ic_button_collect_cancel, and the value picks the flag btn_Login_Click sends.
     */
    private int Star;
    private int isEnshrine = 2;
    private ResourceResponse.ListBean resInformationInfo = new ResourceResponse.ListBean();
    private int starTimes = 0;
    private int paid = 0;
    private boolean isTs = true;
    /**
     * Resource type sent with every recommendation request made from initViewAndData.
     */
    private String TYPE = "181";
    private static int ACTION_REFRESH = 0;
    private static int ACTION_LOADMORE = 1;
    private boolean mADDataRequestComplete = false;
    /**
     * Decides how httpCallback merges a recommendation page: ACTION_REFRESH replaces the list and
     * ACTION_LOADMORE appends to it.
     */
    private int mCurAction = ACTION_REFRESH;
    /**
     * Last page merged by a load-more response; it advances only in httpCallback, after a
     * non-empty page arrives.
     */
    private int mCurPage = 1;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        mContext = this;
        mySharedPreferences=new MySharedPreferences(this,"Shared");
        resContent = getIntent().getStringExtra(ConstIntent.resContent);
        parentId = getIntent().getStringExtra("parentId");
        xjgk = getIntent().getStringExtra("xjgk");
        selPos = getIntent().getIntExtra("pos", 0);
        orderNo = getIntent().getIntExtra("orderNo", 0);
        Star = getIntent().getIntExtra(ConstIntent.start, 0);
        title = getIntent().getStringExtra("title");
        resId = getIntent().getStringExtra(ConstIntent.id);

        Serializable serializableExtra = getIntent().getSerializableExtra(ConstIntent.obj);
        // tv_desc is set only when the obj extra is a ListBean; any other extra leaves the
        // layout's text in place.
        if (serializableExtra instanceof ResourceResponse.ListBean) {
            ResourceResponse.ListBean mData = (ResourceResponse.ListBean) serializableExtra;
            String desc = mData.getStDesc();
            tv_desc.setText(desc);
        }
        ToastUtils.longShowStr(mContext,"视频自动缓冲中，无需进行任何操作！");
        tv_name.setText(title);
        mPresenter.setHistoryState(resId);
        // An empty resource only produces a toast; setup below still runs with the empty value.
        if (TextUtils.isEmpty(resContent)) {
            ToastUtils.shortShowStr(mContext, "资源为空！");
        }

        List<ResourceResponse.ListBean> res_list = (List<ResourceResponse.ListBean>) getIntent().getSerializableExtra(ConstIntent.res_list);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_course_outline.setLayoutManager(mLayoutManager);
        mVideoListAdapter = new VideoListAdapter();
        rv_course_outline.setAdapter(mVideoListAdapter);

        // The clicked item's content becomes the new resContent and plays in normal screen under
        // the page title. Every item is deselected before the clicked one is selected, so exactly
        // one item shows as selected after the refresh.
        mVideoListAdapter.setOnClickListener(new VideoListAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                List<ResourceResponse.ListBean> data = mVideoListAdapter.getData();
                ResourceResponse.ListBean listBean = data.get(position);
                resContent = listBean.getContent();
                jzVideo.setUp(resContent, title, Jzvd.SCREEN_NORMAL);
                jzVideo.startVideo();
                for(ResourceResponse.ListBean listBean1:data){
                    listBean1.setSelect(false);
                }
                listBean.setSelect(true);
                mVideoListAdapter.notifyDataSetChanged();
            }
        });

        tv_title.setText(title);
        mVideoListAdapter.setNewData(res_list);
        if (Star == 1) {
            iv_collect.setImageResource(R.mipmap.ic_button_collect_cancel);
            Star = 2;
        } else {
            Star = 1;
            iv_collect.setImageResource(R.mipmap.ic_button_collect);
        }
        // Rebuilt here so the cover lookup in playVideo sees this object, with the content URL as
        // its id and the page title as its name.
        resInformationInfo = new ResourceResponse.ListBean();
        resInformationInfo.setId(resContent);
        resInformationInfo.setName(title);


        tv_title.setText(title);

        // The player is not among the bound views, so it is looked up here; the outline click
        // listener above reads jzVideo only when clicked, after this has run.
        jzVideo = findViewById(R.id.jzvdStd);
        jzVideo.setUp(resContent, title, Jzvd.SCREEN_FULLSCREEN);
        // Repeats setUp with the JZMediaExo engine, an empty title and a different third argument.
        // It then loads the cover into the player's thumbnail. Playback starts after it, so the
        // second setUp does not reset it.
        playVideo(JZMediaExo.class);
        jzVideo.startVideo();

        // Polls once a second from a background thread. The progress bar is hidden on the UI
        // thread, and the loop exits once the retry button is visible or the screen is destroyed.
        // An interrupt is printed and polling continues.
        new Thread() {//等待重试按钮出现后隐藏进度条
            private int visibility;

            @Override
            public void run() {
                super.run();
                while (true) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    if (isDestroyed()) {
                        return;
                    }
                    visibility = jzVideo.mRetryBtn.getVisibility();
                    if (visibility == View.VISIBLE) {
                        runOnUiThread(new Runnable() {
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

        // The button is forced visible and its default handler replaced by the one below.
        jzVideo.fullscreenButton.setVisibility(View.VISIBLE);
        jzVideo.fullscreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A completed video makes the button do nothing. Any other state toggles full screen.
                if (jzVideo.state == Jzvd.STATE_AUTO_COMPLETE) {
                    return;
                }
                isWindowFullScreen();
            }
        });

            /*核心  推荐位 推荐*/
            requestGoBoundHotResourceData(false, TYPE);
            initRecommendAdapter();



    }

    /**
     * Builds a 4-item page request: with mCurPage 1, a refresh asks for page 1 and a load-more for
     * page 2. mCurPage itself is left for httpCallback to advance, so a failed request does not
     * skip a page.
     */
    private void requestGoBoundHotResourceData(boolean isLoadMore, String type) {
        mADDataRequestComplete = false;
        GetTopResBean mGetTopResBean = new GetTopResBean();
        if (isLoadMore) {
            mGetTopResBean.setPageNum(mCurPage + 1);
        } else {
            mGetTopResBean.setPageNum(mCurPage);
        }
        mGetTopResBean.setPageSize(4);
        GetTopResBean.ParamBean paramBean = new GetTopResBean.ParamBean();
        paramBean.setResType(type);
        mGetTopResBean.setParam(paramBean);
        if (mPresenter != null) {
            mPresenter.getTopResList(mGetTopResBean);
        }
    }
    /**
     * Horizontal list backed by myRecommendAdapter, the adapter that httpCallback fills.
     */
    private void initRecommendAdapter(){/*根据资源类型获取推荐内容Adapter方法*/
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_recommend.setLayoutManager(mLayoutManager);
        myRecommendAdapter = new CourseDetailRecommendAdapter();
        rv_recommend.setAdapter(myRecommendAdapter);

        myRecommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ResourceResponse.ListBean mInfor = myRecommendAdapter.getData().get(position);
                String id = mInfor.getParentId();
                String name = mInfor.getName();
                String content = mInfor.getContent();
            }

        });


    }

    /**
     * In full screen the player leaves through Jzvd.backPress. Any other screen enters full
     * screen.
     */
    private void isWindowFullScreen() {
        if (jzVideo.screen == Jzvd.SCREEN_FULLSCREEN) {
            Jzvd.backPress();
        } else {
            jzVideo.gotoScreenFullscreen();
        }

    }

    public void btn_Login_Click(View v) {
        switch (v.getId()) {
            case R.id.iv_collect:
                // Star 1 (not collected yet) sends "1", which collects; any other value sends "2",
                // which cancels. The icon and Star change only in httpCallback_Collect.
                if (Star == 1) {
                    mPresenter.changeCollect(resId, "1");

                } else {
                    mPresenter.changeCollect(resId, "2");

                }
                break;
            // The VIP screen is started with request code 10, carrying the spxq flag and the page
            // title.
            case R.id.rl_gmkg:
                Intent mIntent = new Intent(mContext, VipActivity.class);
                mIntent.putExtra("spxq", true);
                mIntent.putExtra("title", title);
                startActivityForResult(mIntent, 10);
                break;

            case R.id.iv_back:
                onBackPressed();
                break;

            case R.id.tv_more:
                startActivity(new Intent(this,MoreCourseActivity.class));
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code, not the request code, is compared with 10.
        if (resultCode == 10) {
            initData(nodeId);
        }
    }

    private void initData(String nodeId) {

    }

    /**
     * onDestroy also ends the polling thread, since its loop returns once isDestroyed is true.
     */
    @Override
    protected void onDestroy() {
        // The player is released before the base teardown runs.
        Jzvd.releaseAllVideos();
        super.onDestroy();


    }

    @Override
    protected void onResume() {
        super.onResume();
        JzvdStd.goOnPlayOnResume();
    }

    @Override
    protected void onPause() {
        // The player is paused before the base class pauses, mirroring onResume, which resumes it
        // only after super.onResume.
        JzvdStd.goOnPlayOnPause();
        super.onPause();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // On back-key release the player leaves full screen first and the activity then finishes,
        // so back always closes this screen; returning true consumes the event.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            Jzvd.backPress();
            finish();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_video_math;
    }

    @Override
    public void httpCallback(ResourceResponse mResponse) {
        // A page counts only when the response reports success and has at least one item; an empty
        // page or a failure shows the generic error toast through httpError. On load-more, for
        // example with mCurPage 1, page 2's items are appended to the adapter's list and mCurPage
        // becomes 2.
        this.mResponse = mResponse;
        List<ResourceResponse.ListBean> mList = mResponse.getList();
        if (mResponse.isSuccess() && mResponse.getList().size() > 0) {
            if (mCurAction == ACTION_REFRESH) {
                myRecommendAdapter.setNewData(mList);
            } else if (mCurAction == ACTION_LOADMORE) {
                List<ResourceResponse.ListBean> data = myRecommendAdapter.getData();
                data.addAll(mResponse.getList());
                mCurPage++;
                myRecommendAdapter.setNewData(data);
            }
        } else {
            httpError("kd");
        }

    }

    @Override
    public void httpCallback_Collect(BaseResponse response) {
        // Uses the same mapping as setup, so each completed collect call toggles Star and the icon
        // once.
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
        if (!response.isSuccess()) {
            ToastUtils.shortShowStr(mContext, response.getMsg());
        }
    }


    /**
     * The player class argument selects the media engine used for playback; the cover URL comes
     * from resInformationInfo.
     */
    private void playVideo(Class<?> cls) {

        jzVideo.setUp(resContent, "", Jzvd.SCREEN_NORMAL, cls);

        Glide.with(this).load(resInformationInfo.getCoverImgUrl()).into(jzVideo.thumbImageView);
    }

    private void playVideo() {
        jzVideo.setUp(resContent, "");
        Glide.with(this).load(resInformationInfo.getCoverImgUrl()).into(jzVideo.thumbImageView);
    }

    @Override
    public void httpError(String error) {
        // The passed error text is not shown; the fixed erro string resource is always used.
        ToastUtils.shortShowStr(mContext, getResources().getString(R.string.erro));
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }


}

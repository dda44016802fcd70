/*
 * Plays a vertical, page-at-a-time feed of videos and lets the user mark the current one as
 * collected. initViewAndData requests the video list through the injected presenter, installs a
 * ViewPagerLayoutManager whose callbacks start playback and refresh the title and collect icon for
 * the page in view, and then reads the ad setting. httpCallback fills the adapter, and the pager
 * callbacks index that adapter data by page. mCurrentPosition, bookListInfo and Star hold the
 * shown page's state; onViewClicked uses it to send a collect change, and httpCallback_Collect
 * flips it when the reply arrives.
 */
package com.study.adulttest.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.study.adulttest.MyApplication;
import com.study.adulttest.R;
import com.study.adulttest.adapter.VideoAdapter;
import com.study.adulttest.base.BaseMvpActivity;
import com.study.adulttest.base.BaseResponse;
import com.study.adulttest.bean.GetBSListBean;
import com.study.adulttest.bean.WxPayMessageBean;
import com.study.adulttest.constant.ConstType;
import com.study.adulttest.response.ResourceResponse;
import com.study.adulttest.ui.activity.contract.YogaContract;
import com.study.adulttest.ui.activity.presenter.YogaPresenter;
import com.study.adulttest.utils.CommUtils;
import com.study.adulttest.utils.MySharedPreferences;
import com.study.adulttest.view.OnViewPagerListener;
import com.study.adulttest.view.ViewPagerLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TiktokVideoActivity extends BaseMvpActivity<YogaPresenter> implements YogaContract.View {
    RecyclerView recyclerView;
    ImageView iv_collect;
    @BindView(R.id.tv_subject)
    TextView tv_name;
    private Intent intent;
    private Context mContext, mAppContext;
    private MySharedPreferences mMySharedPreferences;
    private ArrayList<String> mFriendsList;
    VideoAdapter mVideoAdapter;
    private ProgressDialog progDialog = null;
    private AlertDialog.Builder alertDialog;
    private List<TTNativeExpressAd> mADList;
    private ViewPagerLayoutManager mViewPagerLayoutManager;
    private int mCurPage = 1;
    private ResourceResponse.ListBean bookListInfo;
    /**
     * Index of the page now shown. It is -1 before any page, so the first onPageSelected never
     * matches it and is not skipped.
     */
    private int mCurrentPosition = -1;
    /**
     * Collect state of the current item: 1 shows the cancel icon and counts as collected, and any
     * other value counts as not collected.
     */
    private int Star;
    public static String Tag = "cookbook";



    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    private void autoPlayVideo(int position) {
        if (recyclerView != null) {
            // The position argument is not used. The player is looked up in the RecyclerView's
            // first attached child, and nothing happens if there is none.
            View viewByPosition = recyclerView.getChildAt(0);
            if (viewByPosition == null)
                return;
            JzvdStd javaPlayer = viewByPosition.findViewById(R.id.videoplayer);
            if (javaPlayer != null) {
                javaPlayer.startVideoAfterPreloading();
            }
        }
    }

    @Override
    protected void initViewAndData() {
        requestResourceExit(false, ConstType.Video);

        mContext = this;
        mAppContext = this.getApplicationContext();

        alertDialog = new AlertDialog.Builder(mContext);
        mFriendsList = new ArrayList<>();
        mMySharedPreferences = new MySharedPreferences(this, "Shared");
        // A device id is created with CommUtils.getUniqueID and saved only when the stored uuid is
        // empty, so later launches reuse the saved value.
        String uuid = (String) mMySharedPreferences.getValue("uuid", "");
        if (TextUtils.isEmpty(uuid)) {
            uuid = CommUtils.getUniqueID(this);
            mMySharedPreferences.putValue("uuid", uuid);
        }
        mViewPagerLayoutManager = new ViewPagerLayoutManager(this, OrientationHelper.VERTICAL);
        mViewPagerLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                autoPlayVideo(0);
                mCurrentPosition = 0;
                // Indexes the adapter data at 0, so the adapter must already hold at least one
                // item when the layout reports completion.
                List<ResourceResponse.ListBean> data = mVideoAdapter.getData();
                bookListInfo = data.get(mCurrentPosition);
                tv_name.setText(bookListInfo.getName());
                Star = bookListInfo.getStar();
                if (Star == 1) {
                    iv_collect.setImageResource(R.mipmap.ic_button_collect_cancel);
                } else {
                    iv_collect.setImageResource(R.mipmap.ic_button_collect);
                }
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // Playback stops only when the released page is the current one; releasing a
                // neighbouring page leaves the running video alone.
                if (mCurrentPosition == position) {
                    Jzvd.releaseAllVideos();
                }
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // A repeated report of the shown page is ignored. For example, moving from page 0
                // to 1 starts the new player, sets mCurrentPosition to 1, and reloads
                // bookListInfo, Star, the icon and the title from item 1.
                if (mCurrentPosition == position) {
                    return;
                }
                autoPlayVideo(position);
                mCurrentPosition = position;
                List<ResourceResponse.ListBean> data = mVideoAdapter.getData();
                bookListInfo = data.get(mCurrentPosition);
                Star = bookListInfo.getStar();
                if (Star == 1) {
                    iv_collect.setImageResource(R.mipmap.ic_button_collect_cancel);
                } else {
                    iv_collect.setImageResource(R.mipmap.ic_button_collect);
                }
                tv_name.setText(bookListInfo.getName());
            }
        });
        recyclerView.setLayoutManager(mViewPagerLayoutManager);
        mVideoAdapter = new VideoAdapter();
        mVideoAdapter.setOnClickListener(new VideoAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {

            }
        });
        recyclerView.setAdapter(mVideoAdapter);
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                Jzvd jzvd = view.findViewById(R.id.videoplayer);
                // Releases only when the detached cell's player holds the URL now playing and that
                // player is not in full screen, so a full-screen video keeps playing when its cell
                // scrolls away.
                if (jzvd != null && Jzvd.CURRENT_JZVD != null && jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                    if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });
        if (MyApplication.adConfigList != null) {
            // Looks for the entry with location "3". isShowAd becomes true only when that entry's
            // isShow is 1, and it stays false when no such entry exists.
            for (int i = 0; i < MyApplication.adConfigList.size(); i++) {
                String location = MyApplication.adConfigList.get(i).location;
                if ("3".equals(location)) {
                    final int isShow = MyApplication.adConfigList.get(i).isShow;
                    if (isShow == 1) {
                        isShowAd = true;
                    } else {
                        isShowAd = false;
                    }
                    // Stops at the first matching entry, so any later entry with the same location
                    // is ignored.
                    return;
                }
            }
        }
    }


    @Override
    public void httpCallback(ResourceResponse resourceResponse) {
        if (resourceResponse.isSuccess()) {
            List<ResourceResponse.ListBean> list = resourceResponse.getList();
            // The type read here is discarded, but get(0) makes an empty list throw
            // IndexOutOfBoundsException before the adapter is updated.
            list.get(0).getType();
            // The new list replaces the adapter data outright; an unsuccessful response leaves the
            // previous list on screen.
            mVideoList = resourceResponse.getList();
            mVideoAdapter.setNewData(mVideoList);
        }
    }

    Unbinder unbinder1;

    private List<ResourceResponse.ListBean> mVideoList;

    private static int ACTION_REFRESH = 0, ACTION_LOADMORE = 1;

    private int mCurAction = ACTION_REFRESH;

    private ResourceResponse mResponse;

    private boolean mADDataRequestComplete = false;

    /**
     * Requests the resource list of the given type; the reply reaches httpCallback.
     */
    private void requestResourceExit(boolean isLoadADData, String type) {
     GetBSListBean getBSListBean =new GetBSListBean();
        GetBSListBean.BookListParam bookListParam =new GetBSListBean.BookListParam();
        // Only the page size of 4 and the type are set on the request; no page number is given.
        getBSListBean.setPageSize(4);
        bookListParam.setType(type);
        getBSListBean.setParam(bookListParam);
        mPresenter.getList(getBSListBean);

    }




    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WxPayMessageBean messageEvent) {
        final boolean wxPay = messageEvent.isWxPay();
    }

    private boolean isShowAd = false;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public void httpCallback_Collect(BaseResponse baseResponse) {

        // Flips Star without checking baseResponse: 1 becomes 2 with the collect icon, and any
        // other value becomes 1 with the cancel icon.
        if (Star == 1) {
            Star = 2;
            iv_collect.setImageResource(R.mipmap.ic_button_collect);
        } else {
            Star = 1;
            iv_collect.setImageResource(R.mipmap.ic_button_collect_cancel);

        }
    }


    @Override
    public void onPause() {
        super.onPause();
        super.onPause();
        // Stops every Jzvd player, so nothing keeps playing while the screen is paused.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        Jzvd.backPress();
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        // Pauses the playing video and then calls Jzvd.backPress before the activity stops.
        Jzvd.goOnPlayOnPause();
        Jzvd.backPress();
        super.onStop();
    }

    @OnClick({R.id.iv_back, R.id.iv_collect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_collect:
                // bookListInfo is set only in the pager callbacks; before a page is shown the tap
                // does nothing.
                if (bookListInfo == null) {
                    break;
                }
                String id = bookListInfo.getId();
                // Sends "1" to collect when Star is not 1 and "2" to uncollect when it is 1; the
                // icon changes only when httpCallback_Collect runs.
                if (Star!=1) {
                    mPresenter.changeCollect(id, "1");
                } else {
                    mPresenter.changeCollect(id, "2");
                }
                break;
        }
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_tikok_video;
    }

    @Override
    public void httpError(String errorMsg) {

    }
}

/*
 * Runs an exam-study home screen. It logs the user in through the presenter, loads three resource
 * lists into RecyclerViews, keeps a countdown to the next even hour ticking, plays an image
 * banner, offers a grade-choice dialog, and can show banner and pop-up ads. Presenter results come
 * back through the httpCallback overloads, which fill the adapters. The fields mCurAction and
 * mCurPage decide whether a list result replaces or extends the explain-read list. The fields
 * mIindex and mStar hold a pending favourite toggle until httpCallback_Collect applies it.
 * initViewAndData stores a device uuid before login, and a successful login stores the token
 * before any list is requested.
 */
package com.study.adulttest.ui.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.study.adulttest.MyApplication;
import com.study.adulttest.R;
import com.study.adulttest.adapter.RegisterGuideAdapter;
import com.study.adulttest.base.BaseMvpFragment;
import com.study.adulttest.base.BaseResponse;
import com.study.adulttest.bean.GetResBean;
import com.study.adulttest.constant.ConstIntent;
import com.study.adulttest.constant.ConstType;
import com.study.adulttest.dragger.bean.User;
import com.study.adulttest.dragger.bean.UserInfo;
import com.study.adulttest.response.AccountInformationResponse;
import com.study.adulttest.response.LoginResponse;
import com.study.adulttest.response.ResourceResponse;
import com.study.adulttest.ui.CourseDetailsActivity;
import com.study.adulttest.ui.MainActivity;
import com.study.adulttest.ui.activity.ErrorBookListActivity;
import com.study.adulttest.ui.activity.MathVideoPlayActivity;
import com.study.adulttest.ui.activity.MockTestQuestionActivity;
import com.study.adulttest.ui.activity.RegisterGuideActivity;
import com.study.adulttest.ui.activity.StudyPlanEntryActivity;
import com.study.adulttest.ui.activity.TrueQuestionPracticeListActivity;
import com.study.adulttest.ui.activity.contract.HomeContract;
import com.study.adulttest.ui.activity.presenter.HomePresenter;
import com.study.adulttest.utils.CommUtils;
import com.study.adulttest.utils.MySharedPreferences;
import com.study.adulttest.utils.ToastUtil;
import com.study.adulttest.utils.ToastUtils;
import com.study.adulttest.view.AdultExamExplainReadAdapter;
import com.study.adulttest.view.LimitTimeSecondKillAdapterAdapter;
import com.study.adulttest.view.TTAdManagerHolder;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class HomeFragment extends BaseMvpFragment<HomePresenter> implements HomeContract.View {
    /**
     * Grade code chosen in the dialog; set by each grade tap and passed to MainActivity.setGrade
     * when the dialog is confirmed.
     */
    String type_grade_video, type_grade_practice;
    /**
     * Values of mCurAction. httpCallback and httpError compare against them to decide whether to
     * replace or append, and which refresh indicator to finish.
     */
    private static int ACTION_REFRESH = 0;
    private static int ACTION_LOADMORE = 1;
    private static final int REQUEST_CODE_GENERAL = 105;
    private Context mContext;
    private Context mAppContext;
    private SmartRefreshLayout mSmartRefresh;
    private RegisterGuideAdapter mRegisterGuideAdapter;
    private MySharedPreferences mMySharedPreferences;
    private ArrayList<String> mFriendsList;
    /**
     * Set by startBanner so that initViewAndData starts the banner only once per fragment
     * instance.
     */
    private Boolean mIsBannerStart = false;
    private ProgressDialog progDialog = null;
    public static String Tag = "travel";
    public Banner banner;
    private Intent intent;
    /**
     * Last page of the explain-read list that has been applied. A load-more asks for mCurPage + 1
     * and raises mCurPage only when that page arrives.
     */
    private int mCurPage = 1;
    private int mCurAction = ACTION_REFRESH;
    private AdultExamExplainReadAdapter mAdultExamExplainReadAdapter;
    private LimitTimeSecondKillAdapterAdapter mRvLimitTimeSecondKillAdapter;
    private AlertDialog.Builder alertDialog;
    /**
     * Last resource response received, kept so that mHandler can hand it to httpCallback again.
     */
    private ResourceResponse mResponse;
    private MainActivity mActivity;
    RecyclerView rv_adult_exam_explain_read, rv_registration_guide, rv_limit_time_second_kill;
    /**
     * Row index and new star value of the favourite request in flight, shared by all three lists;
     * httpCallback_Collect reads both to update the row.
     */
    private int mIindex;
    private int mStar;
    SmartRefreshLayout smartRefresh;
    TextView tv_hour, tv_minute, tv_second, tv_grade;
    private TTAdNative mTTAdNative;
    /**
     * Cleared by every resource request and set when mHandler receives message 0.
     */
    private boolean mADDataRequestComplete = false;
    private boolean isShowAd = false;
    Unbinder unbinder1;
    Dialog dialog;
    private List<TTNativeExpressAd> mADList;
    private TTFullScreenVideoAd mttFullVideoAd;
    private boolean mIsLoading = false;
    private long startTime = 0;
    FrameLayout fl_ad;
    boolean mHasBannerShowDownloadActive = false;
    boolean mHasNewShowDownloadActive = false;
    private boolean mIsLoaded = false;

    private long startBannerTime = 0;
    private TTNativeExpressAd mTTBannerAd;
    private TTNativeExpressAd mTTAd;
    boolean mHasShowDownloadActive = false;


    /**
     * On message 0, marks the ad/data step complete and passes the stored response to the
     * one-argument httpCallback(ResourceResponse). A null mResponse means no list has arrived yet,
     * so nothing is passed on.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                mADDataRequestComplete = true;
                if (mResponse != null) {
                    httpCallback(mResponse);
                }
            }
            return false;
        }
    });

    /**
     * mTTAdNative must be created before either load call, because both loaders use it. The two
     * loads run asynchronously and independently of each other.
     */
    private void showCsjAd() {
        //创建TTAdNative对象
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(getActivity());
        //请求权限
        TTAdManagerHolder.get().requestPermissionIfNecessary(getActivity());
        loadInteractionAd();
        loadBannerAd();
    }

    /**
     * The container is cleared first, so an earlier banner view does not stay on screen while the
     * new request is pending; a load error clears it again. Up to three ads are requested at
     * 360x100, but only the first one returned is used.
     */
    private void loadBannerAd() {
        fl_ad.removeAllViews();
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("946420056")
                .setSupportDeepLink(true)
                .setAdCount(3)
                .setExpressViewAcceptedSize(360f, 100f)
                .build();
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                System.out.println("load error : " + code + ", " + message);
                fl_ad.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty or null result leaves mTTBannerAd and the container unchanged.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                mTTBannerAd = ads.get(0);
                // The listener is bound before render() so that onRenderSuccess, which puts the
                // view into fl_ad, is already in place when rendering finishes.
                mTTBannerAd.setSlideIntervalTime(10000);
                bindBannerAdListener(mTTBannerAd);
                startBannerTime = System.currentTimeMillis();
                onClickShowBanner();
            }

            public void onClickShowBanner() {
                if (mTTBannerAd != null) {

                    mTTBannerAd.render();
                } else {
                    ToastUtil.showMsg("请先加载广告..");
                }
            }
        });
    }

    /**
     * Rendering success is where the banner actually appears: the rendered view replaces whatever
     * fl_ad holds. The timings logged on render are measured from startBannerTime, which is set
     * when the ad loaded.
     */
    private void bindBannerAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e("ExpressView", "render fail:" + (System.currentTimeMillis() - startBannerTime));
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e("ExpressView", "render suc:" + (System.currentTimeMillis() - startBannerTime));
                if (fl_ad != null) {
                    fl_ad.removeAllViews();
                    fl_ad.addView(view);
                }
            }
        });
        //只有交互类型为4的广告才监听下载状态
        if (ad.getInteractionType() != 4) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // The flag only records that a download became active at least once; the later
                // download callbacks do nothing.
                if (!mHasBannerShowDownloadActive) {
                    mHasBannerShowDownloadActive = true;
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            }

            @Override
            public void onInstalled(String fileName, String appName) {
            }
        });
    }

    /**
     * 加载插屏广告
     */
    private void loadInteractionAd() {
        // Requests a single 300x300 pop-up express ad. When it loads it is bound and rendered at
        // once, and bindAdListener shows it once rendering succeeds.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("946191259")
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(300f, 300f)
                .setNativeAdType(2)
                .build();
        mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                System.out.println("load error : " + code + ", " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    return;
                }
                mTTAd = ads.get(0);
                bindAdListener(mTTAd);
                startTime = System.currentTimeMillis();
                showAd();
            }
        });
    }

    /**
     * Called right after mTTAd is assigned from a non-empty load result.
     */
    private void showAd() {
        if (mTTAd != null) {
            mTTAd.render();
        } else {
            System.out.println("请先加载广告");
        }
    }

    /**
     * The pop-up is shown from onRenderSuccess through mTTAd. This is the same object passed in
     * here, because loadInteractionAd binds mTTAd itself. The download callbacks below only print
     * status text.
     */
    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdDismiss() {
                System.out.println("广告关闭");
            }

            @Override
            public void onAdClicked(View view, int type) {
                System.out.println("广告被点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                System.out.println("广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e("ExpressView", "render fail:" + (System.currentTimeMillis() - startTime));
                System.out.println(msg + " code:" + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e("ExpressView", "render suc:" + (System.currentTimeMillis() - startTime));
                System.out.println("渲染成功");
                // showInteractionExpressAd needs the hosting activity; getActivity() is read at
                // render time, not at load time.
                mTTAd.showInteractionExpressAd(getActivity());
            }
        });
        //只有交互类型为4的广告才监听下载状态
        if (ad.getInteractionType() != 4) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                System.out.println("点击开始下载");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // Prints the in-progress message only for the first active callback, not for every
                // progress tick.
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                    System.out.println("下载中，点击暂停");
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                System.out.println("下载暂停，点击继续");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                System.out.println("下载失败，点击重新下载");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                System.out.println("安装完成，点击图片打开");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                System.out.println("点击安装");
            }
        });
    }

    @Override
    protected void initInject() {
        // Dependency injection fills mPresenter, which later steps such as login and list requests
        // call.
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_home;
    }

    /**
     * Order matters. The uuid is stored before mPresenter.login reads it in loginType(). The
     * adapters are created before any list response can reach httpCallback. The ad-config scan is
     * last because its return ends the method as soon as an entry with location "3" is found.
     */
    @Override
    protected void initViewAndData() {
        // Ads load only when the application-level flag says so; otherwise mTTAdNative stays null
        // and no ad method runs.
        if (((MyApplication) getActivity().getApplication()).getIsAd()) {
            showCsjAd();
        }
        mSmartRefresh = mRootView.findViewById(R.id.smartRefresh);
        mContext = getBindingActivity();
        mAppContext = getApplicationContext();
        alertDialog = new AlertDialog.Builder(mContext);
        mFriendsList = new ArrayList<>();
        // Pull-to-refresh gestures are turned off; refreshes come only from code calls such as
        // autoRefresh after login.
        mSmartRefresh.setEnabled(false);
        mMySharedPreferences = new MySharedPreferences(this.getActivity(), "Shared");
        String uuid = (String) mMySharedPreferences.getValue("uuid", "");
        // The first run on a device generates an id and persists it, so later launches and
        // loginType() reuse the same value.
        if (TextUtils.isEmpty(uuid)) {
            uuid = CommUtils.getUniqueID(this.getActivity());
            mMySharedPreferences.putValue("uuid", uuid);
        }
        startCountDown();
        mPresenter.login(loginType());
        if (!mIsBannerStart) {
            startBanner();
        }
        mActivity = (MainActivity) getActivity();
        initEveryBodyAdapter();
        initLimitTimeSecondKillAdapter();
        initRegisterGuideAdapter();
        // Only the first config entry whose location is "3" decides isShowAd (isShow == 1 gives
        // true). With no such entry, or with a null list, isShowAd keeps its value.
        if (MyApplication.adConfigList != null) {
            for (int i = 0; i < MyApplication.adConfigList.size(); i++) {
                if ("3".equals(MyApplication.adConfigList.get(i).location)) {
                    if (MyApplication.adConfigList.get(i).isShow == 1) {
                        isShowAd = true;
                    } else {
                        isShowAd = false;
                    }
                    return;
                }
            }
        }
    }

    /**
     * Shows two bundled images through Glide with 1 dp rounded corners, advancing every 3000 ms.
     * Clicks are accepted but do nothing.
     */
    private void startBanner() {
        ArrayList<Integer> list_banner = new ArrayList<>();
        list_banner.add(R.mipmap.banner_home_1);
        list_banner.add(R.mipmap.banner_home_3);
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dp2px(1)));
                Glide.with(context).load(path).apply(options).into(imageView);
            }
        });
        banner.setImages(list_banner);
        banner.setBannerAnimation(Transformer.Default);
        banner.isAutoPlay(true);
        banner.setDelayTime(3000);
        banner.start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });
        mIsBannerStart = true;
    }

    private void initLimitTimeSecondKillAdapter() {
        if (mRvLimitTimeSecondKillAdapter == null) {
            // The three list set-up methods each build their adapter and listeners only once,
            // guarded by the null check on the adapter field.
            LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }//禁止横向滑动
            };
            manager.setOrientation(LinearLayoutManager.VERTICAL);//纵向排列
            rv_limit_time_second_kill.setLayoutManager(manager);
            mRvLimitTimeSecondKillAdapter = new LimitTimeSecondKillAdapterAdapter(new ArrayList<>());
            rv_limit_time_second_kill.setAdapter(mRvLimitTimeSecondKillAdapter);
            // onClick toggles the favourite state: a star of 0 or 2 requests 1 (add), and a star
            // of 1 requests 2 (remove). For example, a row with star 2 sends "1". The row is
            // updated only when httpCallback_Collect reports success.
            mRvLimitTimeSecondKillAdapter.setOnClickListener(new LimitTimeSecondKillAdapterAdapter.OnClickListener() {
                @Override
                public void onClick(int index) {
                    List<ResourceResponse.ListBean> data = mRvLimitTimeSecondKillAdapter.getData();
                    ResourceResponse.ListBean listBean = data.get(index);
                    mIindex = index;
                    mStar = listBean.getStar();
                    String id = listBean.getId();
                    if (mStar == 0 || mStar == 2) {
                        mStar = 1;
                    } else {
                        mStar = 2;
                    }
                    requestCollect(id, mStar, ConstType.Home_Limit_Time_Select_Second_Kill);
                }

                @Override
                public void onItemClick(int position) {
                    // The adapter's own list is passed, unlike the copies made by the other two
                    // lists, so the select flags set here stay on the rows shown.
                    Intent intent = new Intent(mContext, MathVideoPlayActivity.class);
                    List<ResourceResponse.ListBean> res_list = mRvLimitTimeSecondKillAdapter.getData();
                    ResourceResponse.ListBean listBean = res_list.get(position);
                    // Only the tapped item is marked selected before the list is serialised into
                    // the intent, so the opened activity receives the flag on that row alone.
                    for (ResourceResponse.ListBean bean : res_list) {
                        bean.setSelect(false);
                    }
                    res_list.get(position).setSelect(true);
                    intent.putExtra(ConstIntent.resContent, listBean.getContent());
                    intent.putExtra(ConstIntent.id, listBean.getId());
                    intent.putExtra(ConstIntent.start, listBean.getStar());
                    intent.putExtra(ConstIntent.res_list, (Serializable) res_list);
                    intent.putExtra("title", listBean.getName());
                    mContext.startActivity(intent);
                }
            });

        }
    }

    private void initRegisterGuideAdapter() {
        // The refresh and load-more listeners installed at the end replace those set by
        // initEveryBodyAdapter, which runs earlier in initViewAndData. Both install the same
        // behaviour, requesting the explain-read type.
        if (mRegisterGuideAdapter == null) {
            LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }//禁止横向滑动
            };
            rv_registration_guide.setLayoutManager(manager);
            mRegisterGuideAdapter = new RegisterGuideAdapter();
            mRegisterGuideAdapter.setOnClickListener(new RegisterGuideAdapter.OnClickListener() {
                @Override
                public void onClick(int index) {
                    List<ResourceResponse.ListBean> data = mRegisterGuideAdapter.getData();
                    ResourceResponse.ListBean listBean = data.get(index);
                    mIindex = index;
                    mStar = listBean.getStar();
                    String id = listBean.getId();
                    if (mStar == 0 || mStar == 2) {
                        mStar = 1;
                    } else {
                        mStar = 2;
                    }
                    requestCollect(id, mStar, ConstType.Home_Adult_Exam_Explain_Read);
                }

                @Override
                public void onItemClick(int position) {
                    Intent intent = new Intent(mContext, CourseDetailsActivity.class);
                    List<ResourceResponse.ListBean> res_list = new ArrayList<>(mRegisterGuideAdapter.getData());
                    ResourceResponse.ListBean listBean = res_list.get(position);
                    listBean.setSelect(true);
                    // A copy of this list's data is reversed before it goes into the intent, so
                    // the rows keep their data; the position extra holds the index from before
                    // the reversal.
                    Collections.reverse(res_list);
                    intent.putExtra(ConstIntent.res_list, (Serializable) res_list);
                    intent.putExtra(ConstIntent.obj, listBean);
                    intent.putExtra(ConstIntent.position, position);
                    mContext.startActivity(intent);
                }
            });
            rv_registration_guide.setAdapter(mRegisterGuideAdapter);
        }

        // A pull-to-refresh always goes back to page 1. The page number itself changes only on a
        // successful load-more.
        mSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mCurPage = 1;
                mCurAction = ACTION_REFRESH;
                requestCarefullySelectedResourceData(false, ConstType.Home_Adult_Exam_Explain_Read);
            }
        });

        mSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mCurAction = ACTION_LOADMORE;
                requestCarefullySelectedResourceData(true, ConstType.Home_Adult_Exam_Explain_Read);
            }
        });
    }

    /**
     * Builds the explain-read list. Favourite taps use the same shared toggle state as the other
     * lists, and item taps open course details with the whole list.
     */
    private void initEveryBodyAdapter() {
        if (mAdultExamExplainReadAdapter == null) {
            LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }//禁止横向滑动
            };
            rv_adult_exam_explain_read.setLayoutManager(manager);
            mAdultExamExplainReadAdapter = new AdultExamExplainReadAdapter(new ArrayList<>());
            mAdultExamExplainReadAdapter.setOnClickListener(new AdultExamExplainReadAdapter.OnClickListener() {
                @Override
                public void onClick(int index) {
                    List<ResourceResponse.ListBean> data = mAdultExamExplainReadAdapter.getData();
                    ResourceResponse.ListBean listBean = data.get(index);
                    mIindex = index;
                    mStar = listBean.getStar();
                    String id = listBean.getId();
                    if (mStar == 0 || mStar == 2) {
                        mStar = 1;
                    } else {
                        mStar = 2;
                    }
                    requestCollect(id, mStar, ConstType.Home_Adult_Exam_Explain_Read);
                }

                @Override
                public void onItemClick(int position) {
                    Intent intent = new Intent(mContext, CourseDetailsActivity.class);
                    List<ResourceResponse.ListBean> res_list = new ArrayList<>(mAdultExamExplainReadAdapter.getData());
                    ResourceResponse.ListBean listBean = res_list.get(position);
                    // All rows are cleared first, so only the tapped bean is marked selected in
                    // the copy sent to the next screen.
                    for (ResourceResponse.ListBean bean : res_list) {
                        bean.setSelect(false);
                    }
                    listBean.setSelect(true);
                    // A copy of the shown list is reversed before it goes into the intent, so the
                    // rows keep their data; the position extra holds the index from before the
                    // reversal.
                    Collections.reverse(res_list);
                    intent.putExtra(ConstIntent.res_list, (Serializable) res_list);
                    intent.putExtra(ConstIntent.obj, listBean);
                    intent.putExtra(ConstIntent.position, position);
                    mContext.startActivity(intent);
                }
            });

            rv_adult_exam_explain_read.setAdapter(mAdultExamExplainReadAdapter);
        }

        mSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mCurPage = 1;
                mCurAction = ACTION_REFRESH;
                requestCarefullySelectedResourceData(false, ConstType.Home_Adult_Exam_Explain_Read);
            }
        });

        mSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mCurAction = ACTION_LOADMORE;
                requestCarefullySelectedResourceData(true, ConstType.Home_Adult_Exam_Explain_Read);
            }
        });
    }

    /**
     * Builds the page request. A load-more asks for mCurPage + 1, anything else asks for mCurPage.
     * For example, with mCurPage = 1 a load-more asks for page 2, and only a successful response
     * raises mCurPage to 2; after an error the next load-more asks for page 2 again. The
     * limit-time list asks for 12 rows per page and every other type for 3.
     */
    private void requestCarefullySelectedResourceData(boolean isLoadMore, String
            resType) {
        mADDataRequestComplete = false;
        GetResBean bean = new GetResBean();
        if (isLoadMore) {
            bean.setPageNum(mCurPage + 1);
        } else {
            bean.setPageNum(mCurPage);
        }
        if (resType.equals(ConstType.Home_Limit_Time_Select_Second_Kill)) {
            bean.setPageSize(12);
        } else {
            bean.setPageSize(3);
        }
        GetResBean.ParamBean param = new GetResBean.ParamBean();//查询参数
        param.setType(resType);
        bean.setParam(param);
        mPresenter.getResList(bean, resType);
    }


    /**
     * Each time the fragment becomes visible with a logged-in user, the limit-time list is
     * reloaded. Setting mCurAction to refresh here also decides how any explain-read response that
     * arrives afterwards is handled.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (CommUtils.isLogin(mContext)) {
            mCurPage = 1;
            mCurAction = ACTION_REFRESH;
            requestCarefullySelectedResourceData(false, ConstType.Home_Limit_Time_Select_Second_Kill);
        }
    }

    /**
     * 拼装登录参数
     */
    private User loginType() {
        User user = new User();
        UserInfo info = new UserInfo();
        String uuid = "";
        // Logged-in users without a stored userId fall back to the device uuid (type 2), and every
        // stored preference is then cleared. A stored userId with the Wechat or QQ login name
        // gives type 3 or 4. Any other login name leaves the type unset.
        if (CommUtils.isLogin(this.getActivity())) {
            String loginType = (String) mMySharedPreferences.getValue("loginType", "");
            String userId = (String) mMySharedPreferences.getValue("userId", "");
            if (TextUtils.isEmpty(userId)) {
                uuid = (String) mMySharedPreferences.getValue("uuid", "");
                if (TextUtils.isEmpty(uuid)) {
                    uuid = CommUtils.getUniqueID(this.getActivity());
                }
                info.setType(2);
                // Dashes are removed from the id before it is sent, so "ab-cd" becomes "abcd".
                info.setUnionInfo(uuid.replace("-", ""));
                Log.v("uuid", uuid.replace("-", ""));
                System.out.println("uuid:" + uuid.replace("-", ""));
                mMySharedPreferences.clear();
            } else if (Wechat.NAME.equals(loginType)) {
                info.setType(3);
                info.setUnionInfo(userId);
            } else if (QQ.NAME.equals(loginType)) {
                info.setType(4);
                info.setUnionInfo(userId);
            }
        } else {
            // Not-logged-in users always log in with the device uuid. initViewAndData stored it
            // before calling login, so it is present here.
            uuid = (String) mMySharedPreferences.getValue("uuid", "");
            info.setType(2);
            info.setUnionInfo(uuid.replace("-", ""));
        }
        info.setAppId("YOUR_APP_ID");
        user.setParam(info);
        return user;
    }

    /**
     * The status is sent as a string, "1" to add a favourite and "2" to remove it; resType picks
     * the adapter that httpCallback_Collect updates.
     */
    private void requestCollect(String resId, int status, String resType) {
        mPresenter.changeCollect(resId, "" + status, resType);
    }

    /**
     * 登录结果回调
     */
    @Override
    public void httpCallback(LoginResponse response) {
        // A non-empty token is stored before any request that needs it. autoRefresh fires the
        // refresh listener, which loads explain-read page 1; the limit-time list and the account
        // information are requested as well. An empty token or a failed login clears the stored
        // loginType and shows a toast.
        if (response.isSuccess()) {
            String token = response.getResult();
            if (!TextUtils.isEmpty(token)) {
                mMySharedPreferences.putValue("token", token);
                mSmartRefresh.autoRefresh();
                mPresenter.getAccountInformation();
                requestCarefullySelectedResourceData(false, ConstType.Home_Limit_Time_Select_Second_Kill);
            } else {
                mMySharedPreferences.putValue("loginType", "");
                ToastUtils.shortShowStr(mContext, getResources().getString(R.string.login_failure));
            }
        } else {
            mMySharedPreferences.putValue("loginType", "");
            ToastUtils.shortShowStr(mContext, getResources().getString(R.string.login_failure));
        }
    }

    @Override
    public void httpCallback(ResourceResponse response) {

    }

    @Override
    public void httpCallback(BaseResponse response, String resType) {

    }

    @Override
    public void httpError(String message, String resType) {

    }

    /**
     * An explain-read refresh replaces the rows. A load-more appends the new rows to the adapter's
     * current list, raises mCurPage, and sets the list again. The limit-time list is always
     * replaced. When response.isSuccess() is false, no adapter changes and no indicator is
     * finished.
     */
    @Override
    public void httpCallback(ResourceResponse response, String resType) {
        mResponse = response;
        if (response.isSuccess()) {
            List<ResourceResponse.ListBean> res_list = response.getList();
            if (resType.equals(ConstType.Home_Adult_Exam_Explain_Read)) {
                if (mCurAction == ACTION_REFRESH) {
                    mSmartRefresh.finishRefresh();
                    mAdultExamExplainReadAdapter.setNewData(res_list);
                } else if (mCurAction == ACTION_LOADMORE) {
                    //加载更多
                    List<ResourceResponse.ListBean> data = mAdultExamExplainReadAdapter.getData();
                    // Appending to the list returned by getData means the current rows are kept
                    // and the new page follows them; with an empty page only mCurPage moves on.
                    data.addAll(response.getList());
                    mCurPage++;
                    mSmartRefresh.finishLoadMore();
                    mAdultExamExplainReadAdapter.setNewData(data);
                }
            } else if (resType.equals(ConstType.Home_Limit_Time_Select_Second_Kill)) {
                mRvLimitTimeSecondKillAdapter.setNewData(res_list);
                mSmartRefresh.finishRefresh();
            }
        }
    }


    @Override
    public void httpCallback(AccountInformationResponse response) {
    }

    /**
     * Uses mCurAction to stop whichever indicator the failed request started; the page number is
     * left unchanged.
     */
    @Override
    public void httpError(String message) {
        if (mCurAction == ACTION_REFRESH) {
            mSmartRefresh.finishRefresh();
        } else if (mCurAction == ACTION_LOADMORE) {
            mSmartRefresh.finishLoadMore();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so that onDestroyView can release the bound views.
        unbinder1 = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder1.unbind();
        // The countdown loop stops with the view; the next initViewAndData starts it again.
        handler.removeCallbacksAndMessages(null);
    }


    /**
     * Applies the favourite toggle stored in mIindex and mStar to the row of the list named by
     * resType, then redraws that list. A mStar of 1 marks the row as added; any other value marks
     * it as removed. A failed response leaves the row unchanged.
     */
    @Override
    public void httpCallback_Collect(BaseResponse response, String resType) {
        if (response.isSuccess()) {
            if (resType.equals(ConstType.Home_Limit_Time_Select_Second_Kill)) {
                List<ResourceResponse.ListBean> res_list = mRvLimitTimeSecondKillAdapter.getData();
                ResourceResponse.ListBean listBean = res_list.get(mIindex);
                if (mStar == 1) {
                    listBean.setStar(1);
                    ToastUtils.longShowStr(mContext, "添加收藏成功");
                } else {
                    listBean.setStar(2);
                    ToastUtils.longShowStr(mContext, "取消收藏成功");
                }
                mRvLimitTimeSecondKillAdapter.notifyDataSetChanged();
            } else if (ConstType.Home_Adult_Exam_Explain_Read.equals(resType)) {
                List<ResourceResponse.ListBean> res_list = mAdultExamExplainReadAdapter.getData();
                ResourceResponse.ListBean listBean = res_list.get(mIindex);
                if (mStar == 1) {
                    listBean.setStar(1);
                    ToastUtils.longShowStr(mContext, "添加收藏成功");
                } else {
                    listBean.setStar(2);
                    ToastUtils.longShowStr(mContext, "取消收藏成功");
                }
                mAdultExamExplainReadAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The grade view last tapped in the dialog; its text is copied into tv_grade on confirm.
     */
    View mSelectedGradeView;

    /**
     * Only the tv_grade view is handled; any other id does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_grade:
                showChooseGradeDialog();
                break;
        }
    }

    AppCompatButton bt_cancle;

    /**
     * The dialog is built once and then reused. Later calls only show it again, so the previous
     * highlight and the previous type_grade_practice remain, and grade 1 is preset only on the
     * first build.
     */
    public void showChooseGradeDialog() {
        if (dialog == null) {
            android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(mContext);
            builder.setCancelable(false);
            LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.dialog_grade_choose, null);
            builder.setView(layout);
            builder.setCancelable(false);
            Button btn_cancel = layout.findViewById(R.id.bt_cancle);
            Button btn_ok = layout.findViewById(R.id.bt_sure);
            TextView tv_message = layout.findViewById(R.id.tv_message);
            TextView tv_welcome = layout.findViewById(R.id.tv_welcome);
            TextView tv_grade_1 = layout.findViewById(R.id.tv_grade_1);
            TextView tv_grade_2 = layout.findViewById(R.id.tv_grade_2);
            TextView tv_grade_3 = layout.findViewById(R.id.tv_grade_3);
            TextView tv_grade_4 = layout.findViewById(R.id.tv_grade_4);
            TextView tv_grade_5 = layout.findViewById(R.id.tv_grade_5);
            TextView tv_grade_6 = layout.findViewById(R.id.tv_grade_6);
            // The first grade is highlighted at start and counts as chosen until another is tapped.
            tv_grade_1.setSelected(true);
            mSelectedGradeView = tv_grade_1;
            type_grade_practice = "90";
            // Each grade tap sets mSelectedGradeView and type_grade_practice before selectGrade
            // runs its login check, so these fields change even when the highlight does not.
            tv_grade_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSelectedGradeView = v;
                    type_grade_practice = "90";

                    selectGrade((TextView) v, tv_grade_1, tv_grade_2, tv_grade_3, tv_grade_4, tv_grade_5, tv_grade_6, "90", "90");

                }
            });
            tv_grade_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSelectedGradeView = v;
                    type_grade_practice = "91";
                    selectGrade((TextView) v, tv_grade_1, tv_grade_2, tv_grade_3, tv_grade_4, tv_grade_5, tv_grade_6, "91", "91");

                }
            });
            tv_grade_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSelectedGradeView = v;
                    type_grade_practice = "92";
                    selectGrade((TextView) v, tv_grade_1, tv_grade_2, tv_grade_3, tv_grade_4, tv_grade_5, tv_grade_6, "92", "92");

                }
            });
            tv_grade_4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSelectedGradeView = v;
                    type_grade_practice = "93";
                    selectGrade((TextView) v, tv_grade_1, tv_grade_2, tv_grade_3, tv_grade_4, tv_grade_5, tv_grade_6, "93", "93");

                }
            });
            tv_grade_5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSelectedGradeView = v;
                    type_grade_practice = "94";
                    selectGrade((TextView) v, tv_grade_1, tv_grade_2, tv_grade_3, tv_grade_4, tv_grade_5, tv_grade_6, "94", "94");

                }
            });
            tv_grade_6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSelectedGradeView = v;
                    type_grade_practice = "95";
                    selectGrade((TextView) v, tv_grade_1, tv_grade_2, tv_grade_3, tv_grade_4, tv_grade_5, tv_grade_6, "94", "95");

                }
            });
            // Cancel only closes the dialog; the values set by grade taps are kept for the next
            // confirm.
            btn_cancel.setOnClickListener(v -> dialog.dismiss());
            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same code is passed to setGrade for both of its arguments.
                    mActivity.setGrade(type_grade_practice, type_grade_practice);
                    TextView textView = (TextView) mSelectedGradeView;
                    tv_grade.setText(textView.getText().toString());
                    dialog.dismiss();
                }
            });
            dialog = builder.show();
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        } else {
            dialog.show();
        }
    }

    /**
     * A logged-in user gets exactly one highlighted grade: all six are cleared, then v is set.
     * Otherwise a toast appears and the highlight is left as it was.
     */
    private void selectGrade(TextView v, TextView tv_grade_1, TextView tv_grade_2, TextView tv_grade_3, TextView tv_grade_4, TextView tv_grade_5, TextView tv_grade_6, String grade_practice, String grade_theory) {

        if (CommUtils.isLogin(getActivity())) {
            tv_grade_1.setSelected(false);
            tv_grade_2.setSelected(false);
            tv_grade_3.setSelected(false);
            tv_grade_4.setSelected(false);
            tv_grade_5.setSelected(false);
            tv_grade_6.setSelected(false);
            v.setSelected(true);
            return;
        }
        ToastUtils.shortShowStr(getActivity(), "尚未登录，请检查网络或者重新登录！");

    }

    /**
     * 刷新距下一个偶数整点的倒计时
     */
    private void countDown() {
        // Builds the target time as today's date plus the next even hour. An even hour adds 2 and
        // an odd hour adds 1, so at 13:47:15 the target is 14:00:00. At hour 22 or 23 the result
        // is "24:00:00", which the default lenient SimpleDateFormat reads as midnight of the next
        // day.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(System.currentTimeMillis()); // 获取当前时间
        String now_time = sdf.format(date);

        StringBuffer sb = new StringBuffer();
        // The first 11 characters are the date and the following space, for example "yyyy-MM-dd ".
        String day = now_time.substring(0, 11);
        sb.append(day);
        Log.d("ccc", day);
        Calendar instance = Calendar.getInstance();
        int hour = instance.get(Calendar.HOUR_OF_DAY);
        if (hour % 2 == 0) {
            sb.append(hour + 2);//目标整点
            sb.append(":00:00");
        } else {
            sb.append(hour + 1);//目标整点

            sb.append(":00:00");
        }

        String create_time = sb.toString();

        Date d1 = null;
        Date d2 = null;
        try {
            // 解析时间
            d1 = sdf.parse(create_time);
            d2 = sdf.parse(now_time);
            // 毫秒ms
            long diff = d1.getTime() - d2.getTime();
            long dd = diff / (1000 * 60 * 60 * 24);//天数
            long rest = diff - dd * (1000 * 60 * 60 * 24);
            long hh = rest / (1000 * 60 * 60);//小时
            long mm = (rest - hh * (1000 * 60 * 60)) / (1000 * 60);//分钟
            long ss = Math.round(diff % (1000 * 60) / 1000.0f);//秒
            // The views are null after the view is destroyed, and the tick then skips the update.
            if (tv_hour == null || tv_minute == null || tv_second == null) {
                return;
            }
            // hh is at most 2, because the target is never more than two hours ahead, so a single
            // leading zero is always enough.
            tv_hour.setText("0" + hh);
            if (mm < 10) {
                tv_minute.setText("0" + mm);
            } else {
                tv_minute.setText("" + mm);
            }
            if (ss < 10) {
                tv_second.setText("0" + ss);
            } else {
                tv_second.setText("" + ss);
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the loop of the handler below; calling it again while the loop is running would add a
     * second loop.
     */
    private void startCountDown() {
        handler.sendEmptyMessage(0);
    }

    /**
     * Each message reschedules the next one, 1000 ms later. A single sendEmptyMessage in
     * startCountDown therefore drives a once-per-second refresh of the countdown until
     * onDestroyView removes the pending message.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            countDown();
            sendEmptyMessageDelayed(0, 1000);
        }
    };

    /**
     * Maps the tapped view to a resource type and a header image for the guide screen. Any id not
     * listed opens the beginner guide.
     */
    public void onRegisterGuideViewClicked(View view) {
        Intent intent = new Intent(getActivity(), RegisterGuideActivity.class);
        String type = "";
        int resId = 0;
        switch (view.getId()) {
            case R.id.iv_adult_exam_explain_read:
                type = ConstType.Home_Adult_Exam_Explain_Read;
                resId = R.mipmap.banner_adult_exam_explain_read;
                break;
            case R.id.ll_essence_summary:
                type = ConstType.Essential_Summary;
                resId = R.mipmap.banner_essential_summary;
                break;
            case R.id.ll_upgrading_chating:
                type = ConstType.Upgrade_Chating;
                resId = R.mipmap.banner_upgrade_chating;
                break;
            default:
                type = ConstType.Beginner_Essential_Guide;
                resId = R.mipmap.banner_beginner_register_guide;
                break;
        }
        intent.putExtra(ConstIntent.type, type);
        intent.putExtra(ConstIntent.img, resId);
        mContext.startActivity(intent);

    }

    /**
     * Opens one of four study screens depending on the tapped view; other ids do nothing.
     */
    public void on4ViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_study_plan:
                startActivity(new Intent(getActivity(), StudyPlanEntryActivity.class));
                break;
            case R.id.ll_practice:
                startActivity(new Intent(getActivity(), MockTestQuestionActivity.class));
                break;
            case R.id.ll_error_book:
                startActivity(new Intent(getActivity(), ErrorBookListActivity.class));
                break;
            case R.id.ll_true_question_practice:
                startActivity(new Intent(getActivity(), TrueQuestionPracticeListActivity.class));
                break;
            default:
                break;
        }
    }
}

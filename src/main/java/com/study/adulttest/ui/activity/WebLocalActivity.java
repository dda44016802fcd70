/*
 * Shows either a web address or a block of HTML markup in a WebView, depending on the
 * "contentType" extra. A title bar's right icon toggles a collected state, and an optional native
 * express ad is placed in fl_MainContent. initViewAndData reads the intent extras, wires the title
 * bar, calls initView to configure and load the WebView, then checks the global ad config to
 * decide whether to request the ad. A collect click flips mStar before the presenter request; the
 * presenter's reply then either confirms it in httpCallback, which redraws the icon, or reverses
 * it in httpError. The back key and the left icon both leave through goToMainActivity, which
 * starts MainActivity and finishes this screen.
 */
package com.study.adulttest.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.study.adulttest.MyApplication;
import com.study.adulttest.R;
import com.study.adulttest.base.BaseMvpActivity;
import com.study.adulttest.base.BaseResponse;
import com.study.adulttest.constant.ConstType;
import com.study.adulttest.response.AccountInformationResponse;
import com.study.adulttest.response.LoginResponse;
import com.study.adulttest.ui.MainActivity;
import com.study.adulttest.ui.activity.contract.LoginContract;
import com.study.adulttest.ui.activity.presenter.LoginPresenter;
import com.study.adulttest.utils.CommUtils;
import com.study.adulttest.utils.Constants;
import com.study.adulttest.utils.TitleBarUtils;
import com.study.adulttest.utils.ToastUtils;

import java.util.List;

/**
 * Acts as the view side of LoginContract: the presenter reports results through httpError and the
 * three httpCallback overloads, and only httpError and the BaseResponse overload change anything
 * here.
 */
public class WebLocalActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View {

    /**
     * Looked up and configured in initView; nothing uses it before that call.
     */
    private WebView urlWebView;
    /**
     * Holds a web address or raw HTML markup, depending on contentType; initView decides which by
     * comparing contentType.
     */
    private String url;
    private Context mContext;
    /**
     * Required extra: initView calls equals on it directly, and only "4" and ConstType.web_url
     * cause anything to be loaded.
     */
    private String contentType;
    /**
     * Filled from page script through JsInteration.back with the text before the first "#".
     */
    private String mIsAtention;      //是否关注
    private boolean isScJr;
    private String resId;
    private TitleBarUtils titleBarUtils;
    /**
     * Clicks map 0 or 2 to 1 and 1 to 2, so 0 can only appear before the first click; every icon
     * test treats 0 and 2 alike.
     */
    private int mStar = 0;//收藏状态，1为已收藏，0或2为未收藏
    /**
     * Stays false unless the ad config list has an entry with location "4" and isShow equal to 1;
     * the ad load callback checks it again before adding the view.
     */
    private boolean isShowAd;//是否展示广告
    private String mId;
    private String title;

    @BindView(R.id.fl_MainContent)
    FrameLayout fl_MainContent;            //广告布局
    /**
     * Copied from the intent's "isCollect" extra and handed back unchanged to MainActivity by
     * goToMainActivity.
     */
    private boolean isCollect;
    private int isEnshrine = 2;     //是不是收藏


    @Override
    protected void initInject() {
        // Passes this activity to the activity component's inject method.
        getActivityComponent().inject(this);
    }



    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // A release of the back key is handled here, and returning true skips super.onKeyUp, so
        // the default back handling does not run and goToMainActivity is the only effect; other
        // keys fall through to super.
        if((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP)){
            goToMainActivity();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void initViewAndData() {
        mContext = this;
        // For contentType "4" this extra carries the markup itself rather than an address.
        url = getIntent().getStringExtra("url");
        String name = getIntent().getStringExtra("name");
        // A missing "star" extra defaults to 0, which is shown as not collected.
        mStar = getIntent().getIntExtra("star", 0);
        mId = getIntent().getStringExtra("id");
        contentType = getIntent().getStringExtra("contentType");
        isCollect = getIntent().getBooleanExtra("isCollect",false);
        Log.d("cntentype",contentType);
        titleBarUtils = new TitleBarUtils(this);
        // The middle title comes from the "name" extra.
        titleBarUtils.setMiddleTitleText(name);
        titleBarUtils.setLeftImageRes(R.mipmap.ic_black_black);
        // The starting icon mirrors the initial mStar: 1 gets ic_collect, while 0 or 2 gets
        // ic_collect_off.
        if(mStar==0||mStar==2)
            titleBarUtils.setRightImageRes(R.mipmap.ic_collect_off);
        else
            titleBarUtils.setRightImageRes(R.mipmap.ic_collect);

        titleBarUtils.setRightImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A logged-out user is sent to LoginActivity and mStar is left as it was, so no
                // request goes out.
                if(!CommUtils.isLogin(mContext)){
                    Intent intent = new Intent(WebLocalActivity.this,LoginActivity.class);
                    startActivity(intent);
                }else{
                    // mStar flips before the request so that httpCallback can choose the icon and
                    // toast from it; for example, 0 becomes 1 and changeCollect receives "1", and
                    // a later click turns 1 into 2.
                    if(mStar==0||mStar==2)
                        mStar=1;
                    else
                        mStar = 2;
                    requestCollect(mStar);
                }
            }
        });
        titleBarUtils.setLeftImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToMainActivity();
            }
        });
        // initView reads contentType and url, so it has to run after the extras are read above.
        initView();

        //判断是否开启广告
        if(MyApplication.adConfigList!=null){
            // Only the first entry whose location equals "4" counts, and the break stops later
            // duplicates from overriding it; if the list is null or has no such entry, isShowAd
            // keeps its default false and no ad is requested.
            for(int i=0;i<MyApplication.adConfigList.size();i++){
                if ("4".equals(MyApplication.adConfigList.get(i).location)){
                    if(MyApplication.adConfigList.get(i).isShow==1){
                        isShowAd=true;
                    }else{
                        isShowAd=false;
                    }
                    break;
                }
            }
        }
        if(isShowAd){
            showTTad();
        }

    }

    /**
     * Passes isCollect back and calls finish, so this screen leaves the back stack instead of
     * staying beneath the new MainActivity.
     */
    private void goToMainActivity() {
        Intent intent = new Intent(mContext, MainActivity.class);
        intent.putExtra("isCollect",isCollect);
        startActivity(intent);
        finish();
    }

    /**
     * Requests one native express ad with the code id from Constants and an accepted view size of
     * 320 by 200; once it loads, its view is put into fl_MainContent and rendering starts.
     */
    private void showTTad() {
        //创建TTAdNative对象
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);

        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(Constants.CSJ_CODE_ID_Message_Stream)//广告位id
                .setSupportDeepLink(true)
                .setAdCount(1) //请求广告数量为1条
                .setExpressViewAcceptedSize(320,200) //期望模板广告view的size
                .build();

        //请求广告，对请求回调的广告作渲染处理
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // Failures are only logged with their code and message, and fl_MainContent is left
                // as it was.
                Log.v("TTAD",code+message);

            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Takes the first ad in the list, since the slot asks for exactly one.
                TTNativeExpressAd mTTAd = ads.get(0);

                View expressAdView = mTTAd.getExpressAdView();
                // Clearing first keeps at most one ad view in the container if this callback fires
                // more than once.
                fl_MainContent.removeAllViews();
                // isShowAd is read again at callback time; if it is false here, the container is
                // cleared and left empty.
                if(isShowAd){
                    fl_MainContent.addView(expressAdView);
                }

                //调用render方法进行渲染
                mTTAd.render();
                // The listener's methods are all empty, so clicks, shows and render results have
                // no effect on this screen.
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
     * 收藏
     *
     */
    private void requestCollect(int star) {
        // The state travels as its decimal string, "1" to collect or "2" to cancel; the result
        // comes back through httpCallback or httpError.
        mPresenter.changeCollect(mId,star+"");
    }

    /**
     * 初始化布局
     */
    public void initView() {
        // 获取控件webView
        urlWebView = (WebView) findViewById(R.id.webView);
        // 设置初始化属性
        urlWebView.getSettings().setJavaScriptEnabled(true);
        // Lays content out in a single column and, together with overview mode, opens the page
        // zoomed out, with zooming switched off.
        urlWebView.getSettings().setLayoutAlgorithm(
                WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        urlWebView.getSettings().setLoadWithOverviewMode(true);
        urlWebView.getSettings().setSupportZoom(false);

        urlWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {//会在WebView加载页面完成之后，返回 onPageFinished
                super.onPageFinished(view, url);
                // 把公司名和应用名传给页面
                String  temp ="javascript:getFromAndroid(\""+getString(R.string.company_name)+","+getString(R.string.app_name)+"\")";
                // Loading a javascript: URL runs the script inside the current page instead of
                // navigating away from it.
                view.loadUrl(temp);
                Log.e("cartoon","这是啥参数啊："+temp);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView itself load every link instead of handing it to
                // another app.
                return false;
            }
        });
        // Page script reaches a JsInteration instance as window.android, and only methods marked
        // @JavascriptInterface are exposed to it.
        urlWebView.addJavascriptInterface(new JsInteration(), "android");
        urlWebView.getSettings().setDefaultTextEncodingName("utf-8");
        // "4" loads url as HTML markup with a null base URL, ConstType.web_url loads it as an
        // address, and any other value leaves the WebView empty.
        if (contentType.equals("4"))
            urlWebView.loadDataWithBaseURL(null,url,"text/html","utf-8",null);
        else if(contentType.equals(ConstType.web_url))
            urlWebView.loadUrl(url);
    }

    /**
     * Trace: with mStar at 0, a click sets 1 and a failure sets 2, which still matches the off
     * icon; with mStar at 1, a click sets 2 and a failure restores 1.
     */
    @Override
    public void httpError(String data) {
        // The collect request failed: mStar goes back to the state the icon still shows.
        mStar = mStar == 1 ? 2 : 1;
    }

    @Override
    public void httpCallback(BaseResponse baseResponse) {
        // The else pairs with the inner if, so a response that is not a success changes nothing
        // here; because mStar was set before the request, 1 shows the collected icon and
        // Add_Collect toast, and 2 shows the off icon and Cancel_Collect toast.
        if(baseResponse.isSuccess())
            if(mStar!=1){
                titleBarUtils.setRightImageRes(R.mipmap.ic_collect_off);
                ToastUtils.longShowStr(mContext,getString(R.string.Cancel_Collect));
            }else{
                titleBarUtils.setRightImageRes(R.mipmap.ic_collect);
                ToastUtils.longShowStr(mContext,getString(R.string.Add_Collect));
            }
    }

    @Override
    public void httpCallback(LoginResponse loginResponse) {

    }

    @Override
    public void httpCallback(AccountInformationResponse accountInformationResponse) {

    }

    /**
     * Js交互
     *
     */
    public class JsInteration {
        /**
         * Called from page script on the WebView's bridge thread rather than the UI thread; it
         * only stores a field.
         */
        @JavascriptInterface
        public void back(String message) {
            // split always returns at least one element, so arr[0] exists even for an empty
            // message; "1#x" stores "1", and a message without "#" is stored whole.
            String[] arr = message.split("#");
            mIsAtention =arr[0];
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding is what fills fl_MainContent, which the ad load callback writes into; it runs
        // after super.onCreate returns.
        ButterKnife.bind(this);
    }

    /**
     * Returns a fixed block of inline-styled HTML built by string concatenation: headings, a
     * two-column table of names and amounts, then numbered text paragraphs, each followed by an
     * image 300 pixels wide.
     */
    private String getNewContent() {
        return "<h2 style=\"box-sizing: border-box; color: rgb(192, 174, 125); margin-bottom: 10px; font-size: 24px; white-space: normal; background-color: rgb(255, 255, 255);\"><br/></h2>" +
                "<h2 style=\"box-sizing: border-box; color: rgb(192, 174, 125); margin-bottom: 10px; font-size: 24px; white-space: normal; background-color: rgb(255, 255, 255);\">用料 &nbsp;</h2>" +
                "<table width=\"660\"><tbody style=\"box-sizing: border-box;\">" +
                "<tr style=\"box-sizing: border-box; width: 660px; height: 50px; line-height: 50px; border-top: none; border-bottom: 1px solid rgb(243, 244, 245);\" class=\"firstRow\"><td class=\"name\" style=\"box-sizing: border-box; padding: 0px 8px;\" width=\"280\"><a href=\"https://www.xiachufang.com/category/275/\" style=\"box-sizing: border-box; background-color: transparent; vertical-align: baseline; overflow: hidden; color: rgb(34, 34, 34); text-decoration-line: none;\">鸭</a></td><td class=\"unit\" style=\"box-sizing: border-box; padding: 0px 0px 0px 20px;\">一只</td></tr>" +
                "<tr style=\"box-sizing: border-box; width: 660px; height: 50px; line-height: 50px; border-top: 1px solid rgb(243, 244, 245); border-bottom: 1px solid rgb(243, 244, 245);\"><td class=\"name\" style=\"box-sizing: border-box; padding: 0px 8px;\" width=\"280\"><a href=\"https://www.xiachufang.com/category/831/\" style=\"box-sizing: border-box; background-color: transparent; vertical-align: baseline; overflow: hidden; color: rgb(34, 34, 34); text-decoration-line: none;\">苹果</a></td><td class=\"unit\" style=\"box-sizing: border-box; padding: 0px 0px 0px 20px;\">1个</td></tr>" +
                "<tr style=\"box-sizing: border-box; width: 660px; height: 50px; line-height: 50px; border-top: 1px solid rgb(243, 244, 245); border-bottom: 1px solid rgb(243, 244, 245);\"><td class=\"name\" style=\"box-sizing: border-box; padding: 0px 8px;\" width=\"280\"><a href=\"https://www.xiachufang.com/category/2389/\" style=\"box-sizing: border-box; background-color: transparent; vertical-align: baseline; overflow: hidden; color: rgb(34, 34, 34); text-decoration-line: none;\">白醋</a></td><td class=\"unit\" style=\"box-sizing: border-box; padding: 0px 0px 0px 20px;\">2勺</td></tr>" +
                "<tr style=\"box-sizing: border-box; width: 660px; height: 50px; line-height: 50px; border-top: 1px solid rgb(243, 244, 245); border-bottom: 1px solid rgb(243, 244, 245);\"><td class=\"name\" style=\"box-sizing: border-box; padding: 0px 8px;\" width=\"280\"><a href=\"https://www.xiachufang.com/category/2399/\" style=\"box-sizing: border-box; background-color: transparent; vertical-align: baseline; overflow: hidden; color: rgb(34, 34, 34); text-decoration-line: none;\">料酒</a></td><td class=\"unit\" style=\"box-sizing: border-box; padding: 0px 0px 0px 20px;\">2勺</td></tr>" +
                "<tr style=\"box-sizing: border-box; width: 660px; height: 50px; line-height: 50px; border-top: 1px solid rgb(243, 244, 245); border-bottom: 1px solid rgb(243, 244, 245);\"><td class=\"name\" style=\"box-sizing: border-box; padding: 0px 8px;\" width=\"280\"><a href=\"https://www.xiachufang.com/category/2110/\" style=\"box-sizing: border-box; background-color: transparent; vertical-align: baseline; overflow: hidden; color: rgb(34, 34, 34); text-decoration-line: none;\">蜂蜜</a></td><td class=\"unit\" style=\"box-sizing: border-box; padding: 0px 0px 0px 20px;\">1勺</td></tr>" +
                "<tr style=\"box-sizing: border-box; width: 660px; height: 50px; line-height: 50px; border-top: 1px solid rgb(243, 244, 245); border-bottom: 1px solid rgb(243, 244, 245);\"><td class=\"name\" style=\"box-sizing: border-box; padding: 0px 8px;\" width=\"280\"><a href=\"https://www.xiachufang.com/category/1559/\" style=\"box-sizing: border-box; background-color: transparent; vertical-align: baseline; overflow: hidden; color: rgb(34, 34, 34); text-decoration-line: none;\">清水</a></td><td class=\"unit\" style=\"box-sizing: border-box; padding: 0px 0px 0px 20px;\">2勺</td></tr>" +
                "<tr style=\"box-sizing: border-box; width: 660px; height: 50px; line-height: 50px; border-top: 1px solid rgb(243, 244, 245); border-bottom: 1px solid rgb(243, 244, 245);\"><td class=\"name\" style=\"box-sizing: border-box; padding: 0px 8px;\" width=\"280\"><a href=\"https://www.xiachufang.com/category/1680/\" style=\"box-sizing: border-box; background-color: transparent; vertical-align: baseline; overflow: hidden; color: rgb(34, 34, 34); text-decoration-line: none;\">孜然粉</a></td><td class=\"unit\" style=\"box-sizing: border-box; padding: 0px 0px 0px 20px;\">1勺</td></tr>" +
                "<tr style=\"box-sizing: border-box; width: 660px; height: 50px; line-height: 50px; border-top: 1px solid rgb(243, 244, 245); border-bottom: 1px solid rgb(243, 244, 245);\"><td class=\"name\" style=\"box-sizing: border-box; padding: 0px 8px;\" width=\"280\"><a href=\"https://www.xiachufang.com/category/1560/\" style=\"box-sizing: border-box; background-color: transparent; vertical-align: baseline; overflow: hidden; color: rgb(34, 34, 34); text-decoration-line: none;\">五香粉</a></td><td class=\"unit\" style=\"box-sizing: border-box; padding: 0px 0px 0px 20px;\">1勺</td></tr>" +
                "<tr style=\"box-sizing: border-box; width: 660px; height: 50px; line-height: 50px; border-top: 1px solid rgb(243, 244, 245); border-bottom: 1px solid rgb(243, 244, 245);\"><td class=\"name\" style=\"box-sizing: border-box; padding: 0px 8px;\" width=\"280\">熟芝麻（白）</td><td class=\"unit\" style=\"box-sizing: border-box; padding: 0px 0px 0px 20px;\">1勺</td></tr>" +
                "<tr style=\"box-sizing: border-box; width: 660px; height: 50px; line-height: 50px; border-top: 1px solid rgb(243, 244, 245); border-bottom: 1px solid rgb(243, 244, 245);\"><td class=\"name\" style=\"box-sizing: border-box; padding: 0px 8px;\" width=\"280\"><a href=\"https://www.xiachufang.com/category/1779/\" style=\"box-sizing: border-box; background-color: transparent; vertical-align: baseline; overflow: hidden; color: rgb(34, 34, 34); text-decoration-line: none;\">蚝油</a></td><td class=\"unit\" style=\"box-sizing: border-box; padding: 0px 0px 0px 20px;\">1勺</td></tr>" +
                "</tbody></table>" +
                "<h2 style=\"box-sizing: border-box; color: rgb(192, 174, 125); margin-bottom: 10px; font-size: 24px; white-space: normal; background-color: rgb(255, 255, 255);\">爆汁脆皮烤鸭的做法 &nbsp;</h2>" +
                "<p class=\"text\" style=\"box-sizing: border-box; margin-top: 0px; margin-bottom: 0px; margin-left: 15px; width: 290px; float: left; overflow-wrap: break-word; word-break: break-all;\">1.找一只两斤以上的鸭子去掉鸭头鸭翅和鸭脚<br/>100斤以上的鸭子不考虑谢谢。</p>" +
                "<p><img src=\"https://i2.chuimg.com/d405bfa20d4844a6a655efdf9714c5d2_1976w_1125h.jpg?imageView2/2/w/300/interlace/1/q/90\" alt=\"爆汁脆皮烤鸭的做法 步骤1\" width=\"300\" class=\"maxWidth\"/></p>" +
                "<p class=\"text\" style=\"box-sizing: border-box; margin-top: 0px; margin-bottom: 0px; margin-left: 15px; width: 290px; float: left; overflow-wrap: break-word; word-break: break-all;\">2.将鸭子冲洗干净</p>" +
                "<p><img src=\"https://i2.chuimg.com/ceecd4096d8f44279db5b6babf33b591_1966w_1125h.jpg?imageView2/2/w/300/interlace/1/q/90\" alt=\"爆汁脆皮烤鸭的做法 步骤2\" width=\"300\" class=\"maxWidth\"/></p>" +
                "<p class=\"text\" style=\"box-sizing: border-box; margin-top: 0px; margin-bottom: 0px; margin-left: 15px; width: 290px; float: left; overflow-wrap: break-word; word-break: break-all;\">3.插在一个瓶子上，瓶子装满水，不然不稳。<br/>用开水冲两遍，有皮的地方全部要被开水烫到，胳肢窝记得扒开来烫。<br/>放在阴凉通风处5小时以上。<br/>也可以用风扇吹一个小时，嗯…画面有点诡异</p>" +
                "<p><img src=\"https://i2.chuimg.com/a98b26244c4c488cb6f917e2acb1d59a_1960w_1125h.jpg?imageView2/2/w/300/interlace/1/q/90\" alt=\"爆汁脆皮烤鸭的做法 步骤3\" width=\"300\" class=\"maxWidth\"/></p>" +
                "<p class=\"text\" style=\"box-sizing: border-box; margin-top: 0px; margin-bottom: 0px; margin-left: 15px; width: 290px; float: left; overflow-wrap: break-word; word-break: break-all;\">4.调一个脆皮水</p>" +
                "<p><img src=\"https://i2.chuimg.com/e597761bf10445bbbef979febb833bbd_1992w_1125h.jpg?imageView2/2/w/300/interlace/1/q/90\" alt=\"爆汁脆皮烤鸭的做法 步骤4\" width=\"300\" class=\"maxWidth\"/></p>" +
                "<p class=\"text\" style=\"box-sizing: border-box; margin-top: 0px; margin-bottom: 0px; margin-left: 15px; width: 290px; float: left; overflow-wrap: break-word; word-break: break-all;\">5.搅拌均匀后涂抹在鸭身上<br/>二十分钟一次<br/>涂三次</p>" +
                "<p><img src=\"https://i2.chuimg.com/c0fb4f0a21c24ed690fb3c9d0f6b8693_1996w_1125h.jpg?imageView2/2/w/300/interlace/1/q/90\" alt=\"爆汁脆皮烤鸭的做法 步骤5\" width=\"300\" class=\"maxWidth\"/></p>" +
                "<p class=\"text\" style=\"box-sizing: border-box; margin-top: 0px; margin-bottom: 0px; margin-left: 15px; width: 290px; float: left; overflow-wrap: break-word; word-break: break-all;\">6.切一个苹果，在苹果中加入:孜然粉1勺 五香粉1勺 熟芝麻1勺 蚝油1勺 抓匀</p>" +
                "<p><img src=\"https://i2.chuimg.com/dba55dd572e74b05a14e02c07a65c09f_1978w_1125h.jpg?imageView2/2/w/300/interlace/1/q/90\" alt=\"爆汁脆皮烤鸭的做法 步骤6\" width=\"300\" class=\"maxWidth\"/></p>" +
                "<p class=\"text\" style=\"box-sizing: border-box; margin-top: 0px; margin-bottom: 0px; margin-left: 15px; width: 290px; float: left; overflow-wrap: break-word; word-break: break-all;\">7.把拌着调料的苹果塞进鸭子肚子里</p>" +
                "<p><img src=\"https://i2.chuimg.com/a8629d2b1e8544e9b30339e3ca7ed3ca_1957w_1125h.jpg?imageView2/2/w/300/interlace/1/q/90\" alt=\"爆汁脆皮烤鸭的做法 步骤7\" width=\"300\" class=\"maxWidth\"/></p>" +
                "<p class=\"text\" style=\"box-sizing: border-box; margin-top: 0px; margin-bottom: 0px; margin-left: 15px; width: 290px; float: left; overflow-wrap: break-word; word-break: break-all;\">8.用牙签封好</p>" +
                "<p><img src=\"https://i2.chuimg.com/7c169610a15a40ef96531a196affc657_2002w_1125h.jpg?imageView2/2/w/300/interlace/1/q/90\" alt=\"爆汁脆皮烤鸭的做法 步骤8\" width=\"300\" class=\"maxWidth\"/></p>" +
                "<p class=\"text\" style=\"box-sizing: border-box; margin-top: 0px; margin-bottom: 0px; margin-left: 15px; width: 290px; float: left; overflow-wrap: break-word; word-break: break-all;\">9.鸭腿末处用锡纸包起来</p>" +
                "<p><img src=\"https://i2.chuimg.com/136389d6bec94d958590b5c8efa01312_1976w_1125h.jpg?imageView2/2/w/300/interlace/1/q/90\" alt=\"爆汁脆皮烤鸭的做法 步骤9\" width=\"300\" class=\"maxWidth\"/></p>" +
                "<p class=\"text\" style=\"box-sizing: border-box; margin-top: 0px; margin-bottom: 0px; margin-left: 15px; width: 290px; float: left; overflow-wrap: break-word; word-break: break-all;\">10.送进<a href=\"https://www.xiachufang.com/category/40057/\" style=\"box-sizing: border-box; background-color: transparent; vertical-align: baseline; overflow: hidden; color: rgb(221, 57, 21); text-decoration-line: none;\">烤箱</a>，160度烤30分钟，翻面再烤30分钟。</p>" +
                "<p><img src=\"https://i2.chuimg.com/d40dee1e34a54f68b00d8a8afac9c59b_1998w_1125h.jpg?imageView2/2/w/300/interlace/1/q/90\" alt=\"爆汁脆皮烤鸭的做法 步骤10\" width=\"300\" class=\"maxWidth\"/></p>" +
                "<p class=\"text\" style=\"box-sizing: border-box; margin-top: 0px; margin-bottom: 0px; margin-left: 15px; width: 290px; float: left; overflow-wrap: break-word; word-break: break-all;\">11.真的很香</p>" +
                "<p><img src=\"https://i2.chuimg.com/27ef4a49acdd445fbfb727d8fd00b411_2012w_1125h.jpg?imageView2/2/w/300/interlace/1/q/90\" alt=\"爆汁脆皮烤鸭的做法 步骤11\" width=\"300\" class=\"maxWidth\"/></p>" +
                "<h2 style=\"box-sizing: border-box; color: rgb(0, 0, 0); margin-bottom: 10px; font-size: 16px; margin-top: 0px;\">小贴士</h2>" +
                "<p>鸭子肥一点口感会更好</p><p><br/></p>";
    }

    @Override
    protected int getLayout() {
        // The layout must contain views with the ids webView and fl_MainContent, since initView
        // and the ButterKnife binding look them up.
        return R.layout.activity_web_url;
    }
}

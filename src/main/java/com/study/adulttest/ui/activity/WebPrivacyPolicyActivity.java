/*
 * Shows a privacy policy page by rendering the policy string held by MyApplication as HTML in a
 * WebView. JavaScript is on, and a bridge object is exposed to page scripts under the name
 * "android". initInject asks the activity component to inject the LoginPresenter. initViewAndData
 * reads the title extra, makes the title bar's back arrow finish the activity and then builds the
 * WebView. The LoginContract.View callbacks are implemented with empty bodies.
 */
package com.study.adulttest.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;

import com.study.adulttest.MyApplication;
import com.study.adulttest.R;
import com.study.adulttest.base.BaseMvpActivity;
import com.study.adulttest.base.BaseResponse;
import com.study.adulttest.response.AccountInformationResponse;
import com.study.adulttest.response.LoginResponse;
import com.study.adulttest.ui.activity.contract.LoginContract;
import com.study.adulttest.ui.activity.presenter.LoginPresenter;
import com.study.adulttest.utils.TitleBarUtils;

/**
 * webview
 */
public class WebPrivacyPolicyActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View {
    private Context mContext;
    private TitleBarUtils titleBarUtils;
    private WebView urlWebView;
    private String url,resId,title;
    private String mIsAtention;
    private boolean isScJr;
    private int isEnshrine=2;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }
    @Override
    protected void initViewAndData() {
        mContext = this;
        url = getIntent().getStringExtra("url");
        url = ((MyApplication)this.getApplication()).getPolicy();
        title=getIntent().getStringExtra("title");
        titleBarUtils = new TitleBarUtils(this);
        titleBarUtils.setLeftImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initView();
    }

    public void initView() {
        urlWebView = (WebView) findViewById(R.id.webView);
        urlWebView.getSettings().setJavaScriptEnabled(true);
        // Returning false lets the WebView follow links in place instead of handing them to
        // another app.
        urlWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        urlWebView.addJavascriptInterface(new JsInteration(), "android");//添加js监听 这样html就能调用客户端
        // url holds page markup, not an address. With a null base, loadDataWithBaseURL renders the
        // string as UTF-8 HTML, so relative links in it have nothing to resolve against.
        urlWebView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
    }



    /**
     * No presenter request is made in this class, so login, account, generic and error results are
     * all ignored.
     */
    @Override
    public void httpCallback(LoginResponse loginResponse) {

    }

    @Override
    public void httpCallback(AccountInformationResponse accountResponse) {

    }

    @Override
    public void httpCallback(BaseResponse baseResponse) {
    }

    @Override
    public void httpError(String error) {

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No fields here are annotated for ButterKnife, which is why initView finds the WebView
        // with findViewById.
        ButterKnife.bind(this);
    }
    @Override
    protected int getLayout() {
        return R.layout.activity_web_url;
    }

    /**
     * Page scripts call these methods through the "android" object. Such calls arrive on a WebView
     * background thread, not on the UI thread.
     */
    public class JsInteration {
        @JavascriptInterface
        public void back(final String message) {
            // Keeps only the text before the first '#'. For example, "1#abc" gives "1", a message
            // with no '#' is kept whole, and a null message throws a NullPointerException.
            String[] atentions  = message.split("#");
            mIsAtention = atentions[0];
        }
    }
}

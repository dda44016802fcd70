/*
 * Shows a page named by the intent extras in an embedded WebView, under a title bar whose left
 * image closes the screen. JavaScript is on, UTF-8 is the default text encoding, and link taps
 * stay inside the view. The activity takes the login presenter and view contract, but every
 * callback is empty, so nothing delivered through them changes the screen.
 */
package com.study.adulttest.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.study.adulttest.R;
import com.study.adulttest.base.BaseMvpActivity;
import com.study.adulttest.base.BaseResponse;
import com.study.adulttest.response.AccountInformationResponse;
import com.study.adulttest.response.LoginResponse;
import com.study.adulttest.ui.activity.contract.LoginContract;
import com.study.adulttest.ui.activity.presenter.LoginPresenter;
import com.study.adulttest.utils.TitleBarUtils;

/**
 * Loads the "url" extra (an asset page or a web address) in a WebView, titled by the "title"
 * extra.
 */
public class WebUrlActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View {

    private WebView urlWebView;
    private TitleBarUtils titleBarUtils;

    @Override
    protected int getLayout() {
        return R.layout.activity_web_url;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        // Both extras are read without checks: url goes straight to loadUrl and title to the title
        // bar.
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        titleBarUtils = new TitleBarUtils(this);
        titleBarUtils.setMiddleTitleText(title);
        titleBarUtils.setLeftImageRes(R.mipmap.ic_black_black);
        titleBarUtils.setLeftImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        urlWebView = (WebView) findViewById(R.id.webView);
        urlWebView.getSettings().setJavaScriptEnabled(true);
        urlWebView.getSettings().setDefaultTextEncodingName("utf-8");
        urlWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        urlWebView.loadUrl(url);
    }

    @Override
    public void httpCallback(BaseResponse baseResponse) {
    }

    @Override
    public void httpCallback(LoginResponse loginResponse) {
    }

    @Override
    public void httpCallback(AccountInformationResponse accountInformationResponse) {
    }

    @Override
    public void httpError(String msg) {
    }
}

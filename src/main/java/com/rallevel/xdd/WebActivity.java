/*
 * Sets the title and the WebView in initView and loads the url in initData, which
 * BaseTitleActivity calls right after, so the view exists when loading starts. The screen has no
 * presenter, so its splash ad is started without being booked.
 */
package com.rallevel.xdd;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.unlock.presenter.BasePresenter;
import app.unlock.presenter.BaseView;

import com.rallevel.xdd.mvp.base.BaseTitleActivity;

/**
 * Shows a web page: the "url" extra in a WebView, under the "tag" extra as its title.
 */
public class WebActivity extends BaseTitleActivity<BaseView, BasePresenter<BaseView>> {
    public WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        // With no presenter, this screen neither loads through one nor books its ad.
        return null;
    }

    @Override
    public void initView() {
        setTitleText(getIntent().getStringExtra("tag"));
        webView = findViewById(R.id.web_view);
        // Links open in this view rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void initData() {
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void showAd(boolean screenOn) {
        Intent intent = new Intent(this, AdvertSplashActivity.class);
        intent.putExtra("advertId", screenOn ? "3" : "2");
        startActivity(intent);
    }
}

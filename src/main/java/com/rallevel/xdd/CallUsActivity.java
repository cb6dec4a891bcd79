/*
 * A static page with a title and no presenter: createPresenter returns null and initData does
 * nothing. Its showAd opens the splash screen with advertId 3 when screenOn is true, otherwise 2.
 * Unlike the game screens, it books no act when doing so.
 */
package com.rallevel.xdd;

import android.content.Intent;

import app.unlock.presenter.BasePresenter;
import app.unlock.presenter.BaseView;

import com.rallevel.xdd.mvp.base.BaseTitleActivity;

/**
 * The customer-service page the mine tab's function row opens: how to reach the service.
 */
public class CallUsActivity extends BaseTitleActivity<BaseView, BasePresenter<BaseView>> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_call_us;
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        setTitleText(getString(R.string.wx_center));
    }

    @Override
    public void initData() {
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

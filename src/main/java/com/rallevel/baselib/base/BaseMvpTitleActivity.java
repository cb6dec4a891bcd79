/*
 * Activity frame with a toolbar and title text, whose subclass content goes into a container of
 * the shared activity_base_title layout. It builds this frame inside initPresenter, which
 * BaseActivity.onCreate calls after setContentView, so the frame's views exist by then.
 */
package com.rallevel.baselib.base;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;

import app.unlock.presenter.BasePresenter;
import app.unlock.presenter.BaseView;

import com.rallevel.baselib.R;

public abstract class BaseMvpTitleActivity<V extends BaseView, P extends BasePresenter<V>> extends BaseMvpActivity<V, P> {

    public Toolbar toolbar;
    public TextView titleView;
    public View contentView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_title;
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        toolbar = findViewById(R.id.base_toolbar);
        if (hasToolbar()) {
            showToolbar();
        }
        // The toolbar's own title is emptied so only titleView shows text; this happens whether or
        // not the toolbar was made visible.
        toolbar.setTitle("");
        titleView = findViewById(R.id.base_title_tv);
        // 关联Activity和Toolbar
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(isDisplayHomeAsUp());
        // Inflated with no parent, so root layout_ attributes in the content XML are ignored, and
        // addView gives it FrameLayout's default match_parent size.
        contentView = LayoutInflater.from(this).inflate(getContentLayoutId(), null);
        ((FrameLayout) findViewById(R.id.base_container)).addView(contentView);
    }

    public abstract int getContentLayoutId();

    public abstract boolean isDisplayHomeAsUp();

    public abstract boolean hasToolbar();

    @Override
    public void setTitle(@StringRes int titleId) {
        // Works only after initPresenter has run, since titleView is found there; before that it
        // is null.
        titleView.setText(titleId);
    }

    @Override
    public void setTitleColor(@ColorInt int color) {
        titleView.setTextColor(color);
    }

    public void showToolbar() {
        // If hasToolbar is false, the toolbar keeps the visibility set in the layout.
        if (toolbar != null) {
            toolbar.setVisibility(View.VISIBLE);
        }
    }
}

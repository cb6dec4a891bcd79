/*
 * onCreate sets full screen before the base creation, then looks up the title bar. Screens whose
 * layout lacks the bar get no back or menu handling, and setTitleText and setTitleColor then do
 * nothing. The show hooks decide what is visible. Subclasses must supply initView and initData,
 * while loadData is optional and runs last, so a load can rely on values that initData has read.
 */
package com.rallevel.xdd.mvp.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.ui.listener.ActionClickListener;
import app.ui.listener.FinishActivityListener;
import app.ui.listener.HideTitleRunnable;
import app.unlock.presenter.BasePresenter;
import app.unlock.presenter.BaseView;

import com.rallevel.baselib.base.BaseMvpActivity;
import com.rallevel.xdd.R;

/**
 * A screen whose layout holds the title bar (layout_title_bar): its back arrow closes the screen
 * and its menu icon calls onActionClick. After the layout and the presenter come initView,
 * initData and loadData.
 */
public abstract class BaseTitleActivity<V extends BaseView, P extends BasePresenter<V>> extends BaseMvpActivity<V, P> {
    public View titleView;
    public TextView titleText;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Read from the hook before super.onCreate, so a subclass's isFullScreen must not depend
        // on its views or its presenter.
        setFullScreen(isFullScreen());
        super.onCreate(savedInstanceState);
        titleView = findViewById(R.id.title_parent);
        titleText = findViewById(R.id.title_text);
        // A null title_parent skips the whole bar setup; when the bar exists, img_back and
        // menu_icon must exist too, since they are used without a null test.
        if (titleView != null) {
            if (!showTitleBar()) {
                // Hidden by a posted runnable, so the bar goes away after the view is attached
                // rather than at once.
                titleView.post(new HideTitleRunnable(this));
            }
            View back = findViewById(R.id.img_back);
            // INVISIBLE rather than GONE, so a hidden icon still takes up its space in the bar.
            back.setVisibility(showBackIcon() ? View.VISIBLE : View.INVISIBLE);
            back.setOnClickListener(new FinishActivityListener(this));
            View menu = findViewById(R.id.menu_icon);
            menu.setVisibility(showMenu() ? View.VISIBLE : View.INVISIBLE);
            menu.setOnClickListener(new ActionClickListener(this));
        }
        initView();
        initData();
        loadData();
    }

    public static View getTitleView(BaseTitleActivity activity) {
        return activity.titleView;
    }

    public void setTitleText(String title) {
        // Does nothing when the layout has no title text.
        if (titleText != null) {
            titleText.setText(title);
        }
    }

    @Override
    public void setTitleColor(int color) {
        if (titleText != null) {
            titleText.setTextColor(color);
        }
    }

    public abstract void initView();

    public abstract void initData();

    public void loadData() {
    }

    /**
     * The defaults are not full screen, bar and back arrow shown, and menu hidden.
     */
    public boolean isFullScreen() {
        return false;
    }

    public boolean showTitleBar() {
        return true;
    }

    public boolean showBackIcon() {
        return true;
    }

    public boolean showMenu() {
        return false;
    }

    /** The menu icon was clicked. */
    public void onActionClick() {
    }

    /** Playback was switched on or off from the title bar. */
    public void onPlayToggled(boolean playing) {
    }
}

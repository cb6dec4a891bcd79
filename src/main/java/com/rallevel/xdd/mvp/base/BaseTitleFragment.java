/*
 * Builds a screen from a title bar plus the subclass's own layout, placed below the bar or behind
 * it, and lets subclasses turn parts of the bar on or off through boolean hooks. onCreate runs
 * onFragmentInit before any view exists. onCreateView then inflates fragment_base_title and adds
 * the content layout, applies the hooks and wires the back arrow and the menu icon. Last, it binds
 * ButterKnife views and calls initView and then initData. titleView and titleText are set only in
 * onCreateView, so getTitleView and setTitleRes depend on the view already being created.
 */
package com.rallevel.xdd.mvp.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.listener.FragmentActionClickListener;
import app.ui.listener.FragmentFinishListener;
import app.ui.listener.HideFragmentTitleRunnable;
import app.unlock.presenter.BasePresenter;
import app.unlock.presenter.BaseView;
import app.unlock.util.LoadingHelper;

import butterknife.ButterKnife;

import com.rallevel.baselib.base.BaseMVPFragment;
import com.rallevel.xdd.R;

/**
 * A page under a title bar (layout_title_bar): the back arrow closes the screen, the menu icon
 * calls onActionClick. The page's layout goes below the bar, or under it when the bar floats; its
 * views are bound before initView.
 */
public abstract class BaseTitleFragment<V extends BaseView, P extends BasePresenter> extends BaseMVPFragment<V, P> {
    /**
     * Set in onCreateView and null until then.
     */
    public View titleView;
    public TextView titleText;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onFragmentInit();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView is cast to ViewGroup below and given RelativeLayout params, so
        // fragment_base_title's root must be a RelativeLayout for the BELOW rule to take effect.
        rootView = inflater.inflate(R.layout.fragment_base_title, container, false);
        titleView = rootView.findViewById(R.id.title_parent);
        titleText = rootView.findViewById(R.id.title_text);
        titleText.setText(title);
        // Inflated against rootView without attaching it; it is added below with params that
        // replace the ones from its XML.
        View content = inflater.inflate(getLayoutId(), (ViewGroup) rootView, false);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Without BELOW the content fills the root from the top, so a floating bar overlaps it.
        if (!isTitleFloating()) {
            params.addRule(RelativeLayout.BELOW, R.id.title_parent);
        }
        ((ViewGroup) rootView).addView(content, 0, params);
        if (!hasToolbar()) {
            // The hide step is deferred to a later pass of the UI thread instead of running during
            // view creation.
            titleView.post(new HideFragmentTitleRunnable(this));
        }
        // INVISIBLE, not GONE, so the text keeps its space and the bar's layout does not shift.
        titleText.setVisibility(hasTitleBar() ? View.VISIBLE : View.INVISIBLE);
        View back = rootView.findViewById(R.id.img_back);
        // Only the visibility depends on isBackEnabled; the finish listener is attached either
        // way.
        back.setVisibility(isBackEnabled() ? View.VISIBLE : View.INVISIBLE);
        back.setOnClickListener(new FragmentFinishListener(this));
        rootView.findViewById(R.id.menu_icon).setOnClickListener(new FragmentActionClickListener(this));

        // Bound after the content is added, so ButterKnife finds the subclass's views as well as
        // the bar's; initView and initData rely on this binding.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        initData();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // A page that is not lazy counts as visible before super.onViewCreated runs, so the base
        // class sees it as visible from the start.
        if (!isLazyLoad()) {
            isVisibleToUser = true;
        }
        super.onViewCreated(view, savedInstanceState);
    }

    public static View getTitleView(BaseTitleFragment fragment) {
        return fragment.titleView;
    }

    public void setTitleRes(int res) {
        // setTitle stores the text in title, and the TextView is updated by hand because
        // onCreateView has already read it.
        setTitle(getString(res));
        titleText.setText(title);
    }

    /** The message of the screen's loading dialog. */
    public void setLoadingText(int res) {
        LoadingHelper.create(getActivity(), getString(res), 7);
    }

    @Override
    public void initView() {
    }

    @Override
    public boolean needsEventBus() {
        // Every title page uses the event bus unless a subclass overrides this.
        return true;
    }

    /** Called once the presenter is attached, before the page has a view. */
    public void onFragmentInit() {
    }

    /** Whether the title bar shows. */
    public boolean hasToolbar() {
        return true;
    }

    /** Whether the bar shows the title text. */
    public boolean hasTitleBar() {
        return true;
    }

    public boolean isBackEnabled() {
        // The back arrow stays hidden unless a subclass returns true.
        return false;
    }

    /** Whether the bar lies over the page instead of above it. */
    public boolean isTitleFloating() {
        return false;
    }

    /** Whether the page loads its data only once it is shown. */
    public boolean isLazyLoad() {
        // When true, onViewCreated leaves isVisibleToUser as it is.
        return true;
    }

    /** The menu icon was clicked. */
    public void onActionClick() {
    }

    /** Playback was switched on or off from the title bar. */
    public void onPlayToggled(boolean playing) {
    }
}

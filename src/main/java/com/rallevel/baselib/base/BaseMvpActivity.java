/*
 * Adds a presenter to BaseActivity: created and attached in initPresenter during
 * BaseActivity.onCreate, then detached and cleared in onDestroy after the base cleanup and the
 * onDetach hook.
 */
package com.rallevel.baselib.base;

import app.unlock.presenter.BasePresenter;
import app.unlock.presenter.BaseView;

public abstract class BaseMvpActivity<V extends BaseView, P extends BasePresenter<V>> extends BaseActivity implements BaseView {

    public P presenter;

    @Override
    public void onDestroy() {
        super.onDestroy();

        onDetach();

        if (presenter != null) {
            presenter.detachView();
            // Cleared so that later reads, such as UnLockedActivity's static getters, get null
            // rather than a detached presenter.
            presenter = null;
        }

    }

    @Override
    public void initPresenter() {
        presenter = createPresenter();
        if(presenter != null){
            // The cast to V assumes the subclass implements the view type V.
            presenter.attachView((V)this);
        }
    }

    public abstract P createPresenter();

    /**
     * Hook for subclasses, called in onDestroy before the presenter is detached.
     */
    public void onDetach() {
    }

}

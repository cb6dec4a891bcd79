/*
 * Adds a presenter to BaseFragment. It is created and attached in initPresenter, which
 * BaseFragment.onCreate calls, attached again for each new view, and detached when the view is
 * destroyed but kept for reuse. The casts to V assume the subclass implements V.
 */
package com.rallevel.baselib.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.unlock.presenter.BasePresenter;
import app.unlock.presenter.BaseView;

public abstract class BaseMVPFragment<V extends BaseView, P extends BasePresenter> extends BaseFragment implements BaseView {
    public P presenter;
    public String title;

    /*
    设置标题
     */
    public void setTitle(String title) {
        this.title = title;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Attaches again when a new view is made for the same fragment (it was detached with the old
     * one).
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (presenter != null) {
            presenter.attachView((V) this);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is kept, not nulled, so a later onCreateView can attach it again.
        if (presenter != null) {
            presenter.detachView();
        }
    }


    @Override
    public void initPresenter() {
        // createPresenter may return null; then no attach happens and presenter stays null.
        presenter = createPresenter();
        if(presenter != null){
            presenter.attachView((V)this);
        }
    }

    public abstract P createPresenter();
}

package com.rallevel.baselib.base;

import app.unlock.presenter.BasePresenter;
import app.unlock.presenter.BaseView;

public abstract class BaseMVPFragment<V extends BaseView, P extends BasePresenter> extends BaseFragment implements BaseView {
    public P presenter;
    public String title;

    /*
    设置标题
     */
    public void setTitle2(String title) {
        this.title = title;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Detaches on view loss. The presenter object is kept and only replaced when onCreate runs
     * again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.detachView();
        }
    }


    @Override
    public void initPresenter() {
        presenter = createPresenter();
        if(presenter != null){
            // Unchecked cast: the subclass must itself implement V.
            presenter.attachView((V)this);
        }
    }

    public abstract P createPresenter();
}

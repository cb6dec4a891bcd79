/*
 * Base fragment that inflates the subclass layout, binds ButterKnife, optionally registers with
 * EventBus, and loads data lazily. onCreate creates the presenter; onCreateView calls initView,
 * then binds, then calls initData. loadData runs only once the view is created and the fragment is
 * marked visible, in whichever order those two events come.
 */
package com.rallevel.baselib.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends Fragment {

    public Unbinder unbinder;

    public View rootView;
    public boolean isViewCreated;   // 视图加载完毕的标志
    public boolean isVisibleToUser; // fragment当前是否显示的标志

    public View getRootView() {
        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (needsEventBus()) {
            EventBus.getDefault().register(this);
        }

        initPresenter();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated without attaching; the fragment manager adds the returned view to the
        // container.
        rootView = inflater.inflate(getLayoutId(), container, false);

        // initView runs before ButterKnife.bind, so bound fields are still unset here and lookups
        // must go through rootView.
        initView();

        unbinder = ButterKnife.bind(this, rootView);

        initData();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (needsEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // unbinder is null if onCreateView never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 视图加载完毕
        isViewCreated = true;
        lazyLoad();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // A false hint only clears the flag; it never undoes a load already done.
        if (isVisibleToUser) {
            // 标志 fragment 显示
            this.isVisibleToUser = true;
            lazyLoad();
        } else {
            this.isVisibleToUser = false;
        }
    }

    /**
     * Example: a visible hint comes first and sets isVisibleToUser, but nothing loads;
     * onViewCreated then sets isViewCreated and loadData runs. Both flags are reset afterwards, so
     * another load needs both again, such as a new view plus a new visible hint.
     */
    public final void lazyLoad() {
        if (isViewCreated && isVisibleToUser) {
            loadData();
            // 防止重复加载数据
            isViewCreated = false;
            isVisibleToUser = false;
        }
    }


    public abstract int getLayoutId();

    public abstract void initPresenter();

    public abstract void initView();

    public abstract void initData();

    public abstract void loadData();

    public boolean needsEventBus() {
        return false;
    }

}

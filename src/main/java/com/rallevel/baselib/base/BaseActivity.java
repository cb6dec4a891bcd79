/*
 * Base activity that runs a fixed setup sequence in onCreate, steered by overridable hooks: window
 * input mode, portrait lock, optional translucent bar, layout, ButterKnife, EventBus, a screen
 * on/off receiver, the presenter, permissions and an ad native. onDestroy undoes the
 * registrations. onRestart decides whether to call the subclass's showAd, using the shared static
 * isScreenOn flag and App's isHome, skipNextRestart and lastHomeTime fields. Static user state in
 * App.idMap and TreasureState is copied into the saved-instance bundle and read back so it
 * survives recreation of the activity.
 */
package com.rallevel.baselib.base;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.unlock.model.IdMap;
import app.model.TreasureState;
import app.unlock.ad.AdManager;
import app.unlock.screen.ScreenStateReceiver;
import app.unlock.util.KeyboardHelper;
import app.unlock.util.LoadingHelper;
import app.unlock.util.Logger;
import app.unlock.util.PermissionHelper;
import app.unlock.util.ToastHelper;
import app.unlock.util.WindowHelper;

import butterknife.ButterKnife;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.rallevel.baselib.myapplication.App;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends AppCompatActivity {

    public TTAdNative mTTAdNative;

    /**
     * Static, so one flag is shared by every activity; onRestart reads it and clears it when it
     * acts on it.
     */
    public static  boolean isScreenOn = false;



    /**
     * Stores the value and returns it unchanged, so the call can be used inline.
     */
    public static boolean setScreenOn(boolean isScreenOn) {
        BaseActivity.isScreenOn = isScreenOn;
        return isScreenOn;
    }

    public static  boolean isScreenOn(){
        return  isScreenOn;
    }

    public BroadcastReceiver screenReceiver;



    /**
     * 获取权限
     */
    public String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.REQUEST_INSTALL_PACKAGES,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.SYSTEM_ALERT_WINDOW};
    /** 是否需要权限**/
    public boolean needPermissions = false;

    /**
     * Has effect only if called before onCreate reaches the permission request, since the flag is
     * read once there.
     */
    public void setNeedPermissions(boolean needPermissions) {
        this.needPermissions = needPermissions;
    }



    public void showToast(String msg) {
        ToastHelper.show(getApplicationContext(), msg, 3500, Gravity.CENTER);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a finger lift is checked; KeyboardHelper decides from the focused view and the
        // touch point whether to hide the keyboard, and the event is always passed on afterwards.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            View v = getCurrentFocus();
            if (KeyboardHelper.shouldHideInput(v, ev)) {
                KeyboardHelper.hideSoftInput(v, this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setStatusBarColor(@ColorInt int color) {
        WindowHelper.setStatusBarColor(this, color);
    }

    public abstract int getLayoutId();

    public abstract void initPresenter();

    /** Opens the ad due on return: after the screen was turned on, or else after a return from home. */
    public abstract void showAd(boolean screenOn);

    public boolean shouldSkipAd() {
        return false;
    }

    public boolean hasLayout() {
        return true;
    }

    public boolean needsEventBus() {
        return false;
    }

    /**
     * Rebuilds the screen's views; called when the screen goes off.
     */
    public void initViews() {
    }

    public boolean needsButterKnife() {
        return false;
    }

    public boolean isTranslucentStatusBar() {
        return false;
    }

    public void setFullScreen(boolean fullScreen) {
        WindowHelper.setFullScreen(this, fullScreen);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so the window is in pan mode before any content is attached.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        super.onCreate(savedInstanceState);

        // Any requested orientation other than landscape, including unspecified, is forced to
        // portrait.
        if (getRequestedOrientation() != SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(SCREEN_ORIENTATION_PORTRAIT);
        }

        if (isTranslucentStatusBar()) {
            WindowHelper.setTranslucentStatusBar(this);
        }

        if (hasLayout()) {
            // setContentView runs before initPresenter, so subclasses such as BaseMvpTitleActivity
            // can look up views there.
            setContentView(getLayoutId());
            if (needsButterKnife()) {
                ButterKnife.bind(this);
            }
        }

        if (needsEventBus()) {
            EventBus.getDefault().register(this);
        }

        //创建广播接收者对象
        //屏幕关闭与点亮的广播
        IntentFilter screenIntentFilter = new IntentFilter();
        screenIntentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        screenIntentFilter.addAction(Intent.ACTION_SCREEN_ON);
        // A receiver is made only if none exists; it is registered on each onCreate and removed in
        // onDestroy.
        if(screenReceiver == null){
            screenReceiver = new ScreenStateReceiver(this);
        }
        registerReceiver(screenReceiver,screenIntentFilter);

        // Runs after the layout and registrations; BaseMvpActivity creates and attaches its
        // presenter here.
        initPresenter();

        // needPermissions is false by default, so a subclass must set it before this point for the
        // request to happen.
        if (needPermissions) {
            // 获取权限
            PermissionHelper.getInstance().requestPermissions(this, permissions);
        }

        mTTAdNative = AdManager.getInstance().createAdNative(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        LoadingHelper.create(this, "正在加载中", 7).dismiss();

        if (needsEventBus()) {
            EventBus.getDefault().unregister(this);
        }

        // Activity 销毁时，清除内存泄漏
        KeyboardHelper.fixInputMemoryLeak(this);

        ((App) getApplication()).getComponent(this).release(this);
        //注销屏幕状态的广播接收者
        if(screenReceiver !=null){
            unregisterReceiver(screenReceiver);
            // Nulling the field keeps the check above from unregistering the same receiver twice.
            screenReceiver = null;
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up button acts as back; the item is still passed to super.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onRestart() {
        super.onRestart();
        Logger.log("isHome： " + App.isHome + "  isScreenOn: " + isScreenOn);
        // Checks run in order: subclass opt-out, then return from home, then screen turned on.
        // skipNextRestart, when set, swallows exactly one of the last two and is cleared.
        if(shouldSkipAd()){
            return;
        }
        if (App.isHome) {
            if(App.skipNextRestart){
                // isHome stays true here because the early return skips the reset below, so the
                // next restart is again judged as a return from home.
                App.skipNextRestart = false;
                return;
            }

            //判断上次切入后台切换前台的 事件有没有超过规定的时间
            if(App.lastHomeTime != 0){
                Logger.log("当前的事件差为: " + (System.currentTimeMillis() - App.lastHomeTime)/60000);
                // Elapsed time is whole minutes by integer division: 59,999 ms gives 0 and no ad,
                // 60,000 ms gives 1 and an ad. lastHomeTime moves to now only when an ad is shown,
                // and a value of 0 never shows one.
                if((System.currentTimeMillis() - App.lastHomeTime)/60000 >= 1){
                    Logger.log("触发了点击唤醒广告: " + this.getClass().getSimpleName());
                    showAd(false);
                    isScreenOn = false;
                    App.lastHomeTime = System.currentTimeMillis();
                }

            }
            // Cleared whether or not an ad was shown, so only the first restart after going home
            // is checked.
            App.isHome = false;

        } else if(isScreenOn){
            if(App.skipNextRestart){
                // If skipped here, isScreenOn stays true and the next restart tries again.
                App.skipNextRestart = false;
                return;
            }
            Logger.log("触发了点亮的广告: " + this.getClass().getSimpleName());
            // Cleared so that one screen-on leads to at most one ad.
            isScreenOn = false;
            showAd(true);
        }

    }


    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Logger.log("onRestoreInstanceState 调用了回收数据保存值");
        // The keys read here must match those written in onSaveInstanceState. App.idMap is
        // replaced only when a map is present, but the TreasureState fields are always
        // overwritten, getting null or 0 for a missing key.
        IdMap idMap = (IdMap)savedInstanceState.getSerializable("idmap");
        if(idMap != null ){
            App.idMap = idMap.getMap();
        }

        TreasureState.openId = savedInstanceState.getString("myuserinfo_oppenId");
        TreasureState.treasureA = savedInstanceState.getInt("myuserinfo_treasureA");
        TreasureState.treasureB = savedInstanceState.getInt("myuserinfo_treasureB");
        TreasureState.todayTreasureA = savedInstanceState.getInt("myuserinfo_todytreasureA");


    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Logger.log("onSaveInstanceState 调用保存数据");
        // Static app state is written to the bundle so it can be put back if the process is killed
        // and the activity recreated.
        IdMap idMap = new IdMap();
        idMap.setMap(App.idMap);
        outState.putSerializable("idmap",idMap);
        outState.putString("myuserinfo_oppenId",TreasureState.openId);
        outState.putInt("myuserinfo_treasureA",TreasureState.treasureA);
        outState.putInt("myuserinfo_treasureB",TreasureState.treasureB);
        outState.putInt("myuserinfo_todytreasureA",TreasureState.todayTreasureA);
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the request code is forwarded to PermissionHelper, not the grant results.
        PermissionHelper.getInstance().onRequestPermissionsResult(requestCode);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Returns the ad native built at the end of onCreate; it is null before that.
     */
    public TTAdNative getAdNative(){
        return mTTAdNative;
    }
}

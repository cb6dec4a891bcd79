/*
 * Handles the end of the doubling video's load for the main screen, reaching the activity through
 * the reference it keeps.
 */
package app.core.main;

import app.ads.nativead.HomeDataCallbacks;
import app.unlock.util.LoadingHelper;

import com.rallevel.xdd.MainActivity;

/**
 * The doubling reward video is over or failed: the loading dialog goes; a failure is told. The
 * reward itself comes with the video's close (MainActivity.checkAdverdialogBean).
 */
public class HomeDataListener implements HomeDataCallbacks.LoadCallback {
    public final MainActivity activity;

    public HomeDataListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onResult(boolean success) {
        // The loading dialog is closed whatever the outcome, so it never stays up once the video
        // has ended or failed.
        LoadingHelper.create(activity, "正在加载中", 7).dismiss();
        // Only a failure gets a toast; success leaves the rest to the video's close.
        if (!success) {
            activity.showToast("视频加载失败，请稍后再试");
        }
    }
}

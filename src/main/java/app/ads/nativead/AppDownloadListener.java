/*
 * Logs the download states of an app-download ad shown inside a reward video. On the first
 * active-download event it also sets the shared AdLoader's paused flag. It reaches that AdLoader
 * through the RewardVideoLoadListener that installs it in onRewardVideoAdLoad.
 */
package app.ads.nativead;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

import app.unlock.util.Logger;

public class AppDownloadListener implements TTAppDownloadListener {

    /**
     * The load listener that installed this object; its adLoader field holds the paused flag.
     */
    public final RewardVideoLoadListener loader;

    public AppDownloadListener(RewardVideoLoadListener loader) {
        this.loader = loader;
    }


    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        // Only the first active event sets paused. Nothing clears it, so later events log nothing.
        if(!loader.adLoader.isPaused())
        {
            loader.adLoader.setPaused(true);
            Logger.log("下载中，点击暂停");
        }
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        Logger.log("下载失败，点击重新下载");
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        Logger.log("点击安装");
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        Logger.log("安装完成，点击图片打开");
    }

    @Override
    public void onIdle() {
        Logger.log("点击开始下载");
    }

}

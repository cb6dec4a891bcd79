/*
 * Forwards download events to the XddView's main view. onStart shows the progress UI, onProgress
 * passes each value through, onError hands over the status and message, and onComplete gives the
 * install Intent to dismissAndStart.
 */
package app.callback;

import android.content.Intent;
import app.core.base.network.download.ProgressListener;
import app.unlock.util.Logger;

public class DownloadListener implements ProgressListener {

    public final XddView presenter;

    public DownloadListener(XddView view) {
        this.presenter = view;
    }

    @Override
    public void onStart(long total) {
        // The total passed to onStart is not forwarded; only the start itself is signalled.
        Logger.log("我已经来到了开始下载了");
        presenter.getMainView().showDownloadProgress();
    }

    @Override
    public void onProgress(int progress) {
        presenter.getMainView().updateDownloadProgress(progress);
    }

    @Override
    public void onError(int status, String e) {
        presenter.getMainView().onLoadFailed(status,e);
    }

    @Override
    public void onComplete(Intent install) {
        presenter.getMainView().dismissAndStart(install);
    }
}

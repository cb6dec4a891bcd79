/*
 * Progress comes as an int and the total as a long, and onComplete hands over an Intent to start
 * rather than the file itself.
 */
package app.core.base.network.download;

import android.content.Intent;

/**
 * Progress of a download: its start with the total size, the percentage read, a failure, and the
 * install intent once the file is complete.
 */
public interface ProgressListener {
    void onStart(long total);

    void onProgress(int progress);

    void onError(int status, String message);

    void onComplete(Intent install);
}

/*
 * Ends the image pager activity on any tap on the photo, whatever the tap's coordinates.
 */
package app.listener;

import android.view.View;

import com.rallevel.xdd.ImagePagerActivity;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * A tap on the full-size image closes it.
 */
public class ImagePhotoTapListener implements PhotoViewAttacher.OnPhotoTapListener {
    public final ImagePagerActivity activity;

    public ImagePhotoTapListener(ImagePagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        // This closes the whole activity, not only the current page.
        activity.finish();
    }
}

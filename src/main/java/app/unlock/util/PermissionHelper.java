/*
 * Filters the requested permissions down to those not yet granted and asks only for those. The
 * screen must forward its permission result to onRequestPermissionsResult, which posts
 * PermissionGrantedEvent for REQUEST_CODE whatever the user chose, because the grant results are
 * never read.
 */
package app.unlock.util;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.model.PermissionGrantedEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the permissions a screen still lacks. Once the user has answered (or nothing was
 * missing), PermissionGrantedEvent is posted so that what waits on the permissions can go on.
 */
public class PermissionHelper {
    public static final int REQUEST_CODE = 1001;
    public static final PermissionHelper instance = new PermissionHelper();

    public static PermissionHelper getInstance() {
        return instance;
    }

    public void requestPermissions(Activity activity, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            // When everything is already granted, the event is posted at once, inside this call,
            // before it returns.
            onRequestPermissionsResult(REQUEST_CODE);
        } else {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        }
    }

    public void onRequestPermissionsResult(int requestCode) {
        // Other request codes are ignored, so other permission requests on the same screen post
        // nothing.
        if (requestCode == REQUEST_CODE) {
            EventBus.getDefault().post(new PermissionGrantedEvent());
        }
    }
}

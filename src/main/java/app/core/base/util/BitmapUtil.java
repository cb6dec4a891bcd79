/*
 * Turns a bitmap into PNG bytes and builds a request tag from a type and the current time; both
 * helpers are static and keep no state.
 */
package app.core.base.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * What a WeChat share needs: a thumbnail as bytes and a request id.
 */
public class BitmapUtil {

    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the platform ignores the quality of 100, and the size of the bytes
        // follows the bitmap's pixel count.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            // Recycling comes after compress, when the pixels are already in output; with
            // needRecycle true the caller must not draw or read bmp again.
            bmp.recycle();
        }
        return output.toByteArray();
    }

    public static String buildTransaction(String type) {
        // A null type gives only the milliseconds; type "img" at millisecond 5000 gives "img5000".
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}

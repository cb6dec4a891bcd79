/*
 * Glide target that, once a bitmap loads, sizes XDDInfoActivity's cover image to fit the banner
 * width and a height cap, then loads the image URL into that view with Glide. The delivered bitmap
 * is used only for its dimensions.
 */
package app.listener;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.rallevel.xdd.XDDInfoActivity;

import app.unlock.util.Logger;

public class XddBitmapTarget extends SimpleTarget<Bitmap> {
    public final XDDInfoActivity activity;

    public XddBitmapTarget(XDDInfoActivity activity, int preViewWidth, int preViewHeight) {
        // The two sizes go to SimpleTarget as the size Glide loads the bitmap at.
        super(preViewWidth, preViewHeight);
        this.activity = activity;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        //获取原图的宽高
        int width = resource.getWidth();
        int height = resource.getHeight();

        //计算后图片的宽高，这里为等比例缩放
        int newImageWidth;
        int newImageHeight;
        // Wider images shrink to the banner width keeping the aspect ratio; e.g. 2000x1000 with a
        // 1000 banner width becomes 1000x500, while narrower images keep their size.
        if (width > XDDInfoActivity.getBannerWidth(activity)) {
            newImageWidth = XDDInfoActivity.getBannerWidth(activity);
            // Multiplying before dividing keeps integer precision; height / width alone would
            // truncate to 0 for any image wider than tall.
            newImageHeight = newImageWidth * height / width;
        } else {
            newImageWidth = width;
            newImageHeight = height;
        }

        //然后进一步调整图片的大小
        if (newImageHeight > XDDInfoActivity.getScreenWidth(activity)) {
            // The height cap is the screen width. Example: 400x1200 with banner 1000 and screen
            // 1080 keeps 400x1200, then height drops to 1080 and, since 1200 / 400 = 3 > 2.5,
            // width halves to 200; at a ratio of 2 width would be 1080 * width / height instead.
            newImageHeight = XDDInfoActivity.getScreenWidth(activity);
            //图片过高时宽度减半
            if (((float) height / width) > 2.5) {
                newImageWidth = newImageWidth / 2;
            } else {
                newImageWidth = newImageHeight * width / height;
            }
        }

        Logger.log("图片的原宽度: " + width + "   高度: " + height
                + "  maxWidth： " + XDDInfoActivity.getBannerWidth(activity) + "  maxHeight: "
                + XDDInfoActivity.getScreenWidth(activity) + "    newimageWidth: " + newImageWidth + "  newimageHeight: " + newImageHeight);

        //动态引入imageView的宽高
        ViewGroup.LayoutParams linearParams = XDDInfoActivity.getCoverImage(activity).getLayoutParams();

        // With no layout params the view keeps its size, but the image is still loaded below.
        if (linearParams != null) {
            linearParams.width = newImageWidth;
            linearParams.height = newImageHeight;
            XDDInfoActivity.getCoverImage(activity).setLayoutParams(linearParams);
        }
        Glide.with(activity)
                .asBitmap()
                .load(XDDInfoActivity.getImgUrl(activity))
                .into(XDDInfoActivity.getCoverImage(activity));
    }
}

/*
 * On click opens ImagePagerActivity to show the activity's image large, passing the image URL
 * under image_urls and a start index under image_index.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import com.rallevel.xdd.ImagePagerActivity;
import com.rallevel.xdd.XDDInfoActivity;

public class XddImageClickListener implements View.OnClickListener {
    public final XDDInfoActivity activity;

    public XddImageClickListener(XDDInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //点击看大图
        Intent intent = new Intent(activity, ImagePagerActivity.class);
        //加上一个下标,表示开始位置
        intent.putExtra("image_urls", XDDInfoActivity.getImgUrl(activity));
        // The start index is always 1, whatever the URL extra holds.
        intent.putExtra("image_index", 1);
        activity.startActivity(intent);
    }
}

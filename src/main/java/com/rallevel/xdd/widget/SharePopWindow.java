/*
 * The constructor inflates pop_share_window and wires its three buttons. Both share buttons go
 * through share, which dismisses the popup and posts the bean on the default EventBus. The sharing
 * itself happens in whichever subscriber takes ShareToWxBean.
 */
package com.rallevel.xdd.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.rallevel.xdd.R;
import com.rallevel.xdd.mvp.model.postbean.ShareToWxBean;

import org.greenrobot.eventbus.EventBus;

/**
 * The share sheet: to a WeChat friend or the timeline, or cancel. A share posts a ShareToWxBean
 * of the app image (origin 1), which the main screen sends to WeChat.
 */
public class SharePopWindow extends PopupWindow {

    public SharePopWindow(Activity activity) {
        // Inflated with no parent, so the size comes from the arguments: full width and content
        // height. Passing focusable as true lets the popup take the back key.
        super(activity.getLayoutInflater().inflate(R.layout.pop_share_window, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background is set so that outside touches, allowed next, dismiss the popup.
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        setOutsideTouchable(true);
        View view = getContentView();
        view.findViewById(R.id.tv_share_friend).setOnClickListener(v -> share(1));
        view.findViewById(R.id.tv_share_circle).setOnClickListener(v -> share(2));
        view.findViewById(R.id.tv_share_cancel).setOnClickListener(v -> dismiss());
    }

    /**
     * type 1 is a friend, 2 the timeline.
     */
    public void share(int type) {
        dismiss();
        ShareToWxBean bean = new ShareToWxBean(type);
        bean.setOrigin(1);
        EventBus.getDefault().post(bean);
    }
}

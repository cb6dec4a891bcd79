/*
 * Key listener for LoadingDialog that returns true for the back key, marking it consumed, and
 * false for every other key, which is then handled as usual.
 */
package app.ui.widget;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * 拦截返回键
 */
public class DialogBackKeyListener implements DialogInterface.OnKeyListener {

    public final LoadingDialog dialog;

    public DialogBackKeyListener(LoadingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

        //消费返回键，对话框不会因返回键关闭
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}

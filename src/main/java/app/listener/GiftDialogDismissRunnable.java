/*
 * Closes the gift dialog after a failed ad load and refreshes the egg grid. Nothing happens when
 * the dialog is absent or already hidden.
 */
package app.listener;

/**
 * 当加载广告失败的时候执行
 */
public class GiftDialogDismissRunnable implements Runnable {
    public final GiftAdListener owner;

    public GiftDialogDismissRunnable(GiftAdListener listener) {
        this.owner = listener;

    }

    @Override public void run() {
        if (owner.dialog != null && owner.dialog.isShowing()) {
            owner.dialog.dismiss(); // 关闭加载框
            owner.activity.adapter.notifyDataSetChanged();
        }
    }
}

/*
 * The constructor sets the layout, looks up the shared views by fixed ids and wires the buttons,
 * leaving null any view the layout lacks. D is the concrete dialog type, so shown() and the
 * builders return the subclass without casts at the call site. Each subclass's Builder creates the
 * dialog in its own constructor, and DialogBuilder's setters write straight into its views and
 * listener fields. build() returns that same instance for the caller to show. The countdown runs
 * on the main thread between onStart and onStop.
 */
package com.rallevel.xdd.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallevel.xdd.R;

/**
 * The app's dialogs: their views (each layout holds those it uses), the click interfaces and the
 * countdown. The right button confirms and the left button or the close button cancels; both
 * dismiss the dialog first. The back key cancels too, unless a countdown has locked the left
 * button.
 */
public class BaseDialog<D extends BaseDialog<D>> extends Dialog {
    /** Seconds of the countdown that starts when the dialog shows. */
    public static final int COUNTDOWN = 3;

    public TextView titleView;
    public TextView messageView;
    public ImageView iconView;
    public Button leftButton;
    public Button rightButton;
    public ViewGroup advertLayout;
    public View closeView;

    public onConfirmClickListener confirmListener;
    public onCancelClickListener cancelListener;
    public onTimerCount timerCount;

    /**
     * Bound to the main looper, so cutDown runs on the UI thread and may change views.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public int count;
    /**
     * Counts down from COUNTDOWN: with 3 it reports 3, 2, 1 and 0, four calls one second apart,
     * then stops posting. It is posted only when timerCount is set, so the dereference here never
     * meets null.
     */
    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            timerCount.cutDown(count);
            if (count > 0) {
                count--;
                handler.postDelayed(this, 1000);
            }
        }
    };

    public BaseDialog(Context context, int layoutId) {
        super(context, R.style.GameDialog);
        setContentView(layoutId);
        // Taps outside never close the dialog; only the buttons do, or the back key while the
        // dialog is cancelable.
        setCanceledOnTouchOutside(false);
        titleView = findViewById(R.id.tv_title);
        messageView = findViewById(R.id.tv_message);
        iconView = findViewById(R.id.iv_icon);
        leftButton = findViewById(R.id.btn_cancel);
        rightButton = findViewById(R.id.btn_confirm);
        advertLayout = findViewById(R.id.fl_advert);
        closeView = findViewById(R.id.iv_close);
        if (leftButton != null) {
            // The buttons call onCancel directly rather than cancel(), so the OnCancelListener
            // below doesn't run as well and the cancel listener is called once per tap.
            leftButton.setOnClickListener(this::onCancel);
        }
        if (closeView != null) {
            closeView.setOnClickListener(this::onCancel);
        }
        if (rightButton != null) {
            rightButton.setOnClickListener(v -> {
                // Dismissing first also runs onStop, which removes any pending tick before the
                // confirm listener runs.
                dismiss();
                if (confirmListener != null) {
                    confirmListener.onClick(v);
                }
            });
        }
        // The back key's cancel arrives here, and the cancel listener then receives the window's
        // decor view rather than a button.
        setOnCancelListener(dialog -> onCancel(getWindow().getDecorView()));
    }

    public void onCancel(View view) {
        dismiss();
        if (cancelListener != null) {
            cancelListener.onClick(view);
        }
    }

    /**
     * Shows the dialog and returns it for chaining.
     */
    @SuppressWarnings("unchecked")
    public D shown() {
        show();
        // The unchecked cast holds because each subclass passes itself as D.
        return (D) this;
    }

    /**
     * The container the callers load the dialog's ad into.
     */
    public ViewGroup getAdvertLayout() {
        return advertLayout;
    }

    /**
     * Called once an ad has been drawn into the container: shows it.
     */
    public void resetDraw() {
        advertLayout.setVisibility(View.VISIBLE);
    }

    /**
     * A disabled left button also keeps the back key from closing the dialog.
     */
    public void setLeftButtonText(String text, boolean enabled) {
        leftButton.setText(text);
        leftButton.setEnabled(enabled);
        setCancelable(enabled);
    }

    /**
     * The first tick is posted, so it reaches the caller after its assignment of the dialog.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (timerCount != null) {
            // count is reset on every show, so showing the dialog again restarts the count from
            // COUNTDOWN.
            count = COUNTDOWN;
            handler.post(tick);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removing the pending tick keeps any cutDown from arriving after the dialog is gone.
        handler.removeCallbacks(tick);
    }

    /**
     * What every dialog's builder sets, on the views its layout has.
     */
    @SuppressWarnings("unchecked")
    public static class DialogBuilder<B extends DialogBuilder<B, D>, D extends BaseDialog<D>> {
        public final D dialog;

        public DialogBuilder(D dialog) {
            this.dialog = dialog;
        }

        public B setMessage(String message) {
            // Each setter dereferences its view directly, so calling one whose view this layout
            // lacks throws NullPointerException.
            dialog.messageView.setText(message);
            return (B) this;
        }

        public B setTitle(String title) {
            dialog.titleView.setText(title);
            return (B) this;
        }

        public B setIconId(int iconId) {
            dialog.iconView.setImageResource(iconId);
            return (B) this;
        }

        public B setLeftButtonText(String text) {
            dialog.leftButton.setText(text);
            return (B) this;
        }

        public B setRightButtonText(String text) {
            dialog.rightButton.setText(text);
            return (B) this;
        }

        public B hasAdvert(boolean hasAdvert) {
            dialog.advertLayout.setVisibility(hasAdvert ? View.VISIBLE : View.GONE);
            return (B) this;
        }

        public B hasClose(boolean hasClose) {
            dialog.closeView.setVisibility(hasClose ? View.VISIBLE : View.GONE);
            return (B) this;
        }

        public B setonTimerCount(onTimerCount timerCount) {
            // Must be set before the dialog shows, since only onStart decides whether the
            // countdown starts.
            dialog.timerCount = timerCount;
            return (B) this;
        }

        public B setOnConfirmClickListener(onConfirmClickListener listener) {
            dialog.confirmListener = listener;
            return (B) this;
        }

        public B setOnCancelClickListener(onCancelClickListener listener) {
            dialog.cancelListener = listener;
            return (B) this;
        }

        public D build() {
            return dialog;
        }
    }

    public interface onConfirmClickListener {
        void onClick(View view);
    }

    public interface onCancelClickListener {
        void onClick(View view);
    }

    public interface onTimerCount {
        void cutDown(int second);
    }
}

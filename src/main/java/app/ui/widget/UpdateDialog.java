/*
 * Two-button dialog whose title, message, button labels and click callbacks are fixed at
 * construction, either directly or through UpdateDialogBuilder. onCreate sets the update_dialog
 * layout, blocks dismissal by outside touches and then binds the stored values to the views; null
 * or empty texts leave the layout's own text. A button click only forwards to its listener and
 * never dismisses the dialog itself, so closing it is up to the callback.
 */
package app.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.rallevel.baselib.R;

/**
 * 对话框
 */

public class UpdateDialog extends Dialog {
    /**
     * All six values are final and set once in the constructor; different content means building a
     * new dialog.
     */
    public final String title;
    public final String message;
    public final String confirmText;
    public final String cancelText;
    public final ConfirmListener confirmListener;
    public final CancelListener cancelListener;

    //通过Builder来实现链式调用
    public static UpdateDialogBuilder newBuilder(Context context) {
        return new UpdateDialogBuilder(context);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before bindViews, whose findViewById calls look up views of this
        // content.
        setContentView(R.layout.update_dialog);

        setCanceledOnTouchOutside(false);//点击外面不能消失

        //view 的初始化
        bindViews();

    }

    /**
     * Any text or listener may be null: bindViews skips null or empty text and the click handlers
     * skip a null listener.
     */
    public UpdateDialog(@NonNull Context context,
                        String title,
                        String message,
                        String confirmText,
                        String cancelText,
                        ConfirmListener confirmListener,
                        CancelListener cancelListener) {
        //第二个参数设置风格
        super(context, R.style.UpdateDialog);
        this.title = title;
        this.message = message;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
    }

    /**
     * 属性初始化
     */
    public final void bindViews() {
        Button confirm = (Button) findViewById(R.id.btn_confirm);
        Button cancel = (Button) findViewById(R.id.btn_cancel);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        TextView tvMessage = (TextView) findViewById(R.id.tv_message);

        // isEmpty is true for null or zero-length text, and then the layout's default text stays.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }

        if (!TextUtils.isEmpty(message)) {
            tvMessage.setText(message);
        }

        if (!TextUtils.isEmpty(confirmText)) {
            confirm.setText(confirmText);
        }

        if (!TextUtils.isEmpty(cancelText)) {
            cancel.setText(cancelText);
        }

        // Without a listener a click does nothing and the dialog stays.
        confirm.setOnClickListener(view -> {
            if (confirmListener != null) {
                confirmListener.onClick(view);
            }
        });

        cancel.setOnClickListener(view -> {
            if (cancelListener != null) {
                cancelListener.onClick(view);
            }
        });
    }

    /**
     * Shows the dialog and returns it, so build().showDialog() works as one expression; the first
     * show runs onCreate and with it bindViews.
     */
    public UpdateDialog showDialog() {
        show();
        return this;
    }


    /**
     * 链式调用
     */
    public static class UpdateDialogBuilder {
        /**
         * Every field starts null; unset ones reach the dialog as null and fall back to the
         * layout's defaults.
         */
        public Context context;
        public String title;
        public String message;
        public String confirmText;
        public String cancelText;
        public ConfirmListener confirmListener;
        public CancelListener cancelListener;

        public UpdateDialogBuilder(Context context) {
            this.context = context;
        }

        public UpdateDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public UpdateDialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Sets label and listener together; calling again replaces both, even with a null
         * listener.
         */
        public UpdateDialogBuilder setConfirmButton(String confirmText, ConfirmListener confirmListener) {
            this.confirmText = confirmText;
            this.confirmListener = confirmListener;
            return this;
        }

        public UpdateDialogBuilder setCancelButton(String cancelText, CancelListener cancelListener) {
            this.cancelText = cancelText;
            this.cancelListener = cancelListener;
            return this;
        }


        /**
         * Each call creates a new dialog from the current values, so one builder can produce
         * several dialogs.
         */
        public UpdateDialog build() {
            return new UpdateDialog(context, title, message, confirmText, cancelText, confirmListener, cancelListener);
        }
    }


    /**
     * 回调
     */
    public interface ConfirmListener {
        /**
         * Receives the clicked button view, once for each click while the listener is set.
         */
        void onClick(View view);
    }

    public interface CancelListener {
        void onClick(View view);
    }

}

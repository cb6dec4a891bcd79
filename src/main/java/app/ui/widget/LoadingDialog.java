package app.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import b.c.a.a.a.c.a_2;
import b.c.a.a.a.c.b_2;
import b.c.a.a.a.c.d_2;
import b.c.a.a.a.c.e_2;
import b.c.a.a.a.c.f_2;
import b.c.a.a.a.c.g_2;
import b.c.a.a.a.c.j;
import b.c.a.a.a.c.m;
import b.c.a.a.a.c.n;
import b.c.a.a.a.c.o;
import b.c.a.a.a.c.p;

import com.rallevel.baselib.R;
import com.github.ybq.android.spinkit.SpinKitView;

/**
 * 加载对话框
 */

public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set in onCreate so back presses cannot dismiss the loading dialog.
        setOnKeyListener(new DialogBackKeyListener(this));
    }


    /**
     * One dialog is made in the constructor; the setters change that same instance.
     */
    public static class LoadingDialogBuilder {
        public View view;
        public SpinKitView loadingBar;
        public LoadingDialog dialog;

        public LoadingDialogBuilder(Context context) {
            //初始化 dialog
            dialog = new LoadingDialog(context, R.style.LoadingDialog);

            //初始化 LocalView
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent, so the size comes from the layout params given to
            // addContentView.
            view = inflater.inflate(R.layout.layout_loading_dialog, null);
            // Later calls assume this view is present in the layout.
            loadingBar = (SpinKitView) view.findViewById(R.id.loadingBar);

            // 默认的加载效果
            loadingBar.setIndeterminateDrawable(new p());
            //为 Dialog 设置自定义View
            dialog.addContentView(view,
                    new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));


        }


        /**
         * 文字介绍
         */
        public LoadingDialogBuilder setMessage(String message) {
            ((TextView) view.findViewById(R.id.tv_load_msg)).setText(message);
            // Looks the text view up again on each call.
            return this;
        }


        /**
         * 更换 loading 效果
         */
        public LoadingDialogBuilder setStyle(int style) {
            // Only 0 to 10 change the drawable; any other value keeps the current one, which
            // starts as p, the same as style 2.
            switch (style) {
                case 0:
                    loadingBar.setIndeterminateDrawable(new m());
                    break;
                case 1:
                    loadingBar.setIndeterminateDrawable(new e_2());
                    break;
                case 2:
                    loadingBar.setIndeterminateDrawable(new p());
                    break;
                case 3:
                    loadingBar.setIndeterminateDrawable(new o());
                    break;
                case 4:
                    loadingBar.setIndeterminateDrawable(new j());
                    break;
                case 5:
                    loadingBar.setIndeterminateDrawable(new a_2());
                    break;
                case 6:
                    loadingBar.setIndeterminateDrawable(new n());
                    break;
                case 7:
                    loadingBar.setIndeterminateDrawable(new b_2());
                    break;
                case 8:
                    loadingBar.setIndeterminateDrawable(new d_2());
                    break;
                case 9:
                    loadingBar.setIndeterminateDrawable(new f_2());
                    break;
                case 10:
                    loadingBar.setIndeterminateDrawable(new g_2());
                    break;
                default:
                    break;
            }
            return this;
        }


        /**
         * 创建 LoadingDialog
         */
        public LoadingDialog create() {
            // Returns the same instance every time; it does not make a new dialog.
            return dialog;

        }


    }
}

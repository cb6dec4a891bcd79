/*
 * Loading dialog and its builder. The builder creates the dialog with the LoadingDialog style,
 * inflates the loading layout, starts the spinner with a Wave drawable and adds the layout as
 * content; setMessage and setStyle then edit that same view, and create returns the single dialog
 * instance. When first shown, onCreate attaches a key listener that swallows the back key.
 */
package app.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.ybq.android.spinkit.style.ChasingDots;
import com.github.ybq.android.spinkit.style.Circle;
import com.github.ybq.android.spinkit.style.CubeGrid;
import com.github.ybq.android.spinkit.style.DoubleBounce;
import com.github.ybq.android.spinkit.style.FadingCircle;
import com.github.ybq.android.spinkit.style.FoldingCube;
import com.github.ybq.android.spinkit.style.Pulse;
import com.github.ybq.android.spinkit.style.RotatingPlane;
import com.github.ybq.android.spinkit.style.ThreeBounce;
import com.github.ybq.android.spinkit.style.WanderingCubes;
import com.github.ybq.android.spinkit.style.Wave;

import com.rallevel.baselib.R;
import com.github.ybq.android.spinkit.SpinKitView;

/**
 * 加载对话框
 */

public class LoadingDialog extends Dialog {
    /**
     * The theme is passed straight to Dialog; the builder always supplies R.style.LoadingDialog.
     */
    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set in onCreate, so it applies once the dialog is first shown; after that the back key
        // never dismisses it.
        setOnKeyListener(new DialogBackKeyListener(this));
    }


    /**
     * Each builder owns one dialog and one inflated view; create returns that same dialog every
     * time, so later setMessage or setStyle calls change a dialog that may already be showing.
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
            // Inflated without a parent because the layout params are supplied by addContentView
            // below.
            view = inflater.inflate(R.layout.layout_loading_dialog, null);
            // The layout must contain a SpinKitView with id loadingBar and a TextView with id
            // tv_load_msg, or this setup and setMessage fail.
            loadingBar = (SpinKitView) view.findViewById(R.id.loadingBar);

            // 默认的加载效果
            loadingBar.setIndeterminateDrawable(new Wave());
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
            // The text goes straight into the view, so it can also be changed after create.
            return this;
        }


        /**
         * 更换 loading 效果
         */
        public LoadingDialogBuilder setStyle(int style) {
            // Only 0 to 10 change the drawable; any other value keeps the current one, which
            // starts as Wave, the same as style 2.
            switch (style) {
                // Each matching call creates a new drawable instance, even when the same style is
                // chosen again.
                case 0:
                    loadingBar.setIndeterminateDrawable(new RotatingPlane());
                    break;
                case 1:
                    loadingBar.setIndeterminateDrawable(new DoubleBounce());
                    break;
                case 2:
                    loadingBar.setIndeterminateDrawable(new Wave());
                    break;
                case 3:
                    loadingBar.setIndeterminateDrawable(new WanderingCubes());
                    break;
                case 4:
                    loadingBar.setIndeterminateDrawable(new Pulse());
                    break;
                case 5:
                    loadingBar.setIndeterminateDrawable(new ChasingDots());
                    break;
                case 6:
                    loadingBar.setIndeterminateDrawable(new ThreeBounce());
                    break;
                case 7:
                    loadingBar.setIndeterminateDrawable(new Circle());
                    break;
                case 8:
                    loadingBar.setIndeterminateDrawable(new CubeGrid());
                    break;
                case 9:
                    loadingBar.setIndeterminateDrawable(new FadingCircle());
                    break;
                case 10:
                    loadingBar.setIndeterminateDrawable(new FoldingCube());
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
            // Returns the dialog built in the constructor without showing it; the caller must call
            // show.
            return dialog;

        }


    }
}

/*
 * Extends BaseDialog with dialog_dui_huan and two extra labels, found after the base has set the
 * layout. The Builder adds two setters that wrap the given strings in fixed text.
 */
package com.rallevel.xdd.widget;

import android.content.Context;
import android.widget.TextView;

import com.rallevel.xdd.R;

/**
 * Exchange of gold beans for money: the beans held, the yuan they give, and cancel and confirm
 * buttons.
 */
public class DuiHuanDialog extends BaseDialog<DuiHuanDialog> {
    public TextView myDouView;
    public TextView canDouView;

    public DuiHuanDialog(Context context) {
        super(context, R.layout.dialog_dui_huan);
        myDouView = findViewById(R.id.tv_my_dou);
        canDouView = findViewById(R.id.tv_can_dou);
    }

    public static Builder Builder(Context context) {
        return new Builder(context);
    }

    public static class Builder extends DialogBuilder<Builder, DuiHuanDialog> {
        public Builder(Context context) {
            super(new DuiHuanDialog(context));
        }

        public Builder setMyDou(String myDou) {
            // The text is used as given: setMyDou("120") shows 我的金豆：120, and setCanDou("1.2")
            // shows 可兑换：1.2元. Nothing is formatted or checked.
            dialog.myDouView.setText("我的金豆：" + myDou);
            return this;
        }

        public Builder setCanDou(String canDou) {
            dialog.canDouView.setText("可兑换：" + canDou + "元");
            return this;
        }
    }
}

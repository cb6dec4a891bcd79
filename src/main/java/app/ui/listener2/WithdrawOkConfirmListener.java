/*
 * Confirm-click handler for TiXianOkDialog that logs the amount from MyFragment.getSelectedMoney
 * and then passes that amount to the presenter's withdraw call.
 */
package app.ui.listener2;

import android.view.View;

import com.rallevel.xdd.ui.fragments.MyFragment;
import com.rallevel.xdd.widget.TiXianOkDialog;

import app.unlock.util.Logger;

public class WithdrawOkConfirmListener implements TiXianOkDialog.onConfirmClickListener{


    public final MyFragment fragment;

    public WithdrawOkConfirmListener(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Logger.log("提现得金额为: " + MyFragment.getSelectedMoney(fragment));

        // The amount is read a second time here rather than taken from the log line above.
        fragment.presenter.withdraw(MyFragment.getSelectedMoney(fragment));
    }
}

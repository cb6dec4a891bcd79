/*
 * Cancel-click handler for TiXianOkDialog that posts the same FragmentBean(1) event on the default
 * EventBus as WithdrawNoOkConfirmListener, so both clicks reach subscribers identically.
 */
package app.ui.listener2;

import android.view.View;

import com.rallevel.xdd.mvp.model.postbean.FragmentBean;
import com.rallevel.xdd.ui.fragments.MyFragment;
import com.rallevel.xdd.widget.TiXianOkDialog;

import org.greenrobot.eventbus.EventBus;

public class WithdrawOkCancelListener implements TiXianOkDialog.onCancelClickListener {


    public final MyFragment fragment;

    public WithdrawOkCancelListener(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(new FragmentBean(1));
    }
}

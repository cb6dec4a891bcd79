/*
 * Confirm-click handler for TiXianNoOkDialog in MyFragment: each click posts a FragmentBean built
 * with 1 to the default EventBus, so every subscriber registered for FragmentBean receives it.
 */
package app.ui.listener2;

import android.view.View;

import com.rallevel.xdd.mvp.model.postbean.FragmentBean;
import com.rallevel.xdd.ui.fragments.MyFragment;
import com.rallevel.xdd.widget.TiXianNoOkDialog;

import org.greenrobot.eventbus.EventBus;

public class WithdrawNoOkConfirmListener implements TiXianNoOkDialog.onConfirmClickListener{


    public final MyFragment fragment;

    public WithdrawNoOkConfirmListener(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(new FragmentBean(1));
    }
}

/*
 * Confirm handler for the sign-in dialog. It builds a LoadFragJiLiBean marked as a sign-in post
 * that carries the gold from the QianDaoBean given at construction. It then posts the bean on the
 * default EventBus, where subscribers for that type pick it up.
 */
package app.ui.listener2;

import android.view.View;

import com.rallevel.xdd.mvp.model.postbean.LoadFragJiLiBean;
import com.rallevel.xdd.mvp.model.postbean.QianDaoBean;
import com.rallevel.xdd.ui.fragments.LoanFragment;
import com.rallevel.xdd.widget.GameNewOneDialog;

import org.greenrobot.eventbus.EventBus;

public class SignInConfirmClickListener implements GameNewOneDialog.onConfirmClickListener {


    public final LoanFragment fragment;
    public final QianDaoBean bean;

    public SignInConfirmClickListener(LoanFragment fragment, QianDaoBean bean) {
       this.fragment = fragment;
       this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        LoadFragJiLiBean loadBean = new LoadFragJiLiBean();
        loadBean.setPostQianDao(true);
        loadBean.setGold(bean.getGold());
        // With no subscriber registered for LoadFragJiLiBean on the default bus, the event reaches
        // no handler.
        EventBus.getDefault().post(loadBean);
    }
}

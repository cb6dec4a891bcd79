package app.ui.listener2;

import android.view.View;

import app.model.TreasureState;
import app.unlock.util.Logger;

import com.rallevel.xdd.ui.fragments.LoanFragment;
import com.rallevel.xdd.widget.DuiHuanDialog;

public class ExchangeConfirmClickListener implements DuiHuanDialog.onConfirmClickListener {

    public final LoanFragment fragment;

    public ExchangeConfirmClickListener(LoanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Round down to a whole multiple of 10000
        int tenThousands = TreasureState.treasureA / 10000;
        // Example: treasureA 25300 gives 2, so exchange 20000. Anything under 10000 gives 0, and
        // negatives truncate toward zero (-15000 gives -10000).
        int exchange = tenThousands * 10000;
        Logger.log("treasureA: "+ TreasureState.treasureA+"   我的现金值: "+exchange);
        fragment.presenter.exchange(exchange);
    }
}

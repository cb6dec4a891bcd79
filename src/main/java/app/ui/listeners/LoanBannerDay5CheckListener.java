/*
 * Relays a checked-state change from a CheckBox of the loan banner to
 * LoanFragRevAdapter.BannerHolder.OnCheckChanger, handing over the CheckBox itself. Both
 * references are fixed at construction, and each change, whether from a tap or from code calling
 * setChecked, makes exactly one call to the holder.
 */
package app.ui.listeners;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.internal.Utils;

import com.rallevel.xdd.ui.adapter.LoanFragRevAdapter;
import com.rallevel.xdd.ui.adapter.LoanFragRevAdapter$BannerHolder_ViewBinding;

public class LoanBannerDay5CheckListener implements CompoundButton.OnCheckedChangeListener {
    public final LoanFragRevAdapter$BannerHolder_ViewBinding binding;
    /**
     * Receives every change this listener relays; the listener keeps it reachable for as long as
     * the button holds the listener.
     */
    public final LoanFragRevAdapter.BannerHolder holder;
    public LoanBannerDay5CheckListener(LoanFragRevAdapter$BannerHolder_ViewBinding binding, LoanFragRevAdapter.BannerHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }
    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // castParam throws IllegalStateException if the button is not a CheckBox. isChecked is not
        // forwarded, so OnCheckChanger must read the state from the CheckBox itself.
        this.holder.OnCheckChanger(Utils.<CheckBox>castParam(button, "onCheckedChanged", 0, "OnCheckChanger", 0, CheckBox.class));
    }

}

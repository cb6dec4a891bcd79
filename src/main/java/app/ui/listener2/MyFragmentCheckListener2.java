/*
 * Checked-change listener with the same body as MyFragmentCheckListener1. Utils.castParam narrows
 * the CompoundButton to RadioButton, naming onCheckedChanged and OnCheckChange in its error if the
 * cast fails, and the result goes to MyFragment.OnCheckChange.
 */
package app.ui.listener2;

import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.internal.Utils;

import com.rallevel.xdd.ui.fragments.MyFragment;
import com.rallevel.xdd.ui.fragments.MyFragment_ViewBinding;

public class MyFragmentCheckListener2 implements CompoundButton.OnCheckedChangeListener {

    public final MyFragment_ViewBinding binding;
    public final MyFragment fragment;

    public MyFragmentCheckListener2(MyFragment_ViewBinding binding, MyFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The new checked state is dropped, so OnCheckChange runs for both checking and unchecking
        // and must read the state from the button.
        fragment.OnCheckChange(Utils.castParam(buttonView, "onCheckedChanged", 0, "OnCheckChange", 0, RadioButton.class));
    }
}

/*
 * Butter Knife checked-change listener for MyFragment. Every change is passed to
 * MyFragment.OnCheckChange after Utils.castParam casts the CompoundButton to RadioButton; the
 * method names given to castParam appear in the error if the cast fails.
 */
package app.ui.listener2;

import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.internal.Utils;

import com.rallevel.xdd.ui.fragments.MyFragment;
import com.rallevel.xdd.ui.fragments.MyFragment_ViewBinding;

public class MyFragmentCheckListener1 implements CompoundButton.OnCheckedChangeListener {

    public final MyFragment_ViewBinding binding;
    public final MyFragment fragment;

    public MyFragmentCheckListener1(MyFragment_ViewBinding binding, MyFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // isChecked is not forwarded, so OnCheckChange receives only the button and fires on both
        // checking and unchecking.
        fragment.OnCheckChange(Utils.castParam(buttonView, "onCheckedChanged", 0, "OnCheckChange", 0, RadioButton.class));
    }
}

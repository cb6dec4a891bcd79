/*
 * Routes check changes from XDDHomeFragment's generated binding into oncheckChangeListen. The
 * source is first narrowed to RadioButton with ButterKnife's castParam, whose string and index
 * arguments only name the methods and parameters for its error message.
 */
package app.ui.listener2;

import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.internal.Utils;

import com.rallevel.xdd.ui.fragments.XDDHomeFragment;
import com.rallevel.xdd.ui.fragments.XDDHomeFragment_ViewBinding;

public class HomeImageCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final XDDHomeFragment_ViewBinding binding;
    public final XDDHomeFragment fragment;

    public HomeImageCheckListener(XDDHomeFragment_ViewBinding binding, XDDHomeFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * castParam throws unless the source is a RadioButton. isChecked is dropped, so
     * oncheckChangeListen also runs when a button is unchecked.
     */
    @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each change is a separate call, so if both buttons of a radio switch carry this
        // listener, one switch gives two calls: one for the unchecked button and one for the
        // checked one.
        fragment.oncheckChangeListen(Utils.castParam(buttonView, "onCheckedChanged", 0, "oncheckChangeListen", 0, RadioButton.class));
    }
}

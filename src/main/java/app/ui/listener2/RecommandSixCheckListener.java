/*
 * Sends check changes of a RecommandFragment toggle, from the generated binding, to OnCheckChange,
 * the handler shared by all eleven Recommand check listeners, which tells them apart by
 * buttonView.
 */
package app.ui.listener2;

import android.widget.CompoundButton;

import com.rallevel.xdd.ui.fragments.RecommandFragment;
import com.rallevel.xdd.ui.fragments.RecommandFragment_ViewBinding;

public class RecommandSixCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final RecommandFragment_ViewBinding binding;
    public final RecommandFragment fragment;

    public RecommandSixCheckListener(RecommandFragment_ViewBinding binding, RecommandFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * Passes the button and isChecked through uncast. RecommandFragment.OnCheckChange therefore
     * receives uncheck events as well as checks.
     */
    @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Nothing filters the event first, so each change of any CompoundButton reaches the
        // fragment directly.
        fragment.OnCheckChange(buttonView, isChecked);
    }
}

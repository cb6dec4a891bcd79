/*
 * Delivers check changes of a MainActivity toggle to onCheckChange without debouncing or
 * filtering, so both checking and unchecking reach the activity.
 */
package app.listener;

import android.widget.CompoundButton;

import com.rallevel.xdd.MainActivity;
import com.rallevel.xdd.MainActivity_ViewBinding;

public class MainLoanCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final MainActivity_ViewBinding binding;
    public final MainActivity activity;

    public MainLoanCheckListener(MainActivity_ViewBinding mainActivity_viewBinding, MainActivity mainActivity) {
        this.binding = mainActivity_viewBinding;
        this.activity = mainActivity;
    }

    /**
     * Its target is shared with MainHomeCheckListener and MainMyCheckListener; only buttonView
     * separates the three.
     */
    @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Same forwarding as the other check listeners: the activity gets the exact button and
        // state and decides what changed.
        activity.onCheckChange(buttonView,isChecked);
    }
}

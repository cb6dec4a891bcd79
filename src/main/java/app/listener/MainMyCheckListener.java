/*
 * Passes every checked or unchecked change of a MainActivity toggle from the generated binding to
 * MainActivity.onCheckChange, with no debouncing in between.
 */
package app.listener;

import android.widget.CompoundButton;

import com.rallevel.xdd.MainActivity;
import com.rallevel.xdd.MainActivity_ViewBinding;

public class MainMyCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final MainActivity_ViewBinding binding;
    public final MainActivity activity;

    public MainMyCheckListener(MainActivity_ViewBinding mainActivity_viewBinding, MainActivity mainActivity) {
        this.binding = mainActivity_viewBinding;
        this.activity = mainActivity;
    }

    /**
     * The home and loan check listeners call this same method, so the activity must branch on
     * buttonView.
     */
    @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Forwards to the same onCheckChange as the other check listeners; the button argument
        // identifies this switch.
        activity.onCheckChange(buttonView,isChecked);
    }
}

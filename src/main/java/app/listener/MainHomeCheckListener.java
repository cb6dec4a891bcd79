/*
 * Forwards check-state changes from a toggle in MainActivity's generated binding to
 * MainActivity.onCheckChange. Nothing is debounced, unlike the click listeners here, so every
 * change is delivered, whether the button was checked or unchecked.
 */
package app.listener;

import android.widget.CompoundButton;

import com.rallevel.xdd.MainActivity;
import com.rallevel.xdd.MainActivity_ViewBinding;

public class MainHomeCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final MainActivity_ViewBinding binding;
    public final MainActivity activity;

    public MainHomeCheckListener(MainActivity_ViewBinding mainActivity_viewBinding, MainActivity mainActivity) {
        this.binding = mainActivity_viewBinding;
        this.activity = mainActivity;
    }

    /**
     * MainLoanCheckListener and MainMyCheckListener call this same method too.
     */
    @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The button is passed through unchanged, so onCheckChange can tell which toggle fired;
        // one method serves every bound toggle.
        activity.onCheckChange(buttonView,isChecked);
    }
}

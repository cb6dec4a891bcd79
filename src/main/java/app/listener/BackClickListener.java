/*
 * Debounced click listener of the story player's back view: it keeps the binding and the activity
 * and passes the click to the activity's onClick with the view.
 */
package app.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.rallevel.xdd.StoryActivity;
import com.rallevel.xdd.StoryActivity_ViewBinding;

public class BackClickListener extends DebouncingOnClickListener {
    public final StoryActivity_ViewBinding binding;
    public final StoryActivity activity;

    public BackClickListener(StoryActivity_ViewBinding storyActivity_viewBinding, StoryActivity storyActivity) {
        this.binding = storyActivity_viewBinding;
        this.activity = storyActivity;
    }

    @Override public void doClick(View view) {
        // The activity tells its views apart by the view passed in.
        activity.onClick(view);
    }
}

/*
 * Opens SubjectActivity for a story category, passing the bound position as "id" and a title taken
 * from a string resource.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.rallevel.xdd.R;
import com.rallevel.xdd.SubjectActivity;
import com.rallevel.xdd.ui.adapter.AllStoryRevAdapter;

public class SubjectClickListener implements View.OnClickListener {
    public final AllStoryRevAdapter adapter;
    public final int position;

    public SubjectClickListener(AllStoryRevAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(AllStoryRevAdapter.getActivity(adapter), SubjectActivity.class);
        i.putExtra("id", position);
        // Position 0 gets the psyche title and every other position, such as 1 or 2, gets the text
        // title, while "id" still carries the exact position.
        if (position == 0) {
            i.putExtra("title", AllStoryRevAdapter.getActivity(adapter).getResources().getString(R.string.psyche));
        } else {
            i.putExtra("title", AllStoryRevAdapter.getActivity(adapter).getResources().getString(R.string.text));
        }
        AllStoryRevAdapter.getActivity(adapter).startActivity(i);
    }
}

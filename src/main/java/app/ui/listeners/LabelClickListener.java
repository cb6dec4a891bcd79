/*
 * Opens LabelActivity for a tapped label, passing as "id" the Integer tag stored on the label's
 * TextView.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.rallevel.xdd.LabelActivity;
import com.rallevel.xdd.ui.adapter.HomeBodyRevAdapter;

public class LabelClickListener implements View.OnClickListener {
    public final TextView view;
    public final HomeBodyRevAdapter adapter;

    public LabelClickListener(HomeBodyRevAdapter adapter, TextView view) {
        this.view = view;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(HomeBodyRevAdapter.getActivity(this.adapter), LabelActivity.class);
        // Reads the tag of the stored TextView, not of the clicked view; the tag has to be a
        // non-null Integer for this unboxing cast.
        intent.putExtra("id", ((int) this.view.getTag()));
        HomeBodyRevAdapter.getActivity(this.adapter).startActivity(intent);
    }
}

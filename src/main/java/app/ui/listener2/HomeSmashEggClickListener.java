package app.ui.listener2;

import android.content.Intent;
import android.view.View;

import com.rallevel.xdd.GameSmashEggActivity;
import com.rallevel.xdd.ui.fragments.HomeFragment;
import com.rallevel.xdd.widget.GameAdverBackDialog;

/**
 * Confirm button of the home ad-back dialog: clears the fragment's dialog reference first, then
 * opens GameSmashEggActivity from the fragment's context.
 */
public class HomeSmashEggClickListener implements GameAdverBackDialog.onConfirmClickListener {

    public final HomeFragment fragment;

    public HomeSmashEggClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        HomeFragment.setDialog(fragment,null);
        Intent intent = new Intent(fragment.getContext(), GameSmashEggActivity.class);
        fragment.startActivity(intent);
    }
}

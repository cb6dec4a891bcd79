package app.ui.listener2;

import android.content.Intent;
import android.view.View;

import com.rallevel.xdd.GameSmashEggActivity;
import com.rallevel.xdd.ui.fragments.XDDHomeFragment;
import com.rallevel.xdd.widget.GameAdverBackDialog;

/**
 * Confirm button of the home ad-back dialog: resets the fragment's dialog banner first, then
 * opens GameSmashEggActivity from the fragment's context.
 */
public class HomeSmashEggClickListener implements GameAdverBackDialog.onConfirmClickListener {

    public final XDDHomeFragment fragment;

    public HomeSmashEggClickListener(XDDHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        XDDHomeFragment.showBanner(fragment,null);
        Intent intent = new Intent(fragment.getContext(), GameSmashEggActivity.class);
        fragment.startActivity(intent);
    }
}

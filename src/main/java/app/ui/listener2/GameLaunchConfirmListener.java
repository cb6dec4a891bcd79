/*
 * When the home fragment's GameAdverBackDialog confirm button is clicked, the banner is shown
 * again and then GameSmashEggActivity is started using that fragment's context.
 */
package app.ui.listener2;

import android.content.Intent;
import android.view.View;

import com.rallevel.xdd.GameSmashEggActivity;
import com.rallevel.xdd.ui.fragments.XDDHomeFragment;
import com.rallevel.xdd.widget.GameAdverBackDialog;

public class GameLaunchConfirmListener implements GameAdverBackDialog.onConfirmClickListener{

    public final XDDHomeFragment fragment;

    public GameLaunchConfirmListener(XDDHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // This is the same banner call that HomeCancelListener makes, so both dialog buttons
        // restore the banner.
        XDDHomeFragment.showBanner(fragment, null);
        final Intent intent = new Intent(fragment.getContext(), GameSmashEggActivity.class);
        fragment.startActivity(intent);
    }
}

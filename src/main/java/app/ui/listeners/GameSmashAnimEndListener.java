/*
 * Finishes a smash-egg tap once the swing started by GameSmashClickListener ends: it swaps the
 * tapped cell's image for the opened-egg drawable and posts a GameSmashBean on the default
 * EventBus. The owner's holder supplies both the adapter, whose activity drives Glide, and the
 * target image view.
 */
package app.ui.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.rallevel.xdd.R;
import com.rallevel.xdd.mvp.model.postbean.GameSmashBean;
import com.rallevel.xdd.ui.adapter.GameSmashAdapter;

import org.greenrobot.eventbus.EventBus;

public class GameSmashAnimEndListener extends AnimatorListenerAdapter {
    public final GameSmashClickListener owner;

    public GameSmashAnimEndListener(GameSmashClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Returns before the image load and the event when the activity is gone or finishing,
        // because Glide will not start a load for a destroyed activity.
        if (GameSmashAdapter.getActivity(owner.holder.adapter) == null || GameSmashAdapter.getActivity(owner.holder.adapter).isFinishing()) {
            return;
        }
        RequestOptions options = new RequestOptions();
        // getDimension already gives pixels.
        int dimen = (int) (GameSmashAdapter.getActivity(owner.holder.adapter).getResources().getDimension(R.dimen.game_smashegg));
        // Width and height get the same value, so the opened egg is loaded as a square of that
        // dimension's pixel size.
        options.override(dimen, dimen);
        Glide.with(GameSmashAdapter.getActivity(owner.holder.adapter))
                .load(Integer.valueOf(R.drawable.game_open))
                .apply(options)
                .into(owner.holder.image);
        EventBus.getDefault().post(new GameSmashBean());
    }
}

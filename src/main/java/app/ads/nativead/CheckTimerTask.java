/*
 * One-shot check run by a Timer. If the AdLoader's finished flag is still false when it runs and
 * an activity is present, it posts a ResetFlagRunnable to the UI thread, which clears pending and
 * reports a failed result to drawCallback.
 */
package app.ads.nativead;

import java.util.TimerTask;

import app.unlock.util.Logger;

public class CheckTimerTask extends TimerTask
    {
        public final AdLoader adLoader;
        public final AdLoader.DrawCallback drawCallback;

        public CheckTimerTask(AdLoader adLoader, AdLoader.DrawCallback drawCallback)
        {
            this.adLoader = adLoader;
            this.drawCallback = drawCallback;
        }

        @Override
        public void run() {
            Logger.log("我开起了定时器检测机制");
            if(!adLoader.getFinished().get() && adLoader.getActivity() != null)
            {
                adLoader.getActivity().runOnUiThread(new ResetFlagRunnable(this));
            }
            // cancel() makes the task run only once, even if it was scheduled to repeat.
            cancel();
        }
    }

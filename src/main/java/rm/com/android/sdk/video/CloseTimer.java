/*
 * Hides the player controls once a fixed 1.5-second countdown ends, and clears the controller's
 * playing flag so the next play/pause tap shows them again.
 */
package rm.com.android.sdk.video;

import android.os.CountDownTimer;

final class CloseTimer extends CountDownTimer
{
    private VideoController controller;

    CloseTimer(VideoController videoController, long millisInFuture, long countDownInterval)
    {
        super(1500, 1000);
        controller= videoController;
    }

    @Override

    public final void onTick(long millisUntilFinished)
    {
        // Nothing to perform
    }

    @Override

    public final void onFinish()
    {
        controller.host.hideControls();
        controller.playing= false;
    }
}

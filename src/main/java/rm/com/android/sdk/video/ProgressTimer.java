/*
 * Counts down the remaining play time in one-second ticks. Each tick becomes an elapsed position
 * for the progress bar and the quartile checks, and the bar is filled when the countdown ends.
 */
package rm.com.android.sdk.video;

import android.os.CountDownTimer;

final class ProgressTimer extends CountDownTimer
{
    private VideoController controller;

    ProgressTimer(VideoController videoController, long millisInFuture, long countDownInterval)
    {
        super(millisInFuture, 1000);
        controller= videoController;
    }

    @Override

    public final void onTick(long millisUntilFinished)
    {
        // Elapsed time is duration minus remaining time: a 20000 ms video with 15000 ms left gives
        // 5000, the first quartile. A resumed countdown starts at the remaining time, so this
        // still gives the true position.
        int timeLapsed= controller.duration - (int) millisUntilFinished;
        controller.host.setProgress(timeLapsed);

        controller.checkQuartiles(timeLapsed);
    }

    @Override

    public final void onFinish()
    {
        controller.host.setProgress(controller.duration);
    }
}

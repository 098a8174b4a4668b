/*
 * When playback reaches the end, sends the complete event, passes the full duration to
 * checkQuartiles so any unsent quartile events fire, then ends the video.
 */
package rm.com.android.sdk.video;

import android.media.MediaPlayer;

final class CompletionListener implements MediaPlayer.OnCompletionListener
{
    private VideoController controller;

    CompletionListener(VideoController videoController)
    {
        controller= videoController;
    }

    @Override

    public final void onCompletion(MediaPlayer mp)
    {
        controller.fireEvent("complete");

        controller.checkQuartiles(controller.duration);

        controller.endVideo();
    }
}

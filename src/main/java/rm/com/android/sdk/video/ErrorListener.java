/*
 * Receives media player errors without acting on them; returning false reports each error as
 * unhandled, so the player's own error handling still runs.
 */
package rm.com.android.sdk.video;

import android.media.MediaPlayer;

final class ErrorListener implements MediaPlayer.OnErrorListener
{
    private VideoController controller;

    ErrorListener(VideoController videoController)
    {
        controller= videoController;
    }

    @Override

    public final boolean onError(MediaPlayer mp, int what, int extra)
    {
        return false;
    }
}

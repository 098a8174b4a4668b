/*
 * Runs when the video is ready. It stores the prepared player on the controller and starts
 * playback. If the view is gone, the ad was clicked or the video has ended, it plays and then
 * closes at once.
 */
package rm.com.android.sdk.video;

import android.media.MediaPlayer;

final class PreparedListener implements MediaPlayer.OnPreparedListener {
    private VideoController controller;

    PreparedListener(VideoController videoController) {
        controller = videoController;
    }

    @Override

    public final void onPrepared(MediaPlayer mp) {
        if (mp != null) {
            controller.player = mp;
        }

        if (controller.host.getVideoView() != null && !controller.clicked && !controller.ended) {
            controller.startPlayback();
            return;
        }

        // endVideo sets ended, so the following onCloseClick takes its finishing branch and closes
        // the activity.
        controller.startPlayback();
        controller.endVideo();
        controller.onCloseClick();
    }
}

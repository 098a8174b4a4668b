/*
 * Runs a video interstitial from loading its creative to closing the activity. The constructor
 * loads the creative, and setupVideo attaches the listeners and sets the cached media path. On
 * preparation, startPlayback starts the video and two countdown timers, whose ticks drive the
 * progress bar and checkQuartiles. Completion, close, back or a handled click lead to endVideo,
 * which shows the companion view and sets ended; a close after that finishes the activity. The
 * listener and timer classes read and write the package-private fields directly, and all tracking
 * passes through fireEvent.
 */
package rm.com.android.sdk.video;

import android.app.Activity;
import android.arch.lifecycle.w;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.widget.VideoView;

import java.util.ArrayList;

import rm.com.android.sdk.AdConfig;
import rm.com.android.sdk.AdType;
import rm.com.android.sdk.ads.VideoCreative;
import rm.com.android.sdk.core.net.CacheResolver;
import rm.com.android.sdk.core.net.click.AdCallback;
import rm.com.android.sdk.core.net.click.ClickTracker;
import rm.com.android.sdk.core.net.tracking.EventTracker;
import rm.com.android.sdk.image.EventType;
import rm.com.android.sdk.ui.base.BaseAdController;

public class VideoController extends BaseAdController implements AdCallback {
    private String modelErrorMessage = "Couldn't retrieve Video Model";
    private String creativeErrorMessage = "No Video creative found";

    protected VideoCreative model;
    protected Activity activity;
    protected PlayerView host;
    protected String placementId;
    protected boolean ended;
    protected boolean replaying;

    /**
     * Set by PreparedListener and cleared by onReplayClick; startPlayback uses it unchecked and is
     * called only from PreparedListener.
     */
    MediaPlayer player;
    private AdConfig config;
    CountDownTimer closeTimer;
    CountDownTimer progressTimer;
    /**
     * Tracks whether the controls are shown. It is set by startPlayback and onPlayPauseClick,
     * cleared by CloseTimer and onPlayPauseClick, and onPlayPauseClick toggles on it.
     */
    boolean playing;
    boolean soundOn;
    /**
     * Set by onPause so the next startPlayback seeks back to pausePosition and skips the start
     * events.
     */
    boolean paused;
    boolean clicked;
    boolean firstQuartileSent;
    boolean midpointSent;
    boolean thirdQuartileSent;
    int pausePosition;
    int duration;
    int firstQuartilePosition;
    int midpointPosition;
    int thirdQuartilePosition;
    private boolean clickSent;

    private final String creativeViewEvent = "creativeView";
    private final String startEvent = "start";
    private final String midpointEvent = "midpoint";
    private final String firstQuartileEvent = "firstQuartile";
    private final String thirdQuartileEvent = "thirdQuartile";
    private final String completeEvent = "complete";
    private final String muteEvent = "mute";
    private final String unmuteEvent = "unmute";
    private final String resumeEvent = "resume";
    private final String closeEvent = "close";
    private final String clickEvent = "click";
    private final String impressionEvent = "impression";
    private final String companionCreativeViewEvent = "companionCreativeView";
    private final String errorEvent = "error";

    public VideoController(Activity activity, PlayerView host, String placementId, AdConfig config) {
        this.activity = activity;
        this.host = host;
        this.placementId = placementId;
        this.config = config;
        replaying = false;

        loadModel();
    }

    /**
     * setupVideo returns without playing if this cast yields null.
     */
    protected void loadModel() {
        model = (VideoCreative) getAd(AdType.INTERSTITIAL, placementId);
        host.setCreative(model);
    }


    /**
     * Setting the path starts preparation; the actual start happens later in PreparedListener.
     */
    public void setupVideo() {
        if (host == null) {
            return;
        }

        if (ended) {
            // nothing to do here
            return;
        }

        VideoView video = host.getVideoView();

        if (video == null || model == null) {
            return;
        }

        String mediaLink = model.getMediaUrl();
        String contentUrl = new CacheResolver(activity).resolve(mediaLink);
        video.setOnPreparedListener(new PreparedListener(this));
        video.setOnCompletionListener(new CompletionListener(this));
        video.setOnErrorListener(new ErrorListener(this));

        video.setVideoPath(contentUrl);
    }

    /**
     * Enables close for any non-negative time or during a replay, then returns the host's state,
     * so a close enabled earlier stays enabled.
     */
    protected boolean checkPlayback(int time) {
        if (time >= 0 || replaying) {
            host.enableClose();
        }

        return host.isCloseEnabled();
    }

    protected void finishActivity(boolean sendResult) {
        activity.finish();
    }

    /**
     * Starts the prepared video and sets up the progress and control timers.
     */
    void startPlayback() {
        // Cancelling first keeps a resume or replay from leaving an older timer ticking beside the
        // new one.
        if (progressTimer != null) {
            progressTimer.cancel();
        }

        if (closeTimer != null) {
            closeTimer.cancel();
        }

        VideoView video = host.getVideoView();

        // Only a first play, neither resumed nor replayed, sends impression, creativeView and
        // start.
        if (paused) {
            player.seekTo(pausePosition);
        } else if (!replaying) {
            fireEvent(impressionEvent);
            fireEvent(creativeViewEvent);
            fireEvent(startEvent);
        }

        video.start();
        duration = video.getDuration();

        // at this point we know the duration of the video, so set up the event firing points.
        firstQuartilePosition = duration / 4;
        // For a 10000 ms video the marks are 2500, 5000 and 7500 ms.
        midpointPosition = duration / 2;
        thirdQuartilePosition = duration * 3 / 4;
        host.setDuration(duration);
        host.setProgress(paused ? pausePosition : 0);
        // The countdown covers only the time left: duration 30000 and pausePosition 12000 give
        // 18000 ms, so the elapsed values continue from 12000.
        progressTimer = new ProgressTimer(this, paused ? duration - pausePosition : duration, 1000).start();
        host.showControls(checkPlayback(0), !clicked);
        playing = true;
        // Every start restores full volume and soundOn, so a mute does not carry into a resume or
        // replay.
        player.setVolume(1, 1);
        soundOn = true;
        closeTimer = new CloseTimer(this, 1500, 1000).start();
    }

    /**
     * Fires each quartile event once the elapsed time reaches its position.
     */
    void checkQuartiles(int timeLapsed) {
        // Each flag lets its event fire once, and one call can fire several: the completion call
        // with the full duration sends every quartile not yet sent.
        if (!firstQuartileSent && timeLapsed >= firstQuartilePosition) {
            fireEvent(firstQuartileEvent);
            firstQuartileSent = true;

            w.a("firstQuartileSent");
        }

        if (!midpointSent && timeLapsed >= midpointPosition) {
            fireEvent(midpointEvent);
            midpointSent = true;

            w.a("midPointSent");
        }

        if (!thirdQuartileSent && timeLapsed >= thirdQuartilePosition) {
            fireEvent(thirdQuartileEvent);
            thirdQuartileSent = true;

            w.a("thirdQuartileSent");
        }
    }

    /**
     * Once the video has ended, a close stops both timers and finishes the activity. Before that,
     * it stops progress, pauses the video and ends it, leaving the companion view on screen.
     */
    public void onCloseClick() {
        w.a("closeClick");

        if (ended) {
            if (closeTimer != null) {
                closeTimer.cancel();
            }

            if (progressTimer != null) {
                progressTimer.cancel();
            }

            finishActivity(true);
        } else {
            if (progressTimer != null) {
                progressTimer.cancel();
            }

            host.getVideoView().pause();
            endVideo();
        }
    }

    public boolean onBackPressed() {
        // Returns true only when an ended video's activity is finished. Before the end, back ends
        // the video if close is enabled; either way it returns false.
        int timeSpent = host.getVideoView().getCurrentPosition();

        if (checkPlayback(timeSpent) && !ended) {
            host.getVideoView().pause();
            endVideo();
        } else {
            if (ended) {
                finishActivity(true);

                return true;
            }
        }

        return false;
    }

    public final void resumeIfEnded() {
        // Re-running endVideo shows the companion for the current orientation and sends
        // companionCreativeView again.
        if (ended) {
            endVideo();
        }
    }

    protected final void endVideo() {
        if (closeTimer != null) {
            closeTimer.cancel();
        }

        host.hideControls();

        int orientation = host.getResources().getConfiguration().orientation;
        host.showCompanion(orientation);

        fireEvent(companionCreativeViewEvent);

        // While ended is set, close and back finish the activity and setupVideo does nothing,
        // until onReplayClick clears it.
        ended = true;
        replaying = false;
    }

    public final void onClickThrough() {
        // Only the first click-through fires click, pauses the video and stops progress. Every
        // click still starts a tracker, with this controller as its callback.
        if (!clickSent) {
            fireEvent(clickEvent);

            clickSent = true;
            // pause the video

            VideoView video = host.getVideoView();
            video.pause();

            if (progressTimer != null) {
                progressTimer.cancel();
            }
        }

        clicked = true;
        ClickTracker tracker = new ClickTracker(activity, model.getClickThroughUrl());

        tracker.handleClick(AdType.INTERSTITIAL, placementId, model.getCreativeId(), this);
    }

    public final void onReplayClick() {
        w.a("replayClick");

        // Clearing player lets onPrepared supply a fresh one, and replaying suppresses the start
        // events and enables close. The quartile flags stay set, so a replay sends no quartile
        // events.
        player = null;
        replaying = true;
        ended = false;
        clicked = false;
        paused = false;

        host.prepareReplay();
        setupVideo();
    }

    public final void onCompanionClick() {
        w.a("companionClick");
        onClickThrough();
    }

    public final void onSoundClick() {
        w.a("soundClick");

        // Without a player, a tap changes neither the volume nor soundOn.
        if (soundOn) {
            if (player != null) {
                player.setVolume(0, 0);
                host.showMuted();
                fireEvent(muteEvent);
                soundOn = false;
            }
        } else {
            if (player != null) {
                player.setVolume(1, 1);
                host.showUnmuted();
                fireEvent(unmuteEvent);
                soundOn = true;
            }
        }
    }

    public final void onPlayPauseClick() {
        // Toggles control visibility, not playback. Hiding cancels the close timer; showing
        // restarts it from its full 1.5 seconds, so the controls hide again.
        if (playing) {
            if (closeTimer != null) {
                closeTimer.cancel();
            }

            playing = false;
            host.hideControls();
        } else {
            playing = true;
            int currentTime = host.getVideoView().getCurrentPosition();
            boolean canClose = checkPlayback(currentTime);
            host.showControls(canClose, !clicked);

            if (closeTimer != null) {
                closeTimer.start();
            }
        }
    }

    public final void onPause() {
        // Saves the position only while actively playing and not ended. Both timers are cancelled
        // so their countdowns do not advance during the pause.
        if (ended || player == null || !player.isPlaying()) {
            return;
        }

        paused = true;
        pausePosition = player.getCurrentPosition();

        if (closeTimer != null) {
            closeTimer.cancel();
        }

        if (progressTimer != null) {
            progressTimer.cancel();
        }
    }

    /**
     * Event dispatcher
     */

    void fireEvent(String event) {
        // The final constant strings are compile-time constants, so they can serve as case labels.
        // An unmatched event keeps this empty list and pings nothing, but it is still reported.
        ArrayList<String> urls = new ArrayList<>();

        switch (event) {
            case creativeViewEvent:
                urls = model.getCreativeViewUrls();
                break;
            case startEvent:
                urls = model.getStartUrls();
                break;
            case midpointEvent:
                urls = model.getMidpointUrls();
                break;
            case firstQuartileEvent:
                urls = model.getFirstQuartileUrls();
                break;
            case thirdQuartileEvent:
                urls = model.getThirdQuartileUrls();
                break;
            case completeEvent:
                urls = model.getCompleteUrls();
                break;
            case muteEvent:
                urls = model.getMuteUrls();
                break;
            case unmuteEvent:
                urls = model.getUnmuteUrls();
                break;
            case resumeEvent:
                urls = model.getResumeUrls();
                break;
            case closeEvent:
                urls = model.getCloseUrls();
                break;
            case clickEvent:
                urls = model.getClickUrls();
                break;
            case impressionEvent:
                urls = model.getImpressionUrls();
                break;
            case companionCreativeViewEvent:
                urls = model.getCompanionCreativeViewUrls();
                break;
            case errorEvent:
                urls = model.getErrorUrls();
                break;
        }

        for (String url : urls) {
            new EventTracker().ping(url);
        }

        // The timestamp needs a player, so before preparation only the pings go out. An
        // IllegalStateException from the player skips the report.
        if (player != null) {
            try {
                int timestamp = player.getCurrentPosition();
                reportEvent(AdType.INTERSTITIAL, placementId, model.getCreativeId(), event, String.valueOf(timestamp), event, activity);
            } catch (IllegalStateException e) {
                // ignore if it's in invalid state
            }
        }
    }

    /**
     * Maps "click" and "impression" to their own types and every other event to VIDEO_EVENT.
     * fireEvent passes the event name both as call-to-action and as action.
     */
    private static void reportEvent(AdType adType, String placementId, String creativeId, String callToAction, String value, String eventAction, Context context) {
        EventType eventType;
        switch (eventAction) {
            case "click":
                eventType = EventType.CLICK;
                break;
            case "impression":
                eventType = EventType.IMPRESSION;
                break;
            default:
                eventType = EventType.VIDEO_EVENT;
                break;
        }

        new EventTracker().report(adType, eventType, placementId, creativeId, callToAction, value, context);
    }

    @Override

    public final void onClickHandled() {
        // endVideo sets ended, so onCloseClick cancels the timers and finishes the activity.
        endVideo();

        onCloseClick();
    }
}

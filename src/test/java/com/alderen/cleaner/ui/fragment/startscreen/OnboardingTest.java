/*
 * Walks a fresh install of MainActivity through onboarding against a ReplacementServer: terms that
 * must be accepted, three intro pages, an age and gender quiz, then home. It then checks the
 * profile the server received and that PreferenceStore's should-send flag clears. Finally it
 * relaunches to see that onboarding is skipped. Each click is followed by idle, because the main
 * looper is paused and only runs tasks, including those posted up to 5 s ahead, when idled.
 */
package com.alderen.cleaner.ui.fragment.startscreen;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alderen.cleaner.ui.activity.MainActivity;
import com.alderen.cleaner.ui.fragment.MainFragment;
import com.alderen.cleaner.util.PreferenceStore;
import com.boosterandcleaner.elf.magic.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import stubs.server.ReplacementServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    @Rule
    public TemporaryFolder dataDir = new TemporaryFolder();

    @Test
    public void termsIntroQuizThenHomeAndTheProfileIsUploaded() throws Exception {
        ReplacementServer server = ReplacementServer.start(dataDir.getRoot());
        try {
            ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
            MainActivity activity = first.get();
            idle();
            assertTrue(fragmentIn(activity) instanceof StartFragment);

            // Without the checkbox ticked, next only shows the acceptance toast and the start
            // screen stays.
            click(activity, R.id.next_button);
            assertEquals(activity.getString(R.string.toast_accept), ShadowToast.getTextOfLatestToast());
            ((CheckBox) activity.findViewById(R.id.check_box)).setChecked(true);
            click(activity, R.id.next_button);
            StartFragment start = (StartFragment) fragmentIn(activity);
            assertEquals(1, start.rootPager.getCurrentItem());

            View intro = page(start, IntroFragment.class).getView();
            // The intro needs three taps on its own next button before the root pager moves from
            // page 1 to page 2, the quiz.
            for (int i = 0; i < 3; i++) {
                intro.findViewById(R.id.next_button).performClick();
                idle();
            }
            assertEquals(2, start.rootPager.getCurrentItem());

            QuizFragment quiz = page(start, QuizFragment.class);
            // Row 2 of the age list and row 1 of the gender list are the answers that reach the
            // server as 25-34 and f.
            answer(quiz, R.string.title_age, 2);
            answer(quiz, R.string.title_gender, 1);
            assertEquals(View.VISIBLE, quiz.mTvAllSet.getVisibility());
            // The switch to MainFragment after the all-set message only happens once the main
            // looper is run.
            idle();
            assertTrue(fragmentIn(activity) instanceof MainFragment);

            List<Map<String, String>> profiles = server.uploads("profile");
            for (int i = 0; i < 50 && profiles.isEmpty(); i++) {
                Thread.sleep(50);
            }
            assertEquals("25-34", profiles.get(0).get("age"));
            assertEquals("f", profiles.get(0).get("gender"));
            // Polled for up to 50 rounds of 50 ms, running the main looper each round; after 2.5 s
            // the assertion below fails.
            for (int i = 0; i < 50 && PreferenceStore.isShouldSend(activity); i++) {
                Thread.sleep(50);
                idle();
            }
            assertFalse(PreferenceStore.isShouldSend(activity));

            // The first activity is destroyed, but the preferences written during onboarding
            // remain for the relaunch, which must open directly on home.
            first.pause().stop().destroy();
            ActivityController<MainActivity> second = Robolectric.buildActivity(MainActivity.class).setup();
            idle();
            assertTrue(fragmentIn(second.get()) instanceof MainFragment);
            second.pause().stop().destroy();
        } finally {
            server.stop();
        }
    }

    /**
     * Only pages the pager has attached as children are searched, matched by their quiz_title
     * text. When none matches, nothing is clicked and the call returns without failing.
     */
    private static void answer(QuizFragment quiz, int title, int row) {
        String question = quiz.getString(title);
        for (int i = 0; i < quiz.mPager.getChildCount(); i++) {
            View page = quiz.mPager.getChildAt(i);
            if (question.contentEquals(((TextView) page.findViewById(R.id.quiz_title)).getText())) {
                RecyclerView list = page.findViewById(R.id.quiz_list);
                // measure(0, 0) passes UNSPECIFIED specs; the 1000 x 1000 layout then binds the
                // rows, without which findViewHolderForAdapterPosition gives null.
                list.measure(0, 0);
                list.layout(0, 0, 1000, 1000);
                list.findViewHolderForAdapterPosition(row).itemView.performClick();
            }
        }
        idle();
    }

    /**
     * Returns the first child fragment of StartFragment that has the given type, or fails the test
     * if there is none.
     */
    private static <T> T page(StartFragment start, Class<T> type) {
        for (android.support.v4.app.Fragment fragment : start.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    private static void click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static android.support.v4.app.Fragment fragmentIn(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
    }

    private static void idle() {
        // idleFor moves the paused main looper's clock 5 s ahead and runs everything due by then,
        // delayed posts included.
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
    }
}

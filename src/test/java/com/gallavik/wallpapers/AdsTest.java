/*
 * Checks, through the toasts Robolectric records, which RevMob callbacks each ad method of
 * WallpapersActivity triggers. toasts() reads the text of every toast shown so far, and toastsOf
 * runs one call and returns only the toasts that call added, so each assertion covers one step.
 * JUnit builds a new instance for each test, so the activity field gives every test a freshly
 * set-up screen, which has already produced the session, fullscreen and banner toasts.
 */
package com.gallavik.wallpapers;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private static final String RECEIVED = "RevMob ad received.";
    private static final String DISPLAYED = "Ad displayed.";

    /**
     * Package-private so Launch can print the same list; each text is read by reflection from the
     * toast's shadow.
     */
    static List<String> toasts() {
        List<String> texts = new ArrayList<>();
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            texts.add((String) ReflectionHelpers.getField(shadowOf(toast), "text"));
        }
        return texts;
    }

    private static List<String> toastsOf(Runnable call) {
        // For example, if setup left 5 toasts and the call adds two, this returns subList(5, 7).
        int before = toasts().size();
        call.run();
        return toasts().subList(before, toasts().size());
    }

    private final WallpapersActivity activity =
            Robolectric.buildActivity(WallpapersActivity.class).setup().get();

    @Test
    public void screenShowsSessionFullscreenBannerAndBackAd() {
        // Session and fullscreen ad on create, banner on resume.
        assertEquals(asList("RevMob session is started.", RECEIVED, DISPLAYED, RECEIVED, DISPLAYED), toasts());
        // Back first shows the back ad, which is received and then displayed, and only then
        // finishes the activity.
        assertEquals(asList(RECEIVED, DISPLAYED), toastsOf(activity::onBackPressed));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loadThenShowGoesThroughEachKindOfAd() {
        // Each load call gives only its loaded toast, and the matching show or open call
        // afterwards gives only the display, video or click toasts.
        assertEquals(asList(RECEIVED), toastsOf(() -> activity.loadFullscreen(null)));
        assertEquals(asList(DISPLAYED), toastsOf(() -> activity.showLoadedFullscreen(null)));
        assertEquals(asList("RevMob video loaded."), toastsOf(() -> activity.loadVideo(null)));
        List<String> video = asList("RevMob video started.", "RevMob video finished playing");
        assertEquals(video, toastsOf(() -> activity.showVideo(null)));
        // startAppWall gives the same two video toasts as showVideo.
        assertEquals(video, toastsOf(activity::startAppWall));
        assertEquals(asList("RevMob Rewarded Video loaded."), toastsOf(() -> activity.loadRewardedVideo(null)));
        assertEquals(asList("RevMob Rewarded Video started playing.", "RevMob Rewarded Video finished playing.",
                "RevMob Rewarded Video completed. You earned a coin!"),
                toastsOf(() -> activity.showRewardedVideo(null)));
        assertEquals(asList(RECEIVED), toastsOf(() -> activity.loadLink(null)));
        assertEquals(asList("Ad clicked."), toastsOf(() -> activity.openLoadedLink(null)));
        // openLink needs no earlier load: it receives the ad and clicks it in one call.
        assertEquals(asList(RECEIVED, "Ad clicked."), toastsOf(() -> activity.openLink(null)));
        assertEquals(asList(RECEIVED), toastsOf(() -> activity.loadPopup(null)));
        assertEquals(asList(DISPLAYED), toastsOf(() -> activity.showLoadedPopup(null)));
        assertEquals(asList(RECEIVED, DISPLAYED), toastsOf(() -> activity.showPopup(null)));
    }

    @Test
    public void showBeforeLoadDoesNothing() {
        // Every show or open call here runs on a fresh activity before its matching load, and none
        // of them adds a toast.
        assertEquals(asList(), toastsOf(() -> {
            activity.showLoadedFullscreen(null);
            activity.showVideo(null);
            activity.startAppWall();
            activity.showRewardedVideo(null);
            activity.openLoadedLink(null);
            activity.showLoadedPopup(null);
        }));
    }
}

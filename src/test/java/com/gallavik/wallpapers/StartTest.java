/*
 * Checks the start and the timed change. The App lists three wallpaper assets and queues
 * ChangesService, whose first check sets a device wallpaper, and the launcher intent opens
 * WallpapersActivity with one page per asset. The second test moves the last-change time 20
 * minutes back and advances the main looper to show two things: the service changes the wallpaper
 * only after the stored period has passed, and its minute re-check picks up a new period.
 */
package com.gallavik.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.alsaria.WallpapersWilliamTurner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private final App app = (App) RuntimeEnvironment.getApplication();

    private Bitmap deviceWallpaper() {
        // Null until something sets a system wallpaper on the shadow manager.
        return shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM);
    }

    @Test
    public void startListsTheAssetsSetsAWallpaperAndPagesThroughThem() {
        assertEquals(3, app.getWallpapers().size());
        // Wallpaper names are asset paths, which WallpapersActivity opens directly.
        assertEquals("imagesGame/wallpaper1.png", app.getWallpapers().get(0).getName());

        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(ChangesService.class.getName(), service.getComponent().getClassName());
        // Building and starting the service runs its first check at once, and here that check sets
        // a wallpaper.
        Robolectric.buildService(ChangesService.class, service).create().startCommand(0, 1);
        assertNotNull(deviceWallpaper());

        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(WallpapersActivity.class.getName(), launcher.getComponent().getClassName());
        WallpapersActivity activity = Robolectric.buildActivity(WallpapersActivity.class, launcher).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        pager.setCurrentItem(2);
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void serviceSetsAWallpaperOnlyOnceTheChosenPeriodHasPassed() {
        // Twenty minutes back is past the 15-minute period at index 0 but short of the day at
        // index 4.
        long lastChange = System.currentTimeMillis() - Duration.ofMinutes(20).toMillis();
        app.setLastChangeTime(lastChange);
        // startCommand checks once right away and posts the next check for one minute later.
        Robolectric.buildService(ChangesService.class).create().startCommand(0, 1);
        // Index 4, a day, has not passed.
        assertNull(deviceWallpaper());
        assertEquals(lastChange, app.getLastChangeTime());

        // Index 0, 15 minutes, has; the next check, a minute later, sees the new choice.
        app.setChangePeriodIndex(0);
        // Advancing the main looper by one minute runs the posted check; by then at least 20
        // minutes have passed against a 15-minute period, so it sets a wallpaper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertNotNull(deviceWallpaper());
        // A later time shows that the timed change also recorded when it happened.
        assertTrue(app.getLastChangeTime() > lastChange);
    }
}

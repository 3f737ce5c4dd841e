/*
 * Drives the wallpapers screen through its menu: choose() fills a Menu from the screen's own menu
 * resource and performs one item, so the action that item is bound to runs as it would on a
 * device. The tests cover setting the shown page as the wallpaper and the failure path, the
 * change-period dialog and its choice surviving recreation, and the top-apps ad together with the
 * tap that toggles the navigation bar.
 */
package com.gallavik.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import com.alsaria.WallpapersWilliamTurner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreenTest {

    /**
     * A new controller for each test, already through setup().
     */
    private final ActivityController<WallpapersActivity> controller =
            Robolectric.buildActivity(WallpapersActivity.class).setup();

    private ViewPager pager() {
        return (ViewPager) controller.get().findViewById(R.id.pager);
    }

    private void choose(int id) {
        // The PopupMenu only supplies an empty Menu for onCreateOptionsMenu to inflate into.
        Menu menu = new PopupMenu(controller.get(), pager()).getMenu();
        controller.get().onCreateOptionsMenu(menu);
        menu.performIdentifierAction(id, 0);
    }

    @Test
    public void setWallpaperSetsTheShownPageOrTellsTheError() {
        App app = controller.get().app();
        // Page 1 is chosen so the check proves the wallpaper set is the shown page and not simply
        // the first one.
        pager().setCurrentItem(1);
        choose(R.id.set_wallpaper);
        int pixel = shadowOf(WallpaperManager.getInstance(app))
                .getBitmap(WallpaperManager.FLAG_SYSTEM).getPixel(0, 0);
        // Compares the device wallpaper's top-left pixel, alpha included, with the colour expected
        // from that asset.
        assertEquals(0xFF388E3C, pixel);
        assertEquals("New wallpaper set", ShadowToast.getTextOfLatestToast());

        long lastChange = app.getLastChangeTime();
        // The path names an asset that does not exist, so setting it fails; the last-change time
        // must stay the same, so a failed set does not push back the next timed change.
        app.setWallpaper(new Wallpaper(App.WALLPAPERS_DIR + "/missing.png"), pager());
        assertEquals("The wallpaper could not be set", ShadowToast.getTextOfLatestToast());
        assertEquals(lastChange, app.getLastChangeTime());
    }

    @Test
    public void changePeriodChecksTheStoredIndexAndKeepsTheChoice() {
        choose(R.id.change_period);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Six periods are listed, and the stored index starts at 4.
        assertEquals(6, dialog.getListView().getCount());
        assertEquals(4, dialog.getListView().getCheckedItemPosition());
        shadowOf(dialog).clickOnItem(1);
        assertFalse(dialog.isShowing());

        // recreate builds a new activity, so the checked item can only come from the index held by
        // the App.
        controller.recreate();
        choose(R.id.change_period);
        assertEquals(1, ShadowAlertDialog.getLatestAlertDialog().getListView().getCheckedItemPosition());
    }

    @Test
    public void topAppsShowsAnAdAndATapTogglesTheNavigationBar() {
        int toasts = ShadowToast.shownToastCount();
        choose(R.id.top_apps);
        // Top apps adds exactly two toasts, and the last one is the display toast.
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
        assertEquals("Ad displayed.", ShadowToast.getTextOfLatestToast());

        View decor = controller.get().getWindow().getDecorView();
        // Child 0 is a page made by instantiateItem; performClick runs its listener, which reaches
        // onItemClick.
        pager().getChildAt(0).performClick();
        assertEquals(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION,
                decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        pager().getChildAt(0).performClick();
        // A second tap clears the hide-navigation bit again; only that bit is checked, masked out
        // of the full visibility flags.
        assertEquals(0, decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }
}

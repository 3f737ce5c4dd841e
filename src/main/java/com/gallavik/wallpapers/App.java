/*
 * Keeps the app-wide list of wallpaper images from an asset folder, stores the change-period index
 * and last-change time in default shared preferences, and applies an image as the device
 * wallpaper. onCreate fills the list and then requests ChangesService. Activities read that same
 * list through getWallpapers. setWallpaper streams an asset into WallpaperManager and records the
 * time only on success.
 */
package com.gallavik.wallpapers;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.design.widget.Snackbar;
import android.support.v4.view.ViewPager;

import com.alsaria.WallpapersWilliamTurner.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class App extends Application {

    public static final String PACKAGE_NAME = "com.gallavik.wallpaper";

    private static final String KEY_CHANGE_PERIOD_INDEX = PACKAGE_NAME + ".CHANGE_PERIOD_INDEX";
    private static final String KEY_LAST_CHANGE_TIME = PACKAGE_NAME + ".LAST_CHANGE_TIME";

    public static final String WALLPAPERS_DIR = "imagesGame";

    /**
     * Filled once by initWallpapers; getWallpapers returns this same mutable list, not a copy.
     */
    private final List<Wallpaper> wallpapers = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        initWallpapers();
        startService(new Intent(this, ChangesService.class));

    }

    //初始化自定义的数据
    private void initWallpapers() {
        try {
            String[] files = getAssets().list(WALLPAPERS_DIR);
            for (int i = 0; i < files.length; i++) {
                // Listed names are relative to the folder, so each is prefixed to make an openable
                // asset path such as "imagesGame/a.jpg".
                String name = WALLPAPERS_DIR + "/" + files[i];
                wallpapers.add(new Wallpaper(name));
            }
        } catch (IOException e) {
            // If listing fails, the failure is only logged and the list stays empty.
            e.printStackTrace();
        }
    }

    public List<Wallpaper> getWallpapers() {
        return wallpapers;
    }

    private SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(this);
    }

    public void setChangePeriodIndex(int changePeriodIndex) {
        SharedPreferences preferences = getPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(KEY_CHANGE_PERIOD_INDEX, changePeriodIndex);
        editor.apply();

    }

    public int getChangePeriodIndex() {
        // Returns 4 when no index has been stored yet.
        return getPreferences().getInt(KEY_CHANGE_PERIOD_INDEX, 4);

    }

    public void setLastChangeTime(long lastChangeTime) {
        SharedPreferences preferences = getPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(KEY_LAST_CHANGE_TIME, lastChangeTime);
        editor.apply();
    }

    public long getLastChangeTime() {
        return getPreferences().getLong(KEY_LAST_CHANGE_TIME, 0);
    }

    public void setRandomWallpaper() {
        Random random = new Random(System.nanoTime());
        // The list must be non-empty, because Random.nextInt(0) throws IllegalArgumentException.
        int idx = random.nextInt(getWallpapers().size());
        Wallpaper wallpaper = getWallpapers().get(idx);
        // Passing null as the pager means no Snackbar appears, whether the change succeeds or
        // fails.
        setWallpaper(wallpaper, null);
    }

    public void setWallpaper(Wallpaper wallpaper, ViewPager viewPager) {
        WallpaperManager manager = WallpaperManager.getInstance(this);
        //设置壁纸
        try (InputStream stream = getAssets().open(wallpaper.getName())) {
            manager.setStream(stream);
            // Runs only after setStream returns, so a failed change keeps the previous last-change
            // time.
            setLastChangeTime(System.currentTimeMillis());
            if (viewPager != null) {
                Snackbar.make(viewPager, R.string.new_wallpaper_set, Snackbar.LENGTH_LONG).show();
            }
        } catch (Throwable t) {
            // Every Throwable is caught, so a failure never reaches the caller. It is reported
            // only when a pager is given to anchor the Snackbar.
            if (viewPager != null) {
                Snackbar.make(viewPager, R.string.wallpaper_change_error, Snackbar.LENGTH_LONG).show();
            }
        }
    }
}

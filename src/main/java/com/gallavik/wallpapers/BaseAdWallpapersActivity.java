/*
 * Adds full-screen display, access to the shared App wallpaper list, and a navigation-bar toggle
 * on top of the ad-showing base activity.
 */
package com.gallavik.wallpapers;

import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import java.util.List;

//继承BaseAdActitvity,去集成广告
public class BaseAdWallpapersActivity extends BaseAdActitvity {


    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied after super.onCreate, which has already started the ad session.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }


    protected App app() {
        // The manifest's application class must be App, or this cast throws ClassCastException.
        return (App) getApplicationContext();
    }


    protected List<Wallpaper> getWallpapers() {
        return app().getWallpapers();
    }


    public void toggleNabBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            int newUiOptions = getWindow().getDecorView().getSystemUiVisibility();
            // XOR flips the flag, so repeated calls alternate between hidden and shown.
            newUiOptions ^= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION; // toggle nav bar

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                // On API 18 and later, immersive-sticky is flipped together with the hide flag.
                newUiOptions ^= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            }

            getWindow().getDecorView().setSystemUiVisibility(newUiOptions);
        }
    }


    public void onTopAppsClick(MenuItem v) {
        // Delegates to showAd, which in BaseAdActitvity shows a fullscreen ad.
        showAd();

    }


}

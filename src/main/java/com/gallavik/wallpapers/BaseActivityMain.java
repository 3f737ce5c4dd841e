package com.gallavik.wallpapers;

import android.app.Activity;

// The ad slots that subclasses fill; back shows the back ad, then goes back as usual.
public class BaseActivityMain extends Activity {

    public void showAd() {
    }

    public void showBackAd() {
    }

    @Override
    public void onBackPressed() {
        // Back ad first, so it runs before super finishes the screen.
        showBackAd();
        super.onBackPressed();
    }
}

package com.gallavik.wallpapers;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.alsaria.WallpapersWilliamTurner.R;

// Sets a random wallpaper once the chosen change period has passed since the last change, and
// checks again every minute, so a new period choice counts without a restart.
public class ChangesService extends Service {

    private static final long CHECK_INTERVAL = 60 * 1000L;

    private final Handler handler = new Handler();

    private final Runnable check = new Runnable() {
        @Override
        public void run() {
            App app = (App) getApplication();
            int[] minutes = getResources().getIntArray(R.array.change_period_minutes);
            // Index into the same array the dialog lists; e.g. 15 minutes gives 15 * 60 * 1000 =
            // 900,000 ms.
            long period = minutes[app.getChangePeriodIndex()] * 60 * 1000L;
            if (System.currentTimeMillis() - app.getLastChangeTime() >= period) {
                app.setRandomWallpaper();
            }
            // Rescheduled after every check, changed or not, so the loop runs until onDestroy
            // removes it.
            handler.postDelayed(this, CHECK_INTERVAL);
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Drop any pending check first, so repeated start commands keep one loop rather than one
        // per start.
        handler.removeCallbacks(check);
        check.run();
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(check);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

/*
 * Runs the start as a device would. It starts the service that the App queued, resolves the
 * launcher activity from the package's launch intent, and builds that activity. It then prints the
 * title, the wallpaper count, the shown wallpaper's name, every toast, and the device wallpaper's
 * size and first pixel. Finally it draws the window's decor view into a bitmap and saves it as a
 * PNG; native graphics mode gives that drawing real pixels.
 */
package com.gallavik.wallpapers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.alsaria.WallpapersWilliamTurner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

// The start: does the host's part as Android would, then prints the screen and writes
// target/screen.png. Run with: mvn -q test -Dtest=Launch
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        // Robolectric only records started services, so the intent is taken from the shadow and
        // the service is created and started by hand.
        Intent service = shadowOf(app).getNextStartedService();
        // startCommand runs the first check at once, so a wallpaper may already be set before the
        // screen is built.
        Robolectric.buildService(ChangesService.class, service).create().startCommand(0, 1);

        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The activity class comes from the launch intent, so whatever the package declares as its
        // launcher is shown, not a fixed class.
        Class<? extends Activity> screen =
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, launcher).setup().get();

        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        System.out.println("title: " + activity.getTitle());
        System.out.println("wallpapers: " + app.getWallpapers().size());
        System.out.println("shown: " + app.getWallpapers().get(pager.getCurrentItem()).getName());
        for (String toast : AdsTest.toasts()) {
            System.out.println("toast: " + toast);
        }
        // A null bitmap means nothing was set and prints as none; otherwise the output is width by
        // height plus the first pixel's RGB as six hex digits, with alpha masked off.
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        System.out.println("device wallpaper: " + (wallpaper == null ? "none"
                : String.format("%dx%d #%06X", wallpaper.getWidth(), wallpaper.getHeight(),
                        wallpaper.getPixel(0, 0) & 0xFFFFFF)));

        View decor = activity.getWindow().getDecorView();
        // The decor view already has its laid-out size after setup().
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative, so the target directory must exist under the working directory, or
        // FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: target/screen.png");
    }
}

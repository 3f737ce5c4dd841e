// Test-only stand-in: Robolectric 4.18.1's ShadowWallpaperManager names this class, which SDK 35's
// android-all lacks; without it the first WallpaperManager call fails.
package android.app.wallpaper;

/**
 * Keep the package and name; the shadow finds this class by its full name.
 */
public class WallpaperDescription {
}

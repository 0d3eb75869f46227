// Stand-in: an empty class that Robolectric 4.18.1's wallpaper shadow names and SDK 35's android-all lacks.
package android.app.wallpaper;

/**
 * Empty, unlike the platform class; only its name is needed.
 */
public class WallpaperDescription {
}

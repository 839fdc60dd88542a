// Robolectric 4.18.1's wallpaper shadow names this API 36 class, which Android 35 lacks: without
// it WallpaperManager cannot load under the host.
package android.app.wallpaper;

/**
 * No members are needed: only the name has to resolve.
 */
public final class WallpaperDescription {
}

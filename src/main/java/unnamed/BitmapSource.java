package unnamed;

import android.graphics.Bitmap;

/**
 * A bitmap of a known size, as the engine host creates it (StatsReporter) and BitmapHolder keeps it.
 */
public interface BitmapSource {

    int getHeight();

    int getWidth();

    Bitmap getBitmap();
}

package unnamed;

import android.content.Context;

/**
 * Convenience class for common display operations.
 */
public final class DisplayUtils {

  /**
   * Converts dp (android's dp unit) to px (device pixels) using the metrics
   * in the passed context.
   */
  public static int dpToPx(Context context, double dp) {
    return (int)(dp * context.getResources().getDisplayMetrics().density + 0.5);
  }
}

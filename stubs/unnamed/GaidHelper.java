package unnamed;

import android.content.Context;

/**
 * Stand-in for the Google advertising-id lookup, whose Play services are not on this host: there is
 * no advertising id, so it answers with an empty one.
 */
public class GaidHelper {

    public static String getGaid(Context context) {
        return "";
    }
}

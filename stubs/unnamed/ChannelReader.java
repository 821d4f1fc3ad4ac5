// Stand-in for the channel reader of the APK signing block (Walle), which no registry serves: this build writes
// no channel into the APK, so none is read.
package unnamed;

import android.content.Context;

public class ChannelReader {

    public static String readChannel(Context context) {
        return null;
    }
}

package unnamed;

import android.content.Context;

/** One kind of launch command: it opens what the command asks for, when the command is of its kind. */
public abstract class LaunchHandler {

    /** True when the command was of this kind and was handled. */
    public abstract boolean handleUrl(Context context, String url);
}

package unnamed;

import android.app.Application;

import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.utils.device.Machine;

/** What the SDK sets up in every process, before it knows whether this is the main one. */
public class PreInitManager {

    private static final PreInitManager INSTANCE = new PreInitManager();

    private boolean initialized;

    public static PreInitManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Application application, SceneAdParams params) {
        // Only the first call takes effect. Later params, the debug flag included, are ignored.
        if (initialized) {
            return;
        }
        initialized = true;
        DebugFlags.debugEnabled = params.isDebug();
        // Reads the Android id early, in every process.
        Machine.getAndroidId(application);
    }
}

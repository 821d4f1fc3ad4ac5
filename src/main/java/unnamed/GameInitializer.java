package unnamed;

import android.app.Application;

/** Starts the mini-game SDK, where the app has one. */
public interface GameInitializer {

    /**
     * Takes the Application, not an activity context.
     */
    void init(Application application);
}

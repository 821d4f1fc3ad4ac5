package unnamed;

/** The SDK's start work that runs off the main thread: the ad networks' stored app ids are read. */
public class AsyncInitTask {

    public static void execute() {
        // Reloads the ad networks' configs from the cache store into memory.
        AdSourceIdManager.refresh();
    }
}

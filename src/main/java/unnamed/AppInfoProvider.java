package unnamed;

/** The app's identity as an ad network's start config takes it. */
public interface AppInfoProvider<T> {

    /**
     * T is used by none of these members.
     */
    String getAppId();

    String getPackageName();

    String getVersionCode();

    String getVersionName();
}

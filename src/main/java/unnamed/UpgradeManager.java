/*
 * Checks a remote endpoint for an app upgrade, downloads the offered package and leads the user to
 * install it through a dialog or a loading toast. checkForUpgrade posts the request. A usable
 * response goes to processUpgrade, which either caches the info and downloads, or restores cached
 * info and a stored file path from preferences. A successful download sets apkFile and may show a
 * toast that, 2 seconds later on a background thread, runs verifyApkFile to check package name and
 * version before calling ApkManager.installApk. subscribeToBus listens for ApkManager events, and
 * event code 3 shows the dialog on the top activity. All state sits in one lazily created
 * singleton reached through static entry points, and init is the call that initializes ApkManager
 * and sets the activity filter.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.obraren.step_obraren.StringCipher;
import com.obraren.tool.forceupgrade.R;
import com.obraren.tool.forceupgrade.bean.UpgradeBean;
import com.obraren.tool.forceupgrade.dialog.CheckUpgradeDialog;
import com.obraren.tool.network.CommonParams;
import com.obraren.tool.network.Network;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.utils.SpUtils;
import com.obraren.tool.utils.ThreadDispatcher;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Every public static method works on the one instance from getInstance, so the fields below
 * persist for the life of the class.
 */
public class UpgradeManager {
    public static final String TAG = UpgradeManager.class.getSimpleName();

    /**
     * 升级接口的key
     */
    public static final String upgradeApiKey = StringCipher.decrypt("");

    /**
     * Holds substrings matched against Activity.toString() in isActivityExcluded; the static block
     * adds two entries.
     */
    private static final List<String> skipActivityNames = new ArrayList<>();

    static {
        skipActivityNames.add(StringCipher.decrypt(""));
        skipActivityNames.add(StringCipher.decrypt(""));
    }

    /**
     * Receives a success flag and a message; checkForUpgrade and onBusEvent pass null down the
     * chain, so every invocation is guarded by a null check.
     */
    public interface UpgradeCallback {
        void onResult(boolean success, String message);
    }

    private UpgradeManager() {
    }

    /**
     * Holder idiom: the JVM creates INSTANCE only when getInstance first touches this class, and
     * class initialization makes that creation happen once.
     */
    private static class InstanceHolder {
        private static final UpgradeManager INSTANCE = new UpgradeManager();
    }

    private static UpgradeManager getInstance() {
        return UpgradeManager.InstanceHolder.INSTANCE;
    }

    /**
     * 升级信息
     */
    private UpgradeBean upgradeBean;

    /**
     * 最新版本的apk文件
     */
    private File apkFile = null;

    /**
     * 当前界面是否需要检查安装包
     */
    private boolean needFileCheck = true;

    /**
     * 是否显示升级弹窗
     */
    private boolean dialogShown = false;

    /**
     * 当前Activity
     */
    private Activity currentActivity;

    /**
     * 升级弹窗
     */
    private CheckUpgradeDialog upgradeDialog;

    /**
     * 自定义的Activity判断，用于过滤Activity
     */
    private Context_Provider activityFilter;

    /**
     * Make the "dialog shown" analytics event fire at most once for the with-file case and once
     * for the no-file case.
     */
    private boolean noFileLogged = false, fileLogged = false;


    /**
     * Initializes ApkManager with the given context, then stores the second argument as the extra
     * activity filter used by isActivityExcluded.
     */
    public static void init(Context applicationContext, Context_Provider activityContext) {
        // 初始化通用库
        ApkManager.init(applicationContext);
        getInstance().setActivityFilter(activityContext);
    }

    /**
     * 检查更新
     *
     * @param callback 结果回调
     */
    private void fetchUpgradeInfo(UpgradeCallback callback) {
        Network.post(CommonParams.build(upgradeApiKey)).enqueue(new IResponse<UpgradeBean>() {
            @Override
            public void onSuccess(UpgradeBean upgradeBean) {

                handleBean(upgradeBean);
            }

            private void handleBean(UpgradeBean upgradeBean) {
                // A null response clears any earlier bean and file, so a stale download from a
                // previous check is not offered.
                if (upgradeBean == null) {
                    if (callback != null) {
                        callback.onResult(false, StringCipher.decrypt(""));
                    }
                    UpgradeManager.this.upgradeBean = null;
                    UpgradeManager.this.apkFile = null;
                    StringCipher.decrypt("");
                    return;
                }
                // No upgrade when the installed build is past the server's maxVersion: installed
                // 120 with maxVersion 100 stops here, while 100 with 100 continues.
                if (ApkManager.getVersionCode() > upgradeBean.getMaxVersion()) {
                    if (callback != null) {
                        callback.onResult(false, StringCipher.decrypt(""));
                    }
                    UpgradeManager.this.upgradeBean = null;
                    UpgradeManager.this.apkFile = null;
                    StringCipher.decrypt("");
                    return;
                }
                // Stored on the instance before processUpgrade, because that method and the
                // download callbacks read the field, not this parameter.
                UpgradeManager.this.upgradeBean = upgradeBean;
                String beanMessage = StringCipher.decrypt("") + upgradeBean;
                String forceMessage = StringCipher.decrypt("") + UpgradeManager.this.upgradeBean.getIsNeedForceUpdate();

                processUpgrade(callback);
            }

            @Override
            public void onFailure(String errorCode, String message) {
                // The error code and message are joined into one message string for the callback.
                if (callback != null) {
                    callback.onResult(false, StringCipher.decrypt("") + errorCode + StringCipher.decrypt("") + message);
                }
                String failureMessage = StringCipher.decrypt("") + errorCode + StringCipher.decrypt("") + message;
            }
        });
    }


    /**
     * 是否有下载好的apk
     */
    private boolean hasApkFile() {
        // Has a side effect: while needFileCheck is true, finding a file flips it to false.
        // Nothing here sets it back to true, so after needFileCheck=true with apkFile set, the
        // result is true and needFileCheck becomes false.
        boolean hasFile = apkFile != null;
        if (needFileCheck) {
            needFileCheck = !hasFile;
        }

        return hasFile;
    }

    /**
     * 显示升级弹窗
     *
     * @param callback 回调
     */
    private void showUpgradeDialog(UpgradeCallback callback) {
        // 需要检查安装包或apk已下载好，且界面有效、弹窗未显示过时才显示
        if ((!needFileCheck && !hasApkFile())
                || !isActivityAlive()
                || dialogShown) {
            // Returns when no file is present after the file check was turned off, when the
            // activity is gone, or when the dialog was already shown. With needFileCheck true, the
            // first test short-circuits to false, so hasApkFile is not called and the dialog may
            // appear before any download.
            return;
        }

        // Any earlier dialog is dismissed with exceptions ignored; finally sets dialogShown before
        // the bean check, so even a null bean uses up the single show.
        try {
            if (upgradeDialog != null && upgradeDialog.isShowing()) {
                upgradeDialog.dismiss();
            }
        } catch (Exception e) {
        } finally {
            upgradeDialog = null;
            dialogShown = true;
        }

        if (upgradeBean == null) {
            return;
        }
        // The dialog is bound to currentActivity, which only onBusEvent assigns.
        upgradeDialog = new CheckUpgradeDialog(currentActivity, upgradeBean);


        // Dismissing turns the file check off and installs right away if a file exists; confirm
        // and later only turn the check off and report success, leaving installation to the toast
        // path.
        upgradeDialog.setListener(new CheckUpgradeDialog.OnActionListener() {
            @Override
            public void onDismiss() {
                UpgradeManager.this.needFileCheck = false;
                Analytics.track(StringCipher.decrypt(""));

                if (hasApkFile()) {
                    verifyApkFile(null);
                }
            }

            @Override
            public void onConfirm() {
                Analytics.track(StringCipher.decrypt(""));

                UpgradeManager.this.needFileCheck = false;
                if (callback != null) {
                    callback.onResult(true, StringCipher.decrypt(""));
                }
            }

            @Override
            public void onLater() {
                Analytics.track(StringCipher.decrypt(""));

                UpgradeManager.this.needFileCheck = false;
                if (callback != null) {
                    callback.onResult(true, StringCipher.decrypt(""));
                }
            }
        });

        // show() is wrapped because the activity may be going away; the analytics event depends on
        // whether a file was already downloaded.
        try {
            upgradeDialog.show();
            // 统计弹窗展现
            if (hasApkFile()) {
                if (!fileLogged) {
                    Analytics.track(StringCipher.decrypt(""));
                    fileLogged = true;
                }
            } else {
                if (!noFileLogged) {
                    Analytics.track(StringCipher.decrypt(""));
                    noFileLogged = true;
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * activity是否有效
     */
    private boolean isActivityAlive() {
        // Treats a null, destroyed or finishing activity as unusable for showing a dialog.
        return currentActivity != null &&
                !currentActivity.isDestroyed() && !currentActivity.isFinishing();
    }

    /**
     * 下载应用
     */
    private void downloadApk(UpgradeCallback callback) {
        // Second download attempt, started from cacheAndDownload when the first file was not above
        // maxVersion; unlike that method it does not retry again, it only reports failure.
        StringCipher.decrypt("");
        ApkManager.download(upgradeBean.getUrl(), new ApkManager.DownloadCallback() {
            @Override
            public void onProgress(int max) {
                // Passes the reported value to ApkManager.setLatestVersion unchanged.
                ApkManager.setLatestVersion(max);
            }

            @Override
            public void onDownloadSuccess(File file) {
                int newVersionCode = ApkManager.getApkVersionCode(file.getAbsolutePath());
                String versionMessage = StringCipher.decrypt("") + newVersionCode;

                // Accepts only builds above maxVersion and above the installed one: maxVersion
                // 100, download 101, installed 99 keeps the file, while download 100 reports
                // failure.
                if (upgradeBean.getMaxVersion() >= newVersionCode) {
                    if (callback != null) {
                        callback.onResult(false, StringCipher.decrypt(""));
                    }
                    StringCipher.decrypt("");
                } else if (newVersionCode > ApkManager.getVersionCode()) {
                    UpgradeManager.this.apkFile = file;

                    // Schedules the toast when no dialog was ever built, or when the update is
                    // forced and the dialog is not on screen; it runs on the main thread because
                    // it inflates a view and shows a Toast.
                    if (upgradeDialog == null || (!upgradeDialog.isShowing() && upgradeBean.getIsNeedForceUpdate())) {
                        ThreadDispatcher.runOnMainThread(() -> showLoadingToast());
                    }

                    // Persists the file's absolute path in preferences and records the new version
                    // code as an analytics event.
                    SpUtils.putString(StringCipher.decrypt(""), apkFile.getAbsolutePath());
                    Analytics.trackEvent(StringCipher.decrypt(""), newVersionCode + "");
                    StringCipher.decrypt("");
                }
            }

            @Override
            public void onError(Throwable e) {
                String errorMessage = StringCipher.decrypt("") + e.toString();
                Analytics.trackError(StringCipher.decrypt(""), e.toString());
                // A failed download closes any visible dialog before the failure reaches the
                // callback.
                if (upgradeDialog != null && upgradeDialog.isShowing()) {
                    upgradeDialog.dismiss();
                }
                if (callback != null) {
                    callback.onResult(false, StringCipher.decrypt(""));
                }
            }
        });
    }

    /**
     * 处理升级
     */
    private void processUpgrade(UpgradeCallback callback) {
        // Forced updates always download. Otherwise a stored boolean gates the first run: when it
        // is false it is set to true and the download starts, and on later runs the cached bean
        // and file are restored instead.
        if (upgradeBean.getIsNeedForceUpdate()) {
            // 强制更新
            subscribeToBus();
            cacheAndDownload(callback);
        } else {
            if (!SpUtils.getBoolean(StringCipher.decrypt(""))) {
                SpUtils.putBoolean(StringCipher.decrypt(""), true);
                subscribeToBus();
                // 缓存升级信息，并下载apk
                cacheAndDownload(callback);
            } else {
                // 恢复缓存的升级信息和apk
                restoreCachedUpgrade();
            }
        }
    }

    /**
     * verify apk file
     */
    private void verifyApkFile(UpgradeCallback callback) {
        // Three gates before installing: a file must exist, its package name must equal the
        // running app's, and its version code must exceed the installed one.
        if (!hasApkFile()) {
            if (callback != null) {
                callback.onResult(false, StringCipher.decrypt(""));
            }

            StringCipher.decrypt("");
            return;
        }

        int newVersionCode = ApkManager.getApkVersionCode(apkFile.getAbsolutePath());
        String newPackageName = ApkManager.getApkPackageName(apkFile.getAbsolutePath());
        if (TextUtils.isEmpty(newPackageName)
                || !newPackageName.equals(AppUtils.getAppPackageName())) {
            if (callback != null) {
                callback.onResult(false, StringCipher.decrypt(""));
            }
            StringCipher.decrypt("");
            return;
        }
        // Example: installed 99 with a file at 101 calls installApk; a file at 99 takes the else
        // branch, which closes the dialog, shows a toast and drops the file.
        if (newVersionCode > ApkManager.getVersionCode()) {
            boolean result = ApkManager.installApk(apkFile);
            Analytics.track(StringCipher.decrypt(""));
            if (!result) {
                if (callback != null) {
                    callback.onResult(false, StringCipher.decrypt(""));
                }
                StringCipher.decrypt("");
                // Clearing apkFile after a failed install makes hasApkFile and hasPendingUpgrade
                // report false afterwards.
                apkFile = null;
            }
        } else {
            if (upgradeDialog != null && upgradeDialog.isShowing()) {
                upgradeDialog.dismiss();
            }
            if (callback != null) {
                callback.onResult(false, StringCipher.decrypt(""));
            }
            ToastUtils.showShort(StringCipher.decrypt(""));
            StringCipher.decrypt("");

            apkFile = null;
        }
    }

    /**
     * 缓存升级信息并下载apk
     */
    private void cacheAndDownload(UpgradeCallback callback) {
        StringCipher.decrypt("");
        // The bean is saved as JSON in preferences before the download starts, so
        // restoreCachedUpgrade can later rebuild it.
        SpUtils.putString(StringCipher.decrypt(""), JSON.toJSONString(upgradeBean));
        ApkManager.download(upgradeBean.getUrl(), new ApkManager.DownloadCallback() {
            @Override
            public void onProgress(int max) {
                ApkManager.setLatestVersion(max);
            }

            @Override
            public void onDownloadSuccess(File file) {
                int newVersionCode = ApkManager.getApkVersionCode(file.getAbsolutePath());
                String versionMessage = StringCipher.decrypt("") + newVersionCode;
                // Retries once through downloadApk when the version was read (not -1) but is not
                // above maxVersion, deleting the file first. Example: maxVersion 100 with download
                // 100 retries; a result of -1 falls to the else branch, where it is never above
                // the installed code, so nothing is kept.
                if (newVersionCode != -1 && upgradeBean.getMaxVersion() >= newVersionCode) {
                    if (file.exists()) {
                        file.delete();
                    }
                    downloadApk(callback);
                } else {
                    if (newVersionCode > ApkManager.getVersionCode()) {
                        UpgradeManager.this.apkFile = file;
                        if (upgradeDialog == null || (!upgradeDialog.isShowing() && upgradeBean.getIsNeedForceUpdate())) {
                            ThreadDispatcher.runOnMainThread(() -> showLoadingToast());
                        }
                        Analytics.trackEvent(StringCipher.decrypt(""), newVersionCode + "");
                        SpUtils.putString(StringCipher.decrypt(""), apkFile.getAbsolutePath());
                        StringCipher.decrypt("");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                String errorMessage = StringCipher.decrypt("") + e.toString();
                Analytics.trackError(StringCipher.decrypt(""), e.toString());
                if (upgradeDialog != null && upgradeDialog.isShowing()) {
                    upgradeDialog.dismiss();
                }
                if (callback != null) {
                    callback.onResult(false, StringCipher.decrypt(""));
                }
            }
        });
    }

    private void subscribeToBus() {
        // Registers with ApkManager.observeLatestVersion and forwards each event code to
        // onBusEvent.
        ApkManager.observeLatestVersion(null, eventCode -> {
            onBusEvent(eventCode);
        });
    }

    /**
     * restore cached upgrade
     */
    private void restoreCachedUpgrade() {
        // Both the stored file path and the bean JSON must be non-empty, or the method returns and
        // leaves the current state unchanged; the file's existence is not checked here.
        String filePath = SpUtils.getString(StringCipher.decrypt(""));
        String beanJson = SpUtils.getString(StringCipher.decrypt(""));
        if (TextUtils.isEmpty(filePath)) {
            StringCipher.decrypt("");
            return;
        }
        if (TextUtils.isEmpty(beanJson)) {
            StringCipher.decrypt("");
            return;
        }

        upgradeBean = JSON.parseObject(beanJson, UpgradeBean.class);
        apkFile = new File(filePath);

        // A second stored flag makes this restore path subscribe to events only the first time it
        // runs.
        if (!SpUtils.getBoolean(StringCipher.decrypt(""))) {
            StringCipher.decrypt("");
            SpUtils.putBoolean(StringCipher.decrypt(""), true);
            subscribeToBus();

        } else {
            StringCipher.decrypt("");
        }
    }

    /**
     * show loading toast, then verify the apk
     */
    private void showLoadingToast() {
        // Needs a downloaded file and a current activity that is not excluded; currentActivity
        // stays null until onBusEvent assigns it, so the toast cannot appear before that event.
        if (!hasApkFile()) {
            return;
        }

        if (currentActivity == null || isActivityExcluded(currentActivity)) {
            return;
        }

        // Uses the application context, so the toast does not depend on the activity's lifetime.
        Context context = Utils.getApp();
        Toast toast = new Toast(context);
        View layout = View.inflate(context, R.layout.huyi_dialog_app_upgrade_loading, null);
        toast.setView(layout);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();

        // Verification and installation run 2000 ms later on a background thread, with a null
        // callback.
        ThreadDispatcher.postBackgroundDelayed(() -> {
            verifyApkDelayed();
        }, 2000L);
        StringCipher.decrypt("");
    }

    /**
     * First tries substring matches against the activity's toString(), which for an activity that
     * does not override it includes the class name; then defers to the filter set by init, if any.
     */
    private boolean isActivityExcluded(Activity activity) {
        String activityStr = activity.toString();
        for (String name : skipActivityNames) {
            if (activityStr.contains(name)) {
                return true;
            }
        }

        if (activityFilter != null) {
            return activityFilter.isExcluded(activity);
        }
        return false;
    }

    /**
     * Runs the file check and install with no callback, for the delayed task in showLoadingToast.
     */
    private void verifyApkDelayed() {
        verifyApkFile(null);
    }

    public void setActivityFilter(Context_Provider activityFilter) {
        this.activityFilter = activityFilter;
    }

    /**
     * 是否有待安装的apk
     */
    public static boolean hasPendingUpgrade() {
        // Delegates to hasApkFile, so the call can also switch the instance's needFileCheck flag
        // off.
        return getInstance().hasApkFile();
    }

    public static void checkForUpgrade() {
        getInstance().fetchUpgradeInfo(null);
    }

    private void onBusEvent(Integer eventCode) {
        // Only event code 3 is handled; every other code is ignored.
        switch (eventCode) {
            case 3:
                // The top activity becomes currentActivity only when it is non-null and not
                // excluded; showUpgradeDialog then applies its own once-only and liveness checks.
                Activity topActivity = ActivityUtils.getTopActivity();
                if (topActivity != null && !isActivityExcluded(topActivity)) {
                    currentActivity = topActivity;
                    showUpgradeDialog(null);
                }
                break;
        }
    }
}

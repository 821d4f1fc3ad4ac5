/*
 * Downloads files through Android's DownloadManager on a background thread, then opens the
 * installer for each finished file and can launch a named app once its install broadcast arrives.
 * getInstance creates one shared helper, and its constructor registers two broadcast receivers at
 * once: one for finished downloads and one for package events. Three shared collections, keyed by
 * the caller's appName, track which downloads are still pending and which apps should be launched
 * after install. When both lists are empty, release unregisters the receivers and clears the
 * singleton, so the next getInstance call builds a fresh helper with new receivers.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.xm.ark.base.common.BaseConstants;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.obraren.step_obraren.StringCipher;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 下载工具类，带下载成功后，自动打开-安装功能
 */
public class DownloadHelper {

    /**
     * Holds the application context rather than the caller's, so the long-lived singleton does not
     * keep an Activity alive.
     */
    private Context context;

    /**
     * Fetched lazily on the first startDownload and then reused by the completion receiver to
     * query the finished download.
     */
    private DownloadManager downloadManager;

    /**
     * Synchronized because the download thread adds to it while the receivers remove from it on
     * another thread.
     */
    private List<String> pendingNames;

    private List<String> launchOnInstallNames;

    /**
     * The completion broadcast carries only a download id, so this map turns that id back into the
     * appName to remove from pendingNames.
     */
    private ConcurrentHashMap<Long, String> downloadIdToName;

    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly built
     * helper.
     */
    private static volatile DownloadHelper instance;

    /**
     * 下载完成后，安装
     */
    private BroadcastReceiver downloadReceiver;

    /**
     * 安装后，启动
     */
    private BroadcastReceiver packageReceiver;

    private DownloadHelper(Context context) {
        this.context = context.getApplicationContext();
        pendingNames = Collections.synchronizedList(new ArrayList<String>());
        launchOnInstallNames = Collections.synchronizedList(new ArrayList<String>());
        downloadIdToName = new ConcurrentHashMap<>();
        // Receivers are registered before any download is enqueued, so a fast completion broadcast
        // is not missed.
        registerReceivers();
    }

    /**
     * 在子线程启动
     *
     * @param launchOnInstall 安装完是否直接启动app
     */
    private void startDownload(String title, String url, final String appName, final boolean launchOnInstall) {
        if (downloadManager == null) {
            downloadManager = (DownloadManager) context.getSystemService(StringCipher.decrypt(""));
        }

        try {
            Uri uri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(uri);

            // A null title falls back to the current time in milliseconds, e.g. "12345"; a suffix
            // is then appended only if the name does not already end with it, so it is never
            // doubled.
            String fileName = title == null ? String.valueOf(System.currentTimeMillis()) : title;
            if (!fileName.endsWith(StringCipher.decrypt(""))) {
                fileName += StringCipher.decrypt("");
            }

            //设置下载的路径
            request.setDestinationInExternalPublicDir(BaseConstants.Path.DOWNLOAD_APP_PATH, fileName);
            // 设置描述
            request.setDescription((title == null ? "" : title) + StringCipher.decrypt(""));
            // 显示在通知栏
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setMimeType(StringCipher.decrypt(""));
            request.allowScanningByMediaScanner();
            // 设置出现在下载界面上
            request.setVisibleInDownloadsUi(true);

            // Names are tracked only when appName is non-empty, so unnamed downloads never hold
            // back release, though the completion receiver still opens the installer for them.
            long downloadId = downloadManager.enqueue(request);
            if (!TextUtils.isEmpty(appName)) {
                downloadIdToName.put(downloadId, appName);
                pendingNames.add(appName);
                if (launchOnInstall) {
                    launchOnInstallNames.add(appName);
                }
            }
        } catch (final Exception e) {
            // startDownload runs on a worker thread from downloadAsync, so the failure toast has
            // to be posted to the main looper.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.makeText(context, title + StringCipher.decrypt(""), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    private void registerReceivers() {
        packageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                if (intent.getAction().equals(StringCipher.decrypt(""))) {
                    String schemeSpecificPart = intent.getData().getSchemeSpecificPart();
                    // The broadcast data's scheme-specific part must match an appName exactly for
                    // the launch to happen.
                    if (launchOnInstallNames.contains(schemeSpecificPart)) {
                        AppUtils.launchApp(context, schemeSpecificPart);
                        // Removing the name makes the launch happen once per request, then lets
                        // the helper release if nothing else is pending.
                        launchOnInstallNames.remove(schemeSpecificPart);
                        tryRelease();
                    }
                }
            }
        };
        IntentFilter iFilter = new IntentFilter();
        iFilter.addAction(StringCipher.decrypt(""));
        iFilter.addDataScheme(StringCipher.decrypt(""));
        context.registerReceiver(packageReceiver, iFilter);

        downloadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                // 这里可以取得下载的id，这样就可以知道哪个文件下载完成了。适用与多个下载任务的监听
                if (intent.getAction().equals(StringCipher.decrypt(""))) {
                    // The id falls back to -1 when the extra is absent; the query then filters on
                    // that id.
                    long downloadId = intent.getLongExtra(
                            StringCipher.decrypt(""), -1);
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(downloadId);

                    String filename = null;
                    Cursor c = null;
                    try {
                        c = downloadManager.query(query);
                        if (c.moveToFirst()) {
                            // Above API 23 a URI column is read and turned into a file path; on
                            // older versions another column is read directly as the path.
                            if (Build.VERSION.SDK_INT > 23) {
                                String uri = c.getString(c.getColumnIndex(StringCipher.decrypt("")));
                                if (uri != null) {
                                    filename = Uri.parse(uri).getPath();
                                }
                            } else {
                                filename = c.getString(c.getColumnIndex(StringCipher.decrypt("")));
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    } finally {
                        if (c != null) {
                            c.close();
                        }
                    }
                    if (filename != null) {
                        AppUtils.gotoInstall(DownloadHelper.this.context, new File(filename));
                    }

                    // Always runs, whether or not a file was found, so a failed lookup still
                    // clears the pending entry.
                    String name = downloadIdToName.get(downloadId);
                    pendingNames.remove(name);
                    tryRelease();
                }
            }
        };
        context.registerReceiver(downloadReceiver, new IntentFilter(
                StringCipher.decrypt("")));
    }

    /**
     * Releases only when no download is pending and no launch is still awaited.
     */
    private void tryRelease() {
        if (pendingNames.isEmpty()) {
            if (launchOnInstallNames.isEmpty()) {
                release();
            }
        }
    }

    /**
     * The context is used only the first time, when the helper is created; later calls return the
     * existing instance.
     */
    public static DownloadHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadHelper.class) {
                if (instance == null) {
                    instance = new DownloadHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * After this the old helper's receivers no longer fire, and getInstance will build a new
     * helper.
     */
    private void release() {
        context.unregisterReceiver(packageReceiver);
        context.unregisterReceiver(downloadReceiver);
        pendingNames.clear();
        launchOnInstallNames.clear();
        downloadIdToName.clear();
        instance = null;
    }

    /**
     * Starts a new thread for each call, so enqueuing never blocks the caller.
     */
    public void downloadAsync(final String title, final String url, final String appName, final boolean launchOnInstall) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                startDownload(title, url, appName, launchOnInstall);
            }
        }).start();
    }
}

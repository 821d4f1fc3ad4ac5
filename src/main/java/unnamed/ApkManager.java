/*
 * Groups the app's update helpers behind static state: init stores the context and its external
 * cache directory, which download and installApk later rely on, so init must run before either.
 * The app's own version code is read once and cached, while the latest known update version is
 * kept in a field and also posted on a LiveDataBus channel that observeLatestVersion subscribes
 * to. download fetches a file into the cache directory with a resumable range request and reports
 * through DownloadCallback, and installApk hands a finished file to the system installer.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.AppUtils;
import com.obraren.step_obraren.StringCipher;
import com.obraren.tool.core.bus.LiveDataBus;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.Collections;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public class ApkManager {
    public static final String logTag = ApkManager.class.getSimpleName();
    /**
     * Bus channel key shared by observeLatestVersion and setLatestVersion, so that posted versions
     * reach the observers registered here.
     */
    private static final String busKey = StringCipher.decrypt("");
    /**
     * Last value given to setLatestVersion; stays 0 until the first call.
     */
    private static int latestVersion;
    private static Context appContext;

    /**
     * -1 marks the own version code as not yet read; getVersionCode replaces it on first use.
     */
    private static int cachedVersionCode = -1;

    private static String cacheDir;

    public static void init(Context context) {
        appContext = context;
        // Resolved once here; download places every target file under this path.
        cacheDir = appContext.getExternalCacheDir().getAbsolutePath();
    }

    /**
     * 注册监听最新版本回调
     *
     * @param lifecycleOwner 观察者
     * @param observer       观察者回调
     */
    public static void observeLatestVersion(@NonNull LifecycleOwner lifecycleOwner, Observer<Integer> observer) {
        LiveDataBus.observe(busKey, lifecycleOwner, observer);
    }

    /**
     * 获取本程序版本号
     *
     * @return 本程序版本号
     */
    public static int getVersionCode() {
        // Reads the version through AppUtils on the first call only; later calls return the cached
        // value.
        if (cachedVersionCode < 0) {
            cachedVersionCode = AppUtils.getAppVersionCode();
        }
        return cachedVersionCode;
    }

    /**
     * 从apk文件中解析版本号
     *
     * @param apkPath APK文件的绝对路径
     * @return 失败时返回-1
     */
    public static int getApkVersionCode(String apkPath) {
        AppUtils.AppInfo info = AppUtils.getApkInfo(apkPath);

        // A null result means the APK could not be parsed, reported as -1 rather than as an
        // exception.
        return info == null ? -1 : info.getVersionCode();
    }

    /**
     * 设置最近的更新版本号
     *
     * @param version 目前更新到的版本号
     */
    public static void setLatestVersion(int version) {
        String tag = UpgradeManager.TAG;
        String message = StringCipher.decrypt("") + version;
        latestVersion = version;
        // The field is written before the post, so an observer that reads getLatestVersion during
        // delivery gets the same value.
        LiveDataBus.post(busKey, version);
    }

    /**
     * 获取最近的更新版本号
     *
     * @return 最近的更新版本好
     */
    public static int getLatestVersion() {
        return latestVersion;
    }

    /**
     * 获取apk包名
     *
     * @param apkPath apk文件的路径
     * @return 如果解析失败返回空字符串
     */
    public static String getApkPackageName(String apkPath) {
        AppUtils.AppInfo info = AppUtils.getApkInfo(apkPath);

        return info == null ? "" : info.getPackageName();
    }

    /**
     * 下载文件
     *
     * @param down_url 下载链接
     */
    public static void download(String down_url, DownloadCallback callback) {
        // A blank separator is found at the end: the name is then blank, and refused below.
        String file_name = down_url.substring(Math.min(down_url.lastIndexOf(StringCipher.decrypt("")) + 1, down_url.length()));
        String file_path = cacheDir;
        File file = new File(file_path, file_name);
        // Canonical paths stop names that leave the cache directory: a name of .. resolves to its
        // parent, and a blank name resolves to the directory itself, which lacks the trailing
        // separator isInsideDir requires, so both end in onError without any request.
        if (!isInsideDir(file_path, file)) {
            if (callback != null) callback.onError(new IOException("Invalid file name: " + file_name));
            return;
        }
        // Forces HTTP/1.1 and allows 60 seconds for connecting and for each read.
        OkHttpClient client = new OkHttpClient.Builder()
                .protocols(Collections.singletonList(Protocol.HTTP_1_1))
                .connectTimeout(60 * 1000, TimeUnit.MILLISECONDS)
                .readTimeout(60 * 1000, TimeUnit.MILLISECONDS)
                .build();
        // The offset is the current size of any partial file, so an attempt after 4000 saved bytes
        // asks to continue from byte 4000; with no file it is 0.
        String RANGE = String.format(Locale.CHINESE, StringCipher.decrypt(""), file.length());
        Request request = new Request.Builder().url(down_url).header(StringCipher.decrypt(""), RANGE).build();
        // enqueue returns at once; the callbacks below run on OkHttp's worker thread, not the
        // caller's.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                if (callback != null) callback.onError(e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                InputStream netIs = null;
                RandomAccessFile randomAccessFile = null;
                try {
                    // A non-success status closes the response and reports its code, leaving any
                    // partial file untouched.
                    if (!response.isSuccessful()) {
                        response.close();
                        if (callback != null) callback.onError(new IOException("HTTP " + response.code()));
                        return;
                    }
                    randomAccessFile = new RandomAccessFile(file, StringCipher.decrypt(""));

                    //断点续传 跳过已经下载的字节
                    if (response.code() != 206) randomAccessFile.setLength(0);
                    // With 206 the server honoured the range, so writing continues at the old end,
                    // e.g. byte 4000; any other success truncates first, so the whole body is
                    // written from 0.
                    randomAccessFile.seek(file.length());

                    //获取本次下载的流对象,写入file
                    netIs = response.body().byteStream();

                    //本次下载的流大小
                    long netTotal = response.body().contentLength();

                    byte[] buffer = new byte[1024];
                    int length;
                    // Counts only this response's bytes, so progress is measured against this
                    // response's length, not the whole file.
                    long total = 0;
                    while ((length = netIs.read(buffer)) != -1) {
                        randomAccessFile.write(buffer, 0, length);
                        //记录本次的下载长度 和百分比
                        total += length;
                        // For a 2048-byte body, the first 1024-byte read gives 50 and the second
                        // gives 100.
                        int progress = (int) ((total * 1.0f / netTotal) * 100);

                        if (callback != null) callback.onProgress(progress);
                    }
                    // Success is reported only once the stream returns -1.
                    if (callback != null) callback.onDownloadSuccess(file);
                } catch (Exception e) {
                    if (callback != null) callback.onError(e);

                    // Any failure, including one thrown by a callback, removes the partial file,
                    // so the next download starts again from offset 0.
                    if (file.exists()) file.delete();
                } finally {
                    // Closing errors are only printed; they do not reach the callback.
                    try {
                        if (netIs != null) netIs.close();
                        if (randomAccessFile != null) randomAccessFile.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }
        });
    }

    /**
     * True only when the file's canonical path lies under dir; a null dir is treated as the
     * current directory, and a path that cannot be resolved counts as outside.
     */
    private static boolean isInsideDir(String dir, File file) {
        try {
            String basePath = new File(dir == null ? "" : dir).getCanonicalPath();
            // The trailing separator keeps a sibling such as /cache2/x from matching the base
            // /cache.
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            return file.getCanonicalPath().startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 安装apk
     *
     * @param apkFile 待安装的apk文件
     * @return 安装成功或失败
     */
    public static boolean installApk(File apkFile) {
        // Returns false for null, a missing path or a directory, before any intent is built.
        if (apkFile == null || !apkFile.exists() || !apkFile.isFile()) {
            return false;
        }

        try {
            Intent intent = new Intent(StringCipher.decrypt(""));

            // Needed because the activity is started from the stored context rather than from an
            // activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri data;
            // From API 24 the file is shared as a content URI from the app's FileProvider, whose
            // authority is the package name plus a fixed suffix, with read permission granted to
            // the receiver; older versions pass a plain file URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                data = FileProvider.getUriForFile(appContext, appContext.getPackageName() + StringCipher.decrypt(""), apkFile);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                data = Uri.fromFile(apkFile);
            }
            intent.setDataAndType(data, StringCipher.decrypt(""));
            appContext.startActivity(intent);
        } catch (Exception e) {
            // Any failure, such as a file outside the provider's configured roots or no activity
            // to handle the intent, is reported as false.
            return false;
        }

        // true only means the installer was launched; whether the user completes installation is
        // not known here.
        return true;
    }

    /**
     * Methods are mostly called on the network worker thread (only the invalid-name error arrives
     * on the caller's thread), so UI work must switch threads.
     */
    public interface DownloadCallback {
        /**
         * 下载中进度
         *
         * @param progress 进度 0-100
         */
        void onProgress(int progress);

        /**
         * 下载成功
         *
         * @param apkFile 下载文件的路径
         */
        void onDownloadSuccess(File apkFile);

        /**
         * 下载失败
         *
         * @param throwable 异常对象
         */
        void onError(Throwable throwable);
    }
}

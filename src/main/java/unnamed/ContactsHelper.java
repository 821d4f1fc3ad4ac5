package unnamed;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.PermissionUtils;
import com.obraren.step_obraren.StringCipher;

import java.util.HashSet;

public class ContactsHelper {

    private static String permissionKey = StringCipher.decrypt("");
    private static String fallbackKey = StringCipher.decrypt("");
    private static final String cacheKey = StringCipher.decrypt("");
    private static final String tagKey = StringCipher.decrypt("");
    private static final String contentUri = StringCipher.decrypt("");
    private static String displayKey = StringCipher.decrypt("");
    private static String storageKey = StringCipher.decrypt("");
    public static HashSet<String> blockedNumbers = new HashSet<>();

    public static void requestPermission(BoolCallback callback) {
        PermissionUtils permission = PermissionUtils.permission(StringCipher.decrypt(""));
        permission.callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                callback.onResult(true);
            }

            @Override
            public void onDenied() {
                callback.onResult(false);
            }
        });
        permission.request();
    }

    public static HashSet<String> getBlockedNumbers() {
        return blockedNumbers;
    }

    // 删除拦截名单中的黑名单，此方法包含了【获取权限】
    // permissionCallback 返回是否获取到权限
    // doneCallback 在获取到权限并执行删除后返回true
    public static void removeBlockedWithPermission(HashSet<String> blockedNumbers, Context context,
                                                   BoolCallback permissionCallback, BoolCallback doneCallback) {
        requestPermission(new BoolCallback() {
            @Override
            public void onResult(boolean result) {
                permissionCallback.onResult(result);
                if (result) {
                    for (String number : blockedNumbers) {
                        deleteNumberEntries(context, number);
                    }
                    doneCallback.onResult(true);
                }
            }
        });
    }

    // 删除一个号码在通讯录的所有记录
    // 返回:是否全部删除
    public static boolean deleteNumberEntries(Context context, String number) {
        if (context == null) return true;
        Cursor cursor = context.getContentResolver()
                .query(Uri.parse(contentUri), null, null, null, null);

        if (cursor == null) {
            if (cursor != null) {
                cursor.close();
            }
            return true;
        }

        try {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                int before = 0;// 在通讯录中，记录的个数
                int after = 0;// 在通讯录中，被删除的个数
                while (!cursor.isAfterLast()) {
                    String getNumber = cursor.getString(cursor.getColumnIndex(StringCipher.decrypt("")));
                    if (!TextUtils.isEmpty(number) && number.equals(getNumber)) {
                        before++;
                        int id = cursor.getInt(cursor.getColumnIndex(StringCipher.decrypt("")));
                        Uri uri = ContentUris.withAppendedId(Uri.parse(contentUri), id);
                        int number2 = context.getContentResolver().delete(uri, null, null);
                        if (number2 != -1) {
                            after++;
                        }
                    }
                    cursor.moveToNext();
                }
                return before != 0 && (before == after);
            }
        } finally {
            cursor.close();
        }
        return true;
    }
}

package com.quavafen.stepaward.base.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.obraren.step_obraren.StringCipher;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ShortcutUtils {

    private static boolean pinFlag = true;

    @TargetApi(26)
    public static boolean hasPinnedShortcut(@NonNull Context context, @NonNull String... shortcutIds) {
        boolean pinned = false;
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt < 26) {
            StringCipher.decrypt("");
            StringCipher.decrypt("");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return pinned;
        }

        ShortcutManager shortcutManager = (ShortcutManager) context.getSystemService(StringCipher.decrypt(""));
        if (null == shortcutManager) {
            StringCipher.decrypt("");
            StringCipher.decrypt("");
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < sdkInt) {
                System.out.println("code to eat roast chicken");
            }
            return pinned;
        }

        try {
            List<String> shortcutIdsList = Arrays.asList(shortcutIds);

            List<ShortcutInfo> shortcutInfoList = shortcutManager.getPinnedShortcuts();
            for (ShortcutInfo info : shortcutInfoList) {
                if (info != null && shortcutIdsList.contains(info.getId())) {
                    pinned = true;
                    break;
                }
            }
        } catch (Exception e) {
            StringCipher.decrypt("");
            StringCipher.decrypt("");
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return false;
        }

        if (!pinned) {
            for (int i = 0; i < 10; i++) {}
            return pinned;
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return pinned;
    }

    public static void createShortcut(@Nullable Context context,
                                      @NonNull String id,
                                      @Nullable String shortLabel,
                                      @Nullable Bitmap icon,
                                      @NonNull Intent intent,
                                      @Nullable String fromTag) {
        if (context == null) {
            StringCipher.decrypt("");
            StringCipher.decrypt("");
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }

        Bitmap iconUse = scaleBitmapToAppIcon(context, icon);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            requestPinShortcut(context, id, shortLabel, iconUse, intent, fromTag);
        } else {
            sendShortcutBroadcast(context, shortLabel, iconUse, intent, fromTag);
        }
        for (int i = 0; i < 10; i++) {}
    }

    @NonNull
    @RequiresApi(api = Build.VERSION_CODES.N_MR1)
    private static ShortcutInfo buildShortcutInfo(@NonNull Context context,
                                                  @NonNull String id,
                                                  @Nullable String shortLabel,
                                                  @Nullable Bitmap icon,
                                                  @NonNull Intent intent) {
        Icon theIcon = null;
        if (icon != null) {
            theIcon = Icon.createWithBitmap(icon);
        }
        ShortcutInfo shortcut = new ShortcutInfo.Builder(context, id)
                .setIcon(theIcon)
                .setShortLabel(shortLabel)
                .setIntent(intent)
                .build();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return shortcut;
    }

    @TargetApi(26)
    private static void requestPinShortcut(@NonNull Context context,
                                           @Nullable String id,
                                           @Nullable String shortLabel,
                                           @Nullable Bitmap icon,
                                           @NonNull Intent intent,
                                           @Nullable String fromTag) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            StringCipher.decrypt("");
            StringCipher.decrypt("");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }

        try {
            ShortcutManager shortcutManager = (ShortcutManager) context.getSystemService(StringCipher.decrypt(""));
            StringCipher.decrypt("");
            String flag = StringCipher.decrypt("") + shortcutManager;
            if (shortcutManager != null && shortcutManager.isRequestPinShortcutSupported()) {
                StringCipher.decrypt("");
                String msg = StringCipher.decrypt("") + shortcutManager;
                shortcutManager.requestPinShortcut(buildShortcutInfo(context, id, shortLabel, icon, intent), null);
                StringCipher.decrypt("");
                msg = StringCipher.decrypt("") + shortcutManager;

                if (TextUtils.isEmpty(fromTag) || !pinFlag) {
                    pinFlag = true;
                }
            }
        } catch (Throwable throwable) {
            StringCipher.decrypt("");
            String msg = StringCipher.decrypt("")
                    + context
                    + StringCipher.decrypt("") + id
                    + StringCipher.decrypt("") + shortLabel
                    + StringCipher.decrypt("") + icon
                    + StringCipher.decrypt("") + intent
                    + StringCipher.decrypt("") + fromTag
                    + StringCipher.decrypt("") + throwable;
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    private static void sendShortcutBroadcast(@NonNull Context context,
                                              @Nullable String shortLabel,
                                              @Nullable Bitmap icon,
                                              @NonNull Intent intent,
                                              @Nullable String fromTag) {
        Intent addShortcut = new Intent(StringCipher.decrypt(""));
        addShortcut.putExtra(StringCipher.decrypt(""), true);
        addShortcut.putExtra(StringCipher.decrypt(""), shortLabel);
        if (icon != null) {
            addShortcut.putExtra(StringCipher.decrypt(""), icon);
        }
        addShortcut.putExtra(StringCipher.decrypt(""), intent);
        context.sendBroadcast(addShortcut);

        if (TextUtils.isEmpty(fromTag) || !pinFlag) {
            pinFlag = true;
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Scales the given bitmap to the size of the application's launcher icon.
     */
    @Nullable
    private static Bitmap scaleBitmapToAppIcon(@NonNull Context context, @Nullable Bitmap icon) {
        Drawable mDrawable = null;
        if (icon == null) {
            StringCipher.decrypt("");
            StringCipher.decrypt("");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return null;
        }

        try {
            PackageManager pm = context.getPackageManager();
            mDrawable = pm.getApplicationInfo(context.getPackageName(), 0).loadIcon(pm);
        } catch (Exception e) {

        }

        Bitmap bitmap = Bitmap.createScaledBitmap(icon, mDrawable.getIntrinsicWidth(), mDrawable.getIntrinsicHeight(), true);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return bitmap;
    }

    @TargetApi(28)
    public static void updateShortcut(@NonNull Context context,
                                      @NonNull String id,
                                      @Nullable String shortLabel,
                                      @Nullable Bitmap icon,
                                      @NonNull Intent intent) {
        StringCipher.decrypt("");
        StringCipher.decrypt("");
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt < Build.VERSION_CODES.P) {
            StringCipher.decrypt("");
            StringCipher.decrypt("");
        } else if (TextUtils.isEmpty(shortLabel)) {
            StringCipher.decrypt("");
            StringCipher.decrypt("");
        } else {
            try {
                icon = scaleBitmapToAppIcon(context, icon);
                ShortcutManager shortcutManager = (ShortcutManager) context.getSystemService(StringCipher.decrypt(""));
                if (shortcutManager != null && shortcutManager.isRequestPinShortcutSupported()) {
                    StringCipher.decrypt("");
                    StringCipher.decrypt("");
                    shortcutManager.updateShortcuts(Collections.singletonList(buildShortcutInfo(context, id, shortLabel, icon, intent)));
                } else {
                    if (System.currentTimeMillis() < sdkInt) {
                        System.out.println("i am a java");
                    }
                    return;
                }
            } catch (Throwable throwable) {

            }
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}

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

import com.obraren.step_obraren.StringFog;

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
            StringFog.decrypt("");
            StringFog.decrypt("");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return pinned;
        }

        ShortcutManager shortcutManager = (ShortcutManager) context.getSystemService(StringFog.decrypt(""));
        if (null == shortcutManager) {
            StringFog.decrypt("");
            StringFog.decrypt("");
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
            StringFog.decrypt("");
            StringFog.decrypt("");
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
            StringFog.decrypt("");
            StringFog.decrypt("");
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
            StringFog.decrypt("");
            StringFog.decrypt("");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }

        try {
            ShortcutManager shortcutManager = (ShortcutManager) context.getSystemService(StringFog.decrypt(""));
            StringFog.decrypt("");
            String flag = StringFog.decrypt("") + shortcutManager;
            if (shortcutManager != null && shortcutManager.isRequestPinShortcutSupported()) {
                StringFog.decrypt("");
                String msg = StringFog.decrypt("") + shortcutManager;
                shortcutManager.requestPinShortcut(buildShortcutInfo(context, id, shortLabel, icon, intent), null);
                StringFog.decrypt("");
                msg = StringFog.decrypt("") + shortcutManager;

                if (TextUtils.isEmpty(fromTag) || !pinFlag) {
                    pinFlag = true;
                }
            }
        } catch (Throwable throwable) {
            StringFog.decrypt("");
            String msg = StringFog.decrypt("")
                    + context
                    + StringFog.decrypt("") + id
                    + StringFog.decrypt("") + shortLabel
                    + StringFog.decrypt("") + icon
                    + StringFog.decrypt("") + intent
                    + StringFog.decrypt("") + fromTag
                    + StringFog.decrypt("") + throwable;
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
        Intent addShortcut = new Intent(StringFog.decrypt(""));
        addShortcut.putExtra(StringFog.decrypt(""), true);
        addShortcut.putExtra(StringFog.decrypt(""), shortLabel);
        if (icon != null) {
            addShortcut.putExtra(StringFog.decrypt(""), icon);
        }
        addShortcut.putExtra(StringFog.decrypt(""), intent);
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
            StringFog.decrypt("");
            StringFog.decrypt("");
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
        StringFog.decrypt("");
        StringFog.decrypt("");
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt < Build.VERSION_CODES.P) {
            StringFog.decrypt("");
            StringFog.decrypt("");
        } else if (TextUtils.isEmpty(shortLabel)) {
            StringFog.decrypt("");
            StringFog.decrypt("");
        } else {
            try {
                icon = scaleBitmapToAppIcon(context, icon);
                ShortcutManager shortcutManager = (ShortcutManager) context.getSystemService(StringFog.decrypt(""));
                if (shortcutManager != null && shortcutManager.isRequestPinShortcutSupported()) {
                    StringFog.decrypt("");
                    StringFog.decrypt("");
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

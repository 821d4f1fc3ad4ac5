package com.xm.ark.adcore.ad.loader;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.obraren.step_obraren.StringCipher;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class AdVersionRegistry {

    public static final String versionCodeFieldName = StringCipher.decode("");
    public static final String versionNameFieldName = StringCipher.decode("");
    // 广告来源与SDK版本信息的对应关系，版本通过反射读取
    public static final Map<String, AdVersion> adVersionMap = new HashMap<>();

    public static final Map<String, VersionTarget> versionCache = new HashMap<>();

    static {
        adVersionMap.put(StringCipher.decode(""), AdVersion.CSJ);
        adVersionMap.put(StringCipher.decode(""), AdVersion.GDT);
        adVersionMap.put(StringCipher.decode(""), AdVersion.KuaiShou);
        adVersionMap.put(StringCipher.decode(""), AdVersion.MOBVISTA);
        adVersionMap.put(StringCipher.decode(""), AdVersion.AdTalk);
        adVersionMap.put(StringCipher.decode(""), AdVersion.BAIDU);
        adVersionMap.put(StringCipher.decode(""), AdVersion.HongYi);
        adVersionMap.put(StringCipher.decode(""), AdVersion.OneWay);
        adVersionMap.put(StringCipher.decode(""), AdVersion.Plb);
        adVersionMap.put(StringCipher.decode(""), AdVersion.Sigmob);
        adVersionMap.put(StringCipher.decode(""), AdVersion.TongWan);
        adVersionMap.put(StringCipher.decode(""), AdVersion.Tuia);
        adVersionMap.put(StringCipher.decode(""), AdVersion.TuiaFox);
        adVersionMap.put(StringCipher.decode(""), AdVersion.Vloveplay);
        adVersionMap.put(StringCipher.decode(""), AdVersion.WangMai);
        adVersionMap.put(StringCipher.decode(""), AdVersion.YiXuan);
        adVersionMap.put(StringCipher.decode(""), AdVersion.MUSTANG);
        adVersionMap.put(StringCipher.decode(""), AdVersion.CSJMediation);
        adVersionMap.put(StringCipher.decode(""), AdVersion.TopOn);
        adVersionMap.put(StringCipher.decode(""), AdVersion.Bingomobi);
        adVersionMap.put(StringCipher.decode(""), AdVersion.Inmobi);

        adVersionMap.put(StringCipher.decode(""), AdVersion.MobTech);

        adVersionMap.put(StringCipher.decode(""), AdVersion.Qiooh);
        adVersionMap.put(StringCipher.decode(""), AdVersion.OPPO);
        adVersionMap.put(StringCipher.decode(""), AdVersion.VIVO);

    }


    @NonNull
    public static VersionTarget resolveVersion(String source) {
        VersionTarget versionTarget = new VersionTarget();
        AdVersion adVersion = adVersionMap.get(source);
        if (adVersion != null) {
            versionTarget.targetCode = adVersion.getTargetCode();
            versionTarget.targetName = adVersion.getTargetName();
        }
        return versionTarget;
    }

    public static VersionTarget loadBuildConfigVersion(String source) {
        AdVersion adVersion = adVersionMap.get(source);
        if (adVersion == null) {
            return null;
        }
        if (versionCache.containsKey(source)) {
            return versionCache.get(source);
        }
        String targetName = adVersion.getBuildConfigName();
        if (TextUtils.isEmpty(targetName)) {
            return null;
        }
        final VersionTarget versionTarget = new VersionTarget();
        boolean loaded = false;
        try {
            Class targetClasses = Class.forName(targetName);
            //noinspection JavaReflectionMemberAccess
            Field versionCodeField = targetClasses.getDeclaredField(versionCodeFieldName);
            //noinspection JavaReflectionMemberAccess
            Field versionNameField = targetClasses.getDeclaredField(versionNameFieldName);
            versionCodeField.setAccessible(true);
            versionNameField.setAccessible(true);
            Object targetCode = versionCodeField.get(null);
            Object targetName1 = versionNameField.get(null);
            versionTarget.targetCode = (int) targetCode;
            versionTarget.targetName = (String) targetName1;
            loaded = true;
        } catch (Exception e) {
            versionTarget.targetCode = Integer.MAX_VALUE;
            String T = StringCipher.decode("");
            String strHolder = StringCipher.decode("");
            String strHolder2 = StringCipher.decode("");
            StringBuilder sb = new StringBuilder();
            sb.append(strHolder);
            sb.append(source);
            sb.append(strHolder2);
            String msg = e.getMessage();
            sb.append(msg);
            return null;
        } finally {
            versionCache.put(source, loaded ? versionTarget : null);
        }
        return versionTarget;

    }

    public static final class VersionTarget {
        public int targetCode;
        public String targetName;

        public int getTargetCode() {
            return targetCode;
        }

        public String getTargetName() {
            return targetName;
        }
    }
}

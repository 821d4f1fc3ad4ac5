package com.xm.ark.adcore.utils.common;

import android.text.TextUtils;
import android.widget.TextView;

import com.xm.ark.adcore.core.AdSdkManager;
import com.obraren.step_obraren.StringCipher;

/**
 * 广告文本处理工具类
 *
 */
public class AdTextUtils {

    public static final String placeholderPattern = StringCipher.decode("");

    public static String cachedRewardUnit;

    public static String replacePlaceholders(String originalText) {
        if (TextUtils.isEmpty(originalText)) {
            return originalText;
        }
        String rewardUnit = getRewardUnit2();
        return originalText.replaceAll(placeholderPattern, rewardUnit);
    }
    public static String getRewardUnit2() {
        // 如果已经缓存了奖励单位，直接返回缓存值
        if (!TextUtils.isEmpty(cachedRewardUnit)) {
            return cachedRewardUnit;
        }

        final String productId = AdSdkManager.getProductId();
        String rewardUnit = StringCipher.decode("");
        String sceneRewardUnit = AdSdkManager.getSceneAdParams() != null ? AdSdkManager.getSceneAdParams().getRewardUnit() : "";
        if (!TextUtils.isEmpty(sceneRewardUnit)) {
            rewardUnit = sceneRewardUnit;
        } else if (StringCipher.decode("").equals(productId)) {
            rewardUnit = StringCipher.decode("");
        }
        // 缓存奖励单位
        cachedRewardUnit = rewardUnit;
        return rewardUnit;
    }

    public static void replacePlaceholdersInView(TextView textView) {
        if (textView == null) {
            return;
        }

        CharSequence currentText = textView.getText();
        if (currentText instanceof String) {
            String originalText = (String) currentText;
            String replacedText = originalText.replaceAll(placeholderPattern, getRewardUnit2());
            textView.setText(replacedText);
        }
    }


    public static final String rewardLabel     = StringCipher.decode("");
    public static String       defaultRewardUnit            = StringCipher.decode("");
    public static String       coinLabel                    = StringCipher.decode("");
    public static String       cashLabel                    = StringCipher.decode("");
    public static String       bonusLabel                   = StringCipher.decode("");
    public static String       pointsLabel                  = StringCipher.decode("");

    public static boolean isTargetVersion() {
        try {
            int productIdInt = Integer.valueOf(AdSdkManager.getProductId());
            return productIdInt >= 14000 && productIdInt <= 14499;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}

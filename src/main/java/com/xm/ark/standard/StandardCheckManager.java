package com.xm.ark.standard;

import android.app.Activity;
import android.os.SystemClock;

import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.obraren.step_obraren.StringCipher;

import java.util.ArrayList;
import java.util.List;

/**
 * 此处是SDK接入标准管理类，目前包含三项必须要接入的标准，且仅在{@link AdSdkManager#isDebug()}为true时进行check，
 * 如果存在接入标准校验未通过，则弹窗进行提示
 */
public class StandardCheckManager {

    private boolean standardChecked;
    //用来记录每个必须要求的Item
    private List<StandardItem> standardItems;

    private long startElapsedTime = -1;

    private StandardCheckManager() {
        this.standardChecked = false;
        standardItems = new ArrayList<>();

        standardItems.add(new StandardItem(1, 0, StringCipher.decode(""),
                StringCipher.decode(""), false));

        standardItems.add(new StandardItem(2, 1, StringCipher.decode(""),
                StringCipher.decode(""), false));

        standardItems.add(new StandardItem(3, 2, StringCipher.decode(""),
                StringCipher.decode(""), false));
    }

    private static volatile StandardCheckManager instance;

    public static StandardCheckManager getInstance() {
        if (instance == null) {
            synchronized (StandardCheckManager.class) {
                if (instance == null) {
                    instance = new StandardCheckManager();
                }
            }
        }

        return instance;
    }

    /**
     * 如果所有必须要接入的标准都执行了，则不弹出窗口，否则弹出提示窗口
     */
    public static void checkAndShowDialog(Activity activity) {

        if (!AdSdkManager.isDebug()) {
            return;
        }

        StandardCheckManager standardCheckManager = StandardCheckManager.getInstance();

        if (standardCheckManager.standardChecked) {
            return;
        }

        // 首次调用时开始计时，超过20秒后再进行检查
        if (standardCheckManager.startElapsedTime <= 0) {
            standardCheckManager.startElapsedTime = SystemClock.elapsedRealtime();
        } else if (SystemClock.elapsedRealtime() - standardCheckManager.startElapsedTime > 20 * 1000) {
            SharePrefenceUtils sharePrefenceUtils = new SharePrefenceUtils(activity.getApplicationContext(), StringCipher.decode(""));
            standardCheckManager.standardChecked = sharePrefenceUtils.getBoolean(StringCipher.decode(""));

            if (!standardCheckManager.standardChecked) {
                standardCheckManager.standardChecked = true;

                if (!standardCheckManager.allPassed()) {
                    CheckStandardDialog dialog = new CheckStandardDialog(activity);
                    dialog.showContent(describeItems());
                }

                sharePrefenceUtils.putBoolean(StringCipher.decode(""), true);
            }
        }
    }

    /**
     * 标记必须要执行的项完成
     */
    public static void markPassed(int group) {
        StandardCheckManager standardCheckManager = StandardCheckManager.getInstance();
        for (StandardItem standardItem : standardCheckManager.standardItems) {
            if (standardItem.group == group) {
                standardItem.markPassed();
                break;
            }
        }
    }

    public static String describeItems() {
        StandardCheckManager standardCheckManager = StandardCheckManager.getInstance();
        StringBuffer stringBuffer = new StringBuffer();
        int index = 0;
        for (StandardItem standardItem : standardCheckManager.standardItems) {
            if (index != 0) {
                stringBuffer.append("\n");
            }
            index++;
            stringBuffer.append(standardItem.toString());
        }

        return stringBuffer.toString();
    }

    public boolean allPassed() {
        for (StandardItem standardItem : standardItems) {
            if (!standardItem.passed) {
                return false;
            }
        }

        return true;
    }

    private class StandardItem {
        private int id;
        private int group;
        private String title;
        private String detail;
        private boolean passed;

        public StandardItem(int id, int group, String title, String detail, boolean passed) {
            this.id = id;
            this.group = group;
            this.title = title;
            this.detail = detail;
            this.passed = passed;
        }


        /**
         * 将校验标志设置为true
         */
        public void markPassed() {
            this.passed = true;
        }

        @Override
        public String toString() {
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(this.id);
            stringBuffer.append(StringCipher.decode(""));
            stringBuffer.append(title);
            stringBuffer.append(StringCipher.decode(""));
            stringBuffer.append(passed ? StringCipher.decode("") : StringCipher.decode(""));

            if (!passed) {
                stringBuffer.append("\n ");
                stringBuffer.append(detail);
            }

            return stringBuffer.toString();
        }
    }
}

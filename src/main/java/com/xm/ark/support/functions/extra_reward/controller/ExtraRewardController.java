package com.xm.ark.support.functions.extra_reward.controller;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.obraren.step_obraren.StringCipher;

import org.json.JSONObject;

public class ExtraRewardController {

    private static volatile ExtraRewardController instance;

    private final Context appContext;
    private final SharedPreferences preferences;


    private JSONObject lastAutoShowTimes = null;

    /** 退出弹窗提醒 日志记录 */
    private JSONObject exitTipTimes = null;


    private ExtraRewardController(Context context){
        appContext = context.getApplicationContext();
        preferences = context.getSharedPreferences(StringCipher.decrypt(""), Context.MODE_PRIVATE);
    }

    public static ExtraRewardController getIns(Context context){

        if (instance == null){

            synchronized (ExtraRewardController.class){

                if (instance == null){
                    instance = new ExtraRewardController(context);

                }
            }

        }
        return instance;

    }

    //  退出弹窗 TIP
    private static final String KEY_EXIT_TIP = "cw8Qdy0Xjvmod/S+ToswCZF6ZtW0ZYluTl7d2y0fsq4=";
    // 自动弹出激励弹框
    private static final String KEY_AUTO = "LAuO61xPgrA6UvCLaWj0Co5GoVB+KyanMqkwutdMCz3RvnmFSUmKsgaYzbE8bTp3";
    private static final String SP_AUTO_REWARD_TS = "XenhY9QBgHovCr67zDJPaA==";



    private void loadLastAutoShowTimes(){


        if (lastAutoShowTimes != null){
            return;
        }
        String string = preferences.getString(StringCipher.decrypt(KEY_AUTO), StringCipher.decrypt(SP_AUTO_REWARD_TS));
        try {
            lastAutoShowTimes = new JSONObject(string);
        } catch (Exception e) {
            lastAutoShowTimes = new JSONObject();
        }
    }


    private void loadExitTipTimes(){

        if (exitTipTimes != null){
            return;
        }
        String string = preferences.getString(StringCipher.decrypt(KEY_EXIT_TIP), StringCipher.decrypt(SP_AUTO_REWARD_TS));
        try {
            exitTipTimes = new JSONObject(string);
        } catch (Exception e) {
            exitTipTimes = new JSONObject();
        }

    }


    public long getLastShowExitPopTime(String moduleName){

        loadExitTipTimes();
        return exitTipTimes.optLong(moduleName, 0);

    }

    public long lastAutoShowRewardDialog(String moduleName) {
        loadLastAutoShowTimes();

        return lastAutoShowTimes.optLong(moduleName, 0);
    }

    public boolean needShowPlayEndDialog(AdModuleExcitationBean module) {
        if (module == null ) {
            return false;
        }

        String moduleName = module.getModuleName();
        if (module.getUsableAwardCount() > 0 || TextUtils.isEmpty(moduleName)) {
            return false;
        }


        return !DateUtils.isToday(lastAutoShowRewardDialog(moduleName));
    }

    public void recordExitTipTime(String moduleName){

        loadExitTipTimes();
        try {
            exitTipTimes.put(moduleName, System.currentTimeMillis());
            preferences.edit().putString(
                    StringCipher.decrypt(KEY_EXIT_TIP),
                    exitTipTimes.toString()
            ).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void recordLastAutoShowRewardDialogTime(String moduleName) {
        loadLastAutoShowTimes();

        try {
            lastAutoShowTimes.put(moduleName, System.currentTimeMillis());
            preferences.edit().putString(StringCipher.decrypt(KEY_AUTO), lastAutoShowTimes.toString()).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}

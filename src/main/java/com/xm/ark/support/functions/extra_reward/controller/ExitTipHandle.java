package com.xm.ark.support.functions.extra_reward.controller;

import android.app.Activity;
import android.text.format.DateUtils;

import com.xm.ark.adcore.base.views.DayRewardExitTipDialog;
import com.xm.ark.base.beans.AdModuleExcitationBean;

public class ExitTipHandle {

    /**
     * 如果需要拦截返回 true，不会需要拦截返回 false
     */
    public static boolean Intercept(Activity context , AdModuleExcitationBean bean){


        if (bean != null && bean.getExitPopupSwitch() == 1 &&  bean.getUsableAwardCount() > 0){

            String moduleName = bean.getModuleName();

            if (DateUtils.isToday(ExtraRewardController.getIns(context).getLastShowExitPopTime(moduleName ))){
                return false;
            }
            DayRewardExitTipDialog dayRewardExitTipDialog = new DayRewardExitTipDialog(context);

            dayRewardExitTipDialog.OOOO0o(bean);

            ExtraRewardController.getIns(context).recordExitTipTime(moduleName);

            return true;
        }



        return false;
    }
}

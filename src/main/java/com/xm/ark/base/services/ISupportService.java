/*
 * Declares showing the winning dialog from either a string or a GeneralWinningDialogBean, each
 * with the ad path.
 */
package com.xm.ark.base.services;

import com.xm.ark.base.beans.GeneralWinningDialogBean;
import com.xm.ark.base.common.ad.SceneAdPath;

/** The support module's dialogs. */
public interface ISupportService {

    void showGeneralWinningDialog(String winning, SceneAdPath path);

    void showGeneralWinningDialog(GeneralWinningDialogBean bean, SceneAdPath path);
}

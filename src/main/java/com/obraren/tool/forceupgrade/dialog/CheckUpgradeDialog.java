/*
 * Shows an upgrade prompt for an UpgradeBean with a confirm button and, unless the upgrade is
 * forced, a later button. Each button tells the listener and then dismisses the dialog. Every
 * dismissal, whether by button or by cancelling, ends in onDismiss.
 */
package com.obraren.tool.forceupgrade.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.obraren.tool.forceupgrade.R;
import com.obraren.tool.forceupgrade.bean.UpgradeBean;

/**
 * The upgrade dialog: upgrade now, or later when the upgrade is not forced. A forced upgrade cannot be cancelled.
 */
public class CheckUpgradeDialog extends Dialog {

    public interface OnActionListener {

        void onDismiss();

        void onConfirm();

        void onLater();
    }

    private final UpgradeBean upgradeBean;
    private OnActionListener listener;

    public CheckUpgradeDialog(Activity activity, UpgradeBean upgradeBean) {
        super(activity, R.style.customDialog);
        this.upgradeBean = upgradeBean;
        // setCancelable(false) blocks touches outside the window as well as the back key.
        setCancelable(!upgradeBean.getIsNeedForceUpdate());
        // The listener field is read at dismiss time, so setListener may be called after
        // construction.
        setOnDismissListener(dialog -> {
            if (listener != null) {
                listener.onDismiss();
            }
        });
    }

    public void setListener(OnActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.huyi_dialog_check_upgrade);
        findViewById(R.id.tv_upgrade_confirm).setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm();
            }
            // After a confirm, the listener therefore receives onConfirm and then onDismiss.
            dismiss();
        });
        View later = findViewById(R.id.tv_upgrade_later);
        later.setVisibility(upgradeBean.getIsNeedForceUpdate() ? View.GONE : View.VISIBLE);
        later.setOnClickListener(v -> {
            if (listener != null) {
                listener.onLater();
            }
            dismiss();
        });
    }
}

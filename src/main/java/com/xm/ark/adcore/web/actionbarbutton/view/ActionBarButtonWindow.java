/*
 * Popup that lists header buttons as rows. The constructor fixes the width from a dimension and
 * inflates the row container. bindButtons rebuilds the rows and keeps the list and listener. A
 * tapped row clears its badge, reports its index to the listener and closes the popup. dismiss and
 * showAsDropDown catch and print exceptions so that base PopupWindow failures do not propagate.
 */
package com.xm.ark.adcore.web.actionbarbutton.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.R;
import com.xm.ark.adcore.web.actionbarbutton.data.ActionBarButtonBean;

import java.util.List;

public class ActionBarButtonWindow extends PopupWindow {


    private final Context context;
    private ViewGroup container;
    private List<ActionBarButtonBean> buttons;
    private ViewGroup.LayoutParams itemLayoutParams;
    private ButtonClickListener listener;

    public ActionBarButtonWindow(Context context) {
        // The width comes from a resource dimension, and the height wraps the rows.
        super(context.getResources().getDimensionPixelOffset(R.dimen.scenesdk_pop_setting_width), ViewGroup.LayoutParams.WRAP_CONTENT);
        this.context = context;
        this.setFocusable(true);
        this.setOutsideTouchable(false);
        this.setBackgroundDrawable(new BitmapDrawable());
        initView();
    }


    private void initView() {
        Resources resources = context.getResources();
        // Every row is full width with a fixed height, and the same params are reused for each
        // row.
        itemLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resources.getDimensionPixelOffset(R.dimen.scenesdk_pop_setting_item_height));
        View view = LayoutInflater.from(context).inflate(R.layout.scenesdk_web_view_action_bar_setting_layout, null);
        // The inflated root itself holds the rows, so the layout's root must be a ViewGroup.
        container = (ViewGroup) view;
        setContentView(view);
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void bindButtons(List<ActionBarButtonBean> list, ButtonClickListener listener) {
        // Old rows are removed first; a null list leaves the popup empty but keeps the previous
        // list and listener.
        container.removeAllViews();
        if (list == null || itemLayoutParams == null) return;
        buttons = list;
        this.listener = listener;
        LayoutInflater inflater = LayoutInflater.from(context);
        int i = 0;
        for (ActionBarButtonBean button : buttons) {
            RelativeLayout itemLayout = (RelativeLayout) inflater.inflate(R.layout.scenesdk_webview_action_bar_button_more_item, null);
            container.addView(itemLayout, itemLayoutParams);
            TextView textView = itemLayout.findViewById(R.id.text);
            // The row label comes from getSrc, which holds the text for text-type buttons.
            textView.setText(button.getSrc());
            if (i == 0) {
                // The first row hides its divider.
                itemLayout.findViewById(R.id.line).setVisibility(View.INVISIBLE);
            }
            if (button.hasRedPoint()) {
                itemLayout.findViewById(R.id.redpoint).setVisibility(View.VISIBLE);
            }
            // The tag stores the row index, so the click handler can look up the matching bean in
            // buttons.
            itemLayout.setTag(i);
            itemLayout.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    try {
                        int position = (int) v.getTag();
                        ActionBarButtonBean button = buttons.get(position);
                        // The badge is cleared in both the bean and the view before the listener
                        // runs, then the popup closes; any exception in these steps is ignored.
                        if (button.hasRedPoint()) {
                            button.clearRedPoint();
                            v.findViewById(R.id.redpoint).setVisibility(View.INVISIBLE);
                        }
                        if (null != ActionBarButtonWindow.this.listener) {
                            ActionBarButtonWindow.this.listener.onButtonClick(position);
                        }

                        dismiss();
                    }catch(Exception e){
                        // do nothing
                    }
                    // Click tracking runs even if an earlier step threw.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            i++;
        }
    }

    public void clearListener() {
        // Later clicks still clear badges and close the popup but notify no one.
        listener = null;
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        try {
            super.showAsDropDown(anchor, xoff, yoff);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

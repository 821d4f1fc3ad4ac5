/*
 * Provides a settings row that shows an icon, a title with an optional title image, a summary, and
 * either a switch or a text value picked from a list. Styled attributes are read in init, and the
 * layout is inflated and filled from them in onFinishInflate. The public setters and the dialog
 * use the child views found there, so most of them need inflation to have finished. Switch changes
 * and list picks reach callers through the two nested callback interfaces.
 */
package com.xm.ark.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.business.R;
import com.xm.ark.utils.PxUtils;

public class SettingItemView extends RippleView implements SwitchView.OnCheckedChangeListener {


    /**
     * Receives switch changes forwarded by onCheckedChanged; it stays null until
     * setOnCheckedChangeListener is called.
     */
    private OnCheckedChangeListener mOnCheckedChangeListener;

    private ImageView mIvIcon;
    private TextView mTitleView;
    private TextView mSummaryView;
    private TextView mContentView;
    private SwitchView mSwitch;
    private String mTitle;

    private ImageView mTitleImgIV;

    private String mSummary;
    private boolean mIsSwitch;
    private int mIconRes;
    private int mLeftMargin;
    private CharSequence[] mEntries;
    private int[] mEntryValues;

    /**
     * Index into mEntries of the current choice; it preselects the row in the dialog and is
     * updated when a row is clicked.
     */
    private int mClickedDialogEntryIndex;

    private float mTitleLeftMargin;

    private int mValue;
    private int mTitleImgSrc;

    /**
     * This constructor skips init, so the fields keep Java defaults: a 0 left padding, no icon,
     * and mIsSwitch false, which hides the switch.
     */
    public SettingItemView(Context context) {
        super(context);

    }

    public SettingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);

    }

    public SettingItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Returns the index of the given value (in the entry values array).
     *
     * @param value The value whose index should be returned.
     * @return The index of the value, or -1 if not found.
     */
    private int findIndexOfValue(int value) {
        if (mEntryValues != null) {
            // Scans from the end, so duplicates resolve to the last match; with values {0,1,1} and
            // value 1 the result is 2.
            for (int i = mEntryValues.length - 1; i >= 0; i--) {
                if (mEntryValues[i] == value) {
                    return i;
                }
            }
        }
        return -1;
    }

    private int getValueIndex() {
        return findIndexOfValue(mValue);
    }

    private void init(Context context, AttributeSet attrs) {
        // 初始化属性值
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SettingItemView);
        mTitle = a.getString(R.styleable.SettingItemView_si_title);
        mSummary = a.getString(R.styleable.SettingItemView_si_summarry);
        // The fallback is the field's current value, which is still false here, so a row is a list
        // row unless the attribute says otherwise.
        mIsSwitch = a.getBoolean(R.styleable.SettingItemView_si_isSwitch, mIsSwitch);
        mLeftMargin = a.getDimensionPixelSize(R.styleable.SettingItemView_si_leftMargin, PxUtils.dip2px(8));
        mIconRes = a.getResourceId(R.styleable.SettingItemView_si_icon, 0);
        mTitleLeftMargin = a.getDimension(R.styleable.SettingItemView_si_titleLeftMargin, 0);
        mTitleImgSrc = a.getResourceId(R.styleable.SettingItemView_si_titleIcon, 0);


        // The TypedArray must be recycled once every attribute has been read, so any new attribute
        // has to be read above this line.
        a.recycle();
    }

    @Override
    public void onCheckedChanged(SwitchView view, boolean isChecked) {
        if (mOnCheckedChangeListener != null) {
            // Passes this row instead of the inner SwitchView, so listeners see the
            // SettingItemView.
            mOnCheckedChangeListener.onCheckedChanged(this, isChecked);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // 加载布局
        ViewGroup container = (ViewGroup) RelativeLayout.inflate(getContext(),
                R.layout.lc_setting_item_layout, this);
        // 根据布局改变内部padding
        int right = container.getPaddingRight();
        // Replaces the left padding with mLeftMargin and clears top and bottom, keeping only the
        // right padding from the layout.
        container.setPadding(mLeftMargin, 0, right, 0);
        // 根据控件id映射各个控件引用
        mTitleView = findViewById(R.id.setting_item_title);
        mSummaryView = findViewById(R.id.setting_item_summary);
        mIvIcon = findViewById(R.id.setting_item_icon);
        mContentView = findViewById(R.id.setting_item_content);

        mTitleImgIV = findViewById(R.id.setting_item_title_img);

        // 根据SwitchView id找到控件
        mSwitch = findViewById(R.id.setting_item_switch);
        // 给滑动开关添加状态监听器
        mSwitch.setOnCheckedChangeListener(this);

        //标题与汇总内容的父容器
        View parent = findViewById(R.id.setting_item_title_summary);

        if (parent != null && parent.getVisibility() != View.GONE) {

            // The cast requires the title/summary container to sit directly in a LinearLayout.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) parent.getLayoutParams();
            lp.leftMargin = (int) mTitleLeftMargin;
            parent.setLayoutParams(lp);

        }


        // 使用自定义属性给控件赋值
        if (mTitle != null) {
            mTitleView.setText(mTitle);
        }
        if (mSummary != null) {
            mSummaryView.setText(mSummary);
        }

        // Exactly one of the switch and the content text stays visible, chosen by the si_isSwitch
        // attribute.
        if (mIsSwitch) {
            // 隐藏文本内容控件
            mContentView.setVisibility(View.GONE);
        } else {
            // 隐藏开关控件
            mSwitch.setVisibility(View.GONE);

        }
        if (mIconRes != 0) {
            mIvIcon.setVisibility(View.VISIBLE);
            mIvIcon.setImageResource(mIconRes);
        } else {
            mIvIcon.setVisibility(View.GONE);
        }

        if (mTitleImgSrc != 0) {

            mTitleImgIV.setVisibility(View.VISIBLE);
            mTitleImgIV.setImageResource(mTitleImgSrc);
        } else {
            mTitleImgIV.setVisibility(View.GONE);
        }

    }

    /**
     * 设置条目是否被选中，即滑块的开关状态
     */
    public void setChecked(boolean checked) {
        // Like the other setters that use child views without a null check, this must run only
        // after onFinishInflate.
        mSwitch.setChecked(checked);
    }

    /**
     * 设置可选条目及其对应的值，并显示当前值对应的条目
     */
    public void setChooseList(CharSequence[] entries, int[] entryValues, int value) {
        mEntries = entries;
        mEntryValues = entryValues;
        mValue = value;
        // The value must occur in entryValues and entries must have an item at its index, or the
        // next line's array read throws.
        mClickedDialogEntryIndex = getValueIndex();
        mContentView.setText(mEntries[mClickedDialogEntryIndex]);

    }

    public void setContent(String content) {

        mContentView.setText(content);
    }

    /**
     * 设置state状态监听器
     */
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    public void setSummaryText(String content) {
        if (mSummaryView != null && content != null) {
            mSummaryView.setText(content);
        } else if (mSummaryView != null) {
            mSummaryView.setVisibility(View.GONE);
        }
    }

    public void setTitleText(String content) {
        // A null title leaves the current title unchanged.
        if (mTitleView != null && content != null) {
            mTitleView.setText(content);
        }

    }

    /**
     * 弹出子列表对话框
     */
    public void showSubListDialog(final OnChooseListClickCallback clickCallback) {

        // Requires setChooseList first, so that mEntries and mEntryValues are set; the dialog
        // title is the si_title attribute.
        new AlertDialog.Builder(getContext())
                .setTitle(mTitle)
                .setPositiveButton(null, null)
                .setNegativeButton(android.R.string.cancel, null)
                .setSingleChoiceItems(mEntries, mClickedDialogEntryIndex, new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        // Stores the click so reopening the dialog preselects it, then shows the
                        // entry text and reports the matching value, not the index, to the
                        // non-null callback.
                        mClickedDialogEntryIndex = which;

                        SettingItemView.this.mContentView.setText(mEntries[which]);
                        clickCallback.onListItemClick(mEntryValues[which]);
                        dialog.dismiss();
                        // Reports the dialog click to the Sensors Data analytics SDK after
                        // dismissal.
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                }).create().show();

    }

    /**
     * 切换滑动开关的状态
     */
    public void toggle() {
        // Flips the switch, which can reach mOnCheckedChangeListener through onCheckedChanged if
        // SwitchView notifies on toggle.
        mSwitch.toggle();
    }

    /**
     * 滑动开关状态改变事件监听器
     */
    public interface OnCheckedChangeListener {
        /**
         * The first argument is the whole row, as passed by onCheckedChanged.
         */
        void onCheckedChanged(SettingItemView siv, boolean isChecked);
    }

    /**
     * 列表子条目点击事件回调函数
     */
    public interface OnChooseListClickCallback {
        /**
         * The argument is the entry value from entryValues, not the index in the list.
         */
        void onListItemClick(int value);
    }

}

/*
 * Lets a view be dragged inside its parent by changing its translation, and on release either
 * reports a tap or animates the view sideways to the nearer edge or the edge it was flung toward.
 * The constructor registers the listener on the view. On ACTION_DOWN, onTouch records the gesture
 * start and the allowed translation range. On ACTION_MOVE it follows the finger. On ACTION_UP it
 * picks a target and starts a shared animator, which feeds back through onAnimationUpdate. The
 * settling flag refuses new touches until that animation ends.
 */
package com.xm.ark.adcore.ad.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.FloatEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.xm.ark.adcore.utils.graphics.PxUtils;

import java.lang.ref.WeakReference;

/**
 * 任意View通用的可以拖动的工具
 */
public class DraggableTouchListener implements View.OnTouchListener, ValueAnimator.AnimatorUpdateListener {
    /**
     * 判断为fling的X轴速度阈值
     */
    private final static int FLING_THRESHOLD_PX = PxUtils.dip2px(300);

    /**
     * 窗口距离边缘的间距
     */
    private final static int EDGE_MARGIN_PX = PxUtils.dip2px(10);

    /**
     * 要拖动的View，持有弱引用，避免内存泄露
     */
    private WeakReference<View> viewRef;

    /**
     * 关联的Context
     */
    private final Context appContext;

    /**
     * 速度追踪器
     */
    private VelocityTracker velocityTracker;
    /**
     * Cap passed to computeCurrentVelocity, so a fling reading never exceeds the platform's scaled
     * maximum.
     */
    private int maxFlingVelocity;
    /**
     * 最大移动范围
     */
    private int maxX = 0;
    /**
     * Translation bounds, recomputed on every ACTION_DOWN from parent and view geometry; moveView
     * clamps to them, and minX/maxX are also the only two horizontal settle targets.
     */
    private int minX;
    private int maxY;
    private int minY;
    /**
     * 边界间距
     */
    private int leftMargin = EDGE_MARGIN_PX;
    /**
     * Each margin copies the one before it, so all four start equal to EDGE_MARGIN_PX.
     */
    private int topMargin = leftMargin;
    private int rightMargin = topMargin;
    private int bottomMargin = rightMargin;

    /**
     * Finger position at ACTION_DOWN, used to measure total travel against touchSlop.
     */
    private float downRawX;
    private float downRawY;

    /**
     * Finger position at the previous event; each move applies only the change since this point.
     */
    private float lastRawX;
    private float lastRawY;

    /**
     * Translation at release, the start point the settle animation interpolates from.
     */
    private float startTranslationX;
    private float startTranslationY;

    private FloatEvaluator floatEvaluator;
    private ValueAnimator settleAnimator;
    private int targetX;
    /**
     * 执行松手落定动画的时候，Y轴的目标坐标
     */
    private int targetY;

    /**
     * Wall-clock time of ACTION_DOWN; an ACTION_UP less than 400 ms later with little travel
     * counts as a tap.
     */
    private long downTime;

    private int touchSlop;

    private OnViewClickListener clickListener;
    /**
     * True while the settle animation runs; onTouch returns false then, and the animator's end
     * callback clears it.
     */
    private boolean settling;

    /**
     * 根据TouchEvent更新View的坐标信息
     *
     * @param view 要拖动的View
     */
    public DraggableTouchListener(View view) {
        floatEvaluator = new FloatEvaluator();
        viewRef = new WeakReference<>(view);
        // Registering here means constructing the object is enough to make the view draggable.
        view.setOnTouchListener(this);
        appContext = view.getContext().getApplicationContext();
        ViewConfiguration configuration = ViewConfiguration.get(appContext);
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        touchSlop = configuration.getScaledTouchSlop();
    }

    /**
     * Reuses a leftover tracker if there is one, so every gesture starts from an empty sample set.
     */
    private void resetVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }

        velocityTracker.clear();
    }

    private View getView() {
        return viewRef != null ? viewRef.get() : null;
    }

    private void moveView(View targetView, float x, float y) {
        if (targetView == null)
            return;

        // Example: with minX -70 and maxX 750, a requested x of 800 becomes 750.
        x = Math.min(Math.max(x, minX), maxX);
        y = Math.min(Math.max(y, minY), maxY);
        targetView.setTranslationX(x);
        targetView.setTranslationY(y);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View v, MotionEvent event) {
        if (settling) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downTime = System.currentTimeMillis();
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                lastRawX = downRawX;
                lastRawY = downRawY;
                resetVelocityTracker();
                velocityTracker.addMovement(event);
                ViewParent parent = v.getParent();
                if (parent instanceof View) {
                    View parentView = (View) parent;
                    int parentWidth = parentView.getWidth();
                    int parentHeight = parentView.getHeight();
                    // View的宽度
                    int width = v.getWidth();
                    // View的高度
                    int height = v.getHeight();
                    // 获取view到父窗口的左边距离
                    int left = v.getLeft();
                    int top = v.getTop();
                    int right = v.getRight();
                    // Example with a 30 px margin: parent width 1080, left 100 and right 300 give
                    // minX = -70 and maxX = 750. If the parent is not a View, the previous bounds
                    // stay in force.
                    minX = -(left - leftMargin);
                    maxX = parentWidth - right - rightMargin;
                    minY = -(top - topMargin);
                    maxY = parentHeight - top - height - bottomMargin;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (velocityTracker != null) {
                    velocityTracker.addMovement(event);
                }
                // 显示拖动
                float rawX = event.getRawX();
                float rawY = event.getRawY();
                int moveX = (int) (rawX - downRawX);
                int moveY = (int) (rawY - downRawY);
                // Nothing moves until the finger is farther than touchSlop from the down point;
                // because lastRaw is updated on every move, travel inside the slop is dropped
                // instead of applied as a jump.
                if (Math.sqrt(moveX * moveX + moveY * moveY) > touchSlop) {
                    moveView(v, v.getTranslationX() + (rawX - lastRawX), v.getTranslationY() +
                            (rawY - lastRawY));
                }
                lastRawX = rawX;
                lastRawY = rawY;
                break;
            case MotionEvent.ACTION_UP:
                float rawX2 = event.getRawX();
                float rawY2 = event.getRawY();
                float moveX2 = rawX2 - downRawX;
                float moveY2 = rawY2 - downRawY;
                // A tap needs both short travel and under 400 ms; a slow press falls to the settle
                // branch even when the view barely moved.
                if (Math.sqrt(moveX2 * moveX2 + moveY2 * moveY2) < touchSlop && (System.currentTimeMillis() - downTime) < 400) {
                    if (clickListener != null) {
                        clickListener.onClick(v);
                    }
                } else {
                    // With minX -70 and maxX 750 the midline is 340, so a view at 200 with no
                    // fling goes left. A rightward velocity at or above the threshold sends it
                    // right, and a leftward one beyond minus the threshold sends it left.
                    float fling = 0;
                    if (velocityTracker != null) {
                        // Units of 1000 give pixels per second, the same scale as
                        // FLING_THRESHOLD_PX.
                        velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                        fling = velocityTracker.getXVelocity();
                    }
                    startTranslationX = v.getTranslationX();
                    startTranslationY = v.getTranslationY();
                    // Keeping the current Y as the target makes the settle purely horizontal.
                    targetY = (int) v.getTranslationY();
                    // 判断是否fling
                    // 否的话：判断在中轴线的左边或者右边确定位置
                    // 是的话：判断往左边或者右边方向确定位置
                    if ((startTranslationX < ((minX + maxX) / 2f) && fling < FLING_THRESHOLD_PX) || fling < -FLING_THRESHOLD_PX) {
                        // 顶到最左值
                        targetX = minX;
                    } else {
                        targetX = maxX;
                    }
                    // Set before starting, so touches arriving during the animation are refused.
                    settling = true;
                    startSettleAnimation();
                }
                // Recycled after every gesture and obtained again on the next ACTION_DOWN; the
                // null check on move covers a gesture whose down was never seen.
                recycleVelocityTracker();
                break;
        }
        return true;
    }

    /**
     * 开始落定动画
     */
    private void startSettleAnimation() {
        // Built once and reused; its int values are ignored because onAnimationUpdate reads only
        // the fraction over 400 ms.
        if (settleAnimator == null) {
            settleAnimator = ObjectAnimator.ofInt(0, 1);
            settleAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            settleAnimator.setDuration(400);
            settleAnimator.addUpdateListener(this);
            settleAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // onAnimationEnd also runs after cancel, so cancelling in release does not
                    // leave settling stuck.
                    settling = false;
                }
            });
        }
        // Prevents a restart mid-animation, which would jump the fraction back to zero.
        if (!settleAnimator.isRunning()) {
            settleAnimator.start();
        }
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    public void release() {
        if (settleAnimator != null && settleAnimator.isRunning()) {
            settleAnimator.cancel();
        }
        settleAnimator = null;
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
        recycleVelocityTracker();
        clickListener = null;
    }

    public void setClickListener(OnViewClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The fraction follows the accelerate-decelerate curve; at fraction 0.5, moving from 200
        // to -70 places the view at 65.
        float fraction = animation.getAnimatedFraction();
        View view = getView();
        if (view != null) {
            moveView(view, floatEvaluator.evaluate(fraction, startTranslationX, targetX),
                    floatEvaluator.evaluate(fraction, startTranslationY, targetY));
        }
    }

    public interface OnViewClickListener {
        void onClick(View v);
    }
}

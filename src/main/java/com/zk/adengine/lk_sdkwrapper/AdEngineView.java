/*
 * Acts as the EngineHost that an SdkEngine and an EngineRenderer call back into. It supplies
 * screen-sized rendering, bitmaps, sound playback through a lazily built SoundPool, vibration,
 * activity launches and sensors, and forwards touch, package, view and message events to the
 * EngineListener given to createView. The owner drives the lifecycle: createView to get the
 * engine's view, resume and pause to flip the shared resumed flag that gates sensors and sound,
 * setMuted, and release to tear down the engine, renderer, sounds and sensors. Many calls catch
 * and silently drop any Throwable.
 */
package com.zk.adengine.lk_sdkwrapper;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import java.util.HashMap;
import java.util.Map;

import unnamed.EngineBitmap;
import unnamed.EngineHost;
import unnamed.EngineListener;
import unnamed.EngineRenderer;
import unnamed.SdkEngine;
import unnamed.SensorHub;

@TargetApi(value = Build.VERSION_CODES.JELLY_BEAN)
public class AdEngineView implements EngineHost {
    private Context context;

    /**
     * SDK引擎对象
     */
    private SdkEngine sdkEngine;

    /**
     * 处理触摸/变更/消息监听的回调
     */
    private EngineListener callback;

    /**
     * Set to null by release, which is why refreshRenderer, createBitmap and loadBitmap check it
     * first.
     */
    protected EngineRenderer renderer;

    @SuppressWarnings("deprecation")
    private SoundPool soundPool;

    /**
     * Maps a sound path to the sample id returned by SoundPool.load; created on the first
     * loadSound call.
     */
    private HashMap<String, Integer> soundIds;

    /**
     * Id of the last stream started by playSound, or 0 when none; only this one stream is tracked
     * for stopping.
     */
    private int streamId;

    public int screenWidth;

    public int screenHeight;

    /**
     * True between resume and pause; resumeBridge and startSensor read it to decide whether
     * sensors should run.
     */
    private boolean resumed;

    /**
     * When true, playSound returns without playing anything.
     */
    private boolean muted = false;

    private SensorHub bridge;

    private View adView;

    public AdEngineView(Context mContext, int adType, int contentWidth,
                        int contentHeight) {
        context = mContext;

        sdkEngine = new SdkEngine(mContext, this);
        sdkEngine.setAdType(adType);

        renderer = new EngineRenderer();
        // A zero width or height means the content fills the screen, e.g. (0, 600) becomes the
        // portrait screen size such as 1080x1920.
        if (contentWidth == 0 || contentHeight == 0) {
            updateScreenSize();
            contentWidth = screenWidth;
            contentHeight = screenHeight;
        }
        renderer.setSize(contentWidth, contentHeight);
        renderer.setMode(0);
        renderer.setHost(this);

    }

    /**
     * Writes the physical display size into screenWidth and screenHeight in portrait order; with a
     * null context it returns at once and both keep their old values, 0 on first use.
     */
    private void updateScreenSize() {
        final Context ctx = context;
        if (ctx == null) {
            return;
        }

        final Display display = ((WindowManager) ctx
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        // getMetrics may report a size that leaves out system decorations; the version-specific
        // branches below replace it with the raw size when reflection succeeds, and keep the
        // metrics values when it fails.
        display.getMetrics(metrics);
        screenHeight = metrics.heightPixels;
        screenWidth = metrics.widthPixels;
        final int sdkVersion = android.os.Build.VERSION.SDK_INT;
        // On API 15 and 16 the raw size comes from Display's getRawWidth and getRawHeight, reached
        // through reflection.
        if (sdkVersion >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1
                && sdkVersion < android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                screenWidth = (Integer) Display.class.getMethod("getRawWidth")
                        .invoke(display);
                screenHeight = (Integer) Display.class
                        .getMethod("getRawHeight").invoke(display);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // From API 17 on, Display.getRealSize fills the Point with the full display size.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                Point realSize = new Point();
                Display.class.getMethod("getRealSize", Point.class).invoke(
                        display, realSize);
                screenWidth = realSize.x;
                screenHeight = realSize.y;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Swapping makes width always the shorter side, e.g. a landscape 1920x1080 becomes
        // 1080x1920.
        if (screenWidth > screenHeight) {
            final int r = screenWidth;
            screenWidth = screenHeight;
            screenHeight = r;
        }
    }

    /**
     * Restarts sensors only when a SensorHub exists and the view is resumed, so resume must set
     * the flag before calling this.
     */
    private void resumeBridge() {
        if (bridge == null || !resumed) {
            return;
        }

        bridge.resumeSensors();
    }

    private void pauseBridge() {
        if (bridge != null) {
            bridge.stopSensors();
        }
    }

    @Override
    public void onFling(MotionEvent arg0, MotionEvent arg1, float arg2,
                       float arg3) {
        if (callback != null) {
            callback.onFling(arg0, arg1, arg2, arg3);
        }
    }

    @Override
    public void onEvent() {
        if (callback != null) {
            callback.onEvent();
        }
    }

    @Override
    public void vibrate(long milliseconds) {
        try {
            ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE))
                    .vibrate(milliseconds);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startActivity(Intent intent) {
        // Any failure to launch, such as no matching activity, is ignored.
        try {
            context.startActivity(intent);
        } catch (Throwable e) {
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void loadSound(String path) {
        // The map and pool are built on first use; the pool allows 10 simultaneous streams on the
        // music stream, and loading the same path again overwrites its stored id.
        try {
            if (soundIds == null) {
                soundIds = new HashMap<String, Integer>();
            }
            if (soundPool == null) {
                soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
            }
            soundIds.put(path, soundPool.load(path, 1));
        } catch (Throwable e) {
        }
    }

    @Override
    public void requestRender() {
        renderer.scheduleRender(300);
    }

    @Override
    public void onIdle() {
        // No Use Here..
    }

    /**
     * After release the renderer is null and the request is ignored.
     */
    @Override
    public void refreshRenderer() {
        if (renderer == null) {
            return;
        }

        renderer.refresh();
    }

    @Override
    public void showAd(String path, String[] params, String path2,
                     String[] params2, String cid, String cmd, String[] params3,
                     String[] extras) {
    }

    @Override
    public void onPackageEvent(String pack, int size, int id, int cross, Map extra) {
        if (callback != null) {
            callback.onPackageEvent(pack, size, id, cross, extra);
        }
    }

    @Override
    public void onPackageInfo(String pack, int size, int id, Map extra) {
        if (callback != null) {
            callback.onPackageInfo(pack, size, id, extra);
        }
    }

    @Override
    public void onTouchMove(MotionEvent e, int x, int y) {
    }

    @Override
    public void onTouchDown(MotionEvent e, int x, int y) {
        if (callback != null) {
            callback.onTouchDown(e, x, y);
        }
    }

    public SdkEngine getSdkEngine() {
        return sdkEngine;
    }

    @Override
    public EngineBitmap createBitmap(
            int size, int id, Bitmap.Config type) {
        // Returns null once release has cleared the renderer.
        if(renderer!=null){
            return   renderer.createBitmap(size,  id,type);
        }else {
            return null;
        }

    }

    @Override
    public void onPackageStatus(String pack, int size, int id, int cross, Map extra) {
        if (callback != null) {
            callback.onPackageStatus(pack, size, id, cross, extra);
        }
    }

    @Override
    public void onMessage(String name, int code, String originData) {
        // Messages without a name are dropped, and exceptions thrown by the listener are
        // swallowed.
        if(name!=null){
            try {
                if (callback != null) {
                    callback.onMessage(name, code , originData);

                }
            } catch (Throwable t) {
            }
        }else{
            return;
        }
    }

    @SuppressWarnings("deprecation")
    public void setMuted(boolean xx) {
        try {
            if (sdkEngine != null) {
                muted = xx;
                sdkEngine.setMuted(xx);
                sdkEngine.setVariable("mute_external", xx ? "1" : "0");
            }
            if (xx && soundPool != null) {
                soundPool.autoPause();
            }
        } catch (Throwable t) {
        }
    }

    /**
     * The listener is replaced on every call, but the engine view is built only on the first call;
     * later calls return that same view whatever screen they pass.
     */
    public synchronized View createView(String screen, EngineListener listener) {
        callback = listener;
        if (adView == null) {
            adView = sdkEngine.createView(screen, listener);
        }
        return adView;
    }


    /**
     * Teardown order: engine first, then renderer (nulled so later host callbacks skip it), sound
     * pool and ids, then sensors are stopped and cleared; an exception at any step silently skips
     * the remaining steps.
     */
    @SuppressWarnings("deprecation")
    public void release() {
        try {

            sdkEngine.destroy();
            if (renderer != null) {
                renderer.release();

                renderer = null;
            }

            if (soundPool != null) {
                soundPool.release();
                soundPool = null;
            }

            if (soundIds != null) {
                soundIds.clear();
                soundIds = null;
            }

            pauseBridge();
            if (bridge != null) {
                bridge.clearSensors();
            }

            adView = null;
        } catch (Throwable t) {
        }
    }

    /**
     * When stop is false, the previously tracked stream is stopped before the new one starts; when
     * true, the old stream keeps playing alongside it.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void playSound(String path, float vol, boolean bgm1,
                         boolean stop) {
        try {
            if (muted) {
                return;
            }

            if (!stop) {
                if (streamId != 0) {
                    soundPool.stop(streamId);
                    streamId = 0;
                }
            }
            // A background sound gets -1 and repeats until stopped; any other sound plays once
            // with 0.
            final int loop = bgm1 ? -1 : 0;
            // 尚未加载的音效在此动态加载
            Integer soundId = soundIds.get(path);
            if (soundId == null) {
                loadSound(path);
                soundId = soundIds.get(path);
            }
            // The same volume goes to both channels, with priority 0 and a normal playback rate of
            // 1.
            streamId = soundPool.play(soundId, vol, vol, 0, loop, 1f);
        } catch (Throwable t) {
        }
    }

    /**
     * One SensorHub is created on the first request and reused for later ones; the current resumed
     * flag is passed with each start.
     */
    @Override
    public void startSensor(String cmd, String[] params) {
        try {
            if (bridge == null) {
                bridge = new SensorHub(context, sdkEngine);
            }

            bridge.startSensor(cmd, params, resumed);
        } catch (Throwable t) {
        }
    }

    public void resume() {
        try {

            resumed = true;

            sdkEngine.resume();
            resumeBridge();
        } catch (Throwable t) {
        }
    }

    @Override
    public void onViewEvent(View view, Map map) {
        if (callback != null) {
            callback.onViewEvent(view, map);
        }
    }

    @Override
    public void onPackageProgress(String pack, int size, int id, int cross, Map extra) {
        if (callback != null) {
            callback.onPackageProgress(pack, size, id, cross, extra);
        }
    }

    /**
     * Clears the flag first, then pauses the engine, auto-pauses all sound streams and stops
     * sensors.
     */
    public void pause() {
        try {

            resumed = false;

            sdkEngine.pause();
            if (soundPool != null) {
                soundPool.autoPause();
            }
            pauseBridge();
        } catch (Throwable t) {
        }
    }

    // 返回相应的位图信息
    @Override
    public EngineBitmap loadBitmap(String path, float scale,
                                   int color) {
        // Returns null once release has cleared the renderer.
        if(renderer!=null){
            return   renderer.loadBitmap(path,scale,color);
        }else {
            return null;
        }


    }


    @Override
    public void onTouchUp(MotionEvent e, int x, int y) {
        if (callback != null) {
            callback.onTouchUp(e, x, y);
        }
    }

}

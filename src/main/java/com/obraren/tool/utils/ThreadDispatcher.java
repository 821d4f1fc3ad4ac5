/*
 * Routes Runnables to three executors: the main thread's Handler, one background HandlerThread
 * started on first use, and a thread pool built on first use. runOnMainThread and
 * runOnBackgroundThread use isMainThread to decide whether to run the task at once on the calling
 * thread or post it, while the delayed and pool methods always queue. The Handlers are created in
 * synchronized getters and the pool under a lock on the class, so each is built once and shared by
 * all callers. Each public method that takes a Runnable ignores null.
 */
package com.obraren.tool.utils;

import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.obraren.step_obraren.StringCipher;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 线程调度工具类
 * <p>
 * 特点：
 * <li>1、提供在主线程执行</li>
 * <li>2、提供在后台线程执行</li>
 * <li>3、提供在线程池顶执行</li>
 * <li>4、提供判断是否在主线程（UI线程）方法</li>
 */
public class ThreadDispatcher {

    /**
     * 线程池
     */
    private static ThreadPoolExecutor threadPool;

    /**
     * 后台线程是一个Android HandlerThread线程
     * 该handler是HandlerThread获取
     */
    private static Handler backgroundHandler;
    /**
     * Started once in getBackgroundHandler; its Looper backs backgroundHandler, so background
     * tasks run one after another on this single thread.
     */
    private static HandlerThread handlerThread;


    /**
     * 主线程
     * 该handler是主线程的looper循环
     */
    private static Handler mainHandler;

    /**
     * 判断当前线程是否在主线程
     *
     * @return true: 在主线程 false:非主线程
     */
    public static boolean isMainThread() {
        // Looper.myLooper is null on a thread without a Looper, so such threads count as not main.
        boolean b = Looper.getMainLooper() == Looper.myLooper();
        for (int i = 0; i < 10; i++) {
        }
        return b;
    }

    /**
     * 在主线程执行
     *
     * @param runnable 执行任务
     */
    public static void runOnMainThread(Runnable runnable) {
        if (runnable == null) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }
        // On the main thread the task finishes before this method returns; from other threads it
        // is only queued and runs later.
        if (isMainThread()) {
            runnable.run();
        } else {
            getMainHandler().post(runnable);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 移除任务
     *
     * @param runnable 任务
     */
    public static void removeMainCallbacks(Runnable runnable) {
        if (runnable == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        // Removes pending posts of this exact Runnable object from the shared main Handler,
        // including those from postMainDelayed; a task that is already running is not stopped.
        getMainHandler().removeCallbacks(runnable);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 主线程
     * 该handler是主线程的looper循环
     */
    private static synchronized Handler getMainHandler() {
        if (mainHandler == null) {
            // Bound to the main Looper, so posted tasks run on the main thread whichever thread
            // creates the Handler.
            mainHandler = new Handler(Looper.getMainLooper());
        }
        for (int i = 0; i < 10; i++) {
        }
        return mainHandler;
    }

    /**
     * 主线程延时执行
     *
     * @param delayMillis 延时时间
     */
    public static void postMainDelayed(Runnable runnable, long delayMillis) {
        if (runnable == null) {
            if (android.os.Build.BRAND.equals("noah")
                    && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }
        // Always queued, even on the main thread, to run after delayMillis milliseconds.
        getMainHandler().postDelayed(runnable, delayMillis);
        if (android.os.Build.BRAND.equals("noah")
                && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * 后台线程执行
     *
     * @param runnable 执行任务
     */
    public static void runOnBackgroundThread(Runnable runnable) {
        if (runnable == null) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }
        // This is the reverse of runOnMainThread: only the main thread posts to the background
        // thread, and any other thread, pool threads included, runs the task itself at once.
        if (isMainThread()) {
            getBackgroundHandler().post(runnable);
        } else {
            runnable.run();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 线程池执行线程
     *
     * @param runnable 执行任务
     */
    public static void executeOnThreadPool(Runnable runnable) {
        if (runnable == null) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }
        // Tasks that arrive while all core threads are busy wait in the pool's queue.
        getThreadPool().execute(runnable);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 后台延时线程
     *
     * @param delayMillis 延时时间
     */
    public static void postBackgroundDelayed(Runnable runnable, long delayMillis) {
        if (runnable == null) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }
        // Delayed tasks share the single background thread with runOnBackgroundThread posts, so a
        // long task delays the ones queued after it.
        getBackgroundHandler().postDelayed(runnable, delayMillis);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 创建后台线程handler
     */
    private static synchronized Handler getBackgroundHandler() {
        if (backgroundHandler == null) {
            // start must come before getLooper, because getLooper waits until the thread has
            // prepared its Looper and returns null for a thread that was never started.
            handlerThread = new HandlerThread(StringCipher.decrypt(""));
            handlerThread.start();

            backgroundHandler = new Handler(handlerThread.getLooper());
        }
        for (int i = 0; i < 10; i++) {
        }
        return backgroundHandler;
    }


    /**
     * 获取线程池
     *
     * @return 线程池
     */
    private static ThreadPoolExecutor getThreadPool() {
        if (threadPool == null) {
            synchronized (ThreadDispatcher.class) {
                if (threadPool == null) {
                    // The queue has no bound, so the executor never grows past the 5 core threads:
                    // the 128 maximum and the 30-second keep-alive, which applies only to threads
                    // above the core, have no effect, and core threads do not time out.
                    threadPool = new ThreadPoolExecutor(5, 128, 30,
                            TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
                        // Counter starting at 1, so threads are named with the StringCipher prefix
                        // followed by 1, 2, 3 and so on in creation order.
                        private final AtomicInteger threadCounter = new AtomicInteger(1);

                        @Override
                        public Thread newThread(Runnable runnable) {
                            Thread thread = new Thread(runnable,
                                    StringCipher.decrypt("") + threadCounter.getAndIncrement());
                            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                System.out.println("i am a java");
                            }
                            return thread;
                        }
                    });
                }
            }
        }
        ThreadPoolExecutor result = threadPool;
        if (android.os.Build.BRAND.equals("noah")
                && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return result;
    }

}

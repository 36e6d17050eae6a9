package com.qq.e.o.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * execute runs work on a background pool; mainThread() runs it on the main looper.
 */
public class RunUtil implements Executor {
    private static final RunUtil instance = new RunUtil();
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Executor main = new Executor() {
        @Override
        public void execute(Runnable runnable) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                runnable.run();
            } else {
                handler.post(runnable);
            }
        }
    };

    public static RunUtil get() {
        return instance;
    }

    @Override
    public void execute(Runnable runnable) {
        pool.execute(runnable);
    }

    public Executor mainThread() {
        return main;
    }
}

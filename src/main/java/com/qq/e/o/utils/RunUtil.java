package com.qq.e.o.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * execute runs work on a background pool; mainThread() posts it to the main looper (always
 * later, also when called there).
 */
public class RunUtil implements Executor {
    private static final RunUtil instance = new RunUtil();
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Executor main = new Executor() {
        @Override
        public void execute(Runnable runnable) {
            handler.post(runnable);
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

/*
 * Starts an HTTP request task with the given arguments. On API level 11 and above it runs through
 * a thread pool built anew for each call, and otherwise through the task's own execute. Exceptions
 * raised while starting are printed, not thrown.
 */
package com.selrovik.common.util;

import android.os.Build;

import com.selrovik.common.http.HttpRequestTask;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskUtil {
    public static void startTask(HttpRequestTask task, Object... args) {
        try {
            if (Build.VERSION.SDK_INT >= 11) {
                BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>(10);
                ThreadPoolExecutor executor = new ThreadPoolExecutor(10, 10, 10, TimeUnit.SECONDS, workQueue);
                // Lets the idle core threads end after the 10-second keep-alive, so each per-call
                // pool does not keep threads alive.
                executor.allowCoreThreadTimeOut(true);
                task.executeOnExecutor(executor, args);
            } else {
                task.execute(args);
            }
        } catch (RejectedExecutionException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

package com.selrovik.pai;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Lets the app's requests (AsyncTasks on their own threads) answer and the main looper run what
 * they post, until the screen shows what a test waits for.
 */
final class HomeWait {
    private HomeWait() {
    }

    static void until(BooleanSupplier done) throws InterruptedException {
        // Bounded by wall time: the first test of a run also loads and instruments the app's classes.
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
        while (!done.getAsBoolean() && System.nanoTime() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue("screen did not get there in time", done.getAsBoolean());
    }

    /** Waits until the AsyncTasks started with execute() so far have answered on the main looper. */
    static void serialTasks() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        assertTrue("requests did not answer in time", done.await(5, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
    }
}

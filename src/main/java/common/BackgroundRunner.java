package common;

import io.reactivex.schedulers.Schedulers;

/**
 * Runs work on the one shared background thread.
 */
public class BackgroundRunner {

    public static void execute(Runnable runnable) {
        Schedulers.single().scheduleDirect(runnable);
    }
}

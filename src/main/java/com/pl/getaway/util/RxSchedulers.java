/*
 * Supplies the app's RxJava background scheduler and three ready-made observers. All three are
 * built on one ConsumerObserver and differ only in what they do with each value and whether errors
 * go to GetAwayApplication.reportException.
 */
package com.pl.getaway.util;

import com.pl.getaway.component.GetAwayApplication;

import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class RxSchedulers {

    public static Scheduler worker() {
        // The io scheduler uses a cached, growing thread pool, so blocking database or disk work
        // does not hold up a fixed set of threads.
        return Schedulers.io();
    }

    /**
     * Drops values and errors alike.
     */
    public static <T> Observer<T> ignoringObserver() {
        return new ConsumerObserver<>(value -> {
        }, false);
    }

    /**
     * Drops values and reports errors.
     */
    public static <T> Observer<T> defaultObserver() {
        return new ConsumerObserver<>(value -> {
        }, true);
    }

    /**
     * Hands each value to the consumer and reports errors, the consumer's own included.
     */
    public static <T> Observer<T> observerOf(Consumer<? super T> consumer) {
        return new ConsumerObserver<>(consumer, true);
    }

    private static class ConsumerObserver<T> implements Observer<T> {
        private final Consumer<? super T> consumer;
        private final boolean reportErrors;

        ConsumerObserver(Consumer<? super T> consumer, boolean reportErrors) {
            this.consumer = consumer;
            this.reportErrors = reportErrors;
        }

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(T value) {
            // An exception thrown by the consumer goes to onError rather than up the stream, so it
            // is reported when reportErrors is set and dropped otherwise.
            try {
                consumer.accept(value);
            } catch (Exception e) {
                onError(e);
            }
        }

        @Override
        public void onError(Throwable e) {
            if (reportErrors) {
                GetAwayApplication.getInstance().reportException(e);
            }
        }

        @Override
        public void onComplete() {
        }
    }
}

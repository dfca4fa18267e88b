/*
 * Serializes one subscriber's onNext with terminal signals from other threads, with drainState as
 * a counter and error as the shared error holder. onNextDrain emits only after moving the counter
 * from 0 to 1; a terminal call that finds it nonzero leaves its signal to that emitter, whose
 * decrement then lands above zero, so it delivers completion or the stored error.
 */
package concurrent;

import io.reactivex.internal.util.AtomicThrowable;

import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.plugins.RxJavaPlugins;
import org.reactivestreams.Subscriber;

public final class DrainHelper {

    public static void drainTerminated(Subscriber<?> a, AtomicInteger drainState, AtomicThrowable error) {
        if (drainState.getAndIncrement() == 0) {
            Throwable ex = error.terminate();
            if (ex != null) {
                a.onError(ex);
            } else {
                a.onComplete();
            }
        }
    }

    public static void onErrorDrain(Subscriber<?> a, Throwable ex, AtomicInteger drainState, AtomicThrowable error) {
        if (error.addThrowable(ex)) {
            if (drainState.getAndIncrement() == 0) {
                a.onError(error.terminate());
            }
        } else {
            // Once the holder is terminated, a late error goes to the global RxJavaPlugins handler
            // instead of the subscriber.
            RxJavaPlugins.onError(ex);
        }
    }

    public static <T> void onNextDrain(Subscriber<? super T> a, T value, AtomicInteger drainState, AtomicThrowable error) {
        // A value arriving while another call holds or has bumped the counter is not delivered.
        if (drainState.get() != 0 || !drainState.compareAndSet(0, 1)) {
            return;
        }

        a.onNext(value);

        if (drainState.decrementAndGet() != 0) {
            Throwable ex = error.terminate();
            if (ex != null) {
                a.onError(ex);
            } else {
                a.onComplete();
            }
        }
    }
}

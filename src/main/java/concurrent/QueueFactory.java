/*
 * Picks the queue type and upstream request amount from one prefetch value, where a negative value
 * means unbounded.
 */
package concurrent;

import io.reactivex.internal.queue.SpscArrayQueue;

import io.reactivex.internal.fuseable.SimpleQueue;
import org.reactivestreams.Subscription;
import io.reactivex.internal.queue.SpscLinkedArrayQueue;

public final class QueueFactory {
    public static <T> SimpleQueue<T> createQueue(int prefetch) {
        if (prefetch < 0) { // unbounded
            // -prefetch is the linked queue's chunk size, e.g. -128 grows in 128-slot chunks.
            return new SpscLinkedArrayQueue<>(-prefetch);
        } else {
            return new SpscArrayQueue<>(prefetch);
        }
    }

    public static void requestBounded(Subscription s, int prefetch) {
        // Long.MAX_VALUE is the Reactive Streams request for no limit.
        s.request(prefetch < 0 ? Long.MAX_VALUE : prefetch);
    }
}

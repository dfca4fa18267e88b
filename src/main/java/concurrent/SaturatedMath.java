/*
 * Adds request amounts without wrapping past Long.MAX_VALUE, which stays fixed once reached.
 */
package concurrent;

import java.util.concurrent.atomic.AtomicLong;

public final class SaturatedMath {

    public static long getAndAddCapped(AtomicLong a, long b) {
        long c;
        while (true) {
            long jGet = a.get();
            if (jGet == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            c = addCapped(jGet, b);
            if (a.compareAndSet(jGet, c)) {
                // Returns the value before the addition, as getAndAdd does.
                return jGet;
            }
        }
    }

    public static long addCapped(long a, long b) {
        long c = a + b;
        // Any negative sum becomes Long.MAX_VALUE, so operands are expected non-negative:
        // MAX_VALUE - 1 plus 5 wraps negative and saturates.
        return c < 0 ? Long.MAX_VALUE : c;
    }
}

/*
 * Keeps accumulated errors in an AtomicReference that can be closed once with a shared sentinel.
 * addThrowable merges concurrent errors by compare-and-set until terminate swaps in TERMINATED,
 * after which further errors are refused so callers can route them elsewhere; wrapOrRethrow turns
 * any Throwable into an unchecked throw.
 */
package concurrent;

import io.reactivex.exceptions.CompositeException;

import java.util.concurrent.atomic.AtomicReference;

public final class ExceptionHelper {
    /**
     * Compared only by identity in this class.
     */
    public static final Throwable TERMINATED = new TerminatedSentinel();

    static final class TerminatedSentinel extends Throwable {
        private static final long serialVersionUID = -4649703670690200604L;

        @Override
        public Throwable fillInStackTrace() {
            // Throwable's constructor calls this, so returning this skips stack capture and the
            // shared sentinel holds no stack of the thread that loaded it.
            return this;
        }

        TerminatedSentinel() {
            super("No further exceptions");
        }
    }

    /**
     * Atomically adds a new Throwable to the atomic reference holding a Throwable instance,
     * combining with {@link CompositeException} as necessary or returns false if the
     * atomic reference has been terminated.
     * @param <T> the value type of the Observer
     * @param field the target field to atomically update
     * @param exception the new Throwable exception to add atomically
     * @return true if successful, false if the {@code field} was terminated.
     */
    public static <T> boolean addThrowable(AtomicReference<Throwable> field, Throwable exception) {
        for (;;) {
            // Rebuilds the update from a fresh read on each pass, so an error added by a racing
            // thread is kept rather than overwritten.
            Throwable current = field.get();

            if (current == TERMINATED) {
                return false;
            }

            Throwable update;
            if (current == null) {
                update = exception;
            } else {
                // With A and B already stored, adding C gives
                // CompositeException(CompositeException(A, B), C); nesting grows with each add.
                update = new CompositeException(current, exception);
            }

            if (field.compareAndSet(current, update)) {
                return true;
            }
        }
    }

    /**
     * Atomically terminates the field and returns the current Throwable instance or
     * the TERMINATED instance.
     * @param <T> the field value type
     * @param field the target field to terminate
     * @return the last Throwable if not the TERMINATED instance
     */
    public static <T> Throwable terminate(AtomicReference<Throwable> field) {
        Throwable current = field.get();
        // The plain read avoids a write once terminated; a repeated call then returns TERMINATED
        // itself, and a first call returns null if nothing was added.
        if (current != TERMINATED) {
            current = field.getAndSet(TERMINATED);
        }
        return current;
    }

    /**
     * Rethrows a throwable if it is a RuntimeException or an Error, otherwise wraps it into a new RuntimeException
     * and returns that.
     * @param ex the throwable instance to test and rethrow
     * @return a RuntimeException instance for the throwable
     */
    public static RuntimeException wrapOrRethrow(Throwable ex) {
        if (ex instanceof Error) {
            throw (Error)ex;
        }
        if (ex instanceof RuntimeException) {
            return (RuntimeException)ex;
        }
        return new RuntimeException(ex);
    }
}

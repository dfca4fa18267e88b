package threads;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** The schedulers that background tasks run on. */
public class ThreadPools {

    public static Scheduler io() {
        return Schedulers.io();
    }
}

package tasks;

import io.reactivex.ObservableEmitter;

/** Hands a TaskAction's results to its subscriber. */
public class TaskEmitter<T> {

    private final ObservableEmitter<T> emitter;

    TaskEmitter(ObservableEmitter<T> emitter) {
        this.emitter = emitter;
    }

    public void onNext(T value) {
        emitter.onNext(value);
    }

    public void onError(Throwable error) {
        emitter.onError(error);
    }

    public void onComplete() {
        emitter.onComplete();
    }
}

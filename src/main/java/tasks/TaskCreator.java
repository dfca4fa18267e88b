package tasks;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/** Wraps a TaskAction in an RxJava Observable, so that it can be scheduled and subscribed to. */
public class TaskCreator {

    public static <T> Observable<T> create(final TaskAction<T> action) {
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> emitter) throws Exception {
                action.execute(new TaskEmitter<>(emitter));
                emitter.onComplete();
            }
        });
    }
}

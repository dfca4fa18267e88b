package tasks;

/** Work that TaskCreator runs when the task is subscribed to. */
public interface TaskAction<T> {
    void execute(TaskEmitter<T> emitter) throws Exception;
}

package app.download2;

import java.util.Observable;
import java.util.Observer;

public abstract class DownloadTaskObserver implements Observer {
    @Override
    public void update(Observable observable, Object obj) {
        // Payloads that are not QueueItem, such as a PendingTask, are ignored.
        if (obj instanceof DownloadQueue.QueueItem) {
            onTaskUpdated((DownloadQueue.QueueItem) obj);
        }
    }

    public abstract void onTaskUpdated(DownloadQueue.QueueItem item);
}

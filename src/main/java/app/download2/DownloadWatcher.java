/*
 * Turns Observer updates into a typed callback: a subclass added to an Observable hears only
 * QueueItem payloads, through onStateChanged, on whichever thread notifies.
 */
package app.download2;

import java.util.Observable;
import java.util.Observer;

public abstract class DownloadWatcher implements Observer {
    @Override
    public void update(Observable observable, Object obj) {
        // Payloads that are not QueueItem, such as a SectionTask, are ignored.
        if (obj instanceof DownloadQueue.QueueItem) {
            onStateChanged((DownloadQueue.QueueItem) obj);
        }
    }

    public abstract void onStateChanged(DownloadQueue.QueueItem item);
}

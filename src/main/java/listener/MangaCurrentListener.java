/*
 * Four callbacks, each with the data concerned: the whole list after a change, the entity now
 * current, and the first or last entity when an edge is reached.
 */
package listener;

import com.ng.mangazone.entity.read.ReadMangaEntity;

import java.util.ArrayList;

/**
 * The reader's page events: the list shown changed, the page at the top of the screen changed, or
 * the reader reached the top or the bottom of the list.
 */
public interface MangaCurrentListener {
    void onEntitiesChanged(ArrayList<ReadMangaEntity> entities);

    void onCurrentEntityChanged(ReadMangaEntity entity);

    void onReachTop(ReadMangaEntity first);

    void onReachBottom(ReadMangaEntity last);
}

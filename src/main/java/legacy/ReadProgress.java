/*
 * A plain bean holding a saved page number and its MangaSource, read and written through getters
 * and setters. As it is Serializable, Java serialization writes both fields, so a non-null source
 * must itself be Serializable for that to succeed.
 */
package legacy;

import com.ng.mangazone.save.oldmangazone.MangaSource;
import java.io.Serializable;

/**
 * A chapter's reading progress in the app's earlier database: the page and the source.
 */
public class ReadProgress implements Serializable {
    private int page;
    private MangaSource source;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public MangaSource getSource() {
        return source;
    }

    public void setSource(MangaSource source) {
        this.source = source;
    }
}

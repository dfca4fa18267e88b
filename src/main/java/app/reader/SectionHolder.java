/*
 * Holds one section entity plus a progress value starting at 0 and maxPages at 10; only the
 * section has a getter.
 */
package app.reader;

import com.ng.mangazone.base.BaseMarker;
import com.ng.mangazone.entity.read.MangaSectionEntity;

public class SectionHolder implements BaseMarker {

    private MangaSectionEntity section;
    private int progress = 0;

    private int maxPages = 10;

    public MangaSectionEntity getSection() {
        return section;
    }

}

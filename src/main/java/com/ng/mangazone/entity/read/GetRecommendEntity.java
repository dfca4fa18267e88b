/*
 * A serializable type with no fields, so every instance is the same and serializing it writes no
 * data of its own.
 */
package com.ng.mangazone.entity.read;

import java.io.Serializable;

/**
 * The reader's recommendation as its page controller keeps it; the last page reads the
 * controller's recommended mangas (GetChapterRecommend.Manga), so this holds nothing yet.
 */
public class GetRecommendEntity implements Serializable {
    private static final long serialVersionUID = 1L;
}

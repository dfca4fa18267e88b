package com.ng.mangazone.bean.read;

import java.io.Serializable;

/** A label of a manga (genre or tag) in the detail and sections replies; the app reads none of its fields. */
public class MDMangaLabelBean implements Serializable {
}

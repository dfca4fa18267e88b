package com.ng.mangazone.bean.read;

import java.io.Serializable;

/** A character of a manga in the detail reply; the app reads none of its fields. */
public class MangaRoleBean implements Serializable {
}

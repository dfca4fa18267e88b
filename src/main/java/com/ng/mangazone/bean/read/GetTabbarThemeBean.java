package com.ng.mangazone.bean.read;

import java.io.Serializable;

/** The bottom bar theme inside the global config; the app reads none of its fields. */
public class GetTabbarThemeBean implements Serializable {
}

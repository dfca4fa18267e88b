/*
 * An empty serializable holder; its fixed serialVersionUID keeps earlier serialized copies
 * readable after fields are added.
 */
package com.ng.mangazone.bean.read;

import java.io.Serializable;

/** Where a subcategory's "more" link leads (SubcategoryBean); nothing reads its fields yet. */
public class MoreSkipParamBean implements Serializable {
    private static final long serialVersionUID = 1L;
}

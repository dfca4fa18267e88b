/*
 * An empty serializable holder; its fixed serialVersionUID keeps earlier serialized copies
 * readable if fields are added.
 */
package com.ng.mangazone.bean.read;

import java.io.Serializable;

/** One of the hot comments of a detail page (GetDetailCommentBean); nothing reads its fields yet. */
public class HotCommentBean implements Serializable {
    private static final long serialVersionUID = 1L;
}

/*
 * Declares only its serialization id and holds no state, so every instance is alike.
 */
package com.ng.mangazone.bean.read;

import java.io.Serializable;

/** One facial (emoji) item of a FacialState group; nothing reads its fields yet. */
public class FacialBean implements Serializable {
    private static final long serialVersionUID = 1L;
}

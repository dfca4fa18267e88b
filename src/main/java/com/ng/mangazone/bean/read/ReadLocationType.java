/*
 * Four constants whose ordinal() runs 0 to 3 as declared, so reordering them changes any stored
 * ordinals.
 */
package com.ng.mangazone.bean.read;

/**
 * Which part of a reader image a page shows: the whole image (NORMAL), the top of a long image
 * (TOP), or the left or right half of a double page (LEFT, RIGHT).
 */
public enum ReadLocationType {
    NORMAL, TOP, LEFT, RIGHT
}

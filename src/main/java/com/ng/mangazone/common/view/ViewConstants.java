/*
 * Declares an empty final class with no constants or members.
 */
package com.ng.mangazone.common.view;

public final class ViewConstants {
}

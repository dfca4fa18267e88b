package com.ng.mangazone.base;

/**
 * 空的标记接口
 */

public interface BaseMarker {
}

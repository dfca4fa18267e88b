package com.ng.mangazone.utils;

import java.util.List;

/**
 * 列表Token
 */
class ListTypeToken extends com.google.gson.reflect.TypeToken<List<Object>> {
}

/*
 * Supplies the labels a load-more footer shows for its loading, empty, error and no-more states.
 * The loading and no-more labels come localized, empty and error start blank, and only the no-more
 * label has a setter.
 */
package com.ng.mangazone.common.view;

import com.ng.mangazone.base.BaseMarker;
import com.ng.mangazone.utils.LocalizedText;

/**
 * 加载更多的状态
 */
public class LoadMoreState implements BaseMarker {
    private String loadingText = LocalizedText.localize("Loading");
    private String emptyText = "";
    private String errorText = "";
    private String noMoreText = LocalizedText.localize("No more");

    public String getEmptyText() {
        return emptyText;
    }

    public String getNoMoreText() {
        return noMoreText;
    }

    public String getErrorText() {
        return errorText;
    }

    public String getLoadingText() {
        return loadingText;
    }

    public void setNoMoreText(String text) {
        noMoreText = text;
    }
}

/*
 * Rows are created or reused through DownloadViewHolder from the subclass's layout, then handed to
 * bindView with the item and its position.
 */
package app.section;

import android.view.View;
import android.view.ViewGroup;

/**
 * A list adapter whose rows are one layout, kept in a DownloadViewHolder: subclasses give the
 * layout and bind an item into the holder.
 */
public abstract class ItemAdapter<T> extends BaseListAdapter<T> {

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        DownloadViewHolder holder = DownloadViewHolder.create(parent.getContext(), convertView, parent, getLayoutId(), null);
        // getItem gives null for a position outside the list, so bindView must accept a null item.
        bindView(holder, getItem(position), position);
        return holder.getRootView();
    }

    protected abstract int getLayoutId();

    protected abstract void bindView(DownloadViewHolder holder, T item, int position);
}

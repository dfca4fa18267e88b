/*
 * Items live in the adapter's own list: setData and addData copy what they are given and redraw,
 * while getData and getDataList hand out that same list for direct edits. Rows come from
 * getItemView, which getView calls unchanged.
 */
package app.section;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over one list of items; subclasses draw a row in getItemView.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    private final ArrayList<T> data = new ArrayList<>();

    /** Replaces the items and redraws; null empties the list. */
    public void setData(List<T> list) {
        data.clear();
        if (list != null) {
            // The items are copied, so later changes to the caller's list do not reach the
            // adapter.
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    /** Adds the items at the end and redraws. */
    public void addData(List<T> list) {
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    /** The live list: changes to it show at the next notifyDataSetChanged(). */
    public List<T> getData() {
        return data;
    }

    public List<T> getDataList() {
        return data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    /** The item at position, or null when position is outside the list. */
    @Override
    public T getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so an item's id changes when items before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItemView(position, convertView, parent);
    }

    protected abstract View getItemView(int position, View convertView, ViewGroup parent);
}

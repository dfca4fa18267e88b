/*
 * Wraps one inflated list row and caches its child views, so an adapter can reuse rows handed back
 * as convertView. create either inflates a fresh row and runs the optional initializer once, or
 * recovers the holder kept in the recycled row's tag; findView then resolves child ids through a
 * per-holder cache.
 */
package app.section;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DownloadViewHolder {

    public interface HolderInitializer {
        void init(DownloadViewHolder holder);
    }

    private View rootView;
    private Context context;
    private final SparseArray<View> views = new SparseArray<>();

    private DownloadViewHolder(Context context, ViewGroup parent, int layoutId) {
        this.context = context;
        // attachToRoot is false, so the parent only supplies layout parameters and the row is not
        // added to it here.
        rootView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        rootView.setTag(this);
    }

    public static DownloadViewHolder create(Context context, View convertView, ViewGroup parent,
                                            int layoutId, HolderInitializer initializer) {

        DownloadViewHolder holder;
        if (convertView == null) {
            holder = new DownloadViewHolder(context, parent, layoutId);
            if (initializer != null) {
                initializer.init(holder);
            }
        } else {
            // Assumes convertView came from this class; any other tag fails the cast, and the
            // initializer does not run again.
            holder = (DownloadViewHolder) convertView.getTag();
        }

        return holder;
    }

    public Context getContext() {
        return context;
    }

    public View getRootView() {
        return rootView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int viewId) {
        T view = (T) views.get(viewId);
        if (view == null) {
            view = (T) rootView.findViewById(viewId);
            // An id that is not found caches null, which get treats as absent, so such an id is
            // searched again on every call.
            views.put(viewId, view);
        }

        return view;
    }
}

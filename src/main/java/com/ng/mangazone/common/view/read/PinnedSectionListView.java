/*
 * Draws a copy of the nearest header row above the first visible row on top of the list, after the
 * normal children are drawn, so a section header stays visible while its rows scroll. All the work
 * happens in dispatchDraw: find the header, get or reuse its view from the adapter, measure it to
 * the list's inner width, and shift it up when the next header reaches it. Only adapters that
 * implement PinnedAdapter get this; with any other adapter the list draws as a plain ListView.
 */
package com.ng.mangazone.common.view.read;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A list whose header rows (the rows the adapter says are pinned) stay drawn at the top while the
 * rows under them scroll past, until the next header pushes them out.
 */
public class PinnedSectionListView extends ListView {

    /** An adapter that tells which rows are headers. */
    public interface PinnedAdapter extends ListAdapter {
        boolean isPinned(int position);
    }

    /**
     * The view drawn as the pinned header and the adapter position it was built for; -1 means no
     * header view has been built yet.
     */
    private View pinnedView;
    private int pinnedPosition = -1;

    public PinnedSectionListView(Context context) {
        super(context);
    }

    public PinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinnedSectionListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        ListAdapter adapter = getAdapter();
        if (!(adapter instanceof PinnedAdapter) || getChildCount() == 0) {
            return;
        }
        PinnedAdapter pinned = (PinnedAdapter) adapter;
        int first = getFirstVisiblePosition();
        int header = -1;
        // Walks back from the first visible row to the nearest header; the min clamps the start
        // when the first visible position is past the last item.
        for (int i = Math.min(first, adapter.getCount() - 1); i >= 0; i--) {
            if (pinned.isPinned(i)) {
                header = i;
                break;
            }
        }
        // Nothing to pin when no header is above, or the header is still fully in its place.
        if (header < 0 || (header == first && getChildAt(0).getTop() >= 0)) {
            return;
        }
        // The adapter is asked for the header view again only when the pinned position changes;
        // the old view is passed as convertView once one exists.
        if (pinnedPosition != header || pinnedView == null) {
            pinnedView = adapter.getView(header, pinnedPosition == -1 ? null : pinnedView, this);
            pinnedPosition = header;
        }
        // The view is measured to the list's width inside its padding and to its own natural
        // height, then laid out at the origin, because it is drawn by translation and never added
        // as a child.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        pinnedView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        pinnedView.layout(0, 0, width, pinnedView.getMeasuredHeight());
        // The next header pushes the pinned one up as it arrives.
        int offset = 0;
        for (int i = 1; i < getChildCount(); i++) {
            if (pinned.isPinned(first + i)) {
                // The offset is the gap between the next header's top and the pinned view's
                // bottom, capped at 0: with a 40 px pinned view and the next header's top at 25,
                // the pinned view is drawn 15 px higher.
                offset = Math.min(0, getChildAt(i).getTop() - pinnedView.getMeasuredHeight());
                break;
            }
        }
        canvas.save();
        // The padding puts the view at the list's inner top edge, and the offset then lifts it.
        canvas.translate(getPaddingLeft(), getPaddingTop() + offset);
        pinnedView.draw(canvas);
        canvas.restore();
    }
}

/*
 * Overrides setAdapter to wrap the given adapter in HeaderAdapter. The wrapper reads the live
 * headers and footers lists, places headers before the inner items and footers after them, and
 * shifts the inner adapter's change notices by the header count. Header and footer views are
 * handed out as ready-made holders and never bound; only inner positions are forwarded.
 */
package com.ng.mangazone.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView that shows header views above and footer views below its adapter's items. The
 * adapter it is given is wrapped, so headers and footers may be added before or after it is set.
 */
public class HeaderRecyclerView extends RecyclerView {

    /**
     * Header i gets view type Integer.MIN_VALUE + i and footer j gets Integer.MIN_VALUE / 2 + j.
     * The inner adapter's own view types must stay outside these two ranges.
     */
    private static final int HEADER_TYPE = Integer.MIN_VALUE;
    private static final int FOOTER_TYPE = Integer.MIN_VALUE / 2;

    private final List<View> headers = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();
    private HeaderAdapter headerAdapter;

    public HeaderRecyclerView(@NonNull Context context) {
        super(context);
    }

    public HeaderRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HeaderRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // A null adapter clears the wrapper. Headers and footers stay in their lists for the next
        // adapter.
        headerAdapter = adapter == null ? null : new HeaderAdapter(adapter);
        super.setAdapter(headerAdapter);
    }

    public void addHeaderView(View view) {
        headers.add(view);
        if (headerAdapter != null) {
            // After the add, the new header sits at headers.size() - 1, the end of the header
            // block.
            headerAdapter.notifyItemInserted(headers.size() - 1);
        }
    }

    public void addFooterView(View view) {
        footers.add(view);
        if (headerAdapter != null) {
            // getItemCount already counts the new footer, so the last position is the one
            // inserted.
            headerAdapter.notifyItemInserted(headerAdapter.getItemCount() - 1);
        }
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private class HeaderAdapter extends Adapter<ViewHolder> {
        private final Adapter inner;

        HeaderAdapter(Adapter inner) {
            this.inner = inner;
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    // Inner position 0 is outer position headers.size(), so each range is shifted
                    // by the header count.
                    notifyItemRangeChanged(start + headers.size(), count);
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    notifyItemRangeInserted(start + headers.size(), count);
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyItemRangeRemoved(start + headers.size(), count);
                }

                @Override
                public void onItemRangeMoved(int from, int to, int count) {
                    // A block move is not shifted; it is refreshed in full instead.
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return headers.size() + inner.getItemCount() + footers.size();
        }

        @Override
        public int getItemViewType(int position) {
            if (position < headers.size()) {
                // With 2 headers, 5 inner items and 1 footer there are 8 positions. Positions 0
                // and 1 give header types, 2 to 6 map to inner 0 to 4, and 7 gives itemPosition 5,
                // so FOOTER_TYPE + 0.
                return HEADER_TYPE + position;
            }
            int itemPosition = position - headers.size();
            if (itemPosition < inner.getItemCount()) {
                return inner.getItemViewType(itemPosition);
            }
            return FOOTER_TYPE + itemPosition - inner.getItemCount();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType >= HEADER_TYPE && viewType < HEADER_TYPE + headers.size()) {
                // The holder wraps the header view itself, so each header view can back only one
                // holder at a time.
                return new ViewHolder(headers.get(viewType - HEADER_TYPE)) {
                };
            }
            if (viewType >= FOOTER_TYPE && viewType < FOOTER_TYPE + footers.size()) {
                return new ViewHolder(footers.get(viewType - FOOTER_TYPE)) {
                };
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Header and footer positions fall outside this range and are left unbound.
            int itemPosition = position - headers.size();
            if (itemPosition >= 0 && itemPosition < inner.getItemCount()) {
                inner.onBindViewHolder(holder, itemPosition);
            }
        }
    }
}

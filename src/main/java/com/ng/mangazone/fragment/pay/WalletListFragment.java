/*
 * Base for the paged wallet lists. Subclasses call bindList from onCreateView; it wires
 * pull-to-refresh and load-more to load and starts the first load. load calls the subclass's
 * request, and that request's Page callback turns the answer into rows with itemsOf, appends them
 * to the shared items list, stores the next cursor from versionOf and settles the refresh layout
 * and the empty view. A refresh sends an empty cursor and replaces the list, while a load-more
 * sends the saved cursor and appends.
 */
package com.ng.mangazone.fragment.pay;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brinotor.http.exception.HttpException;
import com.ng.mangazone.base.BaseFragment;
import com.ng.mangazone.request.callback.MHRCallbackListener;
import com.ng.mangazone.utils.StringUtils;
import com.ng.mangazone.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of the wallet's records (recharges, payments, bonus coins, coupons): pulled down it
 * reloads, at its end it loads the next page from the cursor ("version") the last page gave.
 */
public abstract class WalletListFragment<B, T> extends BaseFragment {

    protected static final int LIMIT = 20;

    /**
     * Shared with the subclasses' adapters, which read it directly; only Page changes it.
     */
    protected final List<T> items = new ArrayList<>();
    /**
     * Written only after a non-empty page, so an empty or failed page leaves the cursor where it
     * was.
     */
    protected String version = "";
    private SmartRefreshLayout refreshLayout;
    private View noDataView;

    /** Asks the server for the page after version, answering to a new Page<B>(more) {}. */
    protected abstract void request(String version, boolean more);

    protected abstract List<T> itemsOf(B bean);

    protected abstract String versionOf(B bean);

    protected abstract RecyclerView.Adapter<?> adapter();

    protected void bindList(SmartRefreshLayout refreshLayout, RecyclerView recyclerView, View noDataView) {
        this.refreshLayout = refreshLayout;
        this.noDataView = noDataView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // adapter() must already return the subclass's adapter here: it is installed only once,
        // and loading starts below.
        recyclerView.setAdapter(adapter());
        // Stops load-more from firing while the rows do not fill the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnRefreshListener(layout -> load(false));
        refreshLayout.setOnLoadMoreListener(layout -> load(true));
        load(false);
    }

    protected void load(boolean more) {
        // A refresh always starts from the empty cursor, whatever cursor was stored.
        request(more ? version : "", more);
    }

    /**
     * The answer to one request. The request layer reads the bean's class from the type argument
     * of the callback's direct superclass, so each request hands in an anonymous subclass of this.
     */
    protected abstract class Page<X extends B> extends MHRCallbackListener<X> {
        private final boolean more;

        protected Page(boolean more) {
            this.more = more;
        }

        @Override
        public void onSuccess(X bean) {
            // A null bean is handled like an empty page.
            List<T> page = bean == null ? null : itemsOf(bean);
            if (!more) {
                // Cleared only once an answer arrives, so the old rows stay on screen during a
                // refresh and after a failed one.
                items.clear();
                refreshLayout.finishRefresh();
            }
            // An empty next page ends load-more for good; an empty refresh only shows the empty
            // view.
            if (page == null || page.isEmpty()) {
                if (more) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                items.addAll(page);
                version = StringUtils.nullToEmpty(versionOf(bean));
                if (more) {
                    refreshLayout.finishLoadMore();
                }
            }
            // Runs on every answer, so the empty view follows whatever the list holds after the
            // page is applied.
            noDataView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
            adapter().notifyDataSetChanged();
        }

        @Override
        public void onFailure(HttpException e) {
            failed(more, e == null ? "" : e.getErrorMessage());
        }

        @Override
        public void onCustomException(String code, String message) {
            failed(more, message);
        }
    }

    private void failed(boolean more, String message) {
        if (more) {
            // false marks the load-more as failed, so it can be tried again; on a failed refresh
            // the old rows are kept.
            refreshLayout.finishLoadMore(false);
        } else {
            refreshLayout.finishRefresh();
        }
        noDataView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        ToastUtils.show(StringUtils.nullToEmpty(message));
    }
}

/*
 * View holder for the recent list's ad slot. bindAds decides whether to ask the RecentAdLoader for
 * an ad, and the load listener shows or hides the container together with its divider line. The
 * two flags make rebinds cheap: after the first request, later binds return at once until
 * setNeedsRefresh(true).
 */
package history;

import android.view.View;
import android.widget.FrameLayout;

import com.ng.mangazone.R;
import com.ng.mangazone.ad.AdLoadBase;
import com.ng.mangazone.ad.RecentAdLoader;
import com.ng.mangazone.bean.ad.AdCommonBean;

import java.util.List;

/**
 * The ad row of the recent list (lv_recent_ad): its ad is loaded once and kept while the row is
 * rebound, and loaded anew when the list asks for a refresh; the row hides when no ad loads
 * (and stays hidden until the next refresh).
 */
public class AdItemHolder {
    private final View rootView;
    private final FrameLayout adContainer;
    private final View line;
    /**
     * Set by the list through setNeedsRefresh, and cleared as soon as a new request starts.
     */
    private boolean needsRefresh;
    /**
     * Becomes true on the first request and is never cleared, so only needsRefresh can force
     * another load.
     */
    private boolean loaded;

    public AdItemHolder(View rootView) {
        this.rootView = rootView;
        adContainer = rootView.findViewById(R.id.fl_ad_container);
        line = rootView.findViewById(R.id.view_line);
    }

    public void setNeedsRefresh(boolean needsRefresh) {
        this.needsRefresh = needsRefresh;
    }

    public void bindAds(RecentAdLoader loader, List<AdCommonBean> ads) {
        // A rebind with an ad already requested and no refresh asked for keeps whatever the row
        // shows.
        if (loaded && !needsRefresh) {
            return;
        }
        // Both flags change before showAd, so a rebind while the ad is still loading returns early
        // instead of starting a second request.
        needsRefresh = false;
        loaded = true;
        loader.showAd(rootView.getContext(), ads, adContainer, false, new AdLoadBase.AdLoadListener() {
            @Override
            public void onAdLoaded(AdCommonBean bean) {
                adContainer.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailed() {
                // Whatever the loader put into the container is removed before the row hides.
                adContainer.removeAllViews();
                adContainer.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
            }
        });
    }
}

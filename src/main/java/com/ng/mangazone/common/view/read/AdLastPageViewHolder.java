/*
 * Holds the reader's chapter-end ad page. Ad loaders call bindAdView with the view to show, and
 * the host calls onResume and onDestroy so the placeholder is shown again or emptied with the
 * page's lifecycle.
 */
package com.ng.mangazone.common.view.read;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ng.mangazone.databinding.ViewReadAd2Binding;

/**
 * The chapter-end ad page (load type 3): a place for the ad view that the ad loaders hand in.
 */
public class AdLastPageViewHolder extends RecyclerView.ViewHolder {

    final ViewReadAd2Binding binding;

    public AdLastPageViewHolder(ViewReadAd2Binding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /** Shows the ad view given, in place of any earlier one. */
    public void bindAdView(View adView) {
        // Removing first keeps at most one ad in the placeholder; passing null just empties it.
        binding.flAdplaceholder.removeAllViews();
        if (adView != null) {
            binding.flAdplaceholder.addView(adView);
        }
    }

    public void onResume() {
        binding.flAdplaceholder.setVisibility(View.VISIBLE);
    }

    public void onDestroy() {
        // Emptying the placeholder drops its hold on the ad view when the page goes away.
        binding.flAdplaceholder.removeAllViews();
    }
}

/*
 * Sets the scale, alpha, elevation and horizontal shift of each card in a card slider from the
 * card's position relative to the active card. onLayoutChanged must run before transformItem,
 * because it caches the layout manager, the active card's left, centre and right edges, the card
 * width and gap, and derives the scroll range and overlapOffset from them. Cards left of the
 * active one shrink and fade toward the left edge, and the next card shrinks from 0.95 to 0.8 as
 * it moves right. Each card at position 1 or more is placed just after whichever view
 * transformItem handled before it, so the order of calls decides where those cards land.
 */
package com.ng.mangazone.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

public class CardTransformer implements CardSliderLayoutManager.ItemTransformer {

    private float overlapOffset;
    private float cardsGap;
    private int cardWidth;

    private int activeCardLeft;
    private int activeCardRight;
    private int activeCardCenter;

    private int scrollOrigin;
    private int scrollRange;
    private View lastTransformedView;
    private CardSliderLayoutManager layoutManager;

    @Override
    public void transformItem(@NonNull View item, float position) {
        float scale;
        float alpha;
        float elevation = 12f;
        float translationX = 0f;

        if (position < 0) {
            //the card covered by active card from the left side
            final float progress = layoutManager.getDecoratedLeft(item) / (float) activeCardLeft;
            scale = 0.65f + 0.3f * progress;
            alpha = 0.1f + progress;
            elevation *= progress;
        } else if (position < 0.5f) {
            scale = 0.95f;
            alpha = 1f;
        } else if (position < 1f) {
            //the following card with active card from the right side
            final float progress = (layoutManager.getDecoratedLeft(item) - activeCardCenter)
                    / (float) (activeCardRight - activeCardCenter);
            scale = 0.95f - 0.14999998f * progress; //0.95 -> 0.8

            //前一张卡片和这张卡片的距离差offsetX
            float offsetX = Math.abs(overlapOffset * (layoutManager.getDecoratedLeft(item) - scrollOrigin) / scrollRange);

            // if card overlaps previous when scrolling to item
            if (Math.abs(overlapOffset) < offsetX) {
                translationX = -overlapOffset;
            } else {
                translationX = -overlapOffset * (layoutManager.getDecoratedLeft(item) - scrollOrigin) / scrollRange;
            }
            alpha = 1f;
            elevation = 16f;
        } else {
            // >=1f
            //for cards the most right side
            if (lastTransformedView != null) {

                int scrollLeft = layoutManager.getDecoratedRight(lastTransformedView);
                int activeRight = activeCardRight;
                float lastScale = 0.95f;
                float lastTranslationX = 0f;
                // When the previous card reaches past the active card's right edge, its real
                // scale, right edge and translation are used instead of the 0.95 defaults.
                if (scrollLeft > activeRight) {
                    lastScale = ViewCompat.getScaleX(lastTransformedView);
                    activeRight = layoutManager.getDecoratedRight(lastTransformedView);
                    lastTranslationX = ViewCompat.getTranslationX(lastTransformedView);
                }
                // This is the width lost at scale 0.8, and half of it is added because scaling
                // shrinks around the centre, e.g. cardWidth 200 loses 40 and moves the visible
                // left edge 20 to the right.
                float activeCardScaledWidth = cardWidth - (cardWidth * 0.8f);
                float left = layoutManager.getDecoratedLeft(item) + (activeCardScaledWidth / 2);
                float lastCardScaledWidth = cardWidth - (cardWidth * lastScale);
                float overRight = (activeRight - (lastCardScaledWidth / 2)) + lastTranslationX;
                // Shifts the card so its visible left edge sits cardsGap after the previous card's
                // visible right edge.
                translationX = -(left - overRight - cardsGap);
            }

            scale = 0.8f;
            alpha = 1f;
            elevation = 8f;
        }

        ViewCompat.setScaleX(item, scale); //横向缩放
        ViewCompat.setScaleY(item, scale); //竖向缩放
        ViewCompat.setZ(item, elevation);  //Z轴位置
        //横向平移
        ViewCompat.setTranslationX(item, translationX);
        ViewCompat.setAlpha(item, alpha);

        // Saved so the next card at position 1 or more can be placed after this one.
        lastTransformedView = item;
    }

    @Override
    public void onLayoutChanged(@NonNull CardSliderLayoutManager lm) {
        layoutManager = lm;

        cardWidth = lm.getCardWidth();
        activeCardLeft = lm.getActiveCardLeft();
        activeCardRight = lm.getActiveCardRight();
        activeCardCenter = lm.getActiveCardCenter();
        cardsGap = lm.getCardsGap();


        scrollOrigin = activeCardCenter;
        scrollRange = activeCardRight - scrollOrigin;

        // Reduces to cardWidth * 0.125 - cardsGap, e.g. width 200 and gap 10 give 15, which is the
        // most the following card is pulled left.
        overlapOffset = activeCardRight + (cardWidth - (cardWidth * 0.95f)) / 2 - (activeCardRight - ((cardWidth - (cardWidth * 0.8f)) / 2)) - cardsGap;
    }
}

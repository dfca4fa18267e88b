/*
 * Subclasses set only four values: icon size, title size, orientation, and light or dark
 * colouring. inflate turns them into a fresh LinearLayout on each call. All text sizes derive from
 * the title size and all colours from the light flag. The vertical flag decides both the card's
 * orientation and whether the app line is shown. Empty texts are left out, and the icon is fetched
 * on its own thread after the card has been returned.
 */
package com.ap.android.trunk.sdk.others.templates;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ap.android.trunk.sdk.ad.nativ.NativeAdInfo;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

// A card built in code from an ad's texts: icon, title, description, app line and the
// action "button". The button takes no click of its own, a tap goes to the card's container.
abstract class VideoTemplate {
    private final Context context;
    private final NativeAdInfo info;
    /**
     * Icon edge in dp, used for both width and height.
     */
    private final int iconDp;
    /**
     * Title size in sp; the other text sizes are set relative to it.
     */
    private final float titleSp;
    private final boolean vertical;
    private final boolean light;

    VideoTemplate(Context context, NativeAdInfo info, int iconDp, float titleSp, boolean vertical, boolean light) {
        this.context = context;
        this.info = info;
        this.iconDp = iconDp;
        this.titleSp = titleSp;
        this.vertical = vertical;
        this.light = light;
    }

    // The card, sized for the parent but not added to it.
    public View inflate(ViewGroup parent) {
        // A new view tree is built on every call, so one template can fill several cards. info
        // must be non-null, since its fields are read directly.
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(vertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        card.setGravity(Gravity.CENTER);
        int pad = dp(12);
        card.setPadding(pad, pad, pad, pad);
        card.setBackgroundColor(light ? Color.WHITE : Color.TRANSPARENT);
        // Vertical cards fill the parent's height; horizontal ones take only what their row needs.
        card.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                vertical ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT));

        ImageView icon = new ImageView(context);
        icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        icon.setBackgroundColor(Color.LTGRAY);
        card.addView(icon, new LinearLayout.LayoutParams(dp(iconDp), dp(iconDp)));
        loadIcon(icon, info.iconUrl);

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setGravity(vertical ? Gravity.CENTER_HORIZONTAL : Gravity.START);
        texts.setPadding(dp(8), dp(4), dp(8), dp(4));
        int textColor = light ? Color.BLACK : Color.WHITE;
        addText(texts, info.title, titleSp, textColor, true);
        addText(texts, info.description, titleSp - 4, light ? Color.DKGRAY : Color.LTGRAY, false);
        if (vertical) {
            addText(texts, appLine(), titleSp - 6, light ? Color.GRAY : Color.LTGRAY, false);
        }
        // In a row the texts get width 0 with weight 1, so they take all the space left between
        // icon and button and ellipsize there.
        card.addView(texts, vertical
                ? new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                : new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        TextView action = new TextView(context);
        action.setText(info.actionText);
        action.setTextColor(Color.WHITE);
        action.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSp - 2);
        action.setGravity(Gravity.CENTER);
        action.setPadding(dp(16), dp(8), dp(16), dp(8));
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(Color.rgb(0x1E, 0x88, 0xE5));
        shape.setCornerRadius(dp(4));
        action.setBackground(shape);
        action.setClickable(false);
        card.addView(action, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return card;
    }

    /**
     * Joins the non-empty name, version and developer with a middle dot, placing the separator
     * only between parts. For example, "A", empty and "D" give "A · D". If all are empty the
     * result is an empty string, which addText then skips.
     */
    private String appLine() {
        StringBuilder line = new StringBuilder();
        for (String part : new String[]{info.appName, info.appVersion, info.developerName}) {
            if (!TextUtils.isEmpty(part)) {
                line.append(line.length() > 0 ? " · " : "").append(part);
            }
        }
        return line.toString();
    }

    private void addText(LinearLayout parent, String text, float sizeSp, int color, boolean bold) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        // The bold title keeps to one line and other texts to two, each ending in an ellipsis when
        // cut.
        view.setMaxLines(bold ? 1 : 2);
        view.setEllipsize(TextUtils.TruncateAt.END);
        if (bold) {
            view.setTypeface(view.getTypeface(), android.graphics.Typeface.BOLD);
        }
        parent.addView(view);
    }

    /**
     * Each call starts its own thread, so the caller is never held up by the download.
     */
    private static void loadIcon(final ImageView icon, final String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    try (InputStream in = connection.getInputStream()) {
                        final Bitmap bitmap = BitmapFactory.decodeStream(in);
                        if (bitmap != null) {
                            // The bitmap is decoded off the main thread but handed to the view
                            // through post, since views may only be changed on their UI thread.
                            icon.post(new Runnable() {
                                @Override
                                public void run() {
                                    icon.setImageBitmap(bitmap);
                                }
                            });
                        }
                    } finally {
                        // Runs after the inner try has closed the stream, whether decoding
                        // succeeded or threw.
                        connection.disconnect();
                    }
                } catch (Exception ignored) {
                    // the grey square stays
                }
            }
        }).start();
    }

    /**
     * Converts dp to whole pixels using the display density, rounding to nearest: 12 dp at density
     * 2.75 is 33 px.
     */
    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics()));
    }
}

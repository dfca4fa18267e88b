/*
 * Chooses between a bundled default head and the shared ImageLoader by whether a URL was given.
 */
package loader;

import android.content.Context;
import android.widget.ImageView;

import com.ng.mangazone.R;
import com.ng.mangazone.utils.StringUtils;

import image.ImageLoader;

/** Loads a user's head image into a view; without one, the default head shows. */
public class HeadImageLoader {

    public void loadImage(Context context, String url, ImageView view) {
        // A URL that StringUtils counts as empty sets the default resource and returns at once, so
        // no load is started for it.
        if (StringUtils.isEmpty(url)) {
            view.setImageResource(R.mipmap.ic_account_default_head);
            return;
        }
        ImageLoader.getInstance().load(context, url, view);
    }
}

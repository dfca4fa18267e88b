/*
 * Rows are built through DownloadViewHolder, which reuses convertView, and are bound from each
 * MangaDownloadBean. The edit flag decides whether the selection icon shows, and each bean's own
 * flag decides its state.
 */
package app.offline;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ng.mangazone.R;
import com.ng.mangazone.bean.read.MangaDownloadBean;
import com.ng.mangazone.utils.LocalizedText;
import com.ng.mangazone.utils.StringUtils;

import app.section.BaseListAdapter;
import app.section.DownloadViewHolder;
import image.ImageLoader;

/**
 * The downloads tab's rows: one downloaded comic or novel each, with its cover, name, size on
 * disk and chapters done; in edit mode each row shows its selection.
 */
public class DownloadAdapter extends BaseListAdapter<MangaDownloadBean> {
    /**
     * Read each time a row is bound, so a change shows only after the list is redrawn.
     */
    private boolean editMode;

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    /** Selects or clears every row. */
    public void setAllSelected(boolean selected) {
        // Only the beans change and nothing redraws here, so the rows show the new selection at
        // the next redraw.
        for (MangaDownloadBean bean : getData()) {
            if (bean != null) {
                bean.setSelectDelect(selected);
            }
        }
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        DownloadViewHolder holder = DownloadViewHolder.create(parent.getContext(), convertView, parent,
                R.layout.lv_download_item, null);
        MangaDownloadBean bean = getItem(position);
        if (bean == null) {
            // A null bean, which means the position is outside the list, leaves the row as the
            // holder gives it.
            return holder.getRootView();
        }
        ImageLoader.getInstance().load(parent.getContext(), StringUtils.nullToEmpty(bean.getMangaPic()),
                (ImageView) holder.findView(R.id.iv_manga_cover));
        ((TextView) holder.findView(R.id.tv_manga_name)).setText(StringUtils.nullToEmpty(bean.getMangaName()));
        TextView size = holder.findView(R.id.tv_down_file_size);
        // An empty size shows nothing, and "12.5" shows as "12.5M".
        size.setText(StringUtils.isEmpty(bean.getDownFileSize()) ? "" : bean.getDownFileSize() + "M");
        ((TextView) holder.findView(R.id.tv_down_manga_progress)).setText(
                bean.getDownComplete() + "/" + bean.getDownAll() + " " + LocalizedText.localize("chapters"));
        // a comic still downloading shows how many chapters are under way
        boolean downloading = bean.getDownState() != 6;
        TextView downloadingText = holder.findView(R.id.tv_downloading_progress);
        // Both visibility states are set on every bind, since a recycled row would otherwise keep
        // the last comic's state.
        downloadingText.setVisibility(downloading ? View.VISIBLE : View.GONE);
        downloadingText.setText(bean.getDownCount() + " " + LocalizedText.localize("Downloading"));
        ProgressBar progress = holder.findView(R.id.pb_progress);
        progress.setVisibility(downloading ? View.VISIBLE : View.GONE);
        // The floor of 1 keeps the maximum positive: a bean with 0 chapters gets max 1 and
        // progress 0, which shows an empty bar.
        progress.setMax(Math.max(bean.getDownAll(), 1));
        progress.setProgress(bean.getDownComplete());
        ImageView select = holder.findView(R.id.iv_select_item);
        select.setVisibility(editMode ? View.VISIBLE : View.GONE);
        // The selected state follows the bean, so a change made by setAllSelected appears here at
        // the next bind.
        select.setSelected(bean.isSelectDelect());
        return holder.getRootView();
    }
}

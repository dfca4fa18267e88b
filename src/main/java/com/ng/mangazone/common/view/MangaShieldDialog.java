/*
 * Explains a hidden comic in a dialog whose text is filled from the server. The caller sets the
 * comic id, and every show() then starts a request whose callbacks swap the loading line for the
 * returned name and reason, or for the error text. Between request and reply the dialog shows its
 * fixed title and a loading indicator. Because the request starts inside show(), showing the
 * dialog again always fetches the reason again.
 */
package com.ng.mangazone.common.view;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brinotor.http.exception.HttpException;
import com.ng.mangazone.R;
import com.ng.mangazone.base.BaseDialog;
import com.ng.mangazone.bean.read.GetDetailBean;
import com.ng.mangazone.request.ApiRequests;
import com.ng.mangazone.request.callback.MHRCallbackListener;
import com.ng.mangazone.utils.StringUtils;

/**
 * Tells that a comic is shielded (hidden, its section type 2 or 3) instead of opening it: on show
 * it asks the server why (manga/getMangaHideDetail) and shows the reason.
 */
public class MangaShieldDialog extends BaseDialog {

    private TextView titleTv;
    private TextView causeTv;
    private TextView causeInfoTv;
    private TextView progressTv;
    private ProgressBar progressBar;
    /**
     * Starts empty and is never null: setMangaId turns a null into an empty string, so the request
     * always gets a string.
     */
    private String mangaId = "";

    public MangaShieldDialog(Context context) {
        super(context, R.style.dialogStyle);
    }

    @Override
    protected int getLayoutRes(int layoutResId) {
        return R.layout.dialog_manga_shield;
    }

    @Override
    protected void initViews() {
        titleTv = findViewById(R.id.tv_shield_title);
        causeTv = findViewById(R.id.tv_shield_cause);
        causeInfoTv = findViewById(R.id.tv_shield_cause_info);
        progressTv = findViewById(R.id.tv_progress_info);
        progressBar = findViewById(R.id.pb_progress_info);
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        // The recommendation heading and strip in the layout are not used here, so they stay
        // hidden.
        findViewById(R.id.tv_manga_recommend).setVisibility(View.GONE);
        findViewById(R.id.hlv_cartoon_arr).setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // The fixed title and cause label are shown until a reply replaces the title.
        titleTv.setText(R.string.detail_shield_title);
        causeTv.setText(R.string.detail_shield_cause);
    }

    /** The comic whose reason is shown at the next show(). */
    public void setMangaId(String mangaId) {
        this.mangaId = StringUtils.nullToEmpty(mangaId);
    }

    /** Same as setMangaId: the message shown is the reason the server gives for that comic. */
    public void setMessage(String mangaId) {
        // Kept as a second name for callers that pass the id as a message; it stores the id and
        // does not show text directly.
        setMangaId(mangaId);
    }

    public void showDialog() {
        show();
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show(), so the dialog's views already exist when loading starts and the
        // callbacks write to them.
        loadReason();
    }

    private void loadReason() {
        setLoading(true);
        // Clears any reason from a previous show, so text for another comic is not seen while the
        // new one loads.
        causeInfoTv.setText("");
        ApiRequests.getMangaHideDetail(mangaId, new MHRCallbackListener<GetDetailBean>() {
            @Override
            public void onSuccess(GetDetailBean bean) {
                setLoading(false);
                // A null reply just ends the loading state and leaves the fixed title and an empty
                // reason.
                if (bean != null) {
                    // The comic's name replaces the fixed title only when the server sends one.
                    if (!StringUtils.isEmpty(bean.getMangaName())) {
                        titleTv.setText(bean.getMangaName());
                    }
                    causeInfoTv.setText(StringUtils.nullToEmpty(bean.getMangaHideReason()));
                }
            }

            @Override
            public void onFailure(HttpException e) {
                setLoading(false);
                // A failure shows the error's own message as the reason. A null exception or
                // message leaves the line empty.
                causeInfoTv.setText(e == null ? "" : StringUtils.nullToEmpty(e.getErrorMessage()));
            }

            @Override
            public void onCustomException(String code, String msg) {
                setLoading(false);
                // A server-side error code shows its message in the reason line; the code itself
                // is not shown.
                causeInfoTv.setText(StringUtils.nullToEmpty(msg));
            }
        });
    }

    private void setLoading(boolean loading) {
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        progressTv.setVisibility(loading ? View.VISIBLE : View.GONE);
        // The loading text is set only when showing, since hidden views need no text.
        if (loading) {
            progressTv.setText(R.string.detail_loading);
        }
    }
}

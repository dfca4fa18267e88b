package com.ng.mangazone.fragment.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brinotor.http.exception.HttpException;
import com.ng.mangazone.R;
import com.ng.mangazone.activity.read.DetailActivity;
import com.ng.mangazone.bean.pay.GetReadingCouponsBean;
import com.ng.mangazone.request.ApiRequests;
import com.ng.mangazone.request.callback.MHRCallbackListener;
import com.ng.mangazone.utils.StringUtils;
import com.ng.mangazone.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;

import image.ImageLoader;

/**
 * One tab of the reading coupons: the coupons for any comic (type 0) or for one comic (type 1),
 * or the expired ones. An offered coupon is gained with a tap (wallet/gainReadingCoupon); a gained
 * comic coupon opens its comic.
 */
public class CouponFragment extends WalletListFragment<GetReadingCouponsBean, GetReadingCouponsBean.ReadingCoupon> {

    public static final int TYPE_ALL_PURPOSE = 0, TYPE_COMIC = 1, TYPE_EXPIRED = -1;
    private static final String KEY_TYPE = "readingCouponType";

    private int type;

    public static CouponFragment newInstance(int type) {
        CouponFragment fragment = new CouponFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            int layout = type == TYPE_EXPIRED ? R.layout.fragment_pay_expired_coupon_item
                    : type == TYPE_COMIC ? R.layout.fragment_pay_coupon_item : R.layout.fragment_pay_all_purpose_coupon_item;
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            bindRow(holder.itemView, items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        type = getArguments() == null ? TYPE_ALL_PURPOSE : getArguments().getInt(KEY_TYPE);
        int layout = type == TYPE_EXPIRED ? R.layout.fragment_pay_expired_coupon
                : type == TYPE_COMIC ? R.layout.fragment_pay_coupon : R.layout.fragment_pay_all_purpose_coupon;
        View root = inflater.inflate(layout, container, false);
        bindList((SmartRefreshLayout) root.findViewById(R.id.refreshLayout), (RecyclerView) root.findViewById(R.id.recyclerView),
                root.findViewById(R.id.ll_no_data_view));
        return root;
    }

    private void bindRow(View row, GetReadingCouponsBean.ReadingCoupon coupon) {
        ((TextView) row.findViewById(R.id.tv_manga_name)).setText(StringUtils.nullToEmpty(
                coupon.getReadingCouponType() == TYPE_ALL_PURPOSE ? getString(R.string.pay_coupon_all_purpose) : coupon.getMangaName()));
        ((TextView) row.findViewById(R.id.tv_reading_coupon_count)).setText("x" + coupon.getReadingCouponCount());
        if (type == TYPE_EXPIRED) {
            ((TextView) row.findViewById(R.id.tv_brief)).setText(StringUtils.nullToEmpty(coupon.getBrief()));
            ((TextView) row.findViewById(R.id.tv_get_time_describe)).setText(R.string.pay_coupon_expired_on);
            ((TextView) row.findViewById(R.id.tv_get_time)).setText(StringUtils.nullToEmpty(coupon.getExpireTime()));
            return;
        }
        ((TextView) row.findViewById(R.id.tv_expire_time)).setText(getString(R.string.expire_on, StringUtils.nullToEmpty(coupon.getExpireTime())));
        ImageView cover = row.findViewById(R.id.iv_manga_cover);
        cover.setImageBitmap(null);
        if (!StringUtils.isEmpty(coupon.getMangaCoverimageUrl())) {
            ImageLoader.getInstance().load(getContext(), coupon.getMangaCoverimageUrl(), cover);
        }
        TextView action = row.findViewById(R.id.iv_use_reading_coupon);
        if (coupon.getStatus() == 0) {
            action.setVisibility(View.VISIBLE);
            action.setText(R.string.pay_coupon_gain);
            action.setOnClickListener(v -> gain(coupon));
        } else if (coupon.getMangaId() > 0) {
            action.setVisibility(View.VISIBLE);
            action.setText(R.string.pay_coupon_use);
            action.setOnClickListener(v -> startActivity(new Intent(getContext(), DetailActivity.class).putExtra("id", coupon.getMangaId())));
        } else {
            action.setVisibility(View.GONE);
        }
    }

    private void gain(GetReadingCouponsBean.ReadingCoupon coupon) {
        ApiRequests.gainReadingCoupon(coupon.getReadingCouponId(), new MHRCallbackListener<HashMap<String, Object>>() {
            @Override
            public void onSuccess(HashMap<String, Object> result) {
                ToastUtils.show(R.string.pay_coupon_gained);
                load(false);
            }

            @Override
            public void onFailure(HttpException e) {
                ToastUtils.show(e == null ? "" : StringUtils.nullToEmpty(e.getErrorMessage()));
            }

            @Override
            public void onCustomException(String code, String message) {
                ToastUtils.show(StringUtils.nullToEmpty(message));
            }
        });
    }

    @Override
    protected void request(String version, boolean more) {
        int pageIndex = more ? (items.size() + LIMIT - 1) / LIMIT : 0;
        if (type == TYPE_EXPIRED) {
            ApiRequests.getExpiredReadingCoupons(pageIndex, LIMIT, version, new Page<GetReadingCouponsBean>(more) {
            });
        } else {
            ApiRequests.getReadingCoupons(pageIndex, LIMIT, version, type, new Page<GetReadingCouponsBean>(more) {
            });
        }
    }

    @Override
    protected List<GetReadingCouponsBean.ReadingCoupon> itemsOf(GetReadingCouponsBean bean) {
        return bean.getReadingCoupons();
    }

    @Override
    protected String versionOf(GetReadingCouponsBean bean) {
        return bean.getVersion();
    }

    @Override
    protected RecyclerView.Adapter<?> adapter() {
        return adapter;
    }
}

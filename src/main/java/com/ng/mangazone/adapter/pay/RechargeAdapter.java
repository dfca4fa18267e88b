/*
 * Builds the recharge page as one flat list of rows of four kinds: payment channels, a section
 * title, coin packages and a final confirm row, where each row's kind comes from its entity's item
 * type. Selection state lives on the entities themselves. The chosen channel is copied onto the
 * rows, and the chosen package is stored on its own row and on the confirm row, which stays the
 * last element. Tapping a channel cuts the list from the package title onward and rebuilds that
 * tail from the channel's goods through getRechargeEntities; tapping a package moves the
 * selection; both then redraw every row. Confirm and retry taps go to the registered
 * RechargeClickListener.
 */
package com.ng.mangazone.adapter.pay;

import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mangazone.pay.util.google.GooglePayPurchase;
import com.ng.mangazone.R;
import com.ng.mangazone.activity.MyApplication;
import com.ng.mangazone.bean.pay.RechargeGoodsBean;
import com.ng.mangazone.utils.StringUtils;
import com.ng.mangazone.utils.ViewBackgrounds;

import app.store.SearchHistory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import image.ImageOptions;
import entity.RechargeEntity;

public class RechargeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list shared by binding, the click handlers and getList; the handlers change it in
     * place and expect the confirm row to be its last element.
     */
    private List<RechargeEntity> rechargeEntities = new ArrayList<>();
    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    private RechargeClickListener rechargeClickListener;

    /**
     * Confirm button of the most recently bound confirm row, kept so setConfirmPay can change its
     * text; it is null until such a row has been bound.
     */
    private TextView mConfirmPayTv;

    public RechargeAdapter(Context context) {
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(mContext);
    }

    public void setRetryGooglePay(List<GooglePayPurchase> purchases) {
    }

    /**
     * Row kinds, whose ordinals serve as view types in both getItemViewType and
     * onCreateViewHolder, so the two stay consistent with each other whatever the constant order.
     */
    public enum ITEM_TYPE {
        TYPE_PAY_CHANNEL,
        TYPE_CONTENT,
        TYPE_TITLE,
        TYPE_CONFIRM
    }


    public static class PayChannelViewHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView LabelIv;
        private ImageView payChannelIv;
        private TextView palChannelTv;
        private RelativeLayout contentRl;

        public PayChannelViewHolder(View itemView) {
            super(itemView);
            LabelIv = itemView.findViewById(R.id.iv_label);
            contentRl = itemView.findViewById(R.id.rl_content);
            payChannelIv = itemView.findViewById(R.id.iv_pay_channel);
            palChannelTv = itemView.findViewById(R.id.tv_pay_channel);
        }
    }

    public static class ItemTitleViewHolder extends RecyclerView.ViewHolder {
        private TextView mTitleTv;

        public ItemTitleViewHolder(View view) {
            super(view);
            mTitleTv = view.findViewById(R.id.tv_title);
        }
    }

    public static class ItemConfirmViewHolder extends RecyclerView.ViewHolder {
        private TextView mConfirmTv;
        private TextView mRetryPayTv;


        public ItemConfirmViewHolder(View view) {
            super(view);
            mConfirmTv = view.findViewById(R.id.tv_confirm);
            mRetryPayTv = view.findViewById(R.id.tv_retry_pay);
        }
    }

    public static class ItemContentViewHolder extends RecyclerView.ViewHolder {
        private TextView mCoinsCountTv;
        private TextView mBonusCountTv;
        private TextView mPriseTv;
        private TextView mOriginalPriseTv;
        private LinearLayout mCoinsChoosedRootLl;

        public ItemContentViewHolder(@NonNull View itemView) {
            super(itemView);
            mCoinsCountTv = itemView.findViewById(R.id.tv_coins_count);
            mBonusCountTv = itemView.findViewById(R.id.tv_bonus_count);
            mPriseTv = itemView.findViewById(R.id.tv_prise);
            mOriginalPriseTv = itemView.findViewById(R.id.tv_original_prise);
            // Strikes through the original price once per holder; binding shows that text only
            // when it differs from the current price.
            mOriginalPriseTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            mCoinsChoosedRootLl = itemView.findViewById(R.id.ll_coins_choosed_root);
        }
    }

    /**
     * Empties the list without notifying the RecyclerView, so callers must call a notify method
     * after clear and append.
     */
    public void clear() {
        rechargeEntities.clear();
    }

    /**
     * Adds the entries at the end in their given order, also without notifying.
     */
    public void append(List<RechargeEntity> listEntity) {
        rechargeEntities.addAll(listEntity);
    }

    /**
     * list集合个数
     */
    @Override
    public int getItemCount() {
        if (rechargeEntities == null)
            return 0;
        return rechargeEntities.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null list, a negative position or a null entry all fall back to the package row type.
        if (rechargeEntities == null || position < 0)
            return ITEM_TYPE.TYPE_CONTENT.ordinal();
        return rechargeEntities.get(position) == null ? ITEM_TYPE.TYPE_CONTENT.ordinal() : rechargeEntities.get(position).getItemType().ordinal();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The entity is read before the holder type is checked because every branch below uses it;
        // the channel check is a separate if, but a holder matches only one type.
        RechargeEntity rechargeEntity = rechargeEntities.get(position);
        if (holder instanceof PayChannelViewHolder) {
            PayChannelViewHolder payChannelViewHolder = ((PayChannelViewHolder) holder);
            // Clears any bitmap left on a recycled row before a new icon is chosen.
            payChannelViewHolder.payChannelIv.setImageBitmap(null);
            // A server icon URL takes priority; otherwise a bundled icon is picked by the channel
            // key, and an unknown key leaves the icon empty.
            if (!StringUtils.isEmpty(rechargeEntity.getChannelIconUrl())) {
                payChannelViewHolder.payChannelIv.setImageBitmap(null);
                MyApplication.getInstance().imageLoader.displayImage(StringUtils.nullToEmpty(rechargeEntity.getChannelIconUrl()), payChannelViewHolder.payChannelIv, ImageOptions.defaultOptions());
            } else {
                if ("paypal".equals(rechargeEntity.getPayChannel())) {
                    payChannelViewHolder.payChannelIv.setImageResource(R.mipmap.ic_pay_paypal);
                } else if ("googlepay".equals(rechargeEntity.getPayChannel())) {
                    payChannelViewHolder.payChannelIv.setImageResource(R.mipmap.ic_pay_google);
                } else if ("adyen".equals(rechargeEntity.getPayChannel())) {
                    payChannelViewHolder.payChannelIv.setImageResource(R.mipmap.ic_pay_onepaid_credit);
                } else if ("payssion-rhb_my".equals(rechargeEntity.getPayChannel())) {
                    payChannelViewHolder.payChannelIv.setImageResource(R.mipmap.ic_pay_payssion_rhb_my);
                } else if ("payssion-hlb_my".equals(rechargeEntity.getPayChannel())) {
                    payChannelViewHolder.payChannelIv.setImageResource(R.mipmap.ic_pay_payssion_hlb_my);
                } else if ("payssion-fpx_my".equals(rechargeEntity.getPayChannel())) {
                    payChannelViewHolder.payChannelIv.setImageResource(R.mipmap.ic_pay_payssion_fpx_my);
                } else if ("payssion-webcash_my".equals(rechargeEntity.getPayChannel())) {
                    payChannelViewHolder.payChannelIv.setImageResource(R.mipmap.ic_pay_payssion_webcash_my);
                } else {
                    payChannelViewHolder.payChannelIv.setImageBitmap(null);
                }
            }

            // The label badge is hidden when there is no URL, so a recycled row does not keep an
            // earlier badge.
            if (!StringUtils.isEmpty(rechargeEntity.getLabelImageUrl())) {
                payChannelViewHolder.LabelIv.setVisibility(View.VISIBLE);
                payChannelViewHolder.LabelIv.setImageURI(Uri.parse(rechargeEntity.getLabelImageUrl()));
            } else {
                payChannelViewHolder.LabelIv.setVisibility(View.GONE);
            }
            payChannelViewHolder.palChannelTv.setText(StringUtils.nullToEmpty(rechargeEntity.getChannelName()));

            // A channel row counts as selected when the chosen channel copied onto it equals its
            // own channel; the selected row gets no click listener, so tapping it again does not
            // rebuild the list.
            if (StringUtils.isEqual(rechargeEntity.getChosenPayChannel(), rechargeEntity.getPayChannel())) {
                payChannelViewHolder.contentRl.setSelected(true);
                payChannelViewHolder.contentRl.setOnClickListener(null);
            } else {
                payChannelViewHolder.contentRl.setSelected(false);
                payChannelViewHolder.contentRl.setOnClickListener(getSelectedChannel(rechargeEntity));
            }

            // Margins are derived from the entity's own stored position, not from the adapter
            // position.
            setGridSpacingDecoration(position, payChannelViewHolder.contentRl);
        }


        if (holder instanceof ItemContentViewHolder) {
            ItemContentViewHolder itemContentViewHolder = ((ItemContentViewHolder) holder);
            itemContentViewHolder.mCoinsCountTv.setText(StringUtils.nullToEmpty(rechargeEntity.getCybAmountText()));
            // An empty bonus text removes the bonus line from the layout.
            if (TextUtils.isEmpty(rechargeEntity.getGbAmountText())) {
                itemContentViewHolder.mBonusCountTv.setVisibility(View.GONE);
            } else {
                itemContentViewHolder.mBonusCountTv.setVisibility(View.VISIBLE);
                itemContentViewHolder.mBonusCountTv.setText(StringUtils.nullToEmpty(rechargeEntity.getGbAmountText()));
            }

            itemContentViewHolder.mPriseTv.setText(StringUtils.nullToEmpty(rechargeEntity.getAmountText()));
            // When the current and original price texts differ, the original is shown struck
            // through; INVISIBLE rather than GONE keeps the space, so all package tiles keep the
            // same layout.
            if (!StringUtils.isEqual(rechargeEntity.getAmountText(), rechargeEntity.getOriginalAmountText())) {
                itemContentViewHolder.mOriginalPriseTv.setVisibility(View.VISIBLE);
                itemContentViewHolder.mOriginalPriseTv.setText(StringUtils.nullToEmpty(rechargeEntity.getOriginalAmountText()));
            } else {
                itemContentViewHolder.mOriginalPriseTv.setVisibility(View.INVISIBLE);
            }


            // Only the chosen package row and the confirm row hold a selected goods; the other
            // package rows hold null and take the else branch, which gives them a click listener.
            if (rechargeEntity.getSelectedGoods() != null
                    && StringUtils.isEqual(rechargeEntity.getSelectedGoods().getGoodsId(), rechargeEntity.getGoodsId())) {
                itemContentViewHolder.mCoinsChoosedRootLl.setSelected(true);
                itemContentViewHolder.mCoinsChoosedRootLl.setOnClickListener(null);
            } else {
                itemContentViewHolder.mCoinsChoosedRootLl.setSelected(false);
                itemContentViewHolder.mCoinsChoosedRootLl.setOnClickListener(getSelectedAmount(rechargeEntity, itemContentViewHolder));
            }
        } else if (holder instanceof ItemConfirmViewHolder) {
            ItemConfirmViewHolder confirmViewHolder = ((ItemConfirmViewHolder) holder);
            // The retry button appears only when the confirm entity has a saved pay code, which
            // getRechargeEntities reads from the newest stored history entry.
            if (!StringUtils.isEmpty(rechargeEntity.getPayCode())) {
                confirmViewHolder.mRetryPayTv.setVisibility(View.VISIBLE);
                confirmViewHolder.mRetryPayTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rechargeClickListener.onRetryConfirm(rechargeEntity);
                    }
                });
            } else {
                confirmViewHolder.mRetryPayTv.setVisibility(View.GONE);
                confirmViewHolder.mRetryPayTv.setOnClickListener(null);
            }
            // The assignment inside the call records this button in mConfirmPayTv for
            // setConfirmPay; fill and stroke both use the same violet colour, with a space_4
            // corner radius.
            ViewBackgrounds.setRoundedBackgroundWithStroke(mConfirmPayTv = confirmViewHolder.mConfirmTv, mContext.getResources().getColor(R.color.violet_D15CFF), mContext.getResources().getColor(R.color.violet_D15CFF), mContext.getResources().getDimension(R.dimen.space_4));

            // The entity passed to the listener is the confirm row, which holds the chosen channel
            // and the selected package.
            confirmViewHolder.mConfirmTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (rechargeClickListener != null)
                        rechargeClickListener.onRechargeConfirm(rechargeEntity);
                }
            });
        } else if (holder instanceof ItemTitleViewHolder) {
            ItemTitleViewHolder titleViewHolder = ((ItemTitleViewHolder) holder);
            titleViewHolder.mTitleTv.setText(StringUtils.nullToEmpty(rechargeEntity.getTitle()));
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Maps each view-type ordinal to its layout; package rows use the coins-shop layout.
        if (viewType == ITEM_TYPE.TYPE_PAY_CHANNEL.ordinal()) {
            return new PayChannelViewHolder(mLayoutInflater.inflate(R.layout.item_recharge_pay_channel, parent, false));
        } else if (viewType == ITEM_TYPE.TYPE_CONTENT.ordinal()) {
            return new ItemContentViewHolder(mLayoutInflater.inflate(R.layout.fragment_pay_coins_shop_choosed, parent, false));
        } else if (viewType == ITEM_TYPE.TYPE_TITLE.ordinal()) {
            return new ItemTitleViewHolder(mLayoutInflater.inflate(R.layout.item_recharge_division, parent, false));
        } else if (viewType == ITEM_TYPE.TYPE_CONFIRM.ordinal()) {
            return new ItemConfirmViewHolder(mLayoutInflater.inflate(R.layout.item_recharge_confirm, parent, false));
        }
        // Any other view type yields null.
        return null;
    }


    /**
     * Click handler for an unselected package. It clears the selection on every entry, marks b as
     * selecting itself and copies b onto the confirm row, then redraws. For example, tapping the
     * third package leaves only that row and the confirm row holding it.
     */
    @NonNull
    private View.OnClickListener getSelectedAmount(@NonNull RechargeEntity b, ItemContentViewHolder itemContentViewHolder) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (RechargeEntity s : rechargeEntities) {
                    s.setSelectedGoods(null);
                }
                b.setSelectedGoods(b);
                // Depends on the confirm row being last, which holds because getRechargeEntities
                // appends it last.
                rechargeEntities.get(rechargeEntities.size() - 1).setSelectedGoods(b);
                notifyDataSetChanged();
            }
        };
    }


    /**
     * Click handler for an unselected channel; when the channel has no goods list the tap changes
     * nothing.
     */
    @NonNull
    private View.OnClickListener getSelectedChannel(@NonNull RechargeEntity b) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String channel = b.getPayChannel();
                int giftCoinReturnRatio = b.getGiftCoinReturnRatio();
                List<RechargeGoodsBean> rechargeGoodsBeans = b.getGoodsList();
                if (rechargeGoodsBeans != null) {
                    // Rows before the choosed_by title get the new channel. At the title the loop
                    // removes the entry after it and steps back, over and over, then removes the
                    // title once it is last. Traced on [c0, c1, title, p0, p1, confirm]: p0, p1
                    // and confirm go, then the title, leaving [c0, c1], to which the new tail is
                    // added.
                    for (int i = 0; i < rechargeEntities.size(); i++) {
                        if (rechargeEntities.get(i).getItemType() == ITEM_TYPE.TYPE_TITLE && StringUtils.isEqual(rechargeEntities.get(i).getTitle(), mContext.getResources().getString(R.string.choosed_by))) {
                            if (i + 1 < rechargeEntities.size()) {
                                rechargeEntities.remove(i + 1);
                                i = i - 1;
                            } else {
                                rechargeEntities.remove(i);
                            }
                        } else rechargeEntities.get(i).setChosenPayChannel(channel);
                    }
                    // Adds a new title, the packages for this channel and a confirm row carrying
                    // the channel, gift ratio and label.
                    getRechargeEntities(rechargeEntities, rechargeGoodsBeans, channel, b.getChannelName(), giftCoinReturnRatio, b.getChannelLabel());
                    notifyDataSetChanged();
                }
            }
        };
    }


    /**
     * Returns the live list, not a copy, so the caller's changes affect the adapter directly.
     */
    public List<RechargeEntity> getList() {
        return rechargeEntities;
    }

    /**
     * Adds to entityList without clearing it: a title row, one package row per goods bean, then a
     * confirm row. If goodsInfos is null, only the title and confirm rows are added, and the
     * confirm row has no selected goods.
     */
    public void getRechargeEntities(List<RechargeEntity> entityList, List<RechargeGoodsBean> goodsInfos, String chosedPayChannel, String channelName, int giftCoinReturnRatio, String channelLabel) {
        RechargeEntity title = new RechargeEntity();
        title.setTitle(mContext.getResources().getString(R.string.choosed_by));
        title.setItemType(ITEM_TYPE.TYPE_TITLE);
        entityList.add(title);

        RechargeEntity recommendedGood = null;
        if (goodsInfos != null) {
            boolean flag = false;
            for (int i = 0; i < goodsInfos.size(); i++) {
                RechargeGoodsBean goodsInfo = goodsInfos.get(i);
                RechargeEntity rechargeCoins = new RechargeEntity();
                // Index within the goods list, not the adapter position.
                rechargeCoins.setPosition(i);
                rechargeCoins.setAmountUnit(goodsInfo.getAmountUnit());
                rechargeCoins.setGoodsName(goodsInfo.getGoodsName());
                rechargeCoins.setItemType(ITEM_TYPE.TYPE_CONTENT);
                rechargeCoins.setGoodsId(goodsInfo.getGoodsId());
                rechargeCoins.setActivityId(goodsInfo.getActivityId());
                rechargeCoins.setAmount(goodsInfo.getAmount());
                rechargeCoins.setAmountSymbol(goodsInfo.getAmountSymbol());
                rechargeCoins.setCybAmountText(goodsInfo.getCybAmountText());
                rechargeCoins.setGbAmountText(goodsInfo.getGbAmountText());
                rechargeCoins.setDiscountText(goodsInfo.getDiscountText());
                rechargeCoins.setChannelName(channelName);
                rechargeCoins.setOriginalAmountText(goodsInfo.getOriginalAmountText());
                rechargeCoins.setAmountText(goodsInfo.getAmountText());
                rechargeCoins.setRecommend(goodsInfo.isRecommend());
                // Both flag and recommendedGood are set on the first pass only, so the goods at
                // index 0 are always preselected on its own row and on the confirm row, whatever
                // their recommend flag.
                if (!flag && recommendedGood == null) {
                    rechargeCoins.setSelectedGoods(rechargeCoins);
                    flag = true;
                    recommendedGood = rechargeCoins;
                }
                entityList.add(rechargeCoins);
            }
        }
        RechargeEntity chargeConfirm = new RechargeEntity();
        chargeConfirm.setChosenPayChannel(chosedPayChannel);
        chargeConfirm.setSelectedGoods(recommendedGood);
        chargeConfirm.setGiftCoinReturnRatio(giftCoinReturnRatio);
        chargeConfirm.setChannelLabel(channelLabel);

        // Uses the newest stored entry: its key becomes the pay code that shows the retry button,
        // and its value becomes the extra JSON, with null values turned into empty strings.
        List<HashMap<String, String>> historyList = SearchHistory.getSearchHistory(19);
        if (historyList != null && historyList.size() > 0) {
            HashMap<String, String> goodHash = historyList.get(0);
            chargeConfirm.setExtraJson(StringUtils.nullToEmpty(goodHash.get("value")));
            chargeConfirm.setPayCode(StringUtils.nullToEmpty(goodHash.get("key")));
        }
        chargeConfirm.setItemType(ITEM_TYPE.TYPE_CONFIRM);
        entityList.add(chargeConfirm);
    }


    /**
     * The int goes to TextView.setText(int), which treats it as a string resource ID, not a number
     * to print; nothing happens before a confirm row has been bound.
     */
    public void setConfirmPay(int amountText) {
        if (mConfirmPayTv != null)
            mConfirmPayTv.setText(amountText);
    }

    public void setRechargeClickListener(RechargeClickListener rechargeClickListener) {
        this.rechargeClickListener = rechargeClickListener;
    }

    /**
     * Receives the taps from the confirm row; both callbacks get the confirm entity.
     */
    public interface RechargeClickListener {
        void onRechargeConfirm(RechargeEntity cd);

        void onRetryConfirm(RechargeEntity cd);
    }

    /**
     * Sizes a channel tile for three columns: the screen width minus two outer space_14 gaps and
     * two inner space_10 gaps, divided by three. For example, a 1080 px screen with 42 px and 30
     * px gives (1080 − 84 − 60) / 3 = 312 px; integer division drops any leftover pixels.
     */
    private void setGridSpacingDecoration(int position, View viewHeight) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) viewHeight.getLayoutParams();
        int space14 = mContext.getResources().getDimensionPixelSize(R.dimen.space_14);
        int space10 = mContext.getResources().getDimensionPixelSize(R.dimen.space_10);
        params.width = (MyApplication.getScreenWidth() - (space14 * 2) - (space10 * 2)) / 3;
        viewHeight.setLayoutParams(params);
        // The column is the entity position modulo 3. Column 0 gets the outer left margin, column
        // 1 the inner left margin, and column 2 the inner left plus the outer right margin, all
        // with a space_14 top. A negative position gives a negative remainder in Java and reaches
        // the last branch.
        if (rechargeEntities.get(position).getPosition() % 3 == 0) {
            params.setMargins(space14, space14, 0, 0);
            viewHeight.setLayoutParams(params);
        } else if (rechargeEntities.get(position).getPosition() % 3 == 1) {
            params.setMargins(space10, space14, 0, 0);
            viewHeight.setLayoutParams(params);
        } else if (rechargeEntities.get(position).getPosition() % 3 == 2) {
            params.setMargins(space10, space14, space14, 0);
            viewHeight.setLayoutParams(params);
        } else {
            params.setMargins(space10, space14, 0, 0);
            viewHeight.setLayoutParams(params);
        }
    }

}

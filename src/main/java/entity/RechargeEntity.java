/*
 * Mutable holder for one shop row: plain fields, each with a getter and setter, and no checks or
 * defaults beyond Java's own (null, 0, false). Both shop adapters use this class, each with its
 * own row-type field, and the fields are grouped by the row kind named in the comments beside
 * them. Lists and the selected row are stored and returned by reference, never copied. So a change
 * made through one holder of the list or row shows up everywhere it is held.
 */
package entity;

import com.ng.mangazone.adapter.pay.RechargeAdapter;
import com.ng.mangazone.adapter.vip.FreeAdRechargeAdapter;
import com.ng.mangazone.bean.ad.IncentiveVideoAdBean;
import com.ng.mangazone.bean.pay.RechargeGoodsBean;
import com.ng.mangazone.bean.vip.FreeAdOpenGoodBean;

import java.util.List;

/**
 * One row of the coin shop (RechargeAdapter) or the ad-free shop (FreeAdRechargeAdapter): a pay
 * channel, a title, goods, the confirm row or the header.
 */
public class RechargeEntity {

    // the coin shop's row type
    private RechargeAdapter.ITEM_TYPE itemType;
    // the ad-free shop's row type
    private FreeAdRechargeAdapter.ITEM_TYPE type;
    private String title;
    /**
     * 0 is also the value of an unset field, so a row never given a position reads as position 0.
     */
    private int position;
    /**
     * Like position, an unset index reads as 0 and cannot be told apart from a real first index.
     */
    private int index;
    // channel rows: the channel's code
    private String payChannel;
    private String channelName;
    private String channelIconUrl;
    private String labelImageUrl;
    private String channelLabel;
    /**
     * The coin shop's goods as RechargeGoodsBean. The ad-free shop's channel rows use goods
     * instead.
     */
    private List<RechargeGoodsBean> goodsList;
    private String chosenPayChannel;
    /**
     * An int, so it reads 0 until set.
     */
    private int giftCoinReturnRatio;
    // the ad-free shop's channel rows
    private String channelCode;
    private String displayName;
    private String iconUrl;
    private String labelUrl;
    /**
     * An int that reads 0 until setSupportProxyType is called.
     */
    private int supportProxyType;
    /**
     * The ad-free shop's goods as FreeAdOpenGoodBean, kept apart from goodsList because the
     * element types differ.
     */
    private List<FreeAdOpenGoodBean> goods;
    // goods rows
    private String goodsId;
    private String goodsName;
    private String activityId;
    /**
     * A float, so a price such as 0.1 is not held exactly. Nothing here derives the text amount
     * fields from it; each is set on its own.
     */
    private float amount;
    private String amountSymbol;
    private String amountUnit;
    private String amountText;
    private String originalAmountText;
    private String cybAmountText;
    private String gbAmountText;
    private String discountText;
    private String description;
    /**
     * False until setRecommend(true).
     */
    private boolean recommend;
    /**
     * A row of this same class. The reference is stored as given, so later changes to that row
     * show through here.
     */
    private RechargeEntity selectedGoods;
    // the confirm row: an order paid but not yet confirmed by the server
    private String payCode;
    /**
     * Kept as an unparsed string. This class never reads or checks it.
     */
    private String extraJson;
    // the ad-free shop's header row
    private IncentiveVideoAdBean rewardAd;

    public RechargeAdapter.ITEM_TYPE getItemType() {
        // Null until setItemType is called.
        return itemType;
    }

    public void setItemType(RechargeAdapter.ITEM_TYPE itemType) {
        this.itemType = itemType;
    }

    public FreeAdRechargeAdapter.ITEM_TYPE getType() {
        // Null until setType is called.
        return type;
    }

    public void setType(FreeAdRechargeAdapter.ITEM_TYPE type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelIconUrl() {
        return channelIconUrl;
    }

    public void setChannelIconUrl(String channelIconUrl) {
        this.channelIconUrl = channelIconUrl;
    }

    public String getLabelImageUrl() {
        return labelImageUrl;
    }

    public void setLabelImageUrl(String labelImageUrl) {
        this.labelImageUrl = labelImageUrl;
    }

    public String getChannelLabel() {
        return channelLabel;
    }

    public void setChannelLabel(String channelLabel) {
        this.channelLabel = channelLabel;
    }

    public List<RechargeGoodsBean> getGoodsList() {
        // Returns the stored list itself, so changes the caller makes reach this row.
        return goodsList;
    }

    public void setGoodsList(List<RechargeGoodsBean> goodsList) {
        // Stores the caller's list as is, null included.
        this.goodsList = goodsList;
    }

    public String getChosenPayChannel() {
        return chosenPayChannel;
    }

    public void setChosenPayChannel(String chosenPayChannel) {
        this.chosenPayChannel = chosenPayChannel;
    }

    public int getGiftCoinReturnRatio() {
        return giftCoinReturnRatio;
    }

    public void setGiftCoinReturnRatio(int giftCoinReturnRatio) {
        this.giftCoinReturnRatio = giftCoinReturnRatio;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getLabelUrl() {
        return labelUrl;
    }

    public void setLabelUrl(String labelUrl) {
        this.labelUrl = labelUrl;
    }

    public int getSupportProxyType() {
        return supportProxyType;
    }

    public void setSupportProxyType(int supportProxyType) {
        this.supportProxyType = supportProxyType;
    }

    public List<FreeAdOpenGoodBean> getGoods() {
        // Returns the stored list itself, not a copy.
        return goods;
    }

    public void setGoods(List<FreeAdOpenGoodBean> goods) {
        // Stores the caller's list as is, null included.
        this.goods = goods;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public float getAmount() {
        // 0 until setAmount is called.
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public String getAmountSymbol() {
        return amountSymbol;
    }

    public void setAmountSymbol(String amountSymbol) {
        this.amountSymbol = amountSymbol;
    }

    public String getAmountUnit() {
        return amountUnit;
    }

    public void setAmountUnit(String amountUnit) {
        this.amountUnit = amountUnit;
    }

    public String getAmountText() {
        return amountText;
    }

    public void setAmountText(String amountText) {
        this.amountText = amountText;
    }

    public String getOriginalAmountText() {
        return originalAmountText;
    }

    public void setOriginalAmountText(String originalAmountText) {
        this.originalAmountText = originalAmountText;
    }

    public String getCybAmountText() {
        return cybAmountText;
    }

    public void setCybAmountText(String cybAmountText) {
        this.cybAmountText = cybAmountText;
    }

    public String getGbAmountText() {
        return gbAmountText;
    }

    public void setGbAmountText(String gbAmountText) {
        this.gbAmountText = gbAmountText;
    }

    public String getDiscountText() {
        return discountText;
    }

    public void setDiscountText(String discountText) {
        this.discountText = discountText;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isRecommend() {
        return recommend;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }

    public RechargeEntity getSelectedGoods() {
        // Returns the stored row itself, not a copy.
        return selectedGoods;
    }

    public void setSelectedGoods(RechargeEntity selectedGoods) {
        this.selectedGoods = selectedGoods;
    }

    public String getPayCode() {
        return payCode;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }

    public String getExtraJson() {
        return extraJson;
    }

    public void setExtraJson(String extraJson) {
        this.extraJson = extraJson;
    }

    public IncentiveVideoAdBean getRewardAd() {
        return rewardAd;
    }

    public void setRewardAd(IncentiveVideoAdBean rewardAd) {
        this.rewardAd = rewardAd;
    }

}

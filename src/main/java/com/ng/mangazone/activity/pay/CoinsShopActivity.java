/*
 * Drives a coin purchase from start to finish. loadRechargeInfo fetches the channels and builds
 * the grid. The adapter then calls onRechargeConfirm, which checks sign-in, a payment already
 * running, a chosen product and any unconfirmed payment before createOrder asks the pay server for
 * an order. pay starts the channel's flow, and its result comes back through payResponseListener
 * or, for the local store helper, googlePayListener; both lead to a server confirmation in
 * notifyPaypal or notifyGooglePay. isBeingPaid turns away a second payment while one runs, and
 * unconfirmed data waits on the confirm row or in retryGooglePay until the server accepts it.
 */
package com.ng.mangazone.activity.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.brinotor.http.exception.HttpException;
import com.brinotor.http.util.FastJsonTools;
import com.mangazone.pay.adyen.AdyenParameter;
import com.mangazone.pay.config.YQPayStatus;
import com.mangazone.pay.paypal.PaypalParameter;
import com.mangazone.pay.util.google.GooglePurchase;
import com.ng.mangazone.R;
import com.ng.mangazone.activity.MyApplication;
import com.ng.mangazone.activity.account.SignInActivity;
import com.ng.mangazone.adapter.pay.RechargeAdapter;
import com.ng.mangazone.base.BaseTitleActivity;
import com.ng.mangazone.bean.pay.GetRechargeInfoBean;
import com.ng.mangazone.bean.pay.NotifyGooglePayBean;
import com.ng.mangazone.bean.pay.OwntradeBean;
import com.ng.mangazone.bean.pay.RechargeInfoBean;
import com.ng.mangazone.config.AppConfig;
import com.ng.mangazone.databinding.ActivityPayCoinsShopBinding;
import com.ng.mangazone.request.ApiRequests;
import com.ng.mangazone.request.callback.MHRCallbackListener;
import com.ng.mangazone.utils.StringUtils;
import com.ng.mangazone.utils.ViewBackgrounds;
import com.ng.mangazone.widget.PaymentPlugDialog;
import com.ng.mangazone.widget.SelectDialog;
import com.paypal.android.sdk.payments.PaymentConfirmation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import adyenpay.AdyenPayListener;
import app.store.AppConfig2;
import app.store.SearchHistory;
import app.store.UserSession;
import config.ServerConfig;
import entity.RechargeEntity;
import googlepay.GooglePayHelper;
import googlepay.GooglePayParameter;
import params.RequestParams;
import paycallback.PayResponseListener;
import plugin.GooglePluginConfig;

/**
 * The coin shop: the pay channels and the coin goods of each (wallet/getRechargeInfo). Confirming
 * creates the order on the pay server (owntrade) and hands it to the pay module; the coins are
 * added only when the server confirms the payment. A payment the server could not confirm is kept
 * (SearchHistory, kind 19) and offered again by the retry link. The menu leads to the history.
 */
public class CoinsShopActivity extends BaseTitleActivity implements RechargeAdapter.RechargeClickListener {

    /**
     * Id of the history menu item, checked in onOptionsItemSelected.
     */
    private static final int MENU_HISTORY = 1;
    /** SearchHistory kind of a payment the server has not confirmed yet: its extra as value, its pay code as key. */
    private static final int PENDING = 19;

    private RechargeAdapter rechargeAdapter;
    private GooglePayHelper googlePay;
    /**
     * Kept for its area, language and country, which every order carries. It is set only from a
     * response that has channels.
     */
    private GetRechargeInfoBean rechargeInfo;
    /**
     * True from order creation until the pay flow or the server confirmation ends. setBeingPaid
     * also switches the confirm button's text.
     */
    private boolean isBeingPaid;
    /**
     * Store purchases the server has not accepted yet; null or empty means there is nothing to
     * retry.
     */
    private List<GooglePurchase> retryGooglePay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPayCoinsShopBinding binding = ActivityPayCoinsShopBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(getString(R.string.coins_shop));
        showBackwardView(true);
        rechargeAdapter = new RechargeAdapter(this);
        rechargeAdapter.setRechargeClickListener(this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Channels and goods sit three to a row; the titles and the confirm row take it whole.
                int type = rechargeAdapter.getItemViewType(position);
                return type == RechargeAdapter.ITEM_TYPE.TYPE_PAY_CHANNEL.ordinal()
                        || type == RechargeAdapter.ITEM_TYPE.TYPE_CONTENT.ordinal() ? 1 : 3;
            }
        });
        binding.rlvContent.setLayoutManager(layoutManager);
        binding.rlvContent.setAdapter(rechargeAdapter);
        // The helper is bound to this activity and released in onDestroy.
        googlePay = new GooglePayHelper(this, "", googlePayListener);
        loadRechargeInfo();
    }

    @Override
    protected void onDestroy() {
        googlePay.release();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MENU_HISTORY, Menu.NONE, R.string.pay_transaction_history).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_HISTORY) {
            startActivity(new Intent(this, TransactionHistoryActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void loadRechargeInfo() {
        showLoadingDialog();
        ApiRequests.getRechargeInfo(new MHRCallbackListener<GetRechargeInfoBean>() {
            @Override
            public void onSuccess(GetRechargeInfoBean bean) {
                hideLoadingDialog();
                // A response with no channels is treated like a failed request, since showChannels
                // needs at least one.
                if (bean == null || bean.getChannels() == null || bean.getChannels().isEmpty()) {
                    rechargeInfoFailed();
                    return;
                }
                rechargeInfo = bean;
                showChannels(bean.getChannels());
            }

            @Override
            public void onFailure(HttpException e) {
                hideLoadingDialog();
                rechargeInfoFailed();
            }

            @Override
            public void onCustomException(String code, String message) {
                hideLoadingDialog();
                rechargeInfoFailed();
            }
        });
    }

    /** One cell per channel, the first one chosen, then its goods and the confirm row. */
    private void showChannels(List<RechargeInfoBean> channels) {
        List<RechargeEntity> entities = new ArrayList<>();
        // The first channel is preselected: every cell records it as the chosen one, and its goods
        // are the ones listed.
        RechargeInfoBean first = channels.get(0);
        for (int i = 0; i < channels.size(); i++) {
            RechargeInfoBean channel = channels.get(i);
            RechargeEntity cell = new RechargeEntity();
            cell.setItemType(RechargeAdapter.ITEM_TYPE.TYPE_PAY_CHANNEL);
            cell.setPosition(i);
            cell.setPayChannel(channel.getName());
            cell.setChannelName(channel.getDisplayName());
            cell.setChannelIconUrl(channel.getIconUrl());
            cell.setLabelImageUrl(channel.getSubscript());
            cell.setChannelLabel(channel.getDescription());
            cell.setGoodsList(channel.getRechargeGoods());
            cell.setChosenPayChannel(first.getName());
            entities.add(cell);
        }
        // Clearing before appending rebuilds the list from scratch instead of merging it with an
        // earlier load.
        rechargeAdapter.clear();
        rechargeAdapter.getRechargeEntities(entities, first.getRechargeGoods(), first.getName(), first.getDisplayName(), 0, first.getDescription());
        rechargeAdapter.append(entities);
        rechargeAdapter.notifyDataSetChanged();
    }

    private void rechargeInfoFailed() {
        // A response that arrives after the screen is closing must not open a dialog on it.
        if (isFinishing()) {
            return;
        }
        SelectDialog dialog = new SelectDialog.SelectDialogBuilder(this)
                .layout(R.layout.activity_select_dialog_layout).build();
        ((TextView) dialog.getView(R.id.title_tv)).setText(R.string.coins_shop);
        ((TextView) dialog.getView(R.id.content_tv)).setText(R.string.str_w_recharge_info_failed);
        ((TextView) dialog.getView(R.id.left_btn)).setText(R.string.cancel);
        ((TextView) dialog.getView(R.id.right_btn)).setText(R.string.str_no_network_retry);
        // Cancel leaves the shop, which has nothing to show without channels; retry loads the
        // channels again.
        dialog.getView(R.id.left_btn).setOnClickListener(v -> {
            dialog.dismiss();
            finish();
        });
        dialog.getView(R.id.right_btn).setOnClickListener(v -> {
            dialog.dismiss();
            loadRechargeInfo();
        });
        dialog.show();
    }

    private void showLoginPrompt() {
        SelectDialog dialog = new SelectDialog.SelectDialogBuilder(this)
                .layout(R.layout.dialog_pay_buy_unlogged).setGravity(Gravity.BOTTOM).build();
        TextView login = (TextView) dialog.getView(R.id.tv_log_in);
        ViewBackgrounds.setRoundedBackgroundWithStroke(login, ContextCompat.getColor(this, R.color.violet_D15CFF),
                ContextCompat.getColor(this, R.color.violet_D15CFF), getResources().getDimension(R.dimen.space_4));
        login.setOnClickListener(v -> {
            // Sets a flag other code can read to see that sign-in was started from the shop.
            AppConfig.loginRequestedFromShop = true;
            startActivity(new Intent(this, SignInActivity.class));
            dialog.dismiss();
        });
        dialog.show();
    }

    private void setBeingPaid(boolean paying) {
        isBeingPaid = paying;
        rechargeAdapter.setConfirmPay(paying ? R.string.str_w_being_paid_pay : R.string.str_w_confirm_pay);
    }

    @Override
    public void onRechargeConfirm(RechargeEntity confirm) {
        // The checks run in this order: sign-in, a payment already running, a chosen product, then
        // any unconfirmed payment, which is retried instead of starting a new order.
        if (UserSession.isAnonymous()) {
            showLoginPrompt();
            return;
        }
        if (isBeingPaid) {
            showToast(getString(R.string.Payments_are_being_initiated));
            return;
        }
        if (confirm.getSelectedGoods() == null) {
            showToast(getString(R.string.Please_choose_the_amount_of_payment));
            return;
        }
        if (!StringUtils.isEmpty(confirm.getPayCode()) || !StringUtils.isEmptyList(retryGooglePay)) {
            // A payment the server has not confirmed comes first.
            showToast(getString(R.string.You_also_have_an_order_with_outstanding_recharge));
            onRetryConfirm(confirm);
            return;
        }
        createOrder(confirm.getChosenPayChannel(), confirm.getSelectedGoods());
    }

    /** Creates the order on the pay server, then hands it to the pay module for the channel. */
    private void createOrder(String channel, RechargeEntity goods) {
        String payCode = StringUtils.nullToEmpty(channel);
        // Outside pay mode 0 the store channel needs isGooglePlayAvailable to pass; otherwise the
        // plug-in dialog is shown and no order is made.
        if ("googlepay".equals(payCode) && GooglePluginConfig.payMode != 0 && !GooglePluginConfig.isGooglePlayAvailable(this)) {
            new PaymentPlugDialog(this).show();
            return;
        }
        // Web channels are ordered with proxyType 0, all other channels with 1.
        boolean webPay = GooglePluginConfig.isWebChannel(payCode);
        // Set before the request, so a second confirm during it is turned away; orderFailed resets
        // it.
        setBeingPaid(true);
        RequestParams params = new RequestParams();
        params.put("deviceType", 1);
        params.put("bizName", "mangaCoin");
        Map<String, Object> bizArgs = new HashMap<>();
        bizArgs.put("platformId", AppConfig.platformId);
        bizArgs.put("areaId", rechargeInfo.getAreaId());
        bizArgs.put("language", rechargeInfo.getLanguage());
        bizArgs.put("countryCode", rechargeInfo.getCountryCode());
        bizArgs.put("appChannel", MyApplication.UMENG_CHANNEL);
        params.put("bizArgs", bizArgs);
        params.put("channel", payCode);
        params.put("proxyType", webPay ? 0 : 1);
        params.put("pid", StringUtils.nullToEmpty(goods.getGoodsId()));
        params.put("pname", StringUtils.nullToEmpty(goods.getGoodsName()));
        params.put("quantity", 1);
        params.put("userId", StringUtils.nullToEmpty(UserSession.getCurrentUserId()));
        Map<String, Object> price = new HashMap<>();
        price.put("value", goods.getAmount());
        price.put("unit", StringUtils.nullToEmpty(goods.getAmountUnit()));
        params.put("price", price);
        ApiRequests.getOwnTrade(params, new MHRCallbackListener<HashMap<String, String>>() {
            @Override
            public void onSuccess(HashMap<String, String> result) {
                // The order is parsed from the response's introducer entry. A null result or a
                // null bean counts as a failed order.
                OwntradeBean order = result == null ? null : FastJsonTools.createJsonBean(result.get("introducer"), OwntradeBean.class);
                if (order == null) {
                    orderFailed();
                    return;
                }
                pay(order, payCode, webPay, goods);
            }

            @Override
            public void onFailure(HttpException e) {
                orderFailed();
            }

            @Override
            public void onCustomException(String code, String message) {
                orderFailed();
            }
        });
    }

    private void pay(OwntradeBean order, String payCode, boolean webPay, RechargeEntity goods) {
        order.setDisplayName(goods.getChannelName());
        // Set before any flow starts, so every channel reports its result to this screen's
        // payResponseListener.
        GooglePluginConfig.setPayResponseListener(payResponseListener);
        if (webPay) {
            GooglePluginConfig.startPayment(this, order);
        } else if ("paypal".equals(payCode)) {
            GooglePluginConfig.startPaypal(this, order);
        } else if ("googlepay".equals(payCode)) {
            // Pay mode 0 buys through the local helper, which gets the product id, the order's
            // developer payload and the notify URL; the result comes back through
            // googlePayListener. Other modes hand the order to the plug-in.
            if (GooglePluginConfig.payMode == 0) {
                GooglePayParameter parameter = new GooglePayParameter();
                parameter.setProductId(goods.getGoodsId());
                parameter.setDeveloperPayload(StringUtils.nullToEmpty(order.getDeveloperPayload()));
                parameter.setNotifyUrl(googleNotifyUrl());
                googlePay.startPurchase(parameter);
                googlePay.launch(this);
            } else {
                GooglePluginConfig.startGooglePlay(this, order, goods.getGoodsId(), goods.getGoodsName(),
                        StringUtils.nullToEmpty(goods.getAmountSymbol()) + goods.getAmount());
            }
        } else if (payCode.contains("adyen")) {
            GooglePluginConfig.startAdyen(this, order);
        } else {
            // An unknown channel code ends like a failed order, which also resets isBeingPaid.
            orderFailed();
        }
    }

    private static String googleNotifyUrl() {
        // The endpoint that confirms store purchases: notifyGooglePay posts to it, and the helper
        // is given it with each purchase.
        return ServerConfig.payBaseUrl + "notify/googlepay/coin/asyncclient";
    }

    private void orderFailed() {
        setBeingPaid(false);
        showToast(getString(R.string.str_w_payment_order_failed));
    }

    private void paySuccess() {
        // Records that the user has paid and sets needRefresh for screens that read it.
        AppConfig2.setInvolvedInPayment();
        showToast(getString(R.string.Successful_payment_of_orders));
        AppConfig.needRefresh = true;
    }

    private RechargeEntity confirmRow() {
        List<RechargeEntity> list = rechargeAdapter.getList();
        // The last entry is taken as the confirm row; setPending checks its type before using it.
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    @Override
    public void onRetryConfirm(RechargeEntity confirm) {
        // A payment saved on the confirm row is retried before any store purchases waiting in
        // retryGooglePay.
        if (!StringUtils.isEmpty(confirm.getPayCode())) {
            HashMap<String, String> extra = FastJsonTools.toStringMap(confirm.getExtraJson());
            if (extra == null || StringUtils.isEmpty(extra.get("notifyUri"))) {
                showToast(getString(R.string.str_w_retry_fail));
                return;
            }
            // notifyUri and tradeCode are taken out of the saved map so only the remaining entries
            // go as extra, undoing what keepPending added.
            String notifyUri = extra.remove("notifyUri");
            String tradeCode = extra.remove("tradeCode");
            notifyPaypal(notifyUri, extra, confirm.getPayCode(), tradeCode);
        } else if (!StringUtils.isEmptyList(retryGooglePay)) {
            notifyGooglePay(retryGooglePay);
        }
    }

    /** Hands a PayPal payment to the server; only its status 1 counts as paid. */
    private void notifyPaypal(String notifyUri, Map<String, String> extra, String payCode, String tradeCode) {
        setBeingPaid(true);
        RequestParams params = new RequestParams();
        params.put("extra", extra);
        params.put("payCode", payCode);
        params.put("tradeCode", tradeCode);
        ApiRequests.callApiAlt(notifyUri, params, new MHRCallbackListener<HashMap<String, Object>>() {
            @Override
            public void onSuccess(HashMap<String, Object> result) {
                setBeingPaid(false);
                // A missing or non-numeric status counts as 0, which is treated as unconfirmed.
                int status = result == null ? 0 : StringUtils.toInt(result.get("status"), 0);
                // Statuses 1 and 2 both end the pending payment: 1 credits it, 2 reports an order
                // error. Any other status keeps the payment for a retry.
                if (status == 1 || status == 2) {
                    SearchHistory.clearSearchHistory(PENDING);
                    // Clears both the stored copy and the confirm row, so onRechargeConfirm no
                    // longer redirects to a retry.
                    setPending(null, null);
                    if (status == 1) {
                        paySuccess();
                    } else {
                        showToast(getString(R.string.Error_order_information));
                    }
                } else {
                    keepPending(extra, notifyUri, payCode, tradeCode);
                }
            }

            @Override
            public void onFailure(HttpException e) {
                setBeingPaid(false);
                keepPending(extra, notifyUri, payCode, tradeCode);
            }

            @Override
            public void onCustomException(String code, String message) {
                setBeingPaid(false);
                keepPending(extra, notifyUri, payCode, tradeCode);
            }
        });
    }

    private void keepPending(Map<String, String> extra, String notifyUri, String payCode, String tradeCode) {
        // Copies the extra so that adding notifyUri and tradeCode leaves the caller's map
        // unchanged. The same JSON is stored and put on the confirm row.
        Map<String, String> saved = new HashMap<>(extra);
        saved.put("notifyUri", notifyUri);
        saved.put("tradeCode", tradeCode);
        String json = FastJsonTools.toJsonString(saved);
        // Stored under kind PENDING with the pay code as the key.
        SearchHistory.saveSearchHistory(json, PENDING, payCode);
        setPending(json, payCode);
        showToast(getString(R.string.Error_order_information));
    }

    private void setPending(String extraJson, String payCode) {
        RechargeEntity confirm = confirmRow();
        // Nothing is set when the list is empty or its last row is not the confirm row.
        if (confirm != null && confirm.getItemType() == RechargeAdapter.ITEM_TYPE.TYPE_CONFIRM) {
            confirm.setExtraJson(extraJson);
            confirm.setPayCode(payCode);
            rechargeAdapter.notifyDataSetChanged();
        }
    }

    /** Hands store purchases to the server; they are consumed only once it confirms them. */
    private void notifyGooglePay(List<GooglePurchase> purchases) {
        List<String> items = new ArrayList<>();
        List<String> datas = new ArrayList<>();
        List<String> signatures = new ArrayList<>();
        for (GooglePurchase purchase : purchases) {
            items.add(purchase.getItem());
            datas.add(purchase.getData());
            signatures.add(purchase.getSignature());
        }
        RequestParams params = new RequestParams();
        params.put("purchaseItems", items);
        params.put("purchaseDatas", datas);
        params.put("purchaseSignatures", signatures);
        setBeingPaid(true);
        ApiRequests.callApiSecure(googleNotifyUrl(), params, new MHRCallbackListener<NotifyGooglePayBean>() {
            @Override
            public void onSuccess(NotifyGooglePayBean bean) {
                setBeingPaid(false);
                // Only status 1 with a token map counts as confirmed. A purchase is consumed only
                // if the map has its product id marked consumable; the others stay unconsumed.
                if (bean != null && bean.getStatus() == 1 && bean.getConsumePurchaseTokens() != null) {
                    List<GooglePurchase> consumable = new ArrayList<>();
                    for (GooglePurchase purchase : purchases) {
                        if (bean.getConsumePurchaseTokens().get(purchase.getProductId()) != null
                                && bean.getConsumePurchaseTokens().get(purchase.getProductId()).isCanConsume()) {
                            consumable.add(purchase);
                        }
                    }
                    googlePay.consumePurchases(consumable);
                    // Cleared even when some of the purchases were not consumable.
                    retryGooglePay = null;
                    paySuccess();
                } else {
                    // A response without confirmation reports failure but does not keep the
                    // purchases for a retry, unlike the two failure paths below.
                    payResponseListener.onStatus(YQPayStatus.PAY_FAIL);
                }
            }

            @Override
            public void onFailure(HttpException e) {
                setBeingPaid(false);
                // Kept so the next confirm or retry sends them again.
                retryGooglePay = purchases;
                payResponseListener.onStatus(YQPayStatus.PAY_FAIL);
            }

            @Override
            public void onCustomException(String code, String message) {
                setBeingPaid(false);
                retryGooglePay = purchases;
                payResponseListener.onStatus(YQPayStatus.PAY_FAIL);
            }
        });
    }

    /**
     * The helper's events: loading shows the dialog, completion and errors hide it, and purchases
     * go to the server.
     */
    private final GooglePayHelper.GooglePayListener googlePayListener = new GooglePayHelper.GooglePayListener() {
        @Override
        public void onLoading() {
            showLoadingDialog();
        }

        @Override
        public void onPurchased(GooglePayParameter parameter, List<GooglePurchase> purchases) {
            notifyGooglePay(purchases);
        }

        @Override
        public void onRetryPurchases(List<GooglePurchase> purchases) {
            // Purchases the helper reports as waiting are kept, so the next confirm retries them
            // before any new order.
            retryGooglePay = purchases;
        }

        @Override
        public void onError(int errorCode) {
            hideLoadingDialog();
            // 1001 is a purchase the store has passed on: it still waits for the server in onPurchased.
            if (errorCode == 1002) {
                // Error 1002 is reported as a cancel; every other code except 1001 is reported as
                // a failure.
                payResponseListener.onStatus(YQPayStatus.PAY_CANCEL);
            } else if (errorCode != 1001) {
                payResponseListener.onStatus(YQPayStatus.PAY_FAIL);
            }
        }

        @Override
        public void onComplete() {
            hideLoadingDialog();
        }
    };

    private final PayResponseListener payResponseListener = new PayResponseListener() {
        @Override
        public void onPaypal(PaypalParameter parameter, PaymentConfirmation confirmation) {
            // Carries the order's extra plus the amount and currency from the confirmed payment;
            // the payment id from the response is sent as the pay code.
            Map<String, String> extra = new HashMap<>();
            extra.put("extra", StringUtils.nullToEmpty(parameter.getExtra()));
            try {
                extra.put("amount", confirmation.getPayment().toJSONObject().getString("amount"));
                extra.put("currency_code", confirmation.getPayment().toJSONObject().getString("currency_code"));
                notifyPaypal(parameter.getNotifyUri(), extra,
                        confirmation.toJSONObject().getJSONObject("response").getString("id"), parameter.getTradeCode());
            } catch (Exception e) {
                // Any missing JSON field ends the payment as failed, with nothing kept for a
                // retry.
                onStatus(YQPayStatus.PAY_FAIL);
            }
        }

        @Override
        public void adyenSuccess(AdyenParameter parameter, AdyenPayListener listener) {
            // Card payments are taken in the ad-free shop only.
            if (listener != null) {
                listener.onStatus(YQPayStatus.PAY_FAIL);
            }
        }

        @Override
        public void onStatus(YQPayStatus status) {
            // Every status ends the running payment, so a new one can be started.
            setBeingPaid(false);
            if (status == YQPayStatus.PAY_CANCEL) {
                showToast(getString(R.string.payment_cancellation));
            } else if (status == YQPayStatus.PAY_FAIL) {
                showToast(getString(R.string.failure_to_pay));
            } else if (status == YQPayStatus.PAY_SUBMIT_ORDER) {
                // PAY_SUBMIT_ORDER shows the success text but does not call paySuccess.
                showToast(getString(R.string.Successful_payment_of_orders));
            } else if (status == YQPayStatus.PAY_SUCCESS) {
                paySuccess();
            }
        }
    };
}

/*
 * Runs the ad-free membership shop: a three-column grid built by FreeAdRechargeAdapter shows a
 * header with the user's ad-VIP state and a rewarded-video entry, then pay channels, goods and a
 * confirm row. onCreate binds the views. initData then creates the billing helper, adapter and
 * grid, loads the user's ad-VIP info and the shop's pay info, and a successful pay-info load
 * starts the rewarded-ad fetch. A confirm click goes through onRechargeConfirm to payConfirm,
 * which posts an encrypted order request, checks the signed reply and hands the order to a web,
 * PayPal, Google Play or Adyen flow. Results return through yqPayResponseListener,
 * googlePayListener or onActivityResult, while isBeingPaid blocks a second payment until an
 * outcome arrives.
 */
package com.ng.mangazone.activity.vip

import adyenpay.AdyenPayListener
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import config.ServerConfig
import com.brinotor.http.exception.HttpException
import com.brinotor.http.util.FastJsonTools
import com.mangazone.pay.adyen.AdyenParameter
import com.mangazone.pay.config.YQPayStatus
import com.mangazone.pay.paypal.PaypalParameter
import com.mangazone.pay.util.google.GooglePurchase
import com.ng.mangazone.R
import com.ng.mangazone.activity.MyApplication
import com.ng.mangazone.activity.account.SignInActivity
import com.ng.mangazone.ad.RewardVideoAdManager
import com.ng.mangazone.adapter.vip.FreeAdRechargeAdapter
import com.ng.mangazone.base.BaseActivity
import com.ng.mangazone.bean.ad.IncentiveVideoAdRewardBean
import com.ng.mangazone.bean.pay.AdyenAuthoriseBean
import com.ng.mangazone.bean.pay.AmountBean
import com.ng.mangazone.bean.pay.NotifyGooglePayBean
import com.ng.mangazone.bean.pay.OwntradeBean
import com.ng.mangazone.bean.pay.ValueBean
import com.ng.mangazone.bean.vip.FreeAdOpenPayInfoBean
import com.ng.mangazone.common.dialog.PaySuccessDialog
import com.ng.mangazone.common.view.MessageDialog
import com.ng.mangazone.config.AppConfig
import com.ng.mangazone.request.ApiRequests
import com.ng.mangazone.request.callback.MHRCallbackListener
import com.ng.mangazone.utils.AdRemoveManager
import com.ng.mangazone.utils.CryptoUtils
import com.ng.mangazone.utils.StatusBarUtils
import com.ng.mangazone.utils.StringUtils
import com.ng.mangazone.utils.ViewBackgrounds
import com.ng.mangazone.widget.PaymentPlugDialog
import com.ng.mangazone.widget.SelectDialog
import com.paypal.android.sdk.payments.PaymentConfirmation
import com.ng.mangazone.bean.ad.IncentiveVideoAdBean
import googlepay.GooglePayHelper
import googlepay.GooglePayParameter
import params.RequestParams
import logging.AdLogger
import app.http.HttpRequest
import org.json.JSONException
import paycallback.PayResponseListener
import plugin.GooglePluginConfig
import entity.RechargeEntity
import app.store.AppConfig2
import app.store.SearchHistory
import app.store.UserSession

/**
 * 移除广告商店页（开通无广告会员）
 */
class FreeAdShopActivity : BaseActivity(), FreeAdRechargeAdapter.RechargeClickListener {
    /**
     * Replaced by a new RewardVideoAdManager on every successful rewarded-ad fetch that returns
     * data, and destroyed in onDestroy.
     */
    private var adManager: RewardVideoAdManager? = null
    var mContentRlv: RecyclerView? = null
    var rechargeAdapter: FreeAdRechargeAdapter? = null
    var simpleDialog: MessageDialog? = null
    /**
     * Set through isBeingPaidPay from the start of payConfirm or onRetryConfirm; while it is true,
     * checkPay refuses any new payment. The PayPal notify and Google notify callbacks clear it
     * directly.
     */
    var isBeingPaid = false
    var yqGooglePay: GooglePayHelper? = null
    /**
     * areaId, countryCode, language and bizName are copied from the pay-info response and sent
     * with every order request; until loadRechargeInfo succeeds they keep these defaults.
     */
    var areaId = 0
    var countryCode: String? = null
    var language: String? = null
    var bizName: String = ""
    var paymentPlugDialog: PaymentPlugDialog? = null
    /**
     * Chosen per order in payConfirm from the channel's supportProxyType bits; it picks proxyType
     * and which branch parses the order reply. If neither bit is set, the value from the previous
     * order is kept.
     */
    var isWebPay = false
    /**
     * Time of the last countdown-triggered rewarded-ad refetch; it starts at 0, so the first
     * countdown tick always refetches.
     */
    private var lastTime: Long = 0
    /**
     * Purchases the billing helper reported for retry; while non-empty, a confirm click goes to
     * onRetryConfirm instead of placing a new order. onComplete clears it.
     */
    var retryGooglePay: List<GooglePurchase>? = null
    /**
     * Lets onResume skip its reload on the first resume, since initData already loads the user
     * info.
     */
    var firstResume = true

    companion object {
        // 未登录时弹出登录提示
        private fun showLoginPrompt(activity: Activity) {
            // Bottom dialog shown when no user is signed in; it sets loginRequestedFromShop before
            // opening SignInActivity, then closes itself.
            val selectDialog = SelectDialog.SelectDialogBuilder(activity)
                .setLayout(R.layout.dialog_pay_buy_unlogged)
                .setGravity(Gravity.BOTTOM)
                .build()
            val tvLogin = selectDialog.findView(R.id.tv_log_in) as TextView
            ViewBackgrounds.setRoundedBackgroundWithStroke(tvLogin,
                ContextCompat.getColor(activity, R.color.violet_D15CFF),
                ContextCompat.getColor(activity, R.color.violet_D15CFF), activity.resources.getDimension(R.dimen.space_4))
            tvLogin.setOnClickListener {
                AppConfig.loginRequestedFromShop = true
                activity.startActivity(Intent(activity, SignInActivity::class.java))
                selectDialog.dismiss()
            }
            selectDialog.show()
        }
    }

    /**
     * Returns true when the caller must stop. A running payment is checked before the selection,
     * so a click during payment reports the payment in progress even if nothing is selected.
     */
    private fun checkPay(entity: RechargeEntity?): Boolean {
        // 1. 检测是否正在充值
        if (isBeingPaid) {
            showToast(getString(R.string.Payments_are_being_initiated))
            return true
        }
        // 2. 检测是否选择金额
        if (entity == null) {
            showToast(getString(R.string.Please_choose_the_amount_of_payment))
            return true
        }
        return false
    }

    // 相关状态栏设置
    fun setStatusBarColor() {
        // 设置状态栏
        StatusBarUtils.setDarkMode(this, false)
        // A transparent status bar lets content draw under it, which is why customTitleBar pushes
        // the title down by the status bar height.
        StatusBarUtils.setTransparent(this)
    }

    /**
     * Moves the title below the status bar by setting its top margin to the bar height. It also
     * wires back to finish and the history button to AdFreeTransactionHistoryActivity.
     */
    private fun customTitleBar() {
        val tvTitle = findViewById<View>(R.id.tv_bar_title)
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(this)
        val layoutParams = tvTitle.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = statusBarHeight
        tvTitle.layoutParams = layoutParams
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<View>(R.id.tv_history).setOnClickListener {
            startActivity(
                Intent(
                    this,
                    AdFreeTransactionHistoryActivity::class.java
                )
            )
        }
    }

    /**
     * Walks only the grid's currently attached children and calls onDestroy on the first
     * ItemUserViewHolder it finds, then stops; holders that are not attached are not visited.
     */
    private fun destroyViewHolder() {
        val layoutManager =
            if (mContentRlv == null) null else mContentRlv!!.layoutManager as? GridLayoutManager
        if (layoutManager != null) {
            for (i in 0 until layoutManager.childCount) {
                val itemView = layoutManager.getChildAt(i)
                if (itemView != null) {
                    val viewHolder = mContentRlv?.getChildViewHolder(itemView)
                    if (viewHolder is FreeAdRechargeAdapter.ItemUserViewHolder) {
                        viewHolder.onDestroy()
                        break
                    }
                }
            }
        }
    }

    /**
     * Fetches the rewarded-ad config for page type 9 and stores it on the header entity, null
     * included. When data arrives it installs a throttled countdown refetch, builds a new ad
     * manager, and loads and shows the ad. Failures are silent; onOver always hides the progress
     * indicator.
     */
    fun getIncentiveVideoAdData() {
        showCircularProgress()
        ApiRequests.getIncentiveVideoAd(
            9,
            object : MHRCallbackListener<IncentiveVideoAdBean?>() {
                override fun onSuccess(data: IncentiveVideoAdBean?) {
                    super.onSuccess(data)
                    rechargeAdapter?.headViewEntity?.rewardAd = data
                    if (data != null) {
                        // The adapter calls this on countdown; it refetches only when more than
                        // HttpRequest.timeoutMs has passed since lastTime. For example, with a
                        // 30000 ms timeout, a tick 10 s after the last refetch does nothing.
                        rechargeAdapter?.countDownCallback = {
                            // 距上次请求超过间隔时才重新请求刷新UI
                            if (System.currentTimeMillis() - lastTime > HttpRequest.timeoutMs) {
                                lastTime = System.currentTimeMillis()
                                getIncentiveVideoAdData()
                            }
                        }
                        // Matches the page type sent in the request before the bean is handed to
                        // the manager.
                        data.adPageType = 9
                        adManager = RewardVideoAdManager()
                        adManager?.initAd(
                            this@FreeAdShopActivity, data,
                            object : RewardVideoAdManager.DefaultRewardVideoAdListener(
                                this@FreeAdShopActivity,
                                data
                            ) {
                                override fun onRewardEarned(bean: IncentiveVideoAdRewardBean) {
                                    AdLogger.log("${bean.gainRewardDescrition}")
                                    // A reward moves the ad-removal expiry forward, and the
                                    // refetch re-enters this method, so the header shows the next
                                    // reward state.
                                    AdRemoveManager.updateTimestamp(bean.removeAdUtsTimeStamp)
                                    getIncentiveVideoAdData()
                                }
                            })
                        adManager?.loadAd()
                        adManager?.showAd()
                    }
                    // Position 0 is the header, so it is redrawn whether or not an ad was
                    // returned.
                    rechargeAdapter?.notifyItemChanged(0)
                }

                override fun onOver() {
                    super.onOver()
                    dismissCircularProgress()
                }

                override fun onFailure(result: HttpException) {
                }

                override fun onCustomException(errorCode: String, errorMessage: String) {
                }
            })
    }

    /**
     * The header's sign-in view opens SignInActivity. The reward view also needs a non-anonymous
     * session before requestReward runs on the current manager; the call is null-safe, so it does
     * nothing before any ad data has loaded.
     */
    private fun initAdapter() {
        rechargeAdapter = FreeAdRechargeAdapter(this)
        rechargeAdapter!!.rechargeClickListener = this
        rechargeAdapter?.setHeadClick { view: View ->
            if (view.id == R.id.tv_login) {
                AppConfig.loginRequestedFromShop = true
                startActivity(Intent(this, SignInActivity::class.java))
            } else if (view.id == R.id.cl_reward_ad) {
                if (UserSession.isAnonymous()) {
                    AppConfig.loginRequestedFromShop = true
                    startActivity(Intent(this, SignInActivity::class.java))
                    return@setHeadClick
                }
                adManager?.requestReward()
            }
        }
    }

    /**
     * Needs rechargeAdapter and mContentRlv already set, since both are dereferenced with !!. The
     * grid has 3 spans: header, title, content and confirm rows take all 3, and every other item
     * type takes 1, so goods cells sit three to a row.
     */
    private fun initContentRlv() {
        val gridLayoutManager = GridLayoutManager(this, 3)
        mContentRlv!!.layoutManager = gridLayoutManager
        mContentRlv!!.adapter = rechargeAdapter
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                if (rechargeAdapter!!.getItemViewType(position) == FreeAdRechargeAdapter.ITEM_TYPE.TYPE_TITLE.ordinal || rechargeAdapter!!.getItemViewType(
                        position
                    ) == FreeAdRechargeAdapter.ITEM_TYPE.TYPE_CONTENT.ordinal || rechargeAdapter!!.getItemViewType(
                        position
                    ) == FreeAdRechargeAdapter.ITEM_TYPE.TYPE_CONFIRM.ordinal || rechargeAdapter!!.getItemViewType(
                        position
                    ) == FreeAdRechargeAdapter.ITEM_TYPE.TYPE_HEADER.ordinal
                ) {
                    return gridLayoutManager.spanCount
                }
                return 1
            }
        }
    }

    /**
     * Receives the billing helper's events. A purchase is forwarded to the server through
     * notifyGooglePay. Error codes map to pay statuses so most outcomes reach
     * yqPayResponseListener.onStatus, which resets the pay state.
     */
    protected var googlePayListener: GooglePayHelper.GooglePayListener? =
        object : GooglePayHelper.GooglePayListener {
            override fun onLoading() {
                showLoadingDialog()
            }

            override fun onPurchased(yqGooglePayParameter: GooglePayParameter, list: List<GooglePurchase>) {
                // Uses the same coin notify URL that launchGooglePay and onRetryConfirm set.
                notifyGooglePay(ServerConfig.payBaseUrl + "notify/googlepay/coin/asyncclient", list)
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun onRetryPurchases(list: List<GooglePurchase>) {
                // Only stored here; the user resumes these purchases through onRetryConfirm.
                retryGooglePay = list
            }

            override fun onError(errorCode: Int) {
                dismissLoadingDialog()
                // 1000 maps to PAY_NONE, 1001 to PAY_SUCCESS, 1002 to PAY_CANCEL and 1003 to
                // PAY_FAIL; 1004 and 1005 only show a toast, and any other code only closes the
                // loading dialog. notifyGooglePay sends 1003 to reach the failure path.
                if (errorCode == 1000) {
                    yqPayResponseListener.onStatus(YQPayStatus.PAY_NONE)
                } else if (errorCode == 1001) {
                    yqPayResponseListener.onStatus(YQPayStatus.PAY_SUCCESS)
                } else if (errorCode == 1002) {
                    yqPayResponseListener.onStatus(YQPayStatus.PAY_CANCEL)
                } else if (errorCode == 1003) {
                    yqPayResponseListener.onStatus(YQPayStatus.PAY_FAIL)
                } else if (errorCode == 1004) {
                    showToast(getString(R.string.Failed_to_get_dimensional_currency_please_click_retry))
                } else if (errorCode == 1005) {
                    showToast(getString(R.string.You_also_have_an_order_with_outstanding_recharge))
                }
            }

            override fun onComplete() {
                dismissLoadingDialog()
                showToast(getString(R.string.Successful_order_verification))
                retryGooglePay = null
            }
        }

    /**
     * The billing helper must exist before any Google purchase. The adapter must exist before the
     * grid, which reads it. The pay-info load then triggers the rewarded-ad fetch, so these calls
     * keep this order.
     */
    private fun initData() {
        yqGooglePay = GooglePayHelper(
            this,
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAxGI6+6jSu2ks3D+vXuaWx5Drn9+ZroGNIc5Ggpj88o1jMAzAyU4mg5Lvq1qI8+R5zxbjs0IS7cW9S+267NMoT3pewjKwx3hs37owlfrkwXMlWUNOeG7f2BUensb+FQAgNGTIhFOepHjqpLW0D/etoUFK+uVizTRbnCYj9l4L6E+swnZXbf8oUtOUrTTGEI3iIA2VyedWnk0/IBIK1CGMCdcCqwv9XjxAlTn4PutbU8s14gmKAezJ3gUlTDWwdNt4i/IxmOWHSGGCFu6F9sDjS1d9bHSSz9i19jSXg4qicepyom4Gq6NdJ1F56Ez6c8hWkkKNyO19nM3sTbIhvqYkuQIDAQAB",
            googlePayListener
        )

        initAdapter()
        initContentRlv()
        loadAdUserInfo(false, null)
        loadRechargeInfo()
    }

    /**
     * Must run before initData because initContentRlv dereferences mContentRlv.
     */
    private fun initView() {
        mContentRlv = findViewById<View>(R.id.rlv_content) as RecyclerView
        setStatusBarColor()
        customTitleBar()
    }

    /**
     * Parses the signed order-reply "introducer" JSON into an OwntradeBean; it is used by the
     * web-pay branch after the signature check.
     */
    private fun introducerToOwntrade(introducer: String?): OwntradeBean {
        return FastJsonTools.createJsonBean(
            introducer,
            OwntradeBean::class.java
        ) as OwntradeBean
    }

    /**
     * Keeps the flag and the confirm button label in step, showing the in-progress text while true
     * and the confirm text while false.
     */
    private fun isBeingPaidPay(isBeingPaid: Boolean) {
        this.isBeingPaid = isBeingPaid
        if (isBeingPaid) {
            if (rechargeAdapter != null) rechargeAdapter!!.setConfirmPay(R.string.str_w_being_paid_pay)
        } else {
            if (rechargeAdapter != null) rechargeAdapter!!.setConfirmPay(R.string.str_w_confirm_pay)
        }
    }

    /**
     * The goods id from payConfirm serves as the product id, with the order's developer payload or
     * "" if it is null. The flag is cleared right after launch, so later billing outcomes reach
     * the user only through googlePayListener.
     */
    private fun launchGooglePay(result: OwntradeBean, payCode: String) {
        val googlePayParameter = GooglePayParameter()
        googlePayParameter.setProductId(payCode)
        googlePayParameter.setDeveloperPayload(StringUtils.nullToEmpty(result.getDeveloperPayload()))
        googlePayParameter.setNotifyUrl(ServerConfig.payBaseUrl + "notify/googlepay/coin/asyncclient")
        yqGooglePay!!.startPurchase(googlePayParameter)
        yqGooglePay!!.launch(this)
        isBeingPaidPay(false)
    }

    /**
     * A user id of -1 means no signed-in user: the callback gets "" at once with no request.
     * Otherwise, when loadUserInfo reports its flag as false, the callback also gets "" and the
     * adapter is untouched. When it is true, the header is redrawn with the user, and the callback
     * gets the expiry only when adVip.active is 1; for example, active 0 or a missing adVip yields
     * "".
     */
    private fun loadAdUserInfo(forceRefresh: Boolean, callback: ((String) -> Unit)?) {
        if (UserSession.getCurrentUserId() == -1) {
            callback?.invoke("")
            return
        }
        AdRemoveManager.loadUserInfo(forceRefresh) { pullUser, useCache ->
            if (!useCache) {
                callback?.invoke("")
                return@loadUserInfo
            }
            rechargeAdapter!!.adUser = pullUser
            rechargeAdapter!!.notifyItemChanged(0)
            val timeText =
                if (pullUser == null || pullUser.adVip == null || pullUser.adVip!!.active == null || pullUser.adVip!!.active!!.toInt() != 1) ""
                else pullUser.adVip!!.expires
            callback?.invoke(timeText ?: "")
        }
    }

    /**
     * Shows a loading dialog and, on success, rebuilds the adapter from the pay info. A null
     * response or a missing adapter returns quietly after closing the dialog. Either failure path
     * opens the retry or cancel dialog from rechargeInfoFailed.
     */
    private fun loadRechargeInfo() {
        ApiRequests.getAdPrivilegePayInfo(object : MHRCallbackListener<FreeAdOpenPayInfoBean?>() {
            override fun onPreExecute() {
                super.onPreExecute()
                showLoadingDialog()
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun onSuccess(data: FreeAdOpenPayInfoBean?) {
                super.onSuccess(data)
                dismissLoadingDialog()
                if (rechargeAdapter == null || data == null) return
                areaId = data.areaId
                countryCode = data.countryCode
                language = data.language
                bizName = data.bizName
                if (rechargeAdapter != null) {
                    // The header, pay-channel and footer sections are built first, and
                    // mergeAllViewData then combines them into the list the grid shows.
                    rechargeAdapter!!.initHeadViewData()
                    rechargeAdapter!!.initPayChannelViewData(data)
                    rechargeAdapter!!.initFooterViewData(data.description)
                    rechargeAdapter!!.mergeAllViewData()
                    rechargeAdapter!!.notifyDataSetChanged()
                }
                // The rewarded-ad fetch starts only after pay info has loaded.
                getIncentiveVideoAdData()
            }

            override fun onFailure(result: HttpException) {
                rechargeInfoFailed()
                dismissLoadingDialog()
            }

            override fun onCustomException(errorCode: String, errorMessage: String) {
                rechargeInfoFailed()
                dismissLoadingDialog()
            }
        })
    }

    /**
     * Builds and sends the order request for the selected goods and channel, then routes the
     * signed reply to a pay flow. isBeingPaid is set only after the plug-in availability check, so
     * that early return leaves the pay state unchanged.
     */
    @SuppressLint("ObsoleteSdkInt")
    private fun payConfirm(goodEntity: RechargeEntity) {
        // 1. 商品支付渠道
        val payChannelEntity =
            if (rechargeAdapter != null) rechargeAdapter!!.currentPayChannelEntity?.channelCode
            else null
        val payCode = StringUtils.nullToEmpty(payChannelEntity)
        // For the "googlepay" channel, a non-zero payMode with Google Play unavailable shows the
        // plug-in dialog and places no order.
        if ("googlepay" == payCode && GooglePluginConfig.payMode != 0 && !GooglePluginConfig.isGooglePlayAvailable(
                this
            )
        ) {
            if (paymentPlugDialog == null) paymentPlugDialog = PaymentPlugDialog(this)
            paymentPlugDialog!!.show()
            return
        }
        isBeingPaidPay(true)
        // yqpay 请求
        val flag = rechargeAdapter?.currentPayChannelEntity?.supportProxyType ?: 0
        val params = RequestParams()
        params.put("deviceType", 1)
        params.put("bizName", bizName)
        val bizArgs = HashMap<String, Any?>()
        bizArgs["platformId"] = AppConfig.platformId
        bizArgs["areaId"] = areaId
        bizArgs["language"] = language
        bizArgs["countryCode"] = countryCode
        bizArgs["appChannel"] = MyApplication.UMENG_CHANNEL //应用渠道
        params.put("bizArgs", bizArgs)
        params.put("channel", payCode) // 支付渠道（paypal/adyen/googlepay等）
        if ((flag and 1) == 1) {
            isWebPay = !GooglePluginConfig.isWebChannel(payCode)
            "paypal" == payCode
        } else if ((flag and 2) == 2) {
            isWebPay = true
        }
        if (isWebPay) params.put("proxyType", 0) // 代理的方式：1 Native的方式；0 WebView的方式
        else params.put("proxyType", 1)
        // These three values feed only the Google Play paths below; the price text joins symbol
        // and amount, for example "$" and "4.99" give "$4.99".
        val selectIndex = StringUtils.nullToEmpty(goodEntity.getGoodsId())
        val selectPname = StringUtils.nullToEmpty(goodEntity.getGoodsName())
        val selectPrice =
            StringUtils.nullToEmpty(goodEntity.getAmountSymbol()) + StringUtils.nullToEmpty(goodEntity.getAmount())
        params.put("pid", StringUtils.nullToEmpty(goodEntity.getGoodsId())) // 商品ID
        params.put("pname", StringUtils.nullToEmpty(goodEntity.getGoodsName())) // 商品名称
        params.put("quantity", 1) // 购买数量
        params.put("userId", StringUtils.nullToEmpty(UserSession.getCurrentUserId()))
        val price = HashMap<String, Any?>()
        price["value"] = goodEntity.getAmount()
        price["unit"] = StringUtils.nullToEmpty(goodEntity.getAmountUnit())
        params.put("price", price)
        // 开始请求订单
        try {
            // The whole JSON body is RSA-encrypted with the embedded public key before sending.
            params.setEncryptedBody(
                CryptoUtils.encryptRsa(
                    params.getJsonString(),
                    "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCgMK5uIr14gwk0I4uhSNCFNuzi\nFEoCFesaeXcJp7MYK371UucaEc0CBHESqUCparG3h4f4rTArsv2WfsF2c4vHEeI9\nAnoLdnvWlRRrvv61DTuQS1WDUshsEQAPc8DcPWtkyxJZzBWWXytWP7C7aCwuB8OL\n0HzcT1VeHBdtoqIqcQIDAQAB"
                )
            )
        } catch (httpException: HttpException) {
        }
        // The reply is a map whose "introducer" is checked against "sign" with the same key before
        // any of its fields are used; a null reply or a failed check calls paymentOrderFailed.
        ApiRequests.getOwnTrade(
            params,
            object : MHRCallbackListener<HashMap<String?, String?>?>() {
                override fun onPreExecute() {
                    showCircularProgress()
                    super.onPreExecute()
                }

                override fun onSuccess(result: HashMap<String?, String?>?) {
                    super.onSuccess(result)
                    dismissCircularProgress()
                    if (result == null) {
                        paymentOrderFailed()
                        return
                    }
                    if (CryptoUtils.verifySign(
                            result["introducer"],
                            result["sign"],
                            "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCgMK5uIr14gwk0I4uhSNCFNuzi\nFEoCFesaeXcJp7MYK371UucaEc0CBHESqUCparG3h4f4rTArsv2WfsF2c4vHEeI9\nAnoLdnvWlRRrvv61DTuQS1WDUshsEQAPc8DcPWtkyxJZzBWWXytWP7C7aCwuB8OL\n0HzcT1VeHBdtoqIqcQIDAQAB"
                        )
                    ) {
                        // Web orders need payType 0 with a payUrl, or payType 1 with payHtml; any
                        // other combination fails the order.
                        if (isWebPay) {
                            val ownTradeBean = introducerToOwntrade(result["introducer"])
                            if (checkOwntrade(ownTradeBean)) return
                            ownTradeBean.setDisplayName(StringUtils.nullToEmpty(rechargeAdapter?.currentPayChannelEntity?.displayName))
                            // web方式
                            GooglePluginConfig.setPayResponseListener(yqPayResponseListener)
                            if (ownTradeBean.getPayType() == 0 && !StringUtils.isEmpty(ownTradeBean.getPayUrl())) {
                                // url方式
                                GooglePluginConfig.startPayment(
                                    this@FreeAdShopActivity,
                                    ownTradeBean
                                )
                            } else if (ownTradeBean.getPayType() == 1 && !StringUtils.isEmpty(
                                    ownTradeBean.getPayHtml()
                                )
                            ) {
                                // html方式
                                GooglePluginConfig.startPayment(
                                    this@FreeAdShopActivity,
                                    ownTradeBean
                                )
                            } else {
                                paymentOrderFailed()
                            }
                        } else {
                            // Native orders parse the nested amount JSON into an AmountBean, and
                            // the PayPal branch runs only when that parse gives a bean.
                            val ownTradeBean: OwntradeBean? = FastJsonTools.createJsonBean(
                                result["introducer"],
                                OwntradeBean::class.java
                            )
                            if (ownTradeBean == null) {
                                paymentOrderFailed()
                                return
                            }
                            ownTradeBean.setDisplayName(rechargeAdapter?.currentPayChannelEntity?.displayName)
                            ownTradeBean.setAmountBean(
                                FastJsonTools.createJsonBean(
                                    ownTradeBean.getAmount(),
                                    AmountBean::class.java
                                )
                            )
                            // native方式
                            GooglePluginConfig.setPayResponseListener(yqPayResponseListener)
                            if ("paypal" == payCode && ownTradeBean.getAmountBean() != null) {
                                // 触发Paypal支付
                                GooglePluginConfig.startPaypal(this@FreeAdShopActivity, ownTradeBean)
                            } else if ("googlepay" == payCode) {
                                // payMode 0 uses the in-app billing helper with the goods id as
                                // product id; any other mode hands the goods id, name and price
                                // text to the Google Play plug-in.
                                if (GooglePluginConfig.payMode == 0) launchGooglePay(
                                    result = ownTradeBean,
                                    payCode = selectIndex!!
                                )
                                else
                                    GooglePluginConfig.startGooglePlay(
                                        this@FreeAdShopActivity,
                                        ownTradeBean,
                                        selectIndex,
                                        selectPname,
                                        selectPrice
                                    )
                            } else if (payCode!!.contains("adyen")) {
                                // 触发Adyen支付
                                GooglePluginConfig.startAdyen(this@FreeAdShopActivity, ownTradeBean)
                                // The flag is cleared as soon as the card flow opens; its outcome
                                // comes back through adyenSuccess.
                                isBeingPaidPay(false)
                            } else {
                                paymentOrderFailed()
                            }
                        }
                    } else {
                        paymentOrderFailed()
                    }
                }

                override fun onFailure(result: HttpException) {
                    dismissCircularProgress()
                    paymentOrderFailed()
                }

                override fun onCustomException(errorCode: String, errorMessage: String) {
                    dismissCircularProgress()
                    paymentOrderFailed()
                }
            })
    }

    /**
     * Returns true to stop, after reporting the failure, when the parsed order is null.
     */
    private fun checkOwntrade(ownTradeBean: OwntradeBean?): Boolean {
        if (ownTradeBean == null) {
            paymentOrderFailed()
            return true
        }
        return false
    }

    /**
     * Forces a fresh user-info load so the success dialog shows the new expiry. isFinishing is
     * checked again inside the callback because the load can finish after the activity starts
     * closing.
     */
    private fun paySuccess() {
        if (isFinishing) return
        showLoadingDialog()
        loadAdUserInfo(true) { time: String ->
            if (isFinishing) return@loadAdUserInfo
            hideLoadingDialog()
            val paySuccessDialog = PaySuccessDialog(this@FreeAdShopActivity)
            paySuccessDialog.setTimeText(time)
            paySuccessDialog.show()
        }
    }

    /**
     * Shared failure exit for order placement: it clears the pay flag, restores the button label
     * and shows a toast.
     */
    private fun paymentOrderFailed() {
        isBeingPaidPay(false)
        showToast(resources.getString(R.string.str_w_payment_order_failed))
    }

    /**
     * Posts a finished PayPal payment to notifyUri; payCode here is the PayPal response id. A
     * status of 1 clears the stored retry record under key 19 and shows success. A status of 2
     * clears that record and the confirm entity's retry data, so the next confirm places a new
     * order. Any other status, or a missing one, which toInt turns into 0, saves the data through
     * rechargeFailure for a retry.
     */
    private fun paypalNotify(
        notifyUri: String,
        extra: MutableMap<String, String?>,
        payCode: String,
        tradeCode: String?
    ) {
        val params = RequestParams()
        params.put("extra", extra)
        params.put("payCode", payCode)
        params.put("tradeCode", tradeCode)
        ApiRequests.callApiAlt(
            notifyUri,
            params,
            object : MHRCallbackListener<HashMap<String, Any?>?>() {
                override fun onPreExecute() {
                    showCircularProgress()
                    super.onPreExecute()
                }

                @SuppressLint("NotifyDataSetChanged")
                override fun onSuccess(result: HashMap<String, Any?>?) {
                    super.onSuccess(result)
                    dismissCircularProgress()
                    isBeingPaid = false
                    if (result != null && StringUtils.toInt(result["status"], 0) == 1) {
                        SearchHistory.clearSearchHistory(19)
                        paySuccess()
                    } else if (result != null && StringUtils.toInt(
                            result["status"],
                            0
                        ) == 2
                    ) {
                        showToast(getString(R.string.Error_order_information))
                        SearchHistory.clearSearchHistory(19)
                        // 1. 把之前的交易信息置空
                        if (rechargeAdapter != null) {
                            val confirmEntity = rechargeAdapter!!.confirmEntity
                            if (confirmEntity != null && confirmEntity.type == FreeAdRechargeAdapter.ITEM_TYPE.TYPE_CONFIRM) {
                                confirmEntity.setExtraJson("")
                                confirmEntity.setPayCode("")
                                rechargeAdapter!!.notifyDataSetChanged()
                            }
                        }
                    } else {
                        // 2. 失败时存储数据
                        rechargeFailure(extra, notifyUri, payCode, tradeCode)
                    }
                }

                override fun onFailure(result: HttpException) {
                    dismissCircularProgress()
                    showToast(StringUtils.nullToEmpty(getString(R.string.There_is_something_wrong_with_the_internet)))
                    isBeingPaid = false
                    rechargeFailure(extra, notifyUri, payCode, tradeCode)
                }

                override fun onCustomException(errorCode: String, errorMessage: String) {
                    dismissCircularProgress()
                    isBeingPaid = false
                    showToast(StringUtils.nullToEmpty(errorMessage))
                    rechargeFailure(extra, notifyUri, payCode, tradeCode)
                }
            })
    }

    /**
     * Adds notifyUri and tradeCode to the caller's extra map, saves its JSON under key 19 with the
     * pay code, and copies both onto the confirm entity. A non-empty pay code on that entity makes
     * onRechargeConfirm offer a retry instead of a new order. The retry dialog appears only when a
     * confirm entity exists.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun rechargeFailure(
        extra: MutableMap<String, String?>,
        notifyUri: String?,
        payCode: String?,
        tradeCode: String?
    ) {
        extra["notifyUri"] = notifyUri
        extra["tradeCode"] = tradeCode
        val extraJson: String = FastJsonTools.toJsonString(extra)
        SearchHistory.saveSearchHistory(FastJsonTools.toJsonString(extra), 19, payCode)
        if (rechargeAdapter != null) {
            val confirmEntity = rechargeAdapter!!.confirmEntity
            if (confirmEntity != null && confirmEntity.type == FreeAdRechargeAdapter.ITEM_TYPE.TYPE_CONFIRM) {
                confirmEntity.setExtraJson(extraJson)
                confirmEntity.setPayCode(payCode)
                rechargeAdapter!!.notifyDataSetChanged()
            }
        }
        val dialog = MessageDialog(this)
        dialog.setInfoText(getString(R.string.Error_order_information))
        dialog.setTitleClickListener {
            dialog.dismiss()
        }
        dialog.setRightButton(getString(R.string.retry)) {
            onRetryConfirm(rechargeAdapter!!.confirmEntity!!)
            dialog.dismiss()
        }
        if (rechargeAdapter != null && rechargeAdapter!!.confirmEntity != null) {
            dialog.show()
        }
    }

    /**
     * A null or empty list returns before any request. Otherwise the item, data and signature
     * lists are filled in the same order, so index i in each describes the same purchase.
     */
    fun notifyGooglePay(url: String, purchases: List<GooglePurchase>?) {
        if (StringUtils.isEmptyList(purchases)) return
        googlePayListener?.onLoading()
        val params = RequestParams()
        val purchaseItems: MutableList<String?> =
            ArrayList()
        val purchaseDatas: MutableList<String?> =
            ArrayList()
        val purchaseSignatures: MutableList<String?> =
            ArrayList()
        for (googlePurchase in purchases!!) {
            purchaseItems.add(googlePurchase.getItem())
            purchaseDatas.add(googlePurchase.getData())
            purchaseSignatures.add(googlePurchase.getSignature())
        }
        params.put("purchaseItems", purchaseItems)
        params.put("purchaseDatas", purchaseDatas)
        params.put("purchaseSignatures", purchaseSignatures)
        ApiRequests.callApiSecure(
            url,
            params,
            object : MHRCallbackListener<NotifyGooglePayBean?>() {
                override fun onSuccess(data: NotifyGooglePayBean?) {
                    super.onSuccess(data)
                    // A null body returns without clearing the pay flag or closing the loading
                    // dialog.
                    if (data == null) return
                    isBeingPaid = false
                    // Needs status 1 and a token map; anything else, or a network or custom error,
                    // goes through onError(1003), which closes the loading dialog and reaches
                    // PAY_FAIL.
                    if (1 == data.status && data.consumePurchaseTokens != null) {
                        val consumptions: MutableList<GooglePurchase> =
                            ArrayList()
                        for (googlePurchase in purchases) {
                            if (data.consumePurchaseTokens[googlePurchase.getProductId()] != null) {
                                val valueBean =
                                    data.consumePurchaseTokens[googlePurchase.getProductId()] as ValueBean?
                                if (valueBean!!.isCanConsume) consumptions.add(googlePurchase)
                            }
                        }
                        // The whole purchases list is passed to consumePurchases before the
                        // success flow runs.
                        if (yqGooglePay != null) yqGooglePay!!.consumePurchases(purchases)
                        paySuccess()
                    } else {
                        if (googlePayListener != null) googlePayListener!!.onError(1003)
                    }
                }

                override fun onFailure(result: HttpException) {
                    if (googlePayListener != null) googlePayListener!!.onError(1003)
                }

                override fun onCustomException(errorCode: String, errorMessage: String) {
                    if (googlePayListener != null) googlePayListener!!.onError(1003)
                }
            })
    }

    /**
     * 支付回调通知
     */
    private val yqPayResponseListener: PayResponseListener = object : PayResponseListener {
        // Reads amount, currency, description and intent from the payment JSON plus the
        // parameter's extra, then notifies the server with the confirmation's response id as pay
        // code. A missing JSON field throws JSONException and ends in PAY_FAIL.
        override fun onPaypal(paypalParameter: PaypalParameter, paymentConfirmation: PaymentConfirmation) {
            try {
                AppConfig2.setInvolvedInPayment()
                // 建立请求
                val paymentDetailsObj = paymentConfirmation.payment.toJSONObject()
                val confirmJsonMap = paymentConfirmation.toJSONObject()
                if (confirmJsonMap != null) {
                    val responseJsonMap = confirmJsonMap.getJSONObject("response")
                    if (responseJsonMap != null) {
                        val extra: MutableMap<String, String?> = HashMap()
                        extra["amount"] = paymentDetailsObj.getString("amount")
                        extra["currency_code"] = paymentDetailsObj.getString("currency_code")
                        extra["short_description"] = paymentDetailsObj.getString("short_description")
                        extra["intent"] = paymentDetailsObj.getString("intent")
                        extra["extra"] = StringUtils.nullToEmpty(paypalParameter.getExtra())
                        paypalNotify(
                            StringUtils.nullToEmpty(paypalParameter.getNotifyUri()),
                            extra,
                            responseJsonMap.getString("id"),
                            StringUtils.nullToEmpty(paypalParameter.getTradeCode())
                        )
                    }
                }
            } catch (e: JSONException) {
                onStatus(YQPayStatus.PAY_FAIL)
            }
        }

        // Puts the trade code, encrypted card JSON and raw card fields into one JSON, AES-encrypts
        // it with getV2(), and posts it for authorisation. Results go to the passed
        // adyenPayListener, not to this listener's onStatus: a network failure sends PAY_AGAIN, a
        // server error shows a toast and sends PAY_NONE, and resultCode 0, 1 or any other value
        // sends success, a redirect or a failure.
        override fun adyenSuccess(adyenParameter: AdyenParameter, adyenPayListener: AdyenPayListener?) {
            val adyenJson : MutableMap<String, Any?> = HashMap()
            adyenJson["tradeCode"] = adyenParameter.getTradeCode()
            adyenJson["cardEncryptedJson"] = adyenParameter.getCardEncryptedJson()
            val cardJson: MutableMap<String, Any?> = HashMap()
            cardJson["cardNumber"] = adyenParameter.getCardNumber()
            cardJson["cardHolderName"] = adyenParameter.getCardHolderName()
            cardJson["cvc"] = adyenParameter.getCvc()
            cardJson["expireMonth"] = adyenParameter.getExpireMonth()
            cardJson["expireYear"] = adyenParameter.getExpireYear()
            adyenJson["cardJson"] = cardJson
            val encryptedOrderJson = CryptoUtils.encryptAes(FastJsonTools.toJsonString(adyenJson), adyenParameter.getV2())
            val params = RequestParams()
            params.put("encryptedOrderJson", encryptedOrderJson)
            ApiRequests.callApi(
                "adyen/api/authorise",
                params,
                object : MHRCallbackListener<AdyenAuthoriseBean?>() {
                    override fun onFailure(result: HttpException) {
                        adyenPayListener?.onStatus(YQPayStatus.PAY_AGAIN)
                    }

                    override fun onCustomException(errorCode: String, errorMessage: String) {
                        showToast(StringUtils.stringOrDefault(errorMessage, this@FreeAdShopActivity.resources.getString(R.string.failure_to_buy)))
                        adyenPayListener?.onStatus(YQPayStatus.PAY_NONE)
                    }

                    override fun onSuccess(result: AdyenAuthoriseBean?) {
                        super.onSuccess(result)
                        if (result == null) {
                            adyenPayListener?.onStatus(YQPayStatus.PAY_FAIL)
                        } else {
                            when (result.resultCode) {
                                0 -> {
                                    // Adyen 成功支付
                                    adyenPayListener?.onStatus(YQPayStatus.PAY_SUCCESS)
                                }

                                1 -> {
                                    // Adyen 进入支付页
                                    adyenPayListener?.onRedirect(result.redirectUrl)
                                }

                                else -> {
                                    // Adyen 支付失败
                                    adyenPayListener?.onStatus(YQPayStatus.PAY_FAIL)
                                }
                            }
                        }
                    }
                })
        }

        // Clears the pay state first for every status. PAY_NONE and any status not listed only do
        // that.
        override fun onStatus(yqPayStatus: YQPayStatus) {
            isBeingPaidPay(false)
            when (yqPayStatus) {
                YQPayStatus.PAY_AGAIN -> {
                    // Because the flag was just cleared, checkPay lets this rerun through, and it
                    // places the order again with the current selection.
                    rechargeAdapter?.confirmEntity?.let { onRechargeConfirm(it) }
                }
                YQPayStatus.PAY_SUCCESS -> {
                    /* 处理付费成功的提示UI */
                    AppConfig2.setInvolvedInPayment()
                    paySuccess()
                }
                YQPayStatus.PAY_FAIL -> {
                    showToast(getString(R.string.failure_to_pay))
                }
                YQPayStatus.PAY_CANCEL -> {
                    showToast(getString(R.string.payment_cancellation))
                }
                YQPayStatus.PAY_SUBMIT_ORDER -> {
                    showToast(getString(R.string.Successful_payment_of_orders))
                    AppConfig2.setInvolvedInPayment()
                }
                else -> {}
            }
        }
    }

    /**
     * Only request code 110 is handled: cancel or 1002 just clears the pay state, 1001 counts as
     * success, and any other result counts as failure.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 110) {
            if (resultCode == Activity.RESULT_CANCELED || resultCode == 1002) {
                isBeingPaidPay(false)
            } else if (resultCode == 1001) {
                yqPayResponseListener.onStatus(YQPayStatus.PAY_SUCCESS)
            } else {
                yqPayResponseListener.onStatus(YQPayStatus.PAY_FAIL)
            }
        }
    }

    /**
     * initView must come before initData, which needs the bound RecyclerView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ad_free_shop)
        title = getString(R.string.remove_ad_title)
        initView()
        initData()
    }

    /**
     * Frees the rewarded-ad manager, the first attached ItemUserViewHolder and the billing helper.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (adManager != null) {
            adManager!!.onDestroy()
        }
        destroyViewHolder()
        if (yqGooglePay != null) yqGooglePay!!.release()
    }

    /**
     * Prompts sign-in when the user id is -1, then runs checkPay. A pending pay code on the
     * confirm entity, or stored Google retry purchases, lead to onRetryConfirm instead of a new
     * order. goodEntity can be forced non-null at the end because checkPay has already rejected
     * null.
     */
    override fun onRechargeConfirm(confirmEntity: RechargeEntity) {
        if (UserSession.getCurrentUserId() == -1) {
            showLoginPrompt(this)
            return
        }
        // 1. 检测支付产品是否满足
        val goodEntity =
            if (rechargeAdapter != null) rechargeAdapter!!.currentGoodEntity
            else null
        if (checkPay(goodEntity)) return
        // 2. 检测是否有未完成的订单
        if (!StringUtils.isEmpty(confirmEntity.getPayCode())) {
            val dialog = MessageDialog(this)
            dialog.setInfoText(getString(R.string.You_also_have_an_order_with_outstanding_recharge))
            dialog.setRightButton(getString(R.string.Continue)) {
                dialog.dismiss()
                // 刷新订单
                onRetryConfirm(confirmEntity)
            }
            dialog.show()
            return
        }
        if (!StringUtils.isEmptyList(retryGooglePay)) {
            onRetryConfirm(confirmEntity)
            return
        }
        // 3. 开始支付
        payConfirm(goodEntity!!)
    }

    /**
     * From the second resume on, user info is force-reloaded when the cache is empty or belongs to
     * another user id, for example after signing in through SignInActivity.
     */
    override fun onResume() {
        super.onResume()
        if (!firstResume) {
            val cacheUser = AdRemoveManager.getCachedUserInfo()
            val userMatches = cacheUser != null && cacheUser.userId == UserSession.getUserId()
            if (!userMatches) {
                loadAdUserInfo(true, null)
            }
        }
        firstResume = false
    }

    /**
     * Resends a stored PayPal notification when the confirm entity has a pay code: notifyUri and
     * tradeCode are taken out of the saved extra, so the map sent matches what onPaypal first
     * built. Saved data without a notifyUri only shows a retry-failed toast. Without a pay code,
     * stored Google purchases are re-notified after the user confirms; with neither, nothing
     * happens.
     */
    override fun onRetryConfirm(confirmEntity: RechargeEntity) {
        // 1. 检测支付产品是否满足
        val goodEntity =
            if (rechargeAdapter != null) rechargeAdapter!!.currentGoodEntity
            else null
        if (checkPay(goodEntity)) return
        // 2. 开始尝试处理订单
        if (!StringUtils.isEmpty(confirmEntity.getPayCode())) {
            // yqpay订单处理
            isBeingPaidPay(true)
            val payCode = confirmEntity.getPayCode()
            val extra: MutableMap<String, String?>? =
                FastJsonTools.toStringMap(
                    confirmEntity.getExtraJson()
                )
            if (extra != null && !StringUtils.isEmpty(extra["notifyUri"])) {
                val notifyUri = extra["notifyUri"]
                val tradeCode = extra["tradeCode"]
                extra.remove("notifyUri")
                extra.remove("tradeCode")
                paypalNotify(StringUtils.nullToEmpty(notifyUri), extra, payCode!!, tradeCode)
            } else {
                showToast(resources.getString(R.string.str_w_retry_fail))
            }
        } else {
            if (!StringUtils.isEmptyList(retryGooglePay)) {
                val dialog = MessageDialog(this@FreeAdShopActivity)
                dialog.setInfoText(getString(R.string.You_also_have_an_order_with_outstanding_recharge))
                dialog.setRightButton(getString(R.string.Continue)) {
                    dialog.dismiss()
                    // 刷新订单
                    val googlePayParameter = GooglePayParameter()
                    googlePayParameter.setNotifyUrl(ServerConfig.payBaseUrl + "notify/googlepay/coin/asyncclient")
                    yqGooglePay!!.startPurchase(googlePayParameter)
                    notifyGooglePay(
                        ServerConfig.payBaseUrl + "notify/googlepay/coin/asyncclient",
                        retryGooglePay
                    )
                }
                dialog.show()
            }
        }
    }

    /**
     * Reuses one dialog across failures. Cancel closes the shop, retry reloads the pay info, and
     * the dialog is skipped while the activity is finishing.
     */
    protected fun rechargeInfoFailed() {
        if (simpleDialog == null) simpleDialog = MessageDialog(this)
        simpleDialog!!.setInfoText(getString(R.string.str_w_recharge_info_failed))
        simpleDialog!!.setLeftButton(getString(R.string.cancel)) {
            simpleDialog!!.dismiss()
            finish()
        }
        simpleDialog!!.setRightButton(getString(R.string.str_no_network_retry)) {
            simpleDialog!!.dismiss()
            loadRechargeInfo()
        }
        if (!isFinishing) {
            simpleDialog!!.show()
        }
    }
}

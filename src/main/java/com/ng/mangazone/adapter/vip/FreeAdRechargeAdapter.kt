/*
 * Drives a RecyclerView screen for buying ad removal by flattening a header, a titled grid of
 * payment channels, a titled list of goods for the selected channel and a confirm footer into one
 * list of RechargeEntity rows, each tagged with an ITEM_TYPE whose ordinal is the view type. The
 * owner builds the parts with initHeadViewData, initPayChannelViewData and initFooterViewData,
 * then calls mergeAllViewData to produce the list the adapter reads, and must notify the adapter
 * itself. Tapping a channel or a good changes the current entity and redraws every row; the
 * selected row has no click listener. The header row shows the user's ad-free status and a
 * rewarded-ad button whose cooling countdown is cancelled on rebind and on recycle.
 */
package com.ng.mangazone.adapter.vip

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.store.SearchHistory
import app.store.UserSession
import com.facebook.drawee.view.SimpleDraweeView
import com.ng.mangazone.R
import com.ng.mangazone.activity.MyApplication
import com.ng.mangazone.adapter.vip.FreeAdRechargeAdapter.ITEM_TYPE.*
import com.ng.mangazone.bean.account.GetUserInfoBean
import com.ng.mangazone.bean.vip.FreeAdOpenGoodBean
import com.ng.mangazone.bean.vip.FreeAdOpenPayInfoBean
import com.ng.mangazone.bean.vip.FreeAdPayChannelBean
import com.ng.mangazone.utils.AdRemoveManager
import com.ng.mangazone.utils.StringUtils
import com.ng.mangazone.bean.ad.IncentiveVideoAdBean
import ext.DownloadManager
import ext.fromHtml
import image.ImageOptions
import timer.CoolingCountDownTimer
import timer.CoolingTimeListener
import loader.HeadImageLoader
import entity.RechargeEntity

/**
 * mContext supplies the strings, dimensions and inflater, and every view holder is bound with it
 * rather than with the parent's context.
 */
class FreeAdRechargeAdapter(val mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set once in init and dereferenced with !! in onCreateViewHolder, so it is non-null for the
     * adapter's whole life.
     */
    private var mLayoutInflater: LayoutInflater? = null

    /**
     * 充值列表数据
     */
    private var payChannelsViewEntities: List<RechargeEntity>? = null

    /**
     * 充值价格数据
     */
    private var channelGoodsViewEntities: List<RechargeEntity>? = null

    /**
     * The merged rows the adapter actually shows. getItemCount, getItemViewType and
     * onBindViewHolder all read it, and only mergeAllViewData replaces it. While it is null the
     * adapter reports zero items, so binding never runs.
     */
    private var rechargeEntities: ArrayList<RechargeEntity>? = null

    /**
     * Handed to the header holder when that holder is created, for both the login button and the
     * rewarded-ad button. A header created before setHeadClick runs keeps the earlier value, which
     * may be null.
     */
    private var headClickListener: View.OnClickListener? = null
    /**
     * Taken from the confirm holder each time one is created, so setConfirmPay reaches only the
     * latest confirm button and does nothing before one exists.
     */
    private var mConfirmPayTv: TextView? = null
    /**
     * Footer row built by initFooterViewData. It is also the entity passed to both
     * RechargeClickListener callbacks, so its payCode and extraJson travel with a confirm or a
     * retry.
     */
    var confirmEntity: RechargeEntity? = null
    /**
     * Header row. Only its type is set in this class; ItemUserViewHolder reads its rewardAd field,
     * which the owner fills.
     */
    var headViewEntity: RechargeEntity? = null
    /**
     * Selected channel, matched against each channel row by channelCode. It is set to the first
     * channel when the channel list is built and to the tapped row on a click.
     */
    var currentPayChannelEntity: RechargeEntity? = null
    /**
     * Selected good, matched by goodsId. It is reset to the first good whenever a non-empty goods
     * list is rebuilt, so switching channels drops the previous choice.
     */
    var currentGoodEntity: RechargeEntity? = null
    /**
     * User data for the header; null makes the header show the login prompt.
     */
    var adUser: GetUserInfoBean? = null
    /**
     * Runs when a header cooling countdown finishes. It is copied into the header holder on every
     * bind, so a new value takes effect at the next bind.
     */
    var countDownCallback: () -> Unit = {}
    /**
     * Receives confirm and retry taps from the footer. It is read at bind time, and when it is
     * null those taps do nothing.
     */
    var rechargeClickListener: RechargeClickListener? = null

    /**
     * The ordinal of each constant is used as the RecyclerView view type, and onCreateViewHolder
     * matches on the same ordinals. Any type it does not match falls through to the goods layout.
     */
    enum class ITEM_TYPE {
        //充值渠道
        TYPE_PAY_CHANNEL,
        //充值项
        TYPE_CONTENT,
        //标题
        TYPE_TITLE,
        //确定与规则内容
        TYPE_CONFIRM,
        //头
        TYPE_HEADER
    }

    init {
        mLayoutInflater = LayoutInflater.from(mContext)
    }

    /**
     * Implemented by the owner. Both methods receive the same confirmEntity instance.
     */
    interface RechargeClickListener {
        //确定充值
        fun onRechargeConfirm(rechargeEntity: RechargeEntity)

        //重试
        fun onRetryConfirm(rechargeEntity: RechargeEntity)
    }

    /**
     * 初始化渠道对应的充值选项数据
     */
    private fun initChannelGoodsViewData(channelGoodsEntities: List<FreeAdOpenGoodBean>?) {
        // Rebuilds the goods section from scratch as a title row from remove_ad_tip followed by
        // one TYPE_CONTENT row per good.
        val channelGoodsViewEntities = ArrayList<RechargeEntity>()
        val rechargeRule = RechargeEntity()
        rechargeRule.type = ITEM_TYPE.TYPE_TITLE
        rechargeRule.title = mContext.getString(R.string.remove_ad_tip)
        channelGoodsViewEntities.add(rechargeRule)
        // A null goods list makes this chain yield null and skips the let block, so the previous
        // goods section and currentGoodEntity stay as they were. An empty list yields only the
        // title row and also leaves currentGoodEntity unchanged.
        channelGoodsEntities?.mapIndexed { index, payPlatform ->
            val payResultRecharge = RechargeEntity()
            // index is the position inside the goods list, not the adapter position, because the
            // title row is added separately.
            payResultRecharge.index = index
            payResultRecharge.amountUnit = payPlatform.amountUnit
            payResultRecharge.goodsName = payPlatform.goodsName
            payResultRecharge.type = ITEM_TYPE.TYPE_CONTENT
            payResultRecharge.goodsId = payPlatform.goodsId
            payResultRecharge.amount = payPlatform.amount
            payResultRecharge.amountSymbol = payPlatform.amountSymbol
            payResultRecharge.description = payPlatform.goodsDescription
            payResultRecharge.originalAmountText = payPlatform.originalAmountText
            payResultRecharge.amountText = payPlatform.amountText
            // The first good becomes the default selection. For example, goods [A, B, C] give rows
            // [title, A, B, C] with A selected.
            if (index == 0) {
                currentGoodEntity = payResultRecharge
            }
            payResultRecharge
        }?.let {
            channelGoodsViewEntities.addAll(it)
            // Stored as a read-only copy; it still needs mergeAllViewData before the adapter shows
            // it.
            this.channelGoodsViewEntities = channelGoodsViewEntities.toList()
        }
    }

    override fun getItemCount(): Int {
        return rechargeEntities?.size ?: 0
    }

    /**
     * Returns the row's ITEM_TYPE ordinal, so a channel row gives TYPE_PAY_CHANNEL.ordinal, which
     * is 0. The TYPE_CONTENT fallback covers a list that has not been merged yet.
     */
    override fun getItemViewType(position: Int): Int {
        return if (rechargeEntities != null && position >= 0) {
            rechargeEntities!![position].type.ordinal
        } else {
            TYPE_CONTENT.ordinal
        }
    }

    /**
     * 1.初始化确定按钮
     * 2.标签数据
     * 3.确定规则数据
     */
    fun initFooterViewData(rule: String?) {
        // Each call makes a new footer entity, so the merged list must be rebuilt to show it.
        val confirmRecharge = RechargeEntity()
        confirmEntity = confirmRecharge
        // 确定规则数据
        confirmRecharge.description = rule
        confirmRecharge.type = TYPE_CONFIRM
        // Only the first stored history entry is read: its value goes to extraJson and its key to
        // payCode. A non-empty payCode later makes the retry button appear. With no entry, both
        // fields stay unset and retry stays hidden.
        val history = SearchHistory.getSearchHistory(19)
        if (history != null && history.size > 0) {
            val map = history[0]
            confirmRecharge.extraJson = StringUtils.nullToEmpty(map["value"])
            confirmRecharge.payCode = StringUtils.nullToEmpty(map["key"])
        }
    }

    /**
     * Builds a header row that carries only its type; the header content comes from adUser and the
     * entity's rewardAd at bind time.
     */
    fun initHeadViewData() {
        headViewEntity = RechargeEntity().apply {
            type = TYPE_HEADER
        }
    }

    /**
     * 初始化渠道viewedtity数据，并且初始化渠道对应的充值选项数据
     */
    fun initPayChannelViewData(rechargeInfo: FreeAdOpenPayInfoBean) {
        // Builds the channel section as a title row from purchased_by followed by one
        // TYPE_PAY_CHANNEL row per channel. Each row keeps its channel's goods, so a later tap can
        // rebuild the goods section.
        val payChannelsViewEntities = ArrayList<RechargeEntity>()
        val rechargeRule = RechargeEntity()
        rechargeRule.type = ITEM_TYPE.TYPE_TITLE
        rechargeRule.title = mContext.getString(R.string.purchased_by)
        payChannelsViewEntities.add(rechargeRule)
        // Null channels skip the let block, which leaves the earlier channel section and
        // currentPayChannelEntity in place.
        rechargeInfo.channels?.mapIndexed { index, payPlatform ->
            val payResultRecharge = RechargeEntity()
            payResultRecharge.type = TYPE_PAY_CHANNEL
            payResultRecharge.index = index
            payResultRecharge.iconUrl = payPlatform.iconUrl
            payResultRecharge.displayName = payPlatform.displayName
            payResultRecharge.channelCode = payPlatform.name
            payResultRecharge.supportProxyType = payPlatform.supportProxyType
            payResultRecharge.goods = payPlatform.goods
            // The first channel is selected by default.
            if (index == 0) {
                currentPayChannelEntity = payResultRecharge
            }
            payResultRecharge
        }?.let {
            payChannelsViewEntities.addAll(it)
            this.payChannelsViewEntities = payChannelsViewEntities.toList()
        }
        // Runs after the channel list is built, so the goods section follows the current channel.
        // With no channel selected it receives null and keeps the old goods section.
        initChannelGoodsViewData(currentPayChannelEntity?.goods)
    }

    /**
     * 合并所有数据源
     */
    fun mergeAllViewData() {
        // Rows come in this order: header, channel title and channels, goods title and goods, then
        // footer, and any part that is null is left out. With every part present, two channels and
        // three goods give 1 + 3 + 4 + 1 = 9 rows.
        val allData = ArrayList<RechargeEntity>()
        // The field points at the new list before it is filled. Nothing is notified here, so the
        // caller must call a notify method afterwards, as the channel click in onBindViewHolder
        // does.
        rechargeEntities = allData
        headViewEntity?.let { allData.add(it) }
        payChannelsViewEntities?.let { allData.addAll(it) }
        channelGoodsViewEntities?.let { allData.addAll(it) }
        confirmEntity?.let { allData.add(it) }
    }

    /**
     * Binds one payment channel cell and sizes it to a third of the screen width.
     */
    class PayChannelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val payChannelIv: ImageView = itemView.findViewById(R.id.iv_pay_channel)
        private val palChannelTv: TextView = itemView.findViewById(R.id.tv_pay_channel)
        private val labelIv: SimpleDraweeView = itemView.findViewById(R.id.iv_label)
        private val contentRl: RelativeLayout = itemView.findViewById(R.id.rl_content)

        /**
         * 设置按顺序排列在
         * 第一行的item，距离顶部、左部
         * 第二、三行的item，距离顶部
         * 第三行的item，距离右部
         * 第三的item，设置固定数值宽度，收缩/拉伸距离
         */
        private fun setGridSpacingDecoration(context: Context, position: Int, itemView: View) {
            // Changes the view's layout params in place, so the cell is sized and spaced on every
            // bind.
            val lp = itemView.layoutParams as RecyclerView.LayoutParams
            val defaultSpace = context.resources.getDimensionPixelSize(R.dimen.space_14)
            val defaultSpace1 = context.resources.getDimensionPixelSize(R.dimen.space_10)
            // 2.先设置宽度
            lp.width = (MyApplication.getScreenWidth() - defaultSpace * 2 - defaultSpace1 * 2) / 3
            itemView.layoutParams = lp

            // The column comes from the channel's index within its own list, so title rows do not
            // shift it. Indexes 0, 3 and 6 get the outer left gap, and indexes 2 and 5 also get
            // the outer right gap.
            when (position % 3) {
                0 -> {
                    lp.setMargins(defaultSpace, defaultSpace, 0, 0)
                    itemView.layoutParams = lp
                }

                1 -> {
                    lp.setMargins(defaultSpace1, defaultSpace, 0, 0)
                    itemView.layoutParams = lp
                }

                2 -> {
                    lp.setMargins(defaultSpace1, defaultSpace, defaultSpace, 0)
                    itemView.layoutParams = lp
                }

                else -> {
                    lp.setMargins(defaultSpace1, defaultSpace, 0, 0)
                    itemView.layoutParams = lp
                }
            }
        }


        fun bindView(
            context: Context,
            currentChannelEntity: RechargeEntity?,
            rechargeEntity: RechargeEntity, selectedChannelClickListener: View.OnClickListener
        ) {
            // Clearing first stops a reused cell from showing the previous channel's icon while a
            // new one loads or when no icon applies.
            payChannelIv.setImageBitmap(null)
            // A remote icon URL takes priority. Only without one is a bundled icon chosen by
            // channelCode, and an unlisted code leaves the icon empty.
            if (!StringUtils.isEmpty(rechargeEntity.iconUrl)) {
                payChannelIv.setImageBitmap(null)
                MyApplication.getInstance().imageLoader.displayImage(
                    StringUtils.nullToEmpty(rechargeEntity.iconUrl),
                    payChannelIv,
                    ImageOptions.defaultOptions()
                )
            } else {
                when(rechargeEntity.channelCode){
                    "paypal"->{
                        payChannelIv.setImageResource(R.mipmap.ic_pay_paypal)
                    }
                    "googlepay"->{
                        payChannelIv.setImageResource(R.mipmap.ic_pay_google)
                    }
                    "adyen"->{
                        payChannelIv.setImageResource(R.mipmap.ic_pay_onepaid_credit)
                    }
                    "payssion-rhb_my"->{
                        payChannelIv.setImageResource(R.mipmap.ic_pay_payssion_rhb_my)
                    }
                    "payssion-hlb_my"->{
                        payChannelIv.setImageResource(R.mipmap.ic_pay_payssion_hlb_my)
                    }
                    "payssion-fpx_my"->{
                        payChannelIv.setImageResource(R.mipmap.ic_pay_payssion_fpx_my)
                    }
                    "payssion-webcash_my"->{
                        payChannelIv.setImageResource(R.mipmap.ic_pay_payssion_webcash_my)
                    }
                    else->{
                        payChannelIv.setImageBitmap(null)
                    }
                }
            }

            // The label badge is shown only when labelUrl is non-empty, and it is loaded from that
            // URI.
            if (!StringUtils.isEmpty(rechargeEntity.labelUrl)) {
                labelIv.visibility = View.VISIBLE
                labelIv.setImageURI(Uri.parse(rechargeEntity.labelUrl))
            } else {
                labelIv.visibility = View.GONE
            }

            palChannelTv.text = StringUtils.nullToEmpty(rechargeEntity.displayName)

            // The selected channel is drawn as selected and gets no listener, so tapping it again
            // does nothing. Matching is by channelCode, so two rows with the same code would both
            // appear selected.
            if (StringUtils.isEqual(currentChannelEntity?.channelCode, rechargeEntity.channelCode)) {
                contentRl.isSelected = true
                contentRl.setOnClickListener(null)
            } else {
                contentRl.isSelected = false
                contentRl.setOnClickListener(selectedChannelClickListener)
            }
            // The cast inside setGridSpacingDecoration requires contentRl to carry
            // RecyclerView.LayoutParams, which means it must be the root of the inflated item
            // layout.
            setGridSpacingDecoration(context, rechargeEntity.index, contentRl)
        }
    }

    class ItemTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mTitleTv: TextView = itemView.findViewById(R.id.tv_title)
        fun bindView(rechargeEntity: RechargeEntity) {
            mTitleTv.text = StringUtils.nullToEmpty(rechargeEntity.title)
        }
    }

    /**
     * Binds one good, showing its HTML description and price text, with selection matched by
     * goodsId.
     */
    class ItemContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val mGoodNameTv: TextView = itemView.findViewById(R.id.tv_good_name)
        private val mPriseTv: TextView = itemView.findViewById(R.id.tv_prise)
        private val mChooseRootLl: LinearLayout = itemView.findViewById(R.id.ll_pay_choose_root)
        fun bindView(
            currentGoodEntity: RechargeEntity?,
            rechargeEntity: RechargeEntity, chooseClickListener: View.OnClickListener
        ) {
            // The escaped less-than sign is unescaped before HTML parsing so tags sent as "&lt;"
            // still render; a null description shows empty text.
            mGoodNameTv.text = rechargeEntity.description?.replace("&lt;", "<")?.fromHtml() ?: ""
            mPriseTv.text = StringUtils.nullToEmpty(rechargeEntity.amountText)
            // As with channels, the chosen good is marked selected and has no listener, so
            // repeated taps cause no redraw.
            if (StringUtils.isEqual(currentGoodEntity?.goodsId, rechargeEntity.goodsId)) {
                mChooseRootLl.isSelected = true
                mChooseRootLl.setOnClickListener(null)
            } else {
                mChooseRootLl.isSelected = false
                mChooseRootLl.setOnClickListener(chooseClickListener)
            }
        }
    }

    /**
     * Footer with the confirm button, an optional retry button and the HTML rule text.
     */
    class ItemConfirmViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mConfirmTv: TextView = itemView.findViewById(R.id.tv_confirm)
        private val mRetryPayTv: TextView = itemView.findViewById(R.id.tv_retry_pay)
        private val mRuleTv: TextView = itemView.findViewById(R.id.tv_rule)
        fun bindView(confirmEntity: RechargeEntity, clickListener: RechargeClickListener?) {
            // Retry appears only when initFooterViewData found a non-empty payCode. Otherwise its
            // listener is removed, so a reused view cannot fire an old retry.
            if (!StringUtils.isEmpty(confirmEntity.payCode)) {
                mRetryPayTv.visibility = View.VISIBLE
                mRetryPayTv.setOnClickListener {
                    clickListener?.onRetryConfirm(confirmEntity)
                }
            } else {
                mRetryPayTv.visibility = View.GONE
                mRetryPayTv.setOnClickListener(null)
            }
            mRuleTv.text = confirmEntity.description?.fromHtml()
            // clickListener is the value read at bind time; if it was null then, taps do nothing
            // until the row is bound again.
            mConfirmTv.setOnClickListener {
                clickListener?.onRechargeConfirm(confirmEntity)
            }
        }
    }

    /**
     * Selection changes redraw the whole list with notifyDataSetChanged, and this annotation
     * silences the lint warning for that.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The !! relies on getItemCount returning zero while the list is null, so binding happens
        // only after mergeAllViewData.
        val entity = rechargeEntities!![position]
        when (holder) {
            is ItemUserViewHolder -> {
                // The header holder received countDownCallback at creation; reassigning it here
                // keeps it in step with the adapter's current callback.
                holder.countDownCallback = countDownCallback
                holder.bindView(mContext, adUser, entity)
            }

            is PayChannelViewHolder -> {
                holder.bindView(
                    mContext,
                    currentPayChannelEntity,
                    entity
                ) {
                    // A channel tap makes that channel current and rebuilds the goods section from
                    // its goods, which reselects their first good. It then re-merges and redraws
                    // every row so that both selections update.
                    currentPayChannelEntity = entity
                    initChannelGoodsViewData(entity.goods)
                    // 合并数据
                    mergeAllViewData()
                    notifyDataSetChanged()
                }
            }

            is ItemContentViewHolder -> {
                // 价格绑定
                holder.bindView(currentGoodEntity, entity) {
                    // A good tap changes only the selection. The merged list stays the same, and
                    // the full redraw updates both the old and the new selected rows.
                    currentGoodEntity = entity
                    notifyDataSetChanged()
                }
            }

            is ItemConfirmViewHolder -> {
                holder.bindView(entity, rechargeClickListener)
            }

            is ItemTitleViewHolder -> {
                holder.bindView(entity)
            }
        }
    }

    /**
     * Each branch maps a view type ordinal back to its layout and holder; the last branch serves
     * TYPE_CONTENT and any other value.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_HEADER.ordinal) {
            val userView = mLayoutInflater!!.inflate(R.layout.item_ad_recharge_user, parent, false)
            // The header holder keeps headClickListener as it is at this moment.
            return ItemUserViewHolder(userView, countDownCallback, headClickListener)
        } else if (viewType == TYPE_PAY_CHANNEL.ordinal) {
            val payChannelView = mLayoutInflater!!.inflate(R.layout.item_recharge_pay_channel, parent, false)
            return PayChannelViewHolder(payChannelView)
        } else if (viewType == TYPE_TITLE.ordinal) {
            val rechargeRuleView = mLayoutInflater!!.inflate(R.layout.item_recharge_division, parent, false)
            return ItemTitleViewHolder(rechargeRuleView)
        } else if (viewType == TYPE_CONFIRM.ordinal) {
            val confirmView = mLayoutInflater!!.inflate(R.layout.item_ad_recharge_confirm, parent, false)
           val holder = ItemConfirmViewHolder(confirmView)
            // Kept so setConfirmPay can relabel the button later.
            mConfirmPayTv = holder.mConfirmTv
            return holder
        } else {
            val contentView = mLayoutInflater!!.inflate(R.layout.fragment_pay_ad_shop_choosed, parent, false)
            return ItemContentViewHolder(contentView)
        }
    }

    /**
     * Header row, showing a login prompt, an ad-free member or a member without the privilege,
     * plus the rewarded-ad button with its cooling countdown.
     */
    class ItemUserViewHolder(itemView: View, var countDownCallback: () -> Unit, private val clickListener: View.OnClickListener?) :
        RecyclerView.ViewHolder(itemView) {
        private val mUserNameTv: TextView = itemView.findViewById(R.id.tv_user_name)
        private val mTimeTv: TextView = itemView.findViewById(R.id.tv_time)
        private val mSubtitleTv: TextView = itemView.findViewById(R.id.tv_subtitle)
        private val mLoginDesTv: TextView = itemView.findViewById(R.id.tv_login_des)
        private val mLoginTv: TextView = itemView.findViewById(R.id.tv_login)
        private val mHeadIv: ImageView = itemView.findViewById(R.id.iv_head)
        private val mHeadGroupIv: View = itemView.findViewById(R.id.rl_head)

        // 激励广告布局
        private val mClRewardAd: ConstraintLayout = itemView.findViewById(R.id.cl_reward_ad)
        private val mTvRewardTitle: TextView = itemView.findViewById(R.id.tv_reward_title)
        private val mTvCoolingTime: TextView = itemView.findViewById(R.id.tv_cooling_time)

        // 冷却倒计时
        private var countDownTimer: CoolingCountDownTimer? = null


        /**
         * Each visible* helper starts here, so visibility left over from a previous bind does not
         * carry into the next one.
         */
        private fun hiddenAll() {
            mUserNameTv.visibility = View.GONE
            mTimeTv.visibility = View.GONE
            mSubtitleTv.visibility = View.GONE
            mLoginDesTv.visibility = View.GONE
            mLoginTv.visibility = View.GONE
            mHeadIv.visibility = View.GONE
            mHeadGroupIv.visibility = View.GONE
        }

        /**
         * 更新广告信息数据
         */
        private fun updateRewardAdData(rewardAd: IncentiveVideoAdBean?) {
            // Cancelling first keeps a rebind from running two timers against the same TextView.
            countDownTimer?.cancel()
            // The ad block is hidden when there is no ad, when no showings remain, or when ads are
            // removed.
            if (rewardAd == null || rewardAd.adShowCount == 0 || AdRemoveManager.isAdRemoved()) {
                mClRewardAd.visibility = View.GONE
            } else {
                mClRewardAd.visibility = View.VISIBLE

                // The subtitle becomes INVISIBLE rather than GONE, so it keeps its space, and the
                // login description is hidden. This overrides the visible* helper called earlier
                // in bindView, so that helper must run first.
                mSubtitleTv.visibility = View.INVISIBLE
                mLoginDesTv.visibility = View.GONE

                // 未登录
                if (UserSession.isAnonymous()) {
                    // Anonymous users get the ad button spanning the parent under the login button
                    // with 60 dp side margins. Signed-in users get it under the user name, aligned
                    // to its start, with a 30 dp end margin.
                    val lp = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                        DownloadManager.dpToPx(32)
                    )
                    lp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    lp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    lp.topToBottom = R.id.tv_login
                    lp.marginStart = DownloadManager.dpToPx(60)
                    lp.marginEnd = DownloadManager.dpToPx(60)
                    lp.topMargin = DownloadManager.dpToPx(8)
                    mClRewardAd.layoutParams = lp
                } else {
                    val lp = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                        DownloadManager.dpToPx(32)
                    )
                    lp.startToStart = R.id.tv_user_name
                    lp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    lp.topToBottom = R.id.tv_user_name
                    lp.marginStart = DownloadManager.dpToPx(0)
                    lp.marginEnd = DownloadManager.dpToPx(30)
                    lp.topMargin = DownloadManager.dpToPx(4)
                    mClRewardAd.layoutParams = lp
                }

                mTvRewardTitle.text = rewardAd.adDescription
                // 广告cd时间 > 0 , 为冷却时间
                if (rewardAd.adCoolingTime > 0) {
                    // While cooling, the block is made unclickable rather than losing its
                    // listener, and it is greyed. The title loses its bottom constraint so the
                    // countdown text can sit beneath it.
                    mClRewardAd.isClickable = false
                    mTvCoolingTime.visibility = View.VISIBLE
                    mClRewardAd.setBackgroundResource(R.drawable.shape_d8d8d8_r17)
                    val tv1LayoutParams =
                        mTvRewardTitle.layoutParams as ConstraintLayout.LayoutParams
                    tv1LayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                    mTvRewardTitle.layoutParams = tv1LayoutParams

                    countDownTimer = CoolingCountDownTimer(
                        rewardAd.adCoolingTime * 1000,
                        1000,
                        object : CoolingTimeListener {
                            override fun onTick(day: String, hour: String, minute: String, second: String) {
                                // Days are shown only when the day string is not "0". For example,
                                // day "1", hour "02", minute "03" and second "04" give "1 Days
                                // 02:03:04", while day "0" gives "02:03:04".
                                mTvCoolingTime.text = if (day != "0") {
                                    "${day} Days $hour:$minute:$second"
                                } else {
                                    "${hour}:${minute}:${second}"
                                }
                            }

                            override fun onFinish() {
                                // At the end the text is cleared and the callback copied from the
                                // adapter runs.
                                mTvCoolingTime.text = null
                                countDownCallback.invoke()
                            }
                        })
                    countDownTimer?.start()
                } else {
                    // With no cooling time, the block becomes clickable and gets the gradient
                    // background. The title is pinned to the parent's bottom again, and a tap goes
                    // to the header click listener.
                    mClRewardAd.isClickable = true
                    mClRewardAd.setBackgroundResource(R.drawable.gradient_ff8960_ff62a5)
                    val tv1LayoutParams =
                        mTvRewardTitle.layoutParams as ConstraintLayout.LayoutParams
                    tv1LayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    mTvRewardTitle.layoutParams = tv1LayoutParams
                    mClRewardAd.setOnClickListener(clickListener)
                }
            }
        }

        /**
         * Ad-free member state: avatar, name, subtitle and expiry time.
         */
        private fun visibleAdUser() {
            hiddenAll()
            mHeadIv.visibility = View.VISIBLE
            mHeadGroupIv.visibility = View.VISIBLE
            mUserNameTv.visibility = View.VISIBLE
            mSubtitleTv.visibility = View.VISIBLE
            mTimeTv.visibility = View.VISIBLE
        }

        /**
         * Same as the member state but without the expiry time.
         */
        private fun visibleNoAdUser() {
            hiddenAll()
            mHeadIv.visibility = View.VISIBLE
            mHeadGroupIv.visibility = View.VISIBLE
            mUserNameTv.visibility = View.VISIBLE
            mSubtitleTv.visibility = View.VISIBLE
        }

        /**
         * Login state: only the login description and the login button.
         */
        private fun visibleNotLogin() {
            hiddenAll()
            mLoginDesTv.visibility = View.VISIBLE
            mLoginTv.visibility = View.VISIBLE
        }

        /**
         * A null adUser means the login prompt, with headClickListener on the login button.
         * Otherwise the name and avatar are shown, and the subtitle depends on adVip.active. The
         * rewarded-ad block is updated in both cases.
         */
        fun bindView(context: Context, adUser: GetUserInfoBean?, rechargeEntity: RechargeEntity) {
            if (adUser == null) {
                visibleNotLogin()
                mLoginTv.setOnClickListener(clickListener)
            } else {
                // 用户名称
                mUserNameTv.text = adUser.userName

                //去广告用户
                adUser.adVip.active?.let {
                    // Only active == 1 counts as ad-free, and then the expiry is shown, empty when
                    // expires is null. Any other value, or a null active, shows the
                    // no-ads-privilege text.
                    if (it == 1) {
                        visibleAdUser()
                        mSubtitleTv.text = context.getString(R.string.remove_ad_tip)
                        mTimeTv.visibility = View.VISIBLE
                        mTimeTv.text =
                            context.getString(R.string.expire_on, adUser.adVip.expires ?: "")
                    } else {
                        visibleNoAdUser()
                        mSubtitleTv.text = context.getString(R.string.no_ads_privilege)
                    }
                }  ?: kotlin.run {
                    visibleNoAdUser()
                    mSubtitleTv.text = context.getString(R.string.no_ads_privilege)
                }
                // 用户头像
                HeadImageLoader().loadImage(
                    context,
                    adUser.headimageUrl, mHeadIv
                )
            }

            // 激励广告
            updateRewardAdData(rechargeEntity.rewardAd)
        }

        /**
         * Called from onViewRecycled so a recycled header stops updating its old countdown.
         */
        fun onDestroy() {
            countDownTimer?.cancel()
        }
    }

    /**
     * Only header holders own a timer, so they are the only holders cleaned up here.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is ItemUserViewHolder -> holder.onDestroy()
        }
    }

    /**
     * Affects only header holders created after this call.
     */
    fun setHeadClick(listener: View.OnClickListener) {
        headClickListener = listener
    }

    /**
     * Does nothing until a confirm row has been created.
     */
    fun setConfirmPay(@StringRes txt: Int) {
        mConfirmPayTv?.setText(txt)
    }
}

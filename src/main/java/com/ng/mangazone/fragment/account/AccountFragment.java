/*
 * Drives the account screen: a header with avatar, nickname and coin and coupon balances, a list
 * of settings rows rebuilt from flags, and a footer sign-out button. onViewCreated wires the views
 * and builds the first list. Each onResume re-reads the session, rebuilds the list and fires
 * independent requests for cache size, user info, unread counts and balance. The balance request
 * chains into the offer-wall entry setup and then the reward-video ad request, and these change
 * the flags (openPayment, openIntegralWall, isLogIn, anonymousUser) that initListData reads to
 * decide which rows exist. A broadcast on ACTION after sign-in can offer to merge a guest's
 * reading history and collections into the new user.
 */
package com.ng.mangazone.fragment.account;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.facebook.login.LoginManager;
import com.brinotor.http.exception.HttpException;
import com.ng.mangazone.R;
import com.ng.mangazone.activity.MyApplication;
import com.ng.mangazone.activity.account.AccountAndSecurityActivity;
import com.ng.mangazone.activity.account.AccountWebActivity;
import com.ng.mangazone.activity.account.EditProfileActivity;
import com.ng.mangazone.activity.account.MyCommentsActivity;
import com.ng.mangazone.activity.account.SignInActivity;
import com.ng.mangazone.activity.notification.NotificationActivity;
import com.ng.mangazone.activity.pay.AutoPurchaseActivity;
import com.ng.mangazone.activity.pay.CoinsShopActivity;
import com.ng.mangazone.activity.pay.CouponActivity;
import com.ng.mangazone.activity.vip.FreeAdShopActivity;
import com.ng.mangazone.ad.RewardVideoAdManager;
import com.ng.mangazone.ad.IntegralWallManager;
import com.ng.mangazone.adapter.account.AccountAdapter;
import com.ng.mangazone.base.BaseFragment;
import com.ng.mangazone.bean.account.AccountGlobalConfigBean;
import com.ng.mangazone.bean.account.GetUserInfoBean;
import com.ng.mangazone.bean.account.IntegralwallEntranceInfo;
import com.ng.mangazone.bean.account.LogoutBean;
import com.ng.mangazone.bean.account.MergeBean;
import com.ng.mangazone.bean.ad.IncentiveVideoAdRewardBean;
import com.ng.mangazone.bean.notification.GetUnreadMessageBean;
import com.ng.mangazone.bean.read.GetBalanceBean;
import com.ng.mangazone.common.dialog.RewardDialog;
import com.ng.mangazone.common.view.MergeDialog;
import com.ng.mangazone.config.AppConfig;
import com.ng.mangazone.entity.account.AccountEntity;
import com.ng.mangazone.request.ApiRequests;
import com.ng.mangazone.request.callback.MHRCallbackListener;
import com.ng.mangazone.utils.AccountDataCleaner;
import com.ng.mangazone.utils.AdRemoveManager;
import com.ng.mangazone.utils.CacheCleaner;
import com.ng.mangazone.utils.CoinFormatUtils;
import com.ng.mangazone.utils.CrashReporter;
import com.ng.mangazone.utils.FileUtils2;
import com.ng.mangazone.utils.NavigationBarUtils;
import com.ng.mangazone.utils.StringUtils;
import com.ng.mangazone.utils.UpLoadCartoonUtils;
import com.ng.mangazone.widget.CustomPopupWindow;
import com.ng.mangazone.widget.TwoButtonDialog;
import com.ng.mangazone.widget.recyclerview.HeaderRecyclerView;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterCore;
import com.ng.mangazone.bean.ad.IncentiveVideoAdBean;

import cache.CacheManager;
import app.click.ThrottledClickListener;
import app.http.HttpRequest;
import image.ImageLoader;
import app.store.CollectDao;
import app.store.ReadHistoryDao;
import app.store.TaskQueue;
import app.store.UserSession;

import java.util.ArrayList;
import java.util.List;




/**
 * 我的
 */
public class AccountFragment extends BaseFragment implements AccountAdapter.OnItemClickListener {
    /**
     * Broadcast action the receiver below listens for; it is registered in initView and
     * unregistered in onDestroy.
     */
    public static final String ACTION = "com.ng.mangazone.fragment.account.AccountFragment";

    private LinearLayout mRootLl;
    private HeaderRecyclerView mRecyclerView;
    private RelativeLayout mPayRootRl;
    private ImageView mHeadIv;

    private LinearLayout mNotLoggedInLl;//未登录状态
    private RelativeLayout mAlreadyLoggedInLl;//登录状态
    private TextView mUserNameTv, mSignOutTv, mMangaCoinBalanceTv, mGiftCoinBalanceTv
            , mGiftCoinBalanceCompanyTv, mCouponsTv;//昵称
    private View mFooterLineView, mFreeAdGroupView;

    /**
     * Rows currently shown. initListData rebuilds it from scratch, and the cache-size and
     * unread-count callbacks scan it by display name to patch single rows.
     */
    private List<AccountEntity> contentList;
    private AccountAdapter accountAdapter;
    /**
     * Kept so onResume can refresh the shown cache size; initListData replaces it with a new
     * object on every call.
     */
    private AccountEntity clearCacheEntity;
    private String headImageUrl, nickName;

    /**
     * Unread counts from the last getUnreadMessage result, passed to NotificationActivity as
     * bundle extras; they stay 0 until that request succeeds.
     */
    private int commentCount;
    private int likeCommentCount;
    private int notifycationCount;
    private int needMerge = -1;//状态 不能合并为-1，可以合并为0，不能合并为1

    private boolean isLogIn = false;//是否登录
    private boolean openPayment = false;//是否金币商城
    /**
     * getUserInfo sets this true only for a session whose user type is 0; while it is false and
     * payment is on, initListData lists the auto-purchase row.
     */
    private boolean anonymousUser = true;//是否为匿名用户
    /**
     * Whether the offer-wall row is listed; decided by initIntegralWallEntrance from the balance
     * response.
     */
    private boolean openIntegralWall = false;
    /**
     * Set when action 1 arrives before the wall is available, and consumed once the wall is
     * confirmed for a signed-in user.
     */
    private boolean showOfferWallWhenReady = false;
    /**
     * Time of the last offer-wall launch, used by the two-second throttle in tryShowOfferWall.
     */
    private long lastClickTime = 0;

    /**
     * Created anew on every non-null reward-ad response; onItemClick shows it when the reward row
     * is tapped.
     */
    private RewardVideoAdManager adManager;

    /**
     * 相应头部登陆成功广播
     */
    private BroadcastReceiver initUserBroadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only a positive id counts as a signed-in user here, so -1 and 0 skip the merge
            // offer.
            int userId = UserSession.getUserId();
            if (userId > 0) {
                if (UserSession.getUserBean() != null) {
                    // If the user bean is null, needMerge keeps whatever value it held before this
                    // broadcast.
                    needMerge = UserSession.getUserBean().getNeedMerge();
                }
                if (needMerge == 0 && UserSession.getAnonymousUser() != null) {
                    // Only with a guest (MainActivity creates one once the phone-state permission
                    // is granted); the merge moves its data into the newly signed-in user.
                    int anonymousUserId = UserSession.getAnonymousUser().getUserId();
                    createDialog(userId, anonymousUserId);
                }
            }
        }
    };

    TwoButtonDialog selectCustomDialog = null;
    /**
     * Last badge text built in getUnreadMessage: empty, a number up to 99, or the point string.
     */
    String notificationCount = "";

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_account, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first, because initData attaches the adapter, header and footer to the
        // recycler view that initView finds.
        initView(view);
        initData();
    }

    /**
     * MergeDialog
     */
    private void createDialog(int userId, int AnonymousUserId) {
        // Confirmation shown after sign-in; only the Import button starts a merge, while the other
        // button just closes the dialog.
        MergeDialog dialog = new MergeDialog(getActivity());
        dialog.setTitleText(StringUtils.nullToEmpty(getResources().getString(R.string.account_import_pre_login)));
        dialog.setRightButton("Import", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Data moves from the guest id to the signed-in id, with 0 passed as the merge
                // type.
                merge(AnonymousUserId, userId, 0);
            }
        });
        dialog.setLeftButton("No need", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private CustomPopupWindow customPopupWindow;

    /**
     * 创建PopupWindow
     */
    private void createPopupWindow() {
        View popupView = null;
        // Inflated without a parent because the popup window hosts it.
        popupView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_window_sign_out_layout, null);
        popupView.findViewById(R.id.ll_yes_root).setOnClickListener(new ClickListener());
        popupView.findViewById(R.id.tv_cancel).setOnClickListener(new ClickListener());
        // The backdrop root is clickable too, so tapping outside the panel dismisses the popup the
        // same way as cancel.
        popupView.findViewById(R.id.rl_popup_login_out_delete_root).setOnClickListener(new ClickListener());
        TextView titleTv = popupView.findViewById(R.id.tv_title);
        titleTv.setText(R.string.are_you_sure_you_want_to_sign_out);

        // Full-screen popup anchored at the bottom of the root layout and lifted by the navigation
        // bar height so its panel is not drawn behind that bar.
        customPopupWindow = new CustomPopupWindow.Builder(getActivity())
                .setContentView(popupView)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .build()
                .showAtLocation(mRootLl, Gravity.BOTTOM, 0, NavigationBarUtils.getNavigationBarHeight(getActivity()));

    }

    private String integralButtonName;

    /**
     * Decides whether the offer-wall row is listed and what it is called. A null info hides the
     * row, and below API 24 the row is hidden and the method returns early. Otherwise a signed-in
     * user (id not -1, type not 0) gets the row only when the response carries an SDK user id,
     * while guests and signed-out users always get it. Both exit paths dismiss the progress
     * indicator that getBalance showed.
     */
    private void initIntegralWallEntrance(IntegralwallEntranceInfo info) {
        if (info != null) {
            if (Build.VERSION.SDK_INT >= 24) {
                if (!TextUtils.isEmpty(info.getTaskButtonName())) {
                    integralButtonName = info.getTaskButtonName();
                } else {
                    // An empty task name falls back to the free-bonus string; the row id stays
                    // free_bonus either way.
                    integralButtonName = getResources().getString(R.string.free_bonus);
                }
            } else {
                // The list is rebuilt only when the state actually changes, so an already hidden
                // row causes no extra redraw.
                if (openIntegralWall) {
                    openIntegralWall = false;
                    initListData();
                }
                activity.dismissCircularProgress();
                return;
            }
            // Passed to the wall SDK before the sign-in check, so it is set for guests as well.
            IntegralWallManager.setSdkUserId(info.getSdkUserId());
            if (UserSession.getUserId() != -1 && UserSession.getUserType() != 0) {
                if (!TextUtils.isEmpty(info.getSdkUserId())) {
                    openIntegralWall = true;
                } else {
                    openIntegralWall = false;
                }
                initListData();

                // A deferred show request from onActionReceived is honoured only here, once the
                // row is confirmed for a signed-in user.
                if (openIntegralWall) {
                    if (showOfferWallWhenReady) {
                        showOfferWallWhenReady = false;
                        tryShowOfferWall();
                    }
                }
            } else {
                // For guests and signed-out users the row is shown whatever the SDK id is;
                // tryShowOfferWall then sends the tap to SignInActivity.
                this.openIntegralWall = true;
                initListData();
            }
        } else {
            if (openIntegralWall) {
                openIntegralWall = false;
                initListData();
            }
        }
        activity.dismissCircularProgress();
    }

    @Override
    public void onItemClick(View v, AccountEntity entity) {
        if (entity != null) {
            switch (entity.getId()) {
                case R.string.coins_shop:
                    startActivity(new Intent(getActivity(), CoinsShopActivity.class));
                    break;
                case R.string.free_bonus:
                    tryShowOfferWall();
                    break;
                case R.string.account_and_security:
                    startActivity(new Intent(getActivity(), AccountAndSecurityActivity.class));
                    break;
                case R.string.auto_purchase:
                    startActivity(new Intent(getActivity(), AutoPurchaseActivity.class));
                    break;
                case R.string.notification_center:
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // The three counts come from the last getUnreadMessage result and are 0 until
                    // it succeeds.
                    bundle.putInt("notification_unread_count", notifycationCount);
                    bundle.putInt("comment_unread_count", commentCount);
                    bundle.putInt("like_unread_count", likeCommentCount);
                    intent.putExtra("notification_unread_count_bundle", bundle);
                    intent.setClass(getActivity(), NotificationActivity.class);
                    startActivity(intent);
                    break;
                case R.string.my_comments:
                    startActivity(new Intent(getActivity(), MyCommentsActivity.class));
                    break;
                case R.string.reading_tips:
                    AccountWebActivity.readTips(getActivity());
                    break;
                case R.string.feedback:
                    AccountWebActivity.emailSupport(getActivity());
                    break;
                case R.string.about_us:
                    AccountWebActivity.aboutUs(getActivity());
                    break;
                case R.string.disclaimer:
                    AccountWebActivity.disclaimer(getActivity());
                    break;
                case R.string.clear_cache:
                    clearCache();
                    break;
                default:
                    break;
            }
            // The reward-video row is recognised by item type 1, checked after the switch. Only
            // signed-in users see the ad, and others are sent to sign in.
            if (entity.getItemType() == 1) {
                if (UserSession.getUserId() != -1 && UserSession.getUserType() != 0) {
                    // adManager is assigned in the same callback that adds the item-type-1 row.
                    adManager.show();
                } else {
                    startActivity(new Intent(activity, SignInActivity.class));
                }
            }
        }
    }

    private void clearCache() {
        // The work runs on an io thread and emits no item, only completion, so the result is
        // handled in onComplete on the main thread.
        Observable.<String>create(emitter -> {
            CacheCleaner.getInstance().clearGlideMemoryCache(getActivity());
            CacheCleaner.clearCacheDir(AppConfig.cacheDir);
            CacheCleaner.clearCacheDir(AppConfig.extraCacheDir);
            CacheManager.getInstance().clear();
            MyApplication.getInstance().imageLoader.clearMemoryCache();
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                    }

                    // Errors are ignored: onComplete is skipped, so no toast is shown and the row
                    // keeps its old size text.
                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public void onComplete() {
                        // The row is found by comparing its display name with the clear-cache
                        // string, and its size text is reset without measuring the folder again.
                        for (AccountEntity list : contentList) {
                            if (list.getName().equals(getActivity().getResources().getString(R.string.clear_cache))) {
                                list.setClearCacheSize("0.00M");
                                accountAdapter.notifyDataSetChanged();
                            }
                        }
                        showToast(getActivity().getResources().getString(R.string.cache_has_been_emptied));
                    }
                });
        // Runs at once on the calling thread, not after the background clearing finishes.
        TaskQueue.clearTasks();
    }

    @Override
    public void onResume() {
        super.onResume();
        FileUtils2.formatFolderSizeMb(AppConfig.cacheDir);
        int userId = UserSession.getUserId();
        int userType = UserSession.getUserType();
        // Login state is re-derived on every resume: the user counts as signed in only when the id
        // is not -1 and the type is not 0. Each branch rebuilds the row list.
        if (userId != -1) {
            if (userType != 0) {
                setAlreadyLoggedInState();
            } else {
                setNotLoggedInState();
            }
        } else {
            setNotLoggedInState();
        }

        // initListData, called by either state method above, has already started one size read;
        // this one updates the same row object.
        if (clearCacheEntity != null) {
            getCacheSize(clearCacheEntity);
        }
        // These requests are independent, so their callbacks may finish in any order, and each
        // patches its own views or flags.
        getUserInfo();
        getUnreadMessage();
        getBalance();
    }

    /**
     * When the ad countdown last triggered getBalance, so that refresh fires at most once per
     * HttpRequest.timeoutMs.
     */
    private long lastTime = 0;

    /**
     * 获取广告
     */
    private void getIncentiveVideoAdData() {
        // The progress shown here is dismissed in onOver below.
        activity.showCircularProgress();
        // The same value 8 is later set on the response as its ad page type before the ad manager
        // receives it.
        ApiRequests.getIncentiveVideoAd(8, new MHRCallbackListener<IncentiveVideoAdBean>() {
            @Override
            public void onSuccess(IncentiveVideoAdBean t) {
                super.onSuccess(t);
                if (t != null) {
                    AccountEntity entity = new AccountEntity();
                    entity.setLineType(1);
                    entity.setIncentiveVideoAdBean(t);
                    entity.setItemType(1);
                    // An existing reward row is replaced in place rather than duplicated.
                    int index = getRewardItemIndex();
                    if (index >= 0) {
                        accountAdapter.setData(index, entity);
                    } else {
                        // Inserts after the optional coins-shop and offer-wall rows. With both
                        // enabled the reward row lands at index 2, with one of them at index 1,
                        // and with neither at the top.
                        int position = 0;
                        if (openPayment) {
                            position++;
                        }
                        if (openIntegralWall) {
                            position++;
                        }
                        accountAdapter.addData(position, entity);
                    }
                    // The adapter's countdown calls back here. getBalance runs only if more than
                    // HttpRequest.timeoutMs passed since the last such call, and getBalance in
                    // turn requests this ad again.
                    accountAdapter.setCountDownCallback(() -> {
                        if (System.currentTimeMillis() - lastTime > HttpRequest.timeoutMs) {
                            lastTime = System.currentTimeMillis();
                            getBalance();
                        }
                        return null;
                    });
                    t.setAdPageType(8);
                    adManager = new RewardVideoAdManager();
                    adManager.init(getActivity(), t, new RewardVideoAdManager.DefaultRewardVideoAdListener(getActivity(), t) {
                        @Override
                        public void onRewarded(@NonNull IncentiveVideoAdRewardBean rewardBean) {
                            RewardDialog dialog = new RewardDialog(getActivity());
                            dialog.setDescription(rewardBean.getGainRewardDescrition());
                            // The balance is refreshed when the reward dialog closes, so the
                            // granted reward shows in the header.
                            dialog.setOnDismissListener(dialog1 -> AccountFragment.this.getBalance());
                            dialog.show();
                        }
                    });
                    // The manager is prepared before it loads the ad.
                    adManager.prepare();
                    adManager.load();
                } else {
                    // A null response removes the reward row, located with getRewardItemIndex.
                    accountAdapter.removeAt(getRewardItemIndex());
                }
            }

            @Override
            public void onFailure(HttpException e) {
            }

            @Override
            public void onOver() {
                super.onOver();
                activity.dismissCircularProgress();
            }

            @Override
            public void onCustomException(String resultCode, String msg) {}
        });
    }

    /**
     * Returns the position of the first row with item type 1 in the adapter's own list, or -1 when
     * there is none.
     */
    private int getRewardItemIndex() {
        List<AccountEntity> list = accountAdapter.getList();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            if (list.get(i).getItemType() == 1) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 获取账户数据
     */
    private void getBalance() {
        // This progress is dismissed on the failure paths, inside initIntegralWallEntrance on
        // success, or by the chained ad request.
        activity.showCircularProgress();
        ApiRequests.getBalance(new MHRCallbackListener<GetBalanceBean>() {
            @Override
            public void onSuccess(GetBalanceBean t) {
                if (t == null) {
                    return;
                }
                // The manga balance is cast to int, dropping any fraction; zero shows the dash
                // string instead of a number.
                int mangaCoins = (int) t.getMangaCoinBalance();
                float giftCoins = t.getGiftCoinBalance();
                int coupons = t.getCoupons();
                if (mangaCoins == 0) {
                    mMangaCoinBalanceTv.setText(R.string.dash);
                } else {
                    mMangaCoinBalanceTv.setText(mangaCoins + "");
                }

                // Zero gift coins hide both the amount and its unit label instead of showing a
                // dash.
                if (giftCoins == 0) {
                    mGiftCoinBalanceTv.setVisibility(View.GONE);
                    mGiftCoinBalanceCompanyTv.setVisibility(View.GONE);
                } else {
                    mGiftCoinBalanceTv.setVisibility(View.VISIBLE);
                    mGiftCoinBalanceCompanyTv.setVisibility(View.VISIBLE);
                    mGiftCoinBalanceTv.setText(CoinFormatUtils.format(giftCoins));
                }

                if (coupons == 0) {
                    mCouponsTv.setText(R.string.dash);
                } else {
                    mCouponsTv.setText(coupons + "");
                }
                // May rebuild the row list, and dismisses the progress indicator on every path.
                initIntegralWallEntrance(t.getIntegralwallEntranceInfo());
            }

            @Override
            public void onFailure(HttpException e) {
                activity.dismissCircularProgress();
            }

            @Override
            public void onCustomException(String resultCode, String msg) {
                activity.dismissCircularProgress();
            }

            @Override
            public void onOver() {
                super.onOver();
                // Chains the reward-ad request once the balance call is over.
                getIncentiveVideoAdData();
            }
        });
    }

    /**
     * 获取未读消息数量
     */
    private void getUnreadMessage() {
        ApiRequests.getUnreadMessage(new MHRCallbackListener<GetUnreadMessageBean>() {
            @Override
            public void onSuccess(GetUnreadMessageBean t, boolean fromCache) {
                super.onSuccess(t, fromCache);
                if (t != null) {
                    // Stored in fields so a later tap on the notification-center row can pass them
                    // on.
                    notifycationCount = t.getNotifycationCount();
                    commentCount = t.getCommentCount();
                    likeCommentCount = t.getLikeCommentCount();

                    // Example: 40 notifications, 50 comments and 15 likes give 105, which is above
                    // 99, so the point string is shown. A total of 12 shows "12", and 0 clears the
                    // badge.
                    int totalCount = notifycationCount + commentCount + likeCommentCount;
                    if (totalCount > 0) {
                        if (totalCount > 99) {
                            notificationCount = getResources().getString(R.string.point);
                        } else {
                            notificationCount = totalCount + "";
                        }
                    } else {
                        notificationCount = "";
                    }
                    // Only the notification-center row, matched by display name, takes the badge;
                    // the adapter is refreshed on each pass of the loop.
                    for (AccountEntity list : contentList) {
                        if (list.getName().equals(getActivity().getResources().getString(R.string.notification_center))) {
                            list.setNotificationCount(notificationCount);
                        }
                        accountAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(HttpException e) {
            }

            @Override
            public void onCustomException(String resultCode, String msg) {
            }
        });
    }

    /**
     * 登出
     */
    private void logout() {
        // The user id comes from the crash reporter's stored "userId" value, or 0 when absent, not
        // from UserSession.
        ApiRequests.logout((Integer) CrashReporter.getInstance().get("userId", 0), new MHRCallbackListener<LogoutBean>() {
            @Override
            public void onPreExecute() {
                super.onPreExecute();
                showLoadingDialog();
            }

            @Override
            public void onSuccess(LogoutBean t, boolean fromCache) {
                // Set before the null check, so it changes even when the response is empty.
                anonymousUser = false;
                hideLoadingDialog();
                if (t == null) {
                    return;
                }
                showToast(StringUtils.nullToEmpty(t.getMessage()));
                mHeadIv.setImageResource(R.mipmap.ic_account_default_head);
                // Session, local account data, the Facebook and Twitter sign-in sessions and
                // caches are wiped, then the header and list switch to the signed-out layout.
                UserSession.clearUser();
                AccountDataCleaner.clear();
                LoginManager.getInstance().logOut();// facebook logout
                TwitterCore.getInstance().getSessionManager().clearActiveSession();// twitter logout
                CacheCleaner.getInstance().clearAllCache(getActivity());//清理缓存
                setNotLoggedInState();
                mRecyclerView.smoothScrollToPosition(0);
                // Shared flags in AppConfig record the sign-out for other code to read.
                AppConfig.loggedIn = false;
                AppConfig.needRefresh = true;
                // The balance header is reset by hand, because no new balance request is made
                // here.
                mMangaCoinBalanceTv.setText(R.string.dash);
                mGiftCoinBalanceTv.setVisibility(View.GONE);
                mGiftCoinBalanceCompanyTv.setVisibility(View.GONE);
                mCouponsTv.setText(R.string.dash);
                // With the user info cleared, initFreeAdViews receives null and, if the guide is
                // shown at all, shows only the plain title without an expiry.
                AdRemoveManager.setUserInfo(null);
                initFreeAdViews(null, AdRemoveManager.isRemoveAdEnabled());
            }

            @Override
            public void onFailure(HttpException e) {
                // The loading dialog is hidden on every outcome; a null exception closes it
                // without a toast.
                hideLoadingDialog();
                if (e != null) {
                    showToast(StringUtils.nullToEmpty(e.getErrorMessage()));
                }
            }

            @Override
            public void onCustomException(String resultCode, String msg) {
                hideLoadingDialog();
                showToast(StringUtils.nullToEmpty(msg));
            }
        });
    }

    /**
     * 获取用户数据
     */
    private void getUserInfo() {
        ApiRequests.getUserInfo(new MHRCallbackListener<GetUserInfoBean>() {
            @Override
            public void onSuccess(GetUserInfoBean t, boolean fromCache) {
                if (t == null) {
                    return;
                }
                // A null avatar or nickname becomes an empty string, and an empty avatar URL shows
                // the default head image.
                headImageUrl = StringUtils.nullToEmpty(t.getHeadimageUrl());
                nickName = StringUtils.nullToEmpty(t.getNickname());
                if (StringUtils.isEmpty(headImageUrl)) {
                    mHeadIv.setImageResource(R.mipmap.ic_account_default_head);
                } else {
                    new ImageLoader().load(getActivity(), headImageUrl, mHeadIv);
                }
                // anonymousUser ends up false for a signed-in account, true for a guest session
                // (type 0), and false when there is no user id at all.
                int userId = UserSession.getUserId();
                int userType = UserSession.getUserType();
                if (userId != -1) {
                    if (userType != 0) {
                        mUserNameTv.setVisibility(View.VISIBLE);
                        mUserNameTv.setText(nickName);
                        anonymousUser = false;
                    } else {
                        mUserNameTv.setVisibility(View.GONE);
                        anonymousUser = true;
                    }
                } else {
                    anonymousUser = false;
                }
                // Stores the user info for ad-removal checks, then redraws the removal guide from
                // it.
                AdRemoveManager.setUserInfo(t);
                initFreeAdViews(t, AdRemoveManager.isRemoveAdEnabled());
            }

            @Override
            public void onFailure(HttpException e) {
            }

            @Override
            public void onCustomException(String resultCode, String msg) {
            }
        });
    }

    /**
     * 获得缓存数据
     */
    private void getCacheSize(AccountEntity entity) {
        // The folder size is measured on an io thread and applied on the main thread; the
        // observable emits one value and never signals completion.
        Observable.<String>create(emitter -> {
            String size = FileUtils2.formatFolderSizeMb(AppConfig.cacheDir);
            emitter.onNext(size);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                        // Falls back to "0.00 MB" through stringOrDefault.
                        entity.setClearCacheSize(StringUtils.stringOrDefault(s, "0.00 MB"));
                        accountAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * 初始化数据
     */
    private void initData() {
        // A fresh list and adapter are created for each view. The header and footer views found
        // here must exist before the state methods called from onResume change their visibility.
        contentList = new ArrayList<>();
        accountAdapter = new AccountAdapter(getActivity());
        accountAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(accountAdapter);

        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_account_head_layout, mRecyclerView, false);
        mPayRootRl = headerView.findViewById(R.id.rl_pay_root);
        mHeadIv = headerView.findViewById(R.id.iv_head);
        mNotLoggedInLl = headerView.findViewById(R.id.ll_not_logged_in);
        mAlreadyLoggedInLl = headerView.findViewById(R.id.ll_already_logged_in);
        mUserNameTv = headerView.findViewById(R.id.tv_user_name);
        mFreeAdGroupView = headerView.findViewById(R.id.remove_ad_guide);
        headerView.findViewById(R.id.tv_an_account).setOnClickListener(new ClickListener());
        headerView.findViewById(R.id.tv_account_edit).setOnClickListener(new ClickListener());
        headerView.findViewById(R.id.tl_coins_root).setOnClickListener(new ClickListener());

        headerView.findViewById(R.id.ll_coupon_root).setOnClickListener(new ClickListener());
        mMangaCoinBalanceTv = headerView.findViewById(R.id.tv_manga_coin_balance);
        mGiftCoinBalanceTv = headerView.findViewById(R.id.tv_gift_coin_balance);
        mGiftCoinBalanceCompanyTv = headerView.findViewById(R.id.tv_gift_coin_balance_company);
        mCouponsTv = headerView.findViewById(R.id.tv_coupons);
        mRecyclerView.addHeaderView(headerView);


        View footerView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_account_foot_layout, mRecyclerView, false);
        mSignOutTv = footerView.findViewById(R.id.tv_sign_out);
        mSignOutTv.setOnClickListener(new ClickListener());
        mFooterLineView = footerView.findViewById(R.id.view_footer_line);
        mRecyclerView.addFooterView(footerView);

        // Payment stays disabled unless the global config and its pay config are both present.
        // enablePay 0 hides the balance header, and any other value shows it and lets initListData
        // add the coins-shop and auto-purchase rows.
        AccountGlobalConfigBean mGlobalConfigBean = MyApplication.mGlobalConfigBean;
        if (mGlobalConfigBean != null) {
            if (mGlobalConfigBean.getPayConfig() != null) {
                if (MyApplication.mGlobalConfigBean.getPayConfig().getEnablePay() == 0) {
                    mPayRootRl.setVisibility(View.GONE);
                    openPayment = false;
                } else {
                    mPayRootRl.setVisibility(View.VISIBLE);
                    openPayment = true;
                }
            }
        }
        initListData();
    }

    /**
     * One listener class serves the header, the footer and the sign-out popup.
     * ThrottledClickListener delivers clicks through onSafeClick, and each view is routed by its
     * id.
     */
    private class ClickListener extends ThrottledClickListener {

        @Override
        public void onSafeClick(View v) {
            switch (v.getId()) {
                case R.id.tv_an_account://登录/注册
                    startActivity(new Intent(getActivity(), SignInActivity.class));
                    break;
                case R.id.tv_account_edit://修改资料
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), EditProfileActivity.class);
                    // Avatar URL and nickname from the last getUserInfo result; both are null if
                    // it has not succeeded yet.
                    intent.putExtra("headImageUrl", headImageUrl);
                    intent.putExtra("nickname", nickName);
                    startActivity(intent);
                    break;
                case R.id.tl_coins_root:
                    startActivity(new Intent(getActivity(), CoinsShopActivity.class));
                    break;
                case R.id.tv_sign_out:
                    createPopupWindow();
                    break;
                case R.id.ll_coupon_root:
                    startActivity(new Intent(getActivity(), CouponActivity.class));
                    break;
                case R.id.ll_yes_root:
                    // These ids belong to the popup, and createPopupWindow assigns
                    // customPopupWindow when it builds it, so the field is set by the time they
                    // are clicked.
                    customPopupWindow.onDismiss();
                    logout();
                    break;
                case R.id.tv_cancel:
                    customPopupWindow.onDismiss();
                    break;
                case R.id.rl_popup_login_out_delete_root:
                    customPopupWindow.onDismiss();
                    break;
                default:
                    break;
            }
        }
    }

    private void initView(View view) {
        // logout later clears the session through TwitterCore, which needs the SDK initialised
        // first.
        Twitter.initialize(getActivity());
        mRootLl = (LinearLayout) view.findViewById(R.id.ll_root);
        mRecyclerView = (HeaderRecyclerView) view.findViewById(R.id.recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION);
        if (getActivity() != null) {
            // From API 33 the receiver is registered with RECEIVER_NOT_EXPORTED, so only
            // broadcasts from within this app reach it.
            if (Build.VERSION.SDK_INT >= 33) {
                getActivity().registerReceiver(initUserBroadcast, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                getActivity().registerReceiver(initUserBroadcast, filter);
            }
        }
    }

    /**
     * Rebuilds every row from the current flags and hands the list to the adapter. Order: coins
     * shop (payment), offer wall, account and security (logged in), auto purchase (payment and not
     * a guest), notification center, my comments (logged in), then six fixed rows ending with
     * clear cache. Example: signed out with neither payment nor wall gives seven rows starting at
     * notification center, and a signed-in account with both features gives twelve.
     */
    private void initListData() {

        AccountEntity coinsShopEntity = new AccountEntity();
        coinsShopEntity.setName(StringUtils.getString(R.string.coins_shop));
        coinsShopEntity.setId(R.string.coins_shop);
        coinsShopEntity.setLineType(1);

        AccountEntity accountAndSecurityEntity = new AccountEntity();
        accountAndSecurityEntity.setName(StringUtils.getString(R.string.account_and_security));
        accountAndSecurityEntity.setId(R.string.account_and_security);
        accountAndSecurityEntity.setLineType(1);

        AccountEntity autoPurchaseEntity = new AccountEntity();
        autoPurchaseEntity.setName(StringUtils.getString(R.string.auto_purchase));
        autoPurchaseEntity.setId(R.string.auto_purchase);
        autoPurchaseEntity.setLineType(1);

        AccountEntity notificationcCenterEntity = new AccountEntity();
        notificationcCenterEntity.setName(StringUtils.getString(R.string.notification_center));
        notificationcCenterEntity.setId(R.string.notification_center);
        notificationcCenterEntity.setLineType(0);
        // The badge is reset on every rebuild until getUnreadMessage fills it again.
        notificationcCenterEntity.setNotificationCount("");

        AccountEntity myCommentsEntity = new AccountEntity();
        myCommentsEntity.setName(StringUtils.getString(R.string.my_comments));
        myCommentsEntity.setId(R.string.my_comments);
        myCommentsEntity.setLineType(1);

        AccountEntity downloadOverWifiOnlyEntity = new AccountEntity();
        downloadOverWifiOnlyEntity.setName(StringUtils.getString(R.string.download_over_wifi_only));
        downloadOverWifiOnlyEntity.setId(R.string.download_over_wifi_only);
        downloadOverWifiOnlyEntity.setLineType(0);

        AccountEntity readTipsEntity = new AccountEntity();
        readTipsEntity.setName(StringUtils.getString(R.string.reading_tips));
        readTipsEntity.setId(R.string.reading_tips);
        readTipsEntity.setLineType(0);

        AccountEntity feedbackEntity = new AccountEntity();
        feedbackEntity.setName(StringUtils.getString(R.string.feedback));
        feedbackEntity.setId(R.string.feedback);
        feedbackEntity.setLineType(1);

        AccountEntity aboutUsEntity = new AccountEntity();
        aboutUsEntity.setName(StringUtils.getString(R.string.about_us));
        aboutUsEntity.setId(R.string.about_us);
        aboutUsEntity.setLineType(0);

        AccountEntity disclaimerEntity = new AccountEntity();
        disclaimerEntity.setName(StringUtils.getString(R.string.disclaimer));
        disclaimerEntity.setId(R.string.disclaimer);
        disclaimerEntity.setLineType(1);

        // A new clear-cache row replaces the field each time and starts its own asynchronous size
        // read.
        clearCacheEntity = new AccountEntity();
        clearCacheEntity.setName(StringUtils.getString(R.string.clear_cache));
        clearCacheEntity.setId(R.string.clear_cache);
        clearCacheEntity.setLineType(1);
        getCacheSize(clearCacheEntity);
        contentList.clear();
        if (openPayment) {
            contentList.add(coinsShopEntity);
        }
        if (openIntegralWall) {
            AccountEntity integralWallEntity = new AccountEntity();
            // Named from the last entrance info; the id stays free_bonus so onItemClick can match
            // the row.
            integralWallEntity.setName(integralButtonName);
            integralWallEntity.setId(R.string.free_bonus);
            // The line type depends on whether the coins-shop row sits above this one.
            if (openPayment) {
                integralWallEntity.setLineType(1);
            } else {
                integralWallEntity.setLineType(0);
            }
            contentList.add(integralWallEntity);
        }
        if (isLogIn) {
            contentList.add(accountAndSecurityEntity);
        }
        if (openPayment) {
            if (!anonymousUser) {
                contentList.add(autoPurchaseEntity);
            }
        }
        contentList.add(notificationcCenterEntity);
        if (isLogIn) {
            contentList.add(myCommentsEntity);
        }
        contentList.add(downloadOverWifiOnlyEntity);
        contentList.add(readTipsEntity);
        contentList.add(feedbackEntity);
        contentList.add(aboutUsEntity);
        contentList.add(disclaimerEntity);
        contentList.add(clearCacheEntity);
        accountAdapter.setList(contentList);
    }

    /**
     * 拉起广告
     */
    private void tryShowOfferWall() {
        // Guests and signed-out users are sent to sign in instead of opening the wall.
        if (!(UserSession.getUserId() != -1 && UserSession.getUserType() != 0)) {
            startActivity(new Intent(activity, SignInActivity.class));
            return;
        }

        long currentClickTime = System.currentTimeMillis();
        // Two-second throttle: clicks at 10000 ms and 11500 ms open the wall once, and a click at
        // 12100 ms opens it again. The absolute value also lets a click through if the clock moved
        // back by two seconds or more.
        if (Math.abs(currentClickTime - lastClickTime) >= 2000) {
            lastClickTime = currentClickTime;
            IntegralWallManager.showOfferWall();
        }
    }

    @Override
    public void onActionReceived(int action) {
        // Action 1 asks for the offer wall. If the row is not yet available, the request is
        // remembered and replayed by initIntegralWallEntrance.
        if (action == 1) {
            if (openIntegralWall) {
                tryShowOfferWall();
            } else {
                showOfferWallWhenReady = true;
            }
        }
    }

    /**
     * Opens the store page of the given app, optionally in a specific market app.
     */
    public static void launchAppDetail(Context context, String appPackage, String marketPackage) {
        try {
            // An empty app package does nothing.
            if (TextUtils.isEmpty(appPackage)) {
                return;
            }
            Uri uri = Uri.parse("market://details?id=" + appPackage);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // A market package restricts the intent to that store app; without one, the system
            // picks any handler of market URIs.
            if (!TextUtils.isEmpty(marketPackage)) {
                intent.setPackage(marketPackage);
            }
            // NEW_TASK lets the call work from a context that is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置登陆状态/未登录状态相关参数
     */
    private void setNotLoggedInState() {
        mNotLoggedInLl.setVisibility(View.VISIBLE);
        mAlreadyLoggedInLl.setVisibility(View.GONE);
        mSignOutTv.setVisibility(View.GONE);
        // isLogIn is updated before initListData, so the rebuilt list drops the
        // account-and-security and my-comments rows.
        isLogIn = false;
        mFooterLineView.setVisibility(View.GONE);
        initListData();
    }

    /**
     * 设置登陆状态/登陆成功相关参数
     */
    private void setAlreadyLoggedInState() {
        mNotLoggedInLl.setVisibility(View.GONE);
        mAlreadyLoggedInLl.setVisibility(View.VISIBLE);
        mSignOutTv.setVisibility(View.VISIBLE);
        // isLogIn is updated before initListData, so the rebuilt list includes the
        // account-and-security and my-comments rows.
        isLogIn = true;
        mFooterLineView.setVisibility(View.VISIBLE);
        initListData();
    }

    //关联合并
    private void merge(int fromUserId, int toUserId, int type) {
        // The type is forwarded unchanged to the server request.
        ApiRequests.merge(fromUserId, toUserId, type, new MHRCallbackListener<MergeBean>() {
            @Override
            public void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            public void onSuccess(MergeBean t, boolean fromCache) {
                if (t == null) {
                    return;
                }
                // Only when the server allows it are the guest's local reading history and
                // collections reassigned to the new user, after which the collections are
                // uploaded.
                if (t.getIsAllowMerge() == 1) {
                    ReadHistoryDao.mergeUser(fromUserId, toUserId);
                    CollectDao.mergeUser(fromUserId, toUserId);
                    synCollect();
                }
            }

            @Override
            public void onFailure(HttpException e) {
                if (e != null) {
                    showToast(StringUtils.nullToEmpty(e.getErrorMessage()));
                }
            }

            @Override
            public void onCustomException(String resultCode, String msg) {
                showToast(StringUtils.nullToEmpty(msg));
            }
        });
    }

    private void synCollect() {
        // Skips the upload when the fragment is no longer attached.
        if (getActivity() == null) {
            return;
        }
        UpLoadCartoonUtils.uploadCollections();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, and that case is ignored.
        try {
            if (initUserBroadcast != null) {
                if (getActivity() != null) {
                    getActivity().unregisterReceiver(initUserBroadcast);
                }
            }
        } catch (IllegalArgumentException e) {
        }
    }

    private void initFreeAdViews(GetUserInfoBean infoBean, boolean showRemoveAd) {
        // The guide's parent holds the long divider, which is shown exactly when the guide is
        // hidden.
        View contentGroup = (ViewGroup) mFreeAdGroupView.getParent();
        if (!showRemoveAd) {
            contentGroup.findViewById(R.id.view_long_line).setVisibility(View.VISIBLE);
            mFreeAdGroupView.setVisibility(View.GONE);
            return;
        }

        mFreeAdGroupView.setOnClickListener(v -> startActivity(new Intent(getActivity(), FreeAdShopActivity.class)));

        contentGroup.findViewById(R.id.view_long_line).setVisibility(View.GONE);
        mFreeAdGroupView.setVisibility(View.VISIBLE);
        TextView removeAdTitle = mFreeAdGroupView.findViewById(R.id.tv_title);
        TextView removeAdSubTitle = mFreeAdGroupView.findViewById(R.id.tv_subtitle);

        // With no user info or an inactive ad VIP, only the generic title shows. An active one
        // shows the tip title and a subtitle with its expiry.
        if (infoBean == null || infoBean.getAdVip().getActive() == 0) {
            removeAdSubTitle.setVisibility(View.GONE);
            removeAdTitle.setText(R.string.remove_ad_title);
        } else {
            removeAdSubTitle.setVisibility(View.VISIBLE);
            removeAdTitle.setText(R.string.remove_ad_tip);
            removeAdSubTitle.setText(getString(R.string.expire_on, infoBean.getAdVip().getExpires()));
        }
    }
}

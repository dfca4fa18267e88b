/*
 * Shows one of two views, picked from a bottom dialog: a transaction history paged across three
 * fragments, and a list of purchased manga loaded from the server in pages. The three tab text
 * views and the ViewPager stay in step through labelPosition and each view's selected state. A tab
 * click moves the pager, and a swipe updates the tabs. Purchased items are fetched in pages of
 * limit rows; start comes from the current list size, and version is taken from the last response
 * and sent back. Tapping an item either shows a shield dialog or opens the detail screen.
 */
package com.ng.mangazone.activity.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brinotor.http.exception.HttpException;
import com.ng.mangazone.R;
import com.ng.mangazone.activity.read.DetailActivity;
import com.ng.mangazone.adapter.pay.MyPagerAdapter;
import com.ng.mangazone.adapter.pay.PurchasedItemsAdapter;
import com.ng.mangazone.base.BaseTitleActivity;
import com.ng.mangazone.bean.pay.GetPayedMangaBean;
import com.ng.mangazone.common.view.MangaShieldDialog;
import com.ng.mangazone.fragment.pay.TransactionDetailBonusFragment;
import com.ng.mangazone.fragment.pay.TransactionDetailExpendFragment;
import com.ng.mangazone.fragment.pay.TransactionDetailIncomeFragment;
import com.ng.mangazone.request.ApiRequests;
import com.ng.mangazone.request.callback.MHRCallbackListener;
import com.ng.mangazone.utils.StringUtils;
import com.ng.mangazone.widget.SelectDialog;
import com.safedk.android.utils.Logger;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 * Serves as the click listener for its own tabs and sort control, for the rows inside the select
 * dialog, and for taps on purchased items.
 */
public class TransactionHistoryActivity extends BaseTitleActivity implements PurchasedItemsAdapter.OnPurchasedItemsClickListener {

    /**
     * Empty-state view. Only setNoDataView shows it, and switching views from the dialog hides it
     * again.
     */
    private LinearLayout mNoDataViewLl;
    private LinearLayout mSortByLl;
    private TextView mSelectItemNameTv;
    //交易记录
    private LinearLayout mTransactionDetailRootLl;
    private ViewPager mTransactionDetailVp;
    private TextView mIncomeTv;
    private TextView mExpendTv;
    private TextView mBonusTv;
    //已购项目
    private LinearLayout mPurchasedItemsRootLl;
    private RecyclerView mPurchasedItemsRecyclerView;
    private RefreshLayout mPurchasedItemsRefreshLayout;
    private PurchasedItemsAdapter purchasedItemsAdapter;
    private List<GetPayedMangaBean.Mangas> purchasedItemsList;

    /**
     * Rebuilt on every tap of the sort control. The row and cancel cases in onClick call cancel on
     * it; those views exist only inside this dialog, so it is already built by then.
     */
    private SelectDialog selectDialog;
    /**
     * 0 means the transaction view and 1 the purchased list. createDialog reads it to mark the
     * current choice.
     */
    private int selectItem = 0;//默认选择项
    /**
     * These values are pager indexes, so they must match the order in which initData adds the
     * three fragments.
     */
    private int INCOME = 0;
    private int EXPEND = 1;
    private int BONUS = 2;

    /**
     * Index of the highlighted tab. Both onClick and onPageSelected write it.
     */
    private int labelPosition = 0;//默认第一个标签

    /**
     * Offset of the next purchased-items request. getPayedManga recomputes it before each call.
     */
    private int start = 0;
    private int limit = 18;
    /**
     * Starts empty and is replaced by the version from each successful response, which the next
     * request passes back.
     */
    private String version = "";
    private MangaShieldDialog mangaShieldDialog;


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_transaction_history);
        setTitle("Transaction History");
        showBackwardView(true);
        initView();
        initData();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_income:
                // The highlight changes only when the tab changes. The pager is set on every tap,
                // so tapping the current tab again changes nothing.
                if (labelPosition != INCOME) {
                    setButtonBackground(mIncomeTv, mExpendTv, mBonusTv);
                }
                mTransactionDetailVp.setCurrentItem(INCOME);
                labelPosition = INCOME;
                break;
            case R.id.tv_expend:
                if (labelPosition != EXPEND) {
                    setButtonBackground(mExpendTv, mIncomeTv, mBonusTv);
                }
                mTransactionDetailVp.setCurrentItem(EXPEND);
                labelPosition = EXPEND;
                break;
            case R.id.tv_bonus:
                if (labelPosition != BONUS) {
                    setButtonBackground(mBonusTv, mIncomeTv, mExpendTv);
                }
                mTransactionDetailVp.setCurrentItem(BONUS);
                labelPosition = BONUS;
                break;
            case R.id.ll_sort_by:
                createDialog();
                break;
            case R.id.rl_transaction_detail_root:
                // Returning to transactions leaves the purchased list as it is. That list is
                // reloaded only when its view is chosen again.
                mTransactionDetailRootLl.setVisibility(View.VISIBLE);
                mPurchasedItemsRootLl.setVisibility(View.GONE);
                mSelectItemNameTv.setText(getResources().getString(R.string.transaction_detail));
                selectItem = 0;
                mNoDataViewLl.setVisibility(View.GONE);
                selectDialog.cancel();
                break;
            case R.id.rl_purchased_items_root:
                mTransactionDetailRootLl.setVisibility(View.GONE);
                mPurchasedItemsRootLl.setVisibility(View.VISIBLE);
                // Scrolls to the top before a reload from offset zero, because getPayedManga
                // clears the list first.
                mPurchasedItemsRecyclerView.scrollToPosition(0);
                mSelectItemNameTv.setText(getResources().getString(R.string.purchased_items));
                selectItem = 1;
                mNoDataViewLl.setVisibility(View.GONE);
                selectDialog.cancel();
                getPayedManga(false);
                break;
            case R.id.tv_cancel:
                selectDialog.cancel();
                break;
        }
    }

    private void initView() {
        mNoDataViewLl = findViewById(R.id.ll_no_data_view);
        mSortByLl = findViewById(R.id.ll_sort_by);
        mSortByLl.setOnClickListener(this);
        mSelectItemNameTv = findViewById(R.id.tv_select_item_name);
        //交易记录
        mTransactionDetailRootLl = findViewById(R.id.ll_transaction_detail_root);
        mTransactionDetailVp = findViewById(R.id.vp_transaction_detail);
        mTransactionDetailVp.setOffscreenPageLimit(0);
        mIncomeTv = (TextView) findViewById(R.id.tv_income);
        mIncomeTv.setOnClickListener(this);
        mExpendTv = (TextView) findViewById(R.id.tv_expend);
        mExpendTv.setOnClickListener(this);
        mBonusTv = (TextView) findViewById(R.id.tv_bonus);
        mBonusTv.setOnClickListener(this);
        //设置按钮背景
        setButtonBackground(mIncomeTv, mExpendTv, mBonusTv);
        //已购项目
        mPurchasedItemsRootLl = findViewById(R.id.ll_purchased_items_root);
        mPurchasedItemsRecyclerView = findViewById(R.id.purchased_items_recycler_view);
        mPurchasedItemsRefreshLayout = (RefreshLayout) findViewById(R.id.purchased_items_refresh_layout);
    }

    private void initData() {
        List<Fragment> list = new ArrayList<>();
        list.add(new TransactionDetailIncomeFragment());
        list.add(new TransactionDetailExpendFragment());
        list.add(new TransactionDetailBonusFragment());
        // Fragment order sets the page indexes: income 0, expend 1, bonus 2.
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), list);
        mTransactionDetailVp.setAdapter(adapter);
        mTransactionDetailVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // All three are cleared before one is set, so only one tab stays selected after a
                // swipe.
                mIncomeTv.setSelected(false);
                mExpendTv.setSelected(false);
                mBonusTv.setSelected(false);
                switch (position) {
                    case 0:
                        mIncomeTv.setSelected(true);
                        labelPosition = INCOME;
                        break;
                    case 1:
                        mExpendTv.setSelected(true);
                        labelPosition = EXPEND;
                        break;
                    case 2:
                        mBonusTv.setSelected(true);
                        labelPosition = BONUS;
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        //已购项目
        purchasedItemsList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mPurchasedItemsRecyclerView.setLayoutManager(layoutManager);
        purchasedItemsAdapter = new PurchasedItemsAdapter(this, purchasedItemsList);
        purchasedItemsAdapter.setOnPurchasedItemsClickListener(this);
        mPurchasedItemsRecyclerView.setAdapter(purchasedItemsAdapter);
        // Only load-more is used. Pull-to-refresh is off, the content is locked while a page
        // loads, and load-more stays off until the list fills the screen.
        mPurchasedItemsRefreshLayout.setEnableRefresh(false);
        mPurchasedItemsRefreshLayout.setDisableContentWhenLoading(true);
        mPurchasedItemsRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mPurchasedItemsRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Fetches the next page, with start taken from the current list size.
                getPayedManga(true);
            }
        });
    }

    //弹出选择对话框
    private void createDialog() {
        // The activity handles clicks on the two rows and the cancel button; the dialog sits at
        // the bottom of the screen.
        selectDialog = new SelectDialog.SelectDialogBuilder(this)
                .layout(R.layout.dialog_activity_transaction_history)
                .setOnClickListener(R.id.rl_transaction_detail_root, this)
                .setOnClickListener(R.id.rl_purchased_items_root, this)
                .setOnClickListener(R.id.tv_cancel, this)
                .setGravity(Gravity.BOTTOM).build();
        ImageView transactionDetailIv = (ImageView) selectDialog.getView(R.id.iv_transaction_detail);
        ImageView purchasedItemsIv = (ImageView) selectDialog.getView(R.id.iv_purchased_items);
        // Shows the check mark beside the view now in use. Any selectItem other than 0 or 1 leaves
        // both marks as the layout sets them.
        if (selectItem == 0) {//交易记录
            transactionDetailIv.setVisibility(View.VISIBLE);
            purchasedItemsIv.setVisibility(View.GONE);
        } else if (selectItem == 1) {//已购项目
            transactionDetailIv.setVisibility(View.GONE);
            purchasedItemsIv.setVisibility(View.VISIBLE);
        }
        selectDialog.show();
    }

    //设置标签按钮的背景颜色
    private void setButtonBackground(View select, View other1, View other2) {
        select.setSelected(true);
        other1.setSelected(false);
        other2.setSelected(false);
    }

    private void setNoDataView() {
        // The empty view shows whenever the list has no items, whether the response was empty or
        // missing.
        if (purchasedItemsList.size() > 0) {
            mNoDataViewLl.setVisibility(View.GONE);
        } else {
            mNoDataViewLl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPurchasedItems(int mangaId, int chapterId) {
        // A negative id is ignored; zero and positive ids go on.
        if (mangaId < 0) {
            return;
        }
        // A chapterId of 1 shows the shield dialog, with the manga id as its message, instead of
        // opening details. The dialog is built once and reused.
        if (chapterId == 1) {
            if (mangaShieldDialog==null){
                mangaShieldDialog = new MangaShieldDialog(TransactionHistoryActivity.this);
            }
            mangaShieldDialog.setMessage(StringUtils.nullToEmpty(mangaId));
            mangaShieldDialog.showDialog();
            return;
        }
        // DetailActivity receives the manga id under the extra key "id".
        Intent intent = new Intent(this, DetailActivity.class);
        intent.putExtra("id", mangaId);
        startActivitySafely(this ,intent);
    }

    /**
     * Logs the call, then starts the activity. A null intent is dropped without starting anything.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    private void getPayedManga(final boolean isLoadMore) {
        // For load-more the offset is the number of rows already held: with 18 loaded, start is 18
        // and the request asks for rows 18 to 35.
        if (isLoadMore) {
            start = purchasedItemsList.size();
        } else {
            // A first load resets the offset and empties the list right away, so old rows are not
            // shown while the request runs.
            start = 0;
            purchasedItemsList.clear();
            purchasedItemsAdapter.notifyDataSetChanged();
        }
        ApiRequests.getPayedManga(start, limit, version, new MHRCallbackListener<GetPayedMangaBean>() {
            @Override
            public void onFailure(HttpException e) {
                // Only a load-more has a footer to stop; passing false marks it as failed. A
                // missing exception shows no toast.
                if (isLoadMore) {
                    mPurchasedItemsRefreshLayout.finishLoadMore(false);
                }
                if (e != null) {
                    showToast(StringUtils.nullToEmpty(e.getErrorMessage()));
                }
            }

            @Override
            public void onSuccess(GetPayedMangaBean bean, boolean isCache) {
                super.onSuccess(bean, isCache);
                if (isLoadMore) {//加载更多
                    // An empty or missing page ends paging. The footer shows no more data, then
                    // the flag is cleared so a later pull can try again; the list and the empty
                    // view are left as they are.
                    if (bean == null || bean.getMangas().size() <= 0) {
                        mPurchasedItemsRefreshLayout.finishLoadMoreWithNoMoreData();
                        mPurchasedItemsRefreshLayout.setNoMoreData(false);
                        return;
                    }
                    // Version and footer update only when the page has rows; the rows are then
                    // appended by the shared code below.
                    version = bean.getVersion();
                    mPurchasedItemsRefreshLayout.finishLoadMore();
                }
                // On a first load a null bean keeps the list empty, so the empty-state view
                // appears.
                if (bean == null) {
                    setNoDataView();
                    purchasedItemsAdapter.notifyAdapter(purchasedItemsList);
                    return;
                }
                version = bean.getVersion();
                // New rows are appended, not replaced, so a first load relies on the earlier clear
                // to avoid duplicates.
                purchasedItemsList.addAll(bean.getMangas());
                setNoDataView();
                purchasedItemsAdapter.notifyAdapter(purchasedItemsList);
            }

            @Override
            public void onCustomException(String code, String message) {
                // Server-reported errors stop the load-more footer as failed, the same as network
                // failures, and show the message, using an empty string if it is null.
                if (isLoadMore) {
                    mPurchasedItemsRefreshLayout.finishLoadMore(false);
                }
                showToast(StringUtils.nullToEmpty(message));
            }
        });
    }
}

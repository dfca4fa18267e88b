/*
 * Hosts three message tabs in a ViewPager, with a header row of labels and unread badges above it.
 * The header and the pager stay in step both ways: tapping a header row moves the pager, and every
 * page change, as well as the first selectTab(0), highlights the matching label and clears its
 * badge. The three fragments are created once with the activity and kept as fields, so onPause can
 * tell each of them to mark its messages read when the screen closes.
 */
package com.ng.mangazone.activity.notification;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ng.mangazone.R;
import com.ng.mangazone.base.BaseTitleActivity;
import com.ng.mangazone.databinding.ActivityNotificationBinding;
import com.ng.mangazone.fragment.notification.CommentFragment;
import com.ng.mangazone.fragment.notification.LikeFragment;
import com.ng.mangazone.fragment.notification.NotificationFragment;

/**
 * The notification centre: system notices, replies to my comments and likes of them, one tab
 * each, with the unread counts the account tab hands over (extra bundle
 * "notification_unread_count_bundle"). Opening a tab marks its messages read and clears its count.
 */
public class NotificationActivity extends BaseTitleActivity {

    private ActivityNotificationBinding binding;
    /**
     * These same instances feed the pager and the read-marking in onPause.
     */
    private final NotificationFragment notificationFragment = new NotificationFragment();
    private final CommentFragment commentFragment = new CommentFragment();
    private final LikeFragment likeFragment = new LikeFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNotificationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(R.string.notification_center);
        showBackwardView(true);
        binding.tvNotification.setText(R.string.account_notifications);
        binding.tvComment.setText(R.string.account_comments);
        binding.tvLike.setText(R.string.account_likes);
        Bundle counts = getIntent().getBundleExtra("notification_unread_count_bundle");
        // A missing bundle or key gives 0, which hides the badge.
        showCount(binding.tvNotificationCount, counts == null ? 0 : counts.getInt("notification_unread_count"));
        showCount(binding.tvCommentCount, counts == null ? 0 : counts.getInt("comment_unread_count"));
        showCount(binding.tvLikeCommentCount, counts == null ? 0 : counts.getInt("like_unread_count"));

        Fragment[] tabs = {notificationFragment, commentFragment, likeFragment};
        // With three pages, a limit of 2 keeps every page alive once it is created, so switching
        // tabs does not rebuild them.
        binding.vpNotification.setOffscreenPageLimit(2);
        binding.vpNotification.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return tabs[position];
            }

            @Override
            public int getCount() {
                return tabs.length;
            }
        });
        binding.vpNotification.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        binding.rlNotification.setOnClickListener(v -> binding.vpNotification.setCurrentItem(0));
        binding.rlComment.setOnClickListener(v -> binding.vpNotification.setCurrentItem(1));
        binding.rlLike.setOnClickListener(v -> binding.vpNotification.setCurrentItem(2));
        // The pager shows page 0 without calling onPageSelected, so the first tab is selected by
        // hand.
        selectTab(0);
    }

    private static void showCount(TextView view, int count) {
        view.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        // The badge is hidden at 0 or less, and counts above 99 are capped in the text; for
        // example, 150 shows as 99+.
        view.setText(count > 99 ? "99+" : String.valueOf(count));
    }

    private void selectTab(int position) {
        binding.tvNotification.setSelected(position == 0);
        binding.tvComment.setSelected(position == 1);
        binding.tvLike.setSelected(position == 2);
        // Only the badge of the opened tab is cleared, and the others keep their counts. Any
        // position other than 0 or 1 clears the likes badge.
        if (position == 0) {
            showCount(binding.tvNotificationCount, 0);
        } else if (position == 1) {
            showCount(binding.tvCommentCount, 0);
        } else {
            showCount(binding.tvLikeCommentCount, 0);
        }
    }

    /** Marks what each tab showed as read when the centre closes. */
    @Override
    protected void onPause() {
        super.onPause();
        // isFinishing limits this to the screen actually closing, not to a pause while another
        // screen covers it.
        if (isFinishing()) {
            notificationFragment.markRead();
            commentFragment.messageRead();
            likeFragment.messageRead();
        }
    }
}

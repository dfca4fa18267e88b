package com.ng.mangazone.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ng.mangazone.R;
import com.ng.mangazone.widget.recyclerview.HeaderRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WidgetsTest {

    private final ContextThemeWrapper context =
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    /** A tap on a tab, or choosing one in code, selects it and names it to the main screen. */
    @Test
    public void tabBarSelectsAndNamesTheChosenTab() {
        TabAnimatorView tabs = new TabAnimatorView(context);
        List<String> chosen = new ArrayList<>();
        tabs.setOnTabChangeListener(chosen::add);

        tabs.findViewById(R.id.button_state5).performClick();
        tabs.setCurrentTab(1);
        tabs.setCurrentTab(7);

        assertEquals(List.of("account", "favorites"), chosen);
        assertTrue(tabs.findViewById(R.id.button_state2).isSelected());
        assertFalse(tabs.findViewById(R.id.button_state5).isSelected());
    }

    /** Headers added after the adapter come first, footers last, and the items keep their order. */
    @Test
    public void headerRecyclerViewShowsHeadersAndFootersAroundTheItems() {
        HeaderRecyclerView list = new HeaderRecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText("item " + position);
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        });
        View header = new View(context);
        View footer = new View(context);
        list.addHeaderView(header);
        list.addFooterView(footer);
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 2000);

        assertEquals(4, list.getChildCount());
        assertSame(header, list.getChildAt(0));
        assertEquals("item 0", ((TextView) list.getChildAt(1)).getText().toString());
        assertEquals("item 1", ((TextView) list.getChildAt(2)).getText().toString());
        assertSame(footer, list.getChildAt(3));
    }
}

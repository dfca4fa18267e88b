package com.ng.mangazone.activity.discover;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testing.StandInServer.await;

import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ng.mangazone.R;
import com.ng.mangazone.activity.read.DetailActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

import testing.StandInServer;

/**
 * The section grid over a data set of 30 comics (the stand-in's ten and twenty more, "Extra 01" to
 * "Extra 20"): pages of 18, the sort popup, a tap opening the detail.
 */
@RunWith(RobolectricTestRunner.class)
public class MangaSectionListActivityTest {

    @Rule
    public StandInServer server = new StandInServer();

    @BeforeClass
    public static void biggerCatalog() throws Exception {
        File dir = new File("").getAbsoluteFile();
        while (!new File(dir, "stubs/server/data/catalog.json").isFile()) {
            dir = dir.getParentFile();
        }
        Path data = dir.toPath().resolve("stubs/server/data");
        // The original data files are never written. The other two files are copied so that the
        // temp directory holds them next to the changed catalog.
        Path copy = Files.createTempDirectory("catalog");
        for (String name : new String[]{"pay.json", "detail.json"}) {
            Files.copy(data.resolve(name), copy.resolve(name), StandardCopyOption.REPLACE_EXISTING);
        }
        JSONObject catalog = JSON.parseObject(new String(Files.readAllBytes(data.resolve("catalog.json")), StandardCharsets.UTF_8));
        JSONArray comics = catalog.getJSONArray("comics");
        for (int i = 1; i <= 20; i++) {
            // Each extra is a clone of the first comic with only its id (201 to 220), name, hot
            // value (1 to 20) and update time changed.
            JSONObject extra = (JSONObject) comics.getJSONObject(0).clone();
            extra.fluentPut("id", 200 + i).fluentPut("name", String.format("Extra %02d", i)).fluentPut("hot", i)
                    .fluentPut("updated", "2020-01-01 00:00:00");
            comics.add(extra);
        }
        Files.write(copy.resolve("catalog.json"), catalog.toJSONString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("stubs.server.catalog", copy.resolve("catalog.json").toString());
    }

    @AfterClass
    public static void usualCatalog() {
        // Clearing the property sends later test classes back to the usual catalog.
        System.clearProperty("stubs.server.catalog");
    }

    /** The grid's cell at this position, as the adapter makes it. */
    private static android.view.View cell(RecyclerView grid, int position) {
        // A new holder is created and bound for the position, which also works for positions that
        // are not on screen.
        RecyclerView.Adapter adapter = grid.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(grid, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String name(RecyclerView grid, int position) {
        return ((TextView) cell(grid, position).findViewById(R.id.tv_manga_list_name)).getText().toString();
    }

    @Test
    public void gridPagesBy18ResortsByNameAndOpensTheDetail() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MangaSectionListActivity.class)
                .putExtra("title", "Popular").putExtra("id", 1);
        MangaSectionListActivity activity = Robolectric.buildActivity(MangaSectionListActivity.class, intent).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recycler_manga_list);
        // The first page holds 18 of the 30 comics.
        await(() -> grid.getAdapter().getItemCount() == 18);
        assertEquals("Popular", ((TextView) activity.findViewById(R.id.text_title)).getText().toString());
        // The count label shows the catalog's total, 30, not the 18 that are loaded.
        assertEquals("30 Manga", ((TextView) activity.findViewById(R.id.tv_manga_list_count)).getText().toString());
        assertEquals("Ghost Shift", name(grid, 0));

        // Scrolling far past the end makes the grid ask for the next page, which brings the last
        // 12 comics (18 + 12 = 30).
        grid.scrollBy(0, 100000);
        await(() -> grid.getAdapter().getItemCount() == 30);
        // The second page begins at position 18 and ends at 29.
        assertEquals("Extra 09", name(grid, 18));
        assertEquals("Extra 20", name(grid, 29));

        activity.findViewById(R.id.ll_manga_list_sort).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.rl_sort_name).performClick();
        // Sorting by name reloads from the first page, so the grid drops back to 18 items, with a
        // new first comic.
        await(() -> "Blade of Ash".equals(name(grid, 0)));
        assertEquals(18, grid.getAdapter().getItemCount());
        assertEquals("Name", ((TextView) activity.findViewById(R.id.tv_manga_list_sort)).getText().toString());

        cell(grid, 0).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), started.getComponent().getClassName());
        // The first comic by name is opened with its id, 107, in the "id" extra.
        assertEquals(107, started.getIntExtra("id", -1));
    }
}

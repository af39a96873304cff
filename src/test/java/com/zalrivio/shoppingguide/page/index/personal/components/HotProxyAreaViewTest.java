/*
 * Exercises the config grid view on its own inside a plain activity. It checks how entries become
 * cells, how the column count follows the entry count, how a lock keeps data from being replaced,
 * and how taps report positions. Entries are built from single-quoted JSON, which Gson's fromJson
 * reads leniently.
 */
package com.zalrivio.shoppingguide.page.index.personal.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1318973.R;
import com.dtk.lib_base.entity.PersonalTkConfigBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HotProxyAreaViewTest {
    private final Activity         activity = TestData.activity();
    private final HotProxyAreaView grid     = new HotProxyAreaView(activity);

    @Before
    public void show() {
        // The grid must be attached to a window before it can measure and lay out children.
        activity.setContentView(grid);
    }

    private static List<PersonalTkConfigBean> entries(String json) {
        return new Gson().fromJson(json, new TypeToken<List<PersonalTkConfigBean>>() {
        }.getType());
    }

    private View cell(int position, int id) {
        // Runs the relayout that setNewData only schedules; without it, the new cells may not
        // exist yet.
        shadowOf(Looper.getMainLooper()).idle();
        return grid.getChildAt(position).findViewById(id);
    }

    private int spanCount() {
        return ((GridLayoutManager) grid.getLayoutManager()).getSpanCount();
    }

    @Test
    public void showsEachEntryAsACellInOneRow() throws Exception {
        // Covers each way a cell gets its picture and label: a URL, a local resource id, and an
        // empty text that falls back to the name.
        grid.setNewData(entries("[{img:'http://img.test/a.png',text:'a'},"
                + "{imgResourceId:" + R.drawable.shape_personal_list_bac + ",text:'b'},"
                + "{text:'',name:'named'},{text:'d'}]"));

        assertEquals("http://img.test/a.png", TestData.glideModel(cell(0, R.id.imageView)));
        assertEquals(R.drawable.shape_personal_list_bac,
                shadowOf(cell(1, R.id.imageView).getBackground()).getCreatedFromResId());
        assertEquals("named", ((TextView) cell(2, R.id.tv_label)).getText().toString());
        assertEquals(4, grid.getChildCount());
        assertEquals(4, spanCount());
        // Equal tops for the first and last cells show that all four sit in one row, because the
        // span count follows the entry count.
        assertEquals(grid.getChildAt(0).getTop(), grid.getChildAt(3).getTop());
        // 5px between cells, none at the outer edges
        assertEquals(0, grid.getChildAt(0).getLeft());
        assertEquals(5, grid.getChildAt(1).getLeft() - grid.getChildAt(0).getRight());
        assertEquals(grid.getWidth(), grid.getChildAt(3).getRight());
        assertFalse(grid.getLayoutManager().canScrollVertically());
    }

    @Test
    public void emptyListLeavesOneColumnAndNoCells() {
        grid.setNewData(entries("[{text:'a'},{text:'b'}]"));
        grid.setNewData(entries("[]"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, grid.getChildCount());
        // An empty list is expected to leave one column rather than zero, since GridLayoutManager
        // rejects a span count below 1.
        assertEquals(1, spanCount());
    }

    @Test
    public void lockedDataIgnoresSetNewDataUntilUnlocked() {
        List<PersonalTkConfigBean> a = entries("[{text:'a1'},{text:'a2'}]");
        List<PersonalTkConfigBean> b = entries("[{text:'b1'},{text:'b2'},{text:'b3'}]");

        // While the lock is on, setNewData is expected to be ignored, so the first list and its
        // two columns stay.
        grid.setNewDataAndLock(a, true);
        grid.setNewData(b);
        assertSame(a.get(0), grid.getItemAt(0));
        assertEquals(2, spanCount());

        // Locking with false both replaces the data and lifts the lock, so the next setNewData
        // takes effect.
        grid.setNewDataAndLock(b, false);
        assertSame(b.get(0), grid.getItemAt(0));
        grid.setNewData(a);
        assertSame(a.get(0), grid.getItemAt(0));
    }

    @Test
    public void tapOnACellReachesTheListenerWithItsPosition() {
        List<PersonalTkConfigBean> data = entries("[{text:'a'},{text:'b'},{text:'c'}]");
        grid.setNewData(data);
        int[] tapped = {-1};
        grid.setOnItemClickListener((adapter, view, position) -> tapped[0] = position);

        // Called only for its idle, so the cell exists before it is clicked.
        cell(2, R.id.tv_label);
        grid.getChildAt(2).performClick();

        assertEquals(2, tapped[0]);
        assertSame(data.get(2), grid.getItemAt(2));
    }
}

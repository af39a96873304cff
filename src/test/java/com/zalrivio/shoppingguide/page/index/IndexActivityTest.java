/*
 * Starts the real launcher under Robolectric and checks the whole path. The config grid and module
 * views must be filled from the bundled asset, and a style-3 slot must get its image. Tapping that
 * slot must log a statistics event and start a view intent.
 */
package com.zalrivio.shoppingguide.page.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.dataoke.shoppingguide.app1318973.R;
import com.zalrivio.shoppingguide.page.index.personal.components.TestData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {

    @Test
    public void startShowsTheGridAndTheModulesAndATapJumps() throws Exception {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // Runs the posted layout and adapter work, so the child counts below are final.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView grid = activity.findViewById(R.id.hot_proxy_area);
        assertEquals(4, grid.getChildCount());
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        RecyclerView style2 = activity.findViewById(R.id.jigsaw_style2).findViewById(R.id.recycerview);
        assertEquals(3, style2.getChildCount());
        ImageView slot = activity.findViewById(R.id.jigsaw_style3).findViewById(R.id.img1);
        assertEquals("file:///android_asset/img/red.png", TestData.glideModel(slot));
        // Glide decodes the asset image off the main thread, then sets it on the main looper.
        for (int i = 0; i < 100 && slot.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(slot.getDrawable());

        slot.performClick();
        // The expected line holds the event type, name, page path, content type and properties,
        // separated by spaces, as StatisticsUtils logs them.
        assertEquals("click 首页轮播banner1 首页/首页顶部分类1 goods {gid=123}", TestData.lastEvent());
        // The intent's data is the jump value, here a goods id, parsed as a URI.
        assertEquals("123", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}

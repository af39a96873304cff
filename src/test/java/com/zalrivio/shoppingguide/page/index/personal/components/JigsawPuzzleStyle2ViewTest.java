/*
 * Checks the style-2 module view. Its banners must fill a staggered grid whose column count is the
 * bound count, and each cell must load its own URL. Tapping a cell must log the event and open its
 * jump.
 */
package com.zalrivio.shoppingguide.page.index.personal.components;

import static com.zalrivio.shoppingguide.page.index.personal.components.TestData.banner;
import static com.zalrivio.shoppingguide.page.index.personal.components.TestData.glideModel;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.StaggeredGridLayoutManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JigsawPuzzleStyle2ViewTest {

    @Test
    public void bannersShowInAStaggeredGridOfCountColumns() throws Exception {
        Activity activity = TestData.activity();
        JigsawPuzzleStyle2View style2 = new JigsawPuzzleStyle2View(activity);
        activity.setContentView(style2);
        style2.bindData(TestData.module(banner("http://img.test/1.png", 1, "1"),
                banner("http://img.test/2.png", 1, "123"), banner("http://img.test/3.png", 1, "3")), 2);
        // Runs the pending layout, so the holders looked up below exist.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, ((StaggeredGridLayoutManager) style2.recyclerView.getLayoutManager()).getSpanCount());
        assertEquals(3, style2.recyclerView.getChildCount());
        for (int i = 0; i < 3; i++) {
            assertEquals("http://img.test/" + (i + 1) + ".png",
                    glideModel(style2.recyclerView.findViewHolderForAdapterPosition(i).itemView));
        }
        // The second banner is clicked, so the event names banner2 and carries its goods id.
        style2.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("click 首页轮播banner2 首页/首页顶部分类1 goods {gid=123}", TestData.lastEvent());
        assertEquals("123", shadowOf(activity).getNextStartedActivity().getDataString());

        // Binding an empty module is expected to leave the three earlier cells in place.
        style2.bindData(TestData.module(), 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, style2.recyclerView.getChildCount());
    }
}

/*
 * Checks the fixed-slot module views for styles three and four directly through their slot and
 * root fields. The model of the Glide request on each slot tells which URL that slot was handed.
 * Taps are checked through the last logged statistics line and the next intent Robolectric saw
 * started.
 */
package com.zalrivio.shoppingguide.page.index.personal.components;

import static com.zalrivio.shoppingguide.page.index.personal.components.TestData.banner;
import static com.zalrivio.shoppingguide.page.index.personal.components.TestData.glideModel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.zalrivio.shoppingguide.util.jump.core.AppJumpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Styles 3 and 4: banner slots, the banner click and the module background. */
@RunWith(RobolectricTestRunner.class)
public class JigsawPuzzleViewTest {
    private static final String LINK = "https://shop.test/topic?id=7";

    private final Activity               activity = TestData.activity();
    private final JigsawPuzzleStyle3View style3   = new JigsawPuzzleStyle3View(activity);
    private final JigsawPuzzleStyle4View style4   = new JigsawPuzzleStyle4View(activity);

    private static String url(int n) {
        return "http://img.test/" + n + ".png";
    }

    @Test
    public void bannersFillTheSlotsInListOrder() throws Exception {
        style3.bindData(TestData.module(banner(url(1), 1, "1"), banner(url(2), 1, "2")), 3);
        assertEquals(url(1), glideModel(style3.img1));
        assertEquals(url(2), glideModel(style3.img2));
        // Style 3 has three slots; with only two banners, the third is expected to get no Glide
        // request.
        assertNull(glideModel(style3.img3));

        // Five banners for four slots: the fifth is expected to be left out.
        style4.bindData(TestData.module(banner(url(1), 1, "1"), banner(url(2), 1, "2"),
                banner(url(3), 1, "3"), banner(url(4), 1, "4"), banner(url(5), 1, "5")), 4);
        assertEquals(url(1), glideModel(style4.img1));
        assertEquals(url(2), glideModel(style4.img2));
        assertEquals(url(3), glideModel(style4.img3));
        assertEquals(url(4), glideModel(style4.img4));
    }

    @Test
    public void brokenOrEmptyModuleShowsNothing() throws Exception {
        // Malformed module JSON is expected not to throw out of bindData; the slots are just left
        // without requests.
        style3.bindData(TestData.moduleJson("{bannerItemList:[{"), 3);
        style4.bindData(TestData.module(), 4);
        assertNull(glideModel(style3.img1));
        assertNull(glideModel(style4.img1));
    }

    @Test
    public void backgroundColourGoesToTheInnerRoot() {
        // A colour set on the module view itself is expected to land on its inner root view.
        style3.setBackgroundColor(Color.RED);
        style4.setBackgroundColor(Color.BLUE);
        assertEquals(Color.RED, ((ColorDrawable) style3.root.getBackground()).getColor());
        assertEquals(Color.BLUE, ((ColorDrawable) style4.root.getBackground()).getColor());
    }

    @Test
    public void tapOnAGoodsBannerLogsItsEventAndOpensItsJump() {
        style3.bindData(TestData.module(banner(url(1), 1, "1"), banner(url(2), 1, "123")), 3);
        style3.img2.performClick();

        assertEquals("click 首页轮播banner2 首页/首页顶部分类1 goods {gid=123}", TestData.lastEvent());
        Intent jump = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, jump.getAction());
        assertEquals("123", jump.getDataString());
        // Jump type 1 travels as an int extra. The refer path is the page path, a slash, then the
        // event name, the same parts the logged line holds.
        assertEquals(1, jump.getIntExtra(AppJumpUtil.EXTRA_JUMP_TYPE, 0));
        assertEquals("首页/首页顶部分类1/首页轮播banner2", jump.getStringExtra(AppJumpUtil.EXTRA_REFER_PATH));

        // Style 4 is checked the same way with a different id, so a stale value left from style 3
        // would show up.
        style4.bindData(TestData.module(banner(url(1), 1, "1"), banner(url(2), 1, "456")), 4);
        style4.img2.performClick();
        assertEquals("click 首页轮播banner2 首页/首页顶部分类1 goods {gid=456}", TestData.lastEvent());
        assertEquals("456", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void tapOnALinkBannerLogsTheJumpFieldsAndOpensTheLink() {
        style3.bindData(TestData.module(banner(url(1), 2, LINK)), 3);
        style3.img1.performClick();

        String event = TestData.lastEvent();
        // A jump type other than 1 logs content type normal and puts the jump bean's fields into
        // the properties, whereas type 1 gives only the goods id.
        assertTrue(event, event.startsWith("click 首页轮播banner1 首页/首页顶部分类1 normal {"));
        // Properties is a Hashtable, so the key order inside the printed braces is not fixed; this
        // is why the checks use contains.
        assertTrue(event, event.contains("jump_type=2") && event.contains("jump_value=" + LINK));
        assertEquals(LINK, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void tapOnABannerWithoutAJumpDoesNothing() {
        // A banner with an image but no jumpBean is expected to log nothing and start nothing.
        style3.bindData(TestData.module("{\"bannerImgUrl\":\"" + url(1) + "\"}"), 3);
        style3.img1.performClick();

        assertNull(TestData.lastEvent());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}

package com.zalrivio.shoppingguide.page.index.personal.components;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1318973.R;
import com.zalrivio.shoppingguide.page.index.home.adapter.vh.pick.grid.DetailsStillsAdapter;
import com.zalrivio.shoppingguide.page.index.home.adapter.vh.pick.grid.GridSpacingItemDecoration;
import com.zalrivio.shoppingguide.page.index.home.obj.HomePickData;
import com.zalrivio.shoppingguide.page.index.home.obj.MTopBannerData;
import com.zalrivio.shoppingguide.util.jump.core.AppJumpUtil;
import com.zalrivio.shoppingguide.util.statistics.event.core.StatisticsBuilder;
import com.zalrivio.shoppingguide.util.statistics.event.core.StatisticsUtils;
import com.dtk.lib_base.entity.JumpBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Properties;

/**
 * Shows a home-page module's banner items as a staggered grid of images and turns a tap into a
 * logged click followed by an in-app jump. bindData parses the module's JSON into banner data,
 * builds a new layout manager and adapter with the given column count, and attaches the click
 * handler. When parsing fails or there are no items, it returns before touching the list. The view
 * must be created with an Activity context, because taps start their jump from it.
 */
public class JigsawPuzzleStyle2View extends FrameLayout {

    /**
     * Cast from the construction context in initView. Banner taps start their jump from this
     * activity.
     */
    private Activity           activity;
    /**
     * The application context is passed to the adapter and to the statistics calls, so neither of
     * them receives the activity.
     */
    private Context            appContext;
    private HomePickData       pickData;
    private int                count;
    private String             moduleTitle;
    private String             moduleJson;
    private MTopBannerData     bannerData;
    /**
     * Kept so that the spacing decoration is added only once. Each addItemDecoration call stacks
     * one more decoration on the list, so without this guard repeated binds would add extra
     * spacing.
     */
    private GridSpacingItemDecoration spacingDecoration;
    /**
     * Holds the column count from the last bindData call and is passed on to the adapter.
     */
    private int                        spanCount;
    @Bind(R.id.root)
    LinearLayout               root;
    @Bind(R.id.recycerview)
    RecyclerView               recyclerView;
    public JigsawPuzzleStyle2View(@NonNull Context context) {
        this(context, null);
    }

    public JigsawPuzzleStyle2View(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JigsawPuzzleStyle2View(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout
                .layout_index_home_pick_modules_jigsaw_puzzle_style2_gridview, this, true);
        ButterKnife.bind(this);
        appContext = getContext().getApplicationContext();
        // Throws ClassCastException unless the view is created with an Activity context.
        activity   = (Activity) getContext();
    }

    /**
     * count sets the columns of the layout manager and the spacing decoration, and is also passed
     * to the adapter. A null pickData throws inside the try block and ends with nothing shown.
     */
    public void bindData(HomePickData pickData, int count) {
        this.spanCount=count;
        this.pickData = pickData;
        // A parse or null error clears the banner data from an earlier bind. The emptiness check
        // below decides whether anything is shown.
        try {
            moduleTitle = this.pickData.getModuleTitle();
            moduleJson = this.pickData.getModuleDataJsonStr();
            bannerData = new Gson().fromJson(moduleJson, new TypeToken<MTopBannerData>() {
            }.getType());
        } catch (Exception e) {
            bannerData = null;
        }

        if (bannerData == null || bannerData.getBannerItemList() == null || bannerData.getBannerItemList().isEmpty()) {
            return;
        }
        // A new layout manager and adapter are built on every bind that reaches this point. For
        // example, count 3 lays the items out in three staggered columns.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(count, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        DetailsStillsAdapter imageAdapter = new DetailsStillsAdapter(appContext);
        recyclerView.setAdapter(imageAdapter);
        if (spacingDecoration == null) {
            spacingDecoration = new GridSpacingItemDecoration(count,
                    0, true);
            recyclerView.addItemDecoration(spacingDecoration);
        }
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Tells the RecyclerView that changes to the adapter's items do not change the list's own
        // size, so it need not re-measure itself on each item change.
        recyclerView.setHasFixedSize(true);
        // The adapter receives the whole module data and the column count, not the parsed item
        // list.
        imageAdapter.setData(pickData,spanCount);
        imageAdapter.setOnBannerItemClickListener(new DetailsStillsAdapter.OnBannerItemClickListener() {
            @Override
            public void onItemClick(MTopBannerData.BannerItem bannerItem,int position) {
                // A tap on an item without a jump target does nothing: it sends no statistics and
                // starts no navigation.
                JumpBean jumpBean = bannerItem.getJumpBean();
                if (jumpBean != null) {
                    int type = jumpBean.getJump_type();
                    StatisticsBuilder statisticsBuilder = new StatisticsBuilder();
                    statisticsBuilder.setEventType("click");
                    // The event name ends with position plus one. For example, position 0 gives
                    // the suffix 1.
                    statisticsBuilder.setEventName("首页轮播banner"+(position+1));
                    statisticsBuilder.setPagePath("首页/首页顶部分类1");
                    Properties properties = new Properties();
                    // Jump type 1 is logged as goods, with the jump value under "gid". Every other
                    // type is logged as normal, with properties that StatisticsUtils builds from
                    // the jump bean.
                    if (type == 1) {
                        statisticsBuilder.setContentType("goods");
                        properties.put("gid", jumpBean.getJump_value());
                    } else {
                        statisticsBuilder.setContentType("normal");
                        properties = StatisticsUtils.getPropertiesJumpJson(properties, jumpBean);
                    }
                    statisticsBuilder.setProperties(properties);
                    // The click statistics are sent before the jump. The jump's refer path is
                    // built from the same page path and event name.
                    StatisticsUtils.statisticsAdvert(appContext, statisticsBuilder.getEventType(), statisticsBuilder.getEventName(), statisticsBuilder.getPagePath(), statisticsBuilder.getContentType(), statisticsBuilder.getProperties());
                    String referPath = StatisticsUtils.getRefPathAdvert(false, statisticsBuilder.getPagePath(), statisticsBuilder.getEventName());
                    AppJumpUtil.jumpByJumpBean(activity, jumpBean, referPath);
                }
            }
        });

    }
    /**
     * Sends the colour to the inner root layout rather than to this frame. root is bound in the
     * constructor, so this works once construction has finished.
     */
    @Override
    public void setBackgroundColor(int color) {
        root.setBackgroundColor(color);
    }
}

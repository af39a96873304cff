package com.zalrivio.shoppingguide.page.index.personal.components;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1318973.R;
import com.zalrivio.shoppingguide.page.index.home.obj.HomePickData;
import com.zalrivio.shoppingguide.page.index.home.obj.MTopBannerData;
import com.zalrivio.shoppingguide.util.jump.core.AppJumpUtil;
import com.zalrivio.shoppingguide.util.statistics.event.core.StatisticsBuilder;
import com.zalrivio.shoppingguide.util.statistics.event.core.StatisticsUtils;
import com.dtk.lib_base.entity.JumpBean;
import com.dtk.lib_view.imageview.ImageLoadHelper;
import com.dtk.lib_view.imageview.SuperDraweeView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Shows up to four banner images of a home-page module in fixed slots and turns a tap on one into
 * a logged click followed by an in-app jump. bindData parses the module's JSON and assigns items
 * to the slots in list order, giving each an image load and a click listener. It then clears every
 * slot that got no item. When parsing fails or the item list is empty, it returns before touching
 * any slot. The view must be created with an Activity context, because a tap starts its jump from
 * it.
 */
public class JigsawPuzzleStyle4View extends FrameLayout {

    /**
     * Cast from the construction context in initView. Slot taps start their jump from this
     * activity.
     */
    private Activity           activity;
    /**
     * The application context is used for image loading and statistics, so neither of them
     * receives the activity.
     */
    private Context            appContext;
    private HomePickData       pickData;
    private int                count;
    private String             moduleTitle;
    private String             moduleJson;
    private MTopBannerData     bannerData;
    @Bind(R.id.root)
    LinearLayout               root;
    @Bind(R.id.img1)
    SuperDraweeView            img1;
    @Bind(R.id.img2)
    SuperDraweeView            img2;
    @Bind(R.id.img3)
    SuperDraweeView            img3;
    @Bind(R.id.img4)
    SuperDraweeView            img4;
    public JigsawPuzzleStyle4View(@NonNull Context context) {
        this(context, null);
    }

    public JigsawPuzzleStyle4View(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JigsawPuzzleStyle4View(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout
                .layout_index_home_pick_modules_jigsaw_puzzle_style4, this, true);
        ButterKnife.bind(this);
        appContext = getContext().getApplicationContext();
        // Throws ClassCastException unless the view is created with an Activity context.
        activity   = (Activity) getContext();
    }

    /**
     * count is stored but does not decide how many slots are filled; the list size does, up to
     * four. A null pickData throws inside the try block and ends with nothing shown.
     */
    public void bindData(HomePickData pickData, int count) {
        this.count = count;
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
        // The slot order is fixed: item 0 goes to img1, and so on up to item 3 in img4.
        List<SuperDraweeView> imageViews=new ArrayList<>();
        imageViews.add(img1);
        imageViews.add(img2);
        imageViews.add(img3);
        imageViews.add(img4);
        // For example, with six items, items 0 to 3 fill the slots and items 4 and 5 are skipped.
        // The clearing loop then starts at 6 and does nothing.
        for (int i = 0; i < bannerData.getBannerItemList().size(); i++) {
            // Items past the fourth are ignored. With fewer items, the unused slots are cleared below.
            if (i<imageViews.size()){
                MTopBannerData.BannerItem bannerItem = bannerData.getBannerItemList().get(i);
                ImageLoadHelper.getInstance(appContext).loadImage(bannerItem.getBannerImgUrl(),imageViews.get(i),0.0F);
                // A final copy of the loop index, because the lambda can only capture an
                // effectively final value. It is used in the event name.
                int finalI = i;
                // This replaces any listener from an earlier bind, so a tap always acts on the
                // slot's current item.
                imageViews.get(i).setOnClickListener(v -> {
                    // A tap on an item without a jump target sends no statistics and starts no
                    // navigation.
                    JumpBean jumpBean = bannerItem.getJumpBean();
                    if (jumpBean != null) {
                        int type = jumpBean.getJump_type();
                        StatisticsBuilder statisticsBuilder = new StatisticsBuilder();
                        statisticsBuilder.setEventType("click");
                        // The event name ends with the one-based slot number. For example, img4
                        // gives the suffix 4.
                        statisticsBuilder.setEventName("首页轮播banner"+(finalI +1));
                        statisticsBuilder.setPagePath("首页/首页顶部分类1");
                        Properties properties = new Properties();
                        // Jump type 1 is logged as goods, with the jump value under "gid". Every
                        // other type is logged as normal, with properties that StatisticsUtils
                        // builds from the jump bean.
                        if (type == 1) {
                            statisticsBuilder.setContentType("goods");
                            properties.put("gid", jumpBean.getJump_value());
                        } else {
                            statisticsBuilder.setContentType("normal");
                            properties = StatisticsUtils.getPropertiesJumpJson(properties, jumpBean);
                        }
                        statisticsBuilder.setProperties(properties);
                        // The statistics are sent before the jump. The jump's refer path reuses
                        // the same page path and event name.
                        StatisticsUtils.statisticsAdvert(appContext, statisticsBuilder.getEventType(), statisticsBuilder.getEventName(), statisticsBuilder.getPagePath(), statisticsBuilder.getContentType(), statisticsBuilder.getProperties());
                        String referPath = StatisticsUtils.getRefPathAdvert(false, statisticsBuilder.getPagePath(), statisticsBuilder.getEventName());
                        AppJumpUtil.jumpByJumpBean(activity, jumpBean, referPath);
                    }
                });
            }

        }
        // Unused slots lose any image, pending load and listener from an earlier bind.
        for (int i = bannerData.getBannerItemList().size(); i < imageViews.size(); i++) {
            // For example, two items make this loop clear img3 and img4. Four or more items skip
            // the loop entirely.
            Glide.clear(imageViews.get(i));
            imageViews.get(i).setOnClickListener(null);
        }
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

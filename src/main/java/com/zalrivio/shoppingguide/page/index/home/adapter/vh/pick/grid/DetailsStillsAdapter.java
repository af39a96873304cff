/*
 * Shows each banner item of one module as an 80dp-tall image cell that fills the cell width.
 * setData parses the module's JSON string into the item list and redraws. Binding loads each
 * item's image URL through the shared ImageLoadHelper. A tap passes the tapped item and its
 * position to the listener, if one is set.
 */
package com.zalrivio.shoppingguide.page.index.home.adapter.vh.pick.grid;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dtk.lib_view.imageview.ImageLoadHelper;
import com.dtk.lib_view.imageview.SuperDraweeView;
import com.google.gson.Gson;
import com.zalrivio.shoppingguide.page.index.home.obj.HomePickData;
import com.zalrivio.shoppingguide.page.index.home.obj.MTopBannerData;

import java.util.ArrayList;
import java.util.List;

/**
 * One image cell per banner item of a module, for a staggered grid.
 */
public class DetailsStillsAdapter extends RecyclerView.Adapter<DetailsStillsAdapter.ViewHolder> {
    private final Context                          context;
    /**
     * Starts empty, so the grid shows no cells before setData runs.
     */
    private       List<MTopBannerData.BannerItem> bannerItems = new ArrayList<>();
    private       OnBannerItemClickListener        onBannerItemClickListener;

    public interface OnBannerItemClickListener {
        void onItemClick(MTopBannerData.BannerItem bannerItem, int position);
    }

    public DetailsStillsAdapter(Context context) {
        this.context = context;
    }

    /**
     * @param spanCount the grid's column count, which its layout manager already applies
     */
    public void setData(HomePickData pickData, int spanCount) {
        // Replaces the whole list and then redraws every cell, so no per-item change animations
        // run.
        bannerItems = new Gson().fromJson(pickData.getModuleDataJsonStr(), MTopBannerData.class).getBannerItemList();
        notifyDataSetChanged();
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener listener) {
        onBannerItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return bannerItems.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SuperDraweeView imageView = new SuperDraweeView(parent.getContext());
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (80 * parent.getResources().getDisplayMetrics().density)));
        final ViewHolder holder = new ViewHolder(imageView);
        imageView.setOnClickListener(v -> {
            // The position is read at tap time, not at creation, because a holder is reused for
            // other items; a tap during a data change, which gives NO_POSITION, is ignored.
            int position = holder.getAdapterPosition();
            if (onBannerItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onBannerItemClickListener.onItemClick(bannerItems.get(position), position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageLoadHelper.getInstance(context).loadImage(bannerItems.get(position).getBannerImgUrl(),
                (SuperDraweeView) holder.itemView, 0.0F);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(SuperDraweeView itemView) {
            super(itemView);
        }
    }
}

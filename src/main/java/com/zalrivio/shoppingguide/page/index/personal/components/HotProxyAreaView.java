/*
 * Shows a grid of config entries that does not scroll by itself, each cell an image with a label
 * below. The grid places all entries in one row, with one column per entry. Lists arrive through
 * setNewData or setNewDataAndLock, and both write through the same adapter and the same lock flag.
 * While a caller holds the lock, setNewData calls are dropped until setNewDataAndLock is called
 * again with false. Item clicks go to the adapter's listener, and getItemAt reads back the entry
 * at a position.
 */
package com.zalrivio.shoppingguide.page.index.personal.components;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app1318973.R;
import com.dtk.lib_base.entity.PersonalTkConfigBean;
import com.dtk.lib_base.utils.StringUtil;
import com.dtk.lib_view.rv.ScrollerGridLayoutManager;
import com.dtk.lib_view.rv.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class HotProxyAreaView extends RecyclerView {
    private ScrollerGridLayoutManager      layoutManager;
    /**
     * Built with no data, so the grid starts empty. This single instance receives every later
     * list.
     */
    private MineProxyGridAdapter adapter = new MineProxyGridAdapter(null);

    /**
     * Only setNewDataAndLock changes this flag. While it is true, setNewData leaves both the
     * adapter and the span count untouched.
     */
    private boolean newDataLocked = false;

    public HotProxyAreaView(Context context) {
        this(context, null);
    }

    public HotProxyAreaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotProxyAreaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setBackgroundResource(R.drawable.shape_personal_list_bac);
        addItemDecoration(new SpacesItemDecoration(5, false));
        // The span count of 3 is only a starting value. Each data update resets it to the list
        // size, or to 1 for an empty list.
        layoutManager = new ScrollerGridLayoutManager(getContext(), 3, ScrollerGridLayoutManager.VERTICAL, false);
        // Scrolling is turned off in the layout manager, and nested scrolling is turned off too.
        // The grid therefore neither scrolls itself nor takes part in a parent's nested scrolling.
        layoutManager.setScrollEnabled(false);
        setNestedScrollingEnabled(false);
        setLayoutManager(layoutManager);
        setAdapter(adapter);
    }

    public void setOnItemClickListener(@Nullable BaseQuickAdapter.OnItemClickListener listener) {
        adapter.setOnItemClickListener(listener);
    }

    /**
     * Reads from the adapter's current list, which is whichever list the last applied data call
     * set.
     */
    public PersonalTkConfigBean getItemAt(int position) {
        return adapter.getItem(position);
    }

    /**
     * Has no effect while locked. The data must not be null because its size is read; for example,
     * 4 entries give 4 columns, and an empty list gives 1.
     */
    public void setNewData(List<PersonalTkConfigBean> data) {
        if (!newDataLocked) {
            adapter.setNewData(data);
            setSpanCount(data.size());
        }
    }

    /**
     * @param locked 是否锁定新数据
     */
    public void setNewDataAndLock(List<PersonalTkConfigBean> data, boolean locked) {
        // Unlike setNewData, this ignores the current lock: it always applies the list and then
        // replaces the flag. For example, after setNewDataAndLock(a, true), a call to
        // setNewData(b) is dropped. A later setNewDataAndLock(c, false) shows c and lets
        // setNewData through again.
        newDataLocked = locked;
        adapter.setNewData(data);
        setSpanCount(data.size());
    }

    /**
     * Callers may also call this directly, but the next applied data update replaces the value
     * with the list size. For example, 0 becomes 1 and 4 stays 4.
     */
    public void setSpanCount(int spanCount) {
        // The grid layout manager throws on a span count below 1.
        layoutManager.setSpanCount(Math.max(1, spanCount));
    }

    /**
     * Fills each cell from one entry. The class is static, so it holds no reference to the
     * enclosing grid view.
     */
    public static class MineProxyGridAdapter
            extends BaseQuickAdapter<PersonalTkConfigBean, BaseViewHolder> {

        public MineProxyGridAdapter(@Nullable ArrayList<PersonalTkConfigBean> data) {
            super(R.layout.layout_cell_mine_proxy_area, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PersonalTkConfigBean item) {
            // All binding is done in bindCell, so a subclass can override that method to change
            // how a cell is filled.
            bindCell(helper, item);
        }

        protected void bindCell(BaseViewHolder helper, PersonalTkConfigBean item) {
            AppCompatImageView imageView = helper.getView(R.id.imageView);

            // A non-empty image URL takes priority and is loaded with Glide. Otherwise the entry's
            // drawable resource id is set as the image view's background.
            if (!StringUtil.isEmpty(item.getImg())) {
                Glide.with(imageView.getContext())
                        .load(item.getImg())
                        .into(imageView);
            } else {
                imageView.setBackgroundResource(item.getImgResourceId());
            }

            // The label prefers text over name. For example, text "" with name "Shop" shows
            // "Shop".
            if (StringUtil.isEmpty(item.getText())) {
                helper.setText(R.id.tv_label, item.getName());
            } else {
                helper.setText(R.id.tv_label, item.getText());
            }
        }
    }
}

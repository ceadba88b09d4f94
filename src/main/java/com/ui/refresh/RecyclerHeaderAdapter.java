/*
 * Wraps a subclass's list in a RecyclerView adapter that can put one header view at position 0 and
 * shift every other row down by one. The header is kept as one ready-made holder that
 * onCreateViewHolder hands back for the header type. The abstract methods ending in C supply the
 * other rows and receive positions with the header already subtracted. Grid and staggered-grid
 * layouts are adjusted so the header fills the whole row. The class is also the pull-to-refresh
 * listener: refresh asks for page startIndex and load-more asks for the page after pageIndex.
 */
package com.ui.refresh;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

/*****
 *
 * 作用：带有头的recycleHeaderAdapter
 *******/
public abstract class RecyclerHeaderAdapter
        extends RecyclerView.Adapter<RecyclerHeaderAdapter.RecyclerViewHolder>
        implements MaterialRefreshListener {

    /**
     * First page number; refresh always asks for this page, and pageIndex starts here.
     */
    public static final int startIndex = 1;
    /**
     * This class only reads pageIndex, so loadPage implementations have to update it for load-more
     * to move forward.
     */
    protected int pageIndex = startIndex;
    /**
     * The only holder the header ever has; null means no header, and every count and position
     * shift below depends on this field.
     */
    private RecyclerViewHolder headerViewHolder;

    public final static int TYPE_HEADER = 0;
    public final static int TYPE_NORMAL = 1;

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The span lookup is installed only here, on whatever layout manager the RecyclerView has
        // when the adapter is attached.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The header takes the whole row and every other item takes one span; with 3
                    // spans and a header, position 0 returns 3 and position 1 returns 1.
                    return (getItemViewType(position) == TYPE_HEADER) ? gridManager
                            .getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        if (params != null && params instanceof StaggeredGridLayoutManager.LayoutParams) {
            // In a staggered grid only the header is stretched across all spans; a reused holder
            // loses the full span.
            ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(isHeaderViewHolder(holder));
        }
    }

    /**
     * Turns a holder's layout position into the subclass's data index; with a header, layout
     * position 1 becomes index 0.
     */
    private int getRealPosition(RecyclerViewHolder holder) {
        int position = holder.getLayoutPosition();
        return headerViewHolder != null ? position - 1 : position;
    }


    /**
     * 添加 HeaderView头
     *
     * @param view
     */
    public void addHeaderView(View view) {
        if (view == null) {
            return;
        }
        // Header holders get no click listeners, so clicks on the header never reach onItemClick.
        // A second header replaces the first, so the count stays and position 0 changes.
        boolean replaced = headerViewHolder != null;
        headerViewHolder = new RecyclerViewHolder(view, null, null);
        if (replaced) {
            notifyItemChanged(0);
        } else {
            notifyItemInserted(0);
        }
    }

    /**
     * 移除 HeaderView 头
     */
    public void removeHeaderView() {
        // Removing the header moves every row up by one, so the whole data set is reported as
        // changed.
        this.headerViewHolder = null;
        notifyDataSetChanged();
    }

    public RecyclerViewHolder getHeaderView() {
        return headerViewHolder;
    }

    public boolean isHeaderViewHolder(RecyclerViewHolder holder) {
        return headerViewHolder != null && holder == headerViewHolder;
    }

    /**
     * onCreateViewHolder passes a view type here, so this is true for type 0 only while a header
     * is set.
     */
    public boolean isHeaderViewType(int position) {
        return headerViewHolder != null && position == TYPE_HEADER;
    }


    @Override
    public int getItemViewType(int position) {
        return headerViewHolder != null && position == TYPE_HEADER ? TYPE_HEADER : TYPE_NORMAL;
    }

    public abstract RecyclerViewHolder onCreateViewHolderC(ViewGroup parent, int viewType);

    public abstract void onBindViewHolderC(RecyclerViewHolder holder, int postion);

    public abstract int getItemCountC();

    @Override
    public final RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerViewHolder holder;
        // Each header request returns the same stored holder instead of creating a new one.
        if (isHeaderViewType(viewType)) {
            holder = headerViewHolder;
        } else {
            holder = onCreateViewHolderC(parent, viewType);
        }
        if (holder != null) {
            // The holder needs this back-reference before any click, because onClick and
            // onLongClick ask the adapter for the real position.
            holder.updateAdapter(this);
        }
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerViewHolder holder, int position) {
        // The header's content is fixed when it is added, so binding skips it and the subclass
        // only sees data rows.
        if (isHeaderViewHolder(holder)) {
            return;
        }
        int pos = getRealPosition(holder);
        onBindViewHolderC(holder, pos);
    }


    @Override
    public final int getItemCount() {
        // For example, 10 data items plus a header give 11 rows.
        return headerViewHolder == null ? getItemCountC() : getItemCountC() + 1;
    }

    @Override
    public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
        loadPage(startIndex);
    }

    @Override
    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
        // With pageIndex 1 this asks for page 2.
        loadPage(pageIndex + 1);
    }

    @Override
    public void onFinish() {

    }

    public abstract void loadPage(int index);


    /**
     * Holder that passes clicks and long clicks to optional listeners, reporting positions without
     * the header.
     */
    public static class RecyclerViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener, View.OnLongClickListener {

        private RecyclerHeaderAdapter rAdapter;
        private OnItemClickListener itemClickListener, itemLongClickListener;

        public RecyclerViewHolder(View itemView, OnItemClickListener itemclickListener,
                                  OnItemClickListener itemLongClickListener) {
            super(itemView);
            this.itemClickListener = itemclickListener;
            this.itemLongClickListener = itemLongClickListener;
            if (itemclickListener != null) {
                itemView.setOnClickListener(this);
            }
            if (itemLongClickListener != null) {
                itemView.setOnLongClickListener(this);
            }
        }

        private void updateAdapter(RecyclerHeaderAdapter adapter) {
            rAdapter = adapter;
        }

        public RecyclerHeaderAdapter getAdapter() {
            return rAdapter;
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(rAdapter, this, rAdapter.getRealPosition(this));
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (itemLongClickListener != null) {
                itemLongClickListener.onItemClick(rAdapter, this, rAdapter.getRealPosition(this));
                // Returning true consumes the long press, so the platform fires no click for the
                // same touch; without a listener the event passes on.
                return true;
            }
            return false;
        }
    }


    public interface OnItemClickListener {
        void onItemClick(RecyclerHeaderAdapter adapter, RecyclerViewHolder holder, int postion);
    }


}

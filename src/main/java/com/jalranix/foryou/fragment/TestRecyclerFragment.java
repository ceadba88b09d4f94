/*
 * Shows a sample list of fixed strings in a pull-to-refresh RecyclerView, with delayed paging and
 * swipe-to-delete. loadPage waits five seconds on PageLoader.phander, then either resets the list
 * (page 0) or appends another copy of testStr. If the content still does not fill the view, it
 * chains on to the next page. listDates is the single list the adapter reads and the
 * ItemTouchHelper callback shrinks on swipe, with each change reported to the adapter.
 */
package com.jalranix.foryou.fragment;

import android.graphics.Canvas;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.ViewGroup;

import butterknife.BindView;

import com.ui.refresh.MaterialRefreshLayout;
import com.ui.refresh.RecyclerHeaderAdapter;
import com.jalranix.foryou.R;
import com.jalranix.foryou.ui.SampleListItem;
import com.jalranix.foryou.utils.PageLoader;

import java.util.ArrayList;
import java.util.Collections;

public class TestRecyclerFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.material_refresh)
    MaterialRefreshLayout materialRefresh;
    private MyAdapter adapter;
    /**
     * 19 strings, appended as one page by each loadPage.
     */
    private String testStr[] = {
            "aa", "aaaa", "aaaaa", "aaaaaa",
            "bb", "bbbbb", "bbbbbbbbbbbb",
            "cc", "cccc", "ccccccccccccc",
            "dd", "ddddd", "dddddddddddd",
            "eee", "eeee", "eeeeeeeeeeee",
            "ff", "fffff", "fffffffffff",
    };

    /**
     * Backing list for every row; cleared on page 0, grown by loadPage and shortened by swipes.
     */
    private ArrayList<String> listDates = new ArrayList<>();
    @Override
    public int getLayoutResID() {
        return R.layout.fragment_mr_recycler_list;
    }

    @Override
    public boolean updatePage() {
        // Returns false before the views are bound, when materialRefresh is still null.
        if (materialRefresh != null) {
            materialRefresh.autoRefresh();
            return true;
        }
        return false;
    }

    @Override
    public void initAfterViews() {
        printf("initAfterViews");
        initRecyclerView();
        checkAndDoUpdate();
    }

    private void initRecyclerView() {
        adapter = new MyAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        // SimpleCallback(0, RIGHT) allows no drag directions and only right swipes; a completed
        // swipe deletes the row in onSwiped.
        ItemTouchHelper touchHelper = new ItemTouchHelper(mCallback);
        touchHelper.attachToRecyclerView(recyclerView);

        // The adapter also receives refresh events, so loadPage runs against the same listDates it
        // displays.
        materialRefresh.setMaterialRefreshListener(adapter);
    }


    public class MyAdapter extends RecyclerHeaderAdapter implements RecyclerHeaderAdapter.OnItemClickListener {
        @Override
        public void loadPage(final int pageId) {
            PageLoader.phander.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Page 0 is a fresh start: the list is cleared and the pull-refresh indicator
                    // stopped, while any other page stops the load-more indicator instead; either
                    // way the 19 strings are then appended.
                    if (pageId == 0) {
                        listDates.clear();
                        materialRefresh.finishRefresh();
                    } else {
                        materialRefresh.finishRefreshLoadMore();
                    }
                    // pageIndex feeds both setLoadMore and the auto-fill check below.
                    pageIndex = pageId;
                    for (String str : testStr) {
                        listDates.add(str);
                    }
                    adapter.notifyDataSetChanged();
                    // Load more stays on while pageIndex is 0 to 5: after page 5 it is on, after
                    // page 6 it is off.
                    materialRefresh.setLoadMore(pageIndex<=5);

                    // 100 ms after the update, if the list cannot scroll down (content shorter
                    // than the view) and pageIndex is at most 5, the next page is loaded. Starting
                    // from page 0, this chain stops by page 6 at the latest, that is 7 × 19 = 133
                    // rows before any swipes.
                    PageLoader.phander.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(!materialRefresh.canChildScrollDown() && pageIndex<=5){
                                loadPage(pageIndex+1);
                                materialRefresh.autoRefreshLoadMore();
                            }
                        }
                    }, 100);
                }
            }, 5000);
        }

        @Override
        public int getItemCountC() {
            return listDates.size();
        }

        @Override
        public RecyclerViewHolder onCreateViewHolderC(ViewGroup parent, int viewType) {
            return new RecyclerViewHolder(new SampleListItem(getActivity(), null), this, itemLongClickListener);
        }

        @Override
        public void onBindViewHolderC(RecyclerViewHolder holder, int position) {
            ((SampleListItem)holder.itemView).refreshContent(listDates.get(position));
        }

        @Override
        public void onItemClick(RecyclerHeaderAdapter adapter, RecyclerViewHolder viewHolder, int position) {
            printf("onItemClick position[" + position + "] view[" + viewHolder + "]");
        }
    }

    private RecyclerHeaderAdapter.OnItemClickListener itemLongClickListener = new RecyclerHeaderAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(RecyclerHeaderAdapter adapter, RecyclerHeaderAdapter.RecyclerViewHolder viewHolder, int position) {
        }
    };

    ItemTouchHelper.Callback mCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.RIGHT) {

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder srcVh, RecyclerView.ViewHolder targetVh) {

            //得到拖动ViewHolder的position
            int fromPosition = srcVh.getAdapterPosition();
            //得到目标ViewHolder的position
            int toPosition = targetVh.getAdapterPosition();
            // Swapping neighbour by neighbour shifts the in-between items by one: moving 1 to 3
            // swaps (1,2) then (2,3), so the item from 1 ends at 3 and those from 2 and 3 move up
            // to 1 and 2.
            if (fromPosition < toPosition) {
                //分别把中间所有的item的位置重新交换
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(listDates, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(listDates, i, i - 1);
                }
            }
            // One notifyItemMoved matches the single logical move the swaps produced.
            adapter.notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            // The position is read before removal, and removing from listDates before
            // notifyItemRemoved keeps the adapter count in step with the list.
            int adapterPosition = viewHolder.getAdapterPosition();
            listDates.remove(adapterPosition);
            adapter.notifyItemRemoved(adapterPosition);
        }

        @Override
        public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY,
                                int actionState, boolean isCurrentlyActive) {
            // The default drawing runs first; the fade below applies only while swiping, not
            // dragging.
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            //侧滑时逐渐淡出
            if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                //利用公式计算得到alpha值，然后设置给Item
                float alpha = 1 - Math.abs(dX) / viewHolder.itemView.getWidth();
                // Alpha falls linearly with swipe distance: dX 300 on a 600-pixel-wide row gives 1
                // - 300/600 = 0.5, reaching 0 at the full row width.
                viewHolder.itemView.setAlpha(alpha);
                viewHolder.itemView.setTranslationX(dX);
            }
        }
    };
}

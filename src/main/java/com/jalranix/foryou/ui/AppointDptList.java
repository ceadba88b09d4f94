/*
 * Shows a vertical list of department rows for the appointment screen, with each row drawn by a
 * LabsCardItem. Callers set a click listener with setLabClickListener and then call refreshContent
 * with the list data and the currently chosen department. refreshContent stores both in fields and
 * builds a new adapter, and the adapter reads those shared fields each time it binds a row. With
 * no list data, the view only shows the empty-content text.
 */
package com.jalranix.foryou.ui;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ui.refresh.RecyclerHeaderAdapter;
import com.jalranix.foryou.R;
import com.jalranix.foryou.data.AppointDptListDT;

/**
 * View
 * <p>
 * 预约挂号--科室列表 View
 */
public class AppointDptList extends BaseView {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.none_content_tv)
    TextView noneContentTv;

    private MyAdapter adapter;
    private View.OnClickListener fatherListener;
    private AppointDptListDT dptListDT;
    private AppointDptListDT.DepListEntity selectEntity;

    public AppointDptList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Stored here and handed to each row only when that row is bound, so it must be set before
     * rows are bound to reach them.
     */
    public void setLabClickListener(View.OnClickListener listener) {
        this.fatherListener = listener;
    }

    public void refreshContent(AppointDptListDT.DepListEntity selectEntity, AppointDptListDT dapDT) {
        // Null data, a null typeList and an empty typeList all count as no content. Returning here
        // leaves dptListDT, selectEntity and the adapter as they were before.
        if (dapDT == null || dapDT.typeList == null || dapDT.typeList.size() <= 0) {
            noneContentTv.setVisibility(VISIBLE);
            return;
        }
        noneContentTv.setVisibility(GONE);

        this.dptListDT = dapDT;
        this.selectEntity = selectEntity;

        initRecyclerView();
    }

    private void initRecyclerView() {
        adapter = new MyAdapter();
        RecyclerView.LayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        // The list jumps only when a department was passed in, to the index that getSelectIndex
        // finds for it.
        if (selectEntity != null) {
            recyclerView.scrollToPosition(dptListDT.getSelectIndex(selectEntity));
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.appoint_dpt_list;
    }

    @Override
    public void initAfterViews() {
    }

    public class MyAdapter extends RecyclerHeaderAdapter {
        @Override
        public int getItemCountC() {
            // Guards against the adapter being asked for rows before refreshContent has stored
            // data, giving zero rows.
            return dptListDT != null && dptListDT.typeList != null ? dptListDT.typeList.size() : 0;
        }

        @Override
        public void loadPage(int page) {

        }

        @Override
        public RecyclerViewHolder onCreateViewHolderC(ViewGroup parent, int viewType) {
            return new RecyclerViewHolder(new LabsCardItem(getContext(), null), null, null);
        }

        /**
         * Each row gets the whole list data, its own entry, the list width and the selected
         * entity. getWidth() returns 0 until the RecyclerView has been laid out.
         */
        @Override
        public void onBindViewHolderC(RecyclerViewHolder holder, int position) {
            // Rows are recycled, so when fatherListener is null no listener is set here and a row
            // keeps whatever it had.
            if (fatherListener != null) {
                ((LabsCardItem) holder.itemView).setLabClickListener(fatherListener);
            }

            ((LabsCardItem) holder.itemView).refreshContent(
                    dptListDT,
                    dptListDT.typeList.get(position),
                    recyclerView.getWidth(),
                    selectEntity);
        }
    }
}

/*
 * Shows a list of labels for picking, either in a PopupWindow through PopupWinClient or as dialog
 * content. In single mode a tapped row is reported through SelectListener.onResult and the popup
 * closes. In multi mode taps toggle labels in a selection list, and the ok button reports them as
 * one comma-joined string. The child views and the adapter only exist after onFinishInflate has
 * run, which getPopupSelector does for instances made in code. A PopupWinClient is created when
 * the popup is shown and dropped when it is dismissed, so the dismiss and alpha setters only act
 * while it is shown.
 */
package com.ui;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tool.utils.R;
import com.tool.utils.SYSTools;
import com.ui.refresh.RecyclerHeaderAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/*弹出的 用于选择的 控件*/
public class PopupSelector extends FrameLayout {
    private TextView title_tv;
    private TextView ok_tv;
    private RecyclerView recycler_view;
    private MyAdapter adapter;
    private LinearLayout root_ll;
    private View bgView;
    /**
     * labsList takes the caller's list by reference; mulSelectLabsList holds selected labels, not
     * positions, so equal labels are selected or cleared together.
     */
    private List<String> labsList=new ArrayList<>(),mulSelectLabsList=new ArrayList<>();
    /**
     * Position highlighted and reported in single mode.
     */
    private int index;
    private int resOnId;
    private int resOffId;
    private SelectListener selectListener;
    /**
     * Chooses both the row binding and the click handling in the adapter.
     */
    private boolean isMulti=false;

    public PopupSelector(Context context) {
        this(context, null);
    }

    public PopupSelector(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PopupSelector(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflating with this as root attaches the layout directly under this FrameLayout.
        this.inflate(context, R.layout.popup_selector, this);
    }

    /**
     * Guards against a second lookup, since getPopupSelector calls onFinishInflate by hand and an
     * XML-inflated view gets it from the framework.
     */
    private boolean alreadyInflated_ = false;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            title_tv = (TextView) findViewById(R.id.title_tv);
            ok_tv = (TextView) findViewById(R.id.ok_tv);
            recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
            root_ll = (LinearLayout) findViewById(R.id.root_ll);
            bgView = findViewById(R.id.bg_view);
            initRecyclerView();
        }
    }

    /**
     * Single-select mode; an index outside the list just leaves no row marked with resOnId.
     */
    public PopupSelector refreshContent(List<String> labs, int index, int resOnId, int resOffId) {
        this.labsList = labs;
        this.index = index;
        this.resOnId = resOnId;
        this.resOffId = resOffId;
        isMulti=false;
        ok_tv.setVisibility(GONE);
        adapter.notifyDataSetChanged();
        recycler_view.scrollToPosition(index);
        return this;
    }
    /*数组字符串*/
    public PopupSelector refreshContent(List<String> labs, String selsStr, int resOnId, int resOffId) {
        this.labsList = labs;
        this.resOnId = resOnId;
        this.resOffId = resOffId;
        isMulti=true;
        ok_tv.setVisibility(VISIBLE);
        // With an empty string the selection is replaced by the first label alone.
        // labs must then be non-empty, or get(0) throws.
        if(TextUtils.isEmpty(selsStr)) {
            mulSelectLabsList=new ArrayList<>();
            mulSelectLabsList.add(this.labsList.get(0));
        }
        else
            mulSelectLabsList=new ArrayList<>(Arrays.asList(TextUtils.split(selsStr,",")));

        // Replaces any listener installed earlier by setResetButton, so the ok button becomes the
        // confirm button again.
        ok_tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops on an empty selection, which happens when every toggled label has been
                // turned off again.
                if(mulSelectLabsList.size()<=0){
                    SYSTools.showInfoBox("请选择相应选项！",getContext());
                    return;
                }
                if(selectListener!=null){
                    // Example: labels A and C selected, in that order, are sent as "A,C".
                    selectListener.onMultiResult(false,TextUtils.join(",",mulSelectLabsList));
                }
                dismissPopupWindow();
            }
        });
        adapter.notifyDataSetChanged();
        return this;
    }

    /**
     * Takes over the ok button; call it after refreshContent, since single mode hides the button
     * and multi mode swaps its listener.
     */
    public PopupSelector setResetButton(String str, final OnRefreshListener resetListener) {
        ok_tv.setText(str);
        ok_tv.setVisibility(VISIBLE);
        ok_tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(resetListener!=null){
                    resetListener.doRefresh(null);
                }
                dismissPopupWindow();
            }
        });
        return this;
    }

    public PopupSelector refreshTitle(CharSequence title) {
        title_tv.setText(title);
        return this;
    }

    public PopupSelector setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }


    void initRecyclerView() {
        adapter = new MyAdapter();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recycler_view.setLayoutManager(linearLayoutManager);
        recycler_view.setHasFixedSize(true);
        recycler_view.setAdapter(adapter);
    }

    /**
     * Wraps the content height; a client is created only when none exists, and dismissal resets
     * it.
     */
    public PopupSelector showPopupWindow(View parentView) {
        if (popupWinClient == null) {
            popupWinClient = new PopupWinClient();
        }
        popupWinClient.showWrapPopupWindow(parentView, this);
        return this;
    }

    /**
     * Full-screen variant: a tap on the background dismisses, while the empty listener on root_ll
     * consumes taps on the panel so they do not reach the background.
     */
    public PopupSelector showPopupFullWindow(View parentView) {
        bgView.setVisibility(VISIBLE);
        bgView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopupWindow();
            }
        });
        root_ll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        if (popupWinClient == null) {
            popupWinClient = new PopupWinClient();
        }
        popupWinClient.showMatchPopupWindow(parentView, this);
        return this;
    }

    private PopupWinClient popupWinClient;

    /**
     * Clearing the client makes the next show build a fresh one and turns the alpha and dismiss
     * setters into no-ops until then.
     */
    public void dismissPopupWindow() {
        if (popupWinClient != null) {
            popupWinClient.dismissPopupWindow();
        }
        popupWinClient = null;
    }

    /**
     * Works only after a show call; it also replaces any dismiss listener with one that restores
     * full opacity.
     */
    public void setBgAlpha(float alpha, Activity activity) {
        if (popupWinClient != null)
            popupWinClient.setActivityBgAlpha(alpha, activity);
    }

    /**
     * Has no effect before a show call, because the client is still null.
     */
    public PopupSelector setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        if (popupWinClient != null) {
            popupWinClient.setOnDismissListener(onDismissListener);
        }
        return this;
    }

    /**
     * Views made in code do not get onFinishInflate from the framework, so it is called here to
     * find the child views and build the adapter.
     */
    public static PopupSelector getPopupSelector(Context context) {
        PopupSelector popupSelector = new PopupSelector(context, null);
        popupSelector.onFinishInflate();
        return popupSelector;
    }

    /**
     * Row count, binding and clicks all read the enclosing selector's fields, so refreshContent
     * only needs notifyDataSetChanged to redraw.
     */
    public class MyAdapter extends RecyclerHeaderAdapter implements RecyclerHeaderAdapter.OnItemClickListener {
        @Override
        public int getItemCountC() {
            return labsList.size();
        }

        @Override
        public RecyclerViewHolder onCreateViewHolderC(ViewGroup parent, int viewType) {
            return new RecyclerViewHolder(BaseListItem.getSelfInstance(getContext()), this, null);
        }

        @Override
        public void onBindViewHolderC(RecyclerViewHolder holder, final int position) {
            // Multi mode marks a row when its label is in the selection; single mode marks only
            // the row at index.
            if(isMulti){
                ((BaseListItem) holder.itemView).setContent(labsList.get(position), "")
                        .divInvisible()
                        .setArrow(mulSelectLabsList.contains(labsList.get(position)) ? (resOnId) : (resOffId));
            }else {
                ((BaseListItem) holder.itemView).setContent(labsList.get(position), "")
                        .divInvisible()
                        .setArrow((position == index) ? (resOnId) : (resOffId));
            }
        }

        @Override
        public void loadPage(int page) {

        }

        @Override
        public void onItemClick(RecyclerHeaderAdapter adapter, RecyclerViewHolder viewHolder, int position) {
            if(isMulti){
                // remove returns false when the label was not selected, and then the label is
                // added, so each tap toggles it.
                if(!mulSelectLabsList.remove(labsList.get(position))){
                    mulSelectLabsList.add(labsList.get(position));
                }
                this.notifyDataSetChanged();
            }else {
                // Stores the tapped position before reporting it, so a later refresh in single
                // mode marks it.
                index = position;
                if(selectListener!=null){
                    selectListener.onResult(false,index);
                }
                dismissPopupWindow();
            }
        }
    }

    /**
     * In the shown calls isCancel is always passed as false.
     */
    public interface SelectListener {
        void onResult(boolean isCancel, int index);
        void onMultiResult(boolean isCancel, String str);
    }
}

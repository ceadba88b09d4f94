/*
 * Shows a duty roster as a list with sticky section headers, and offers a popup for choosing a
 * department. The department list comes in through the launching Intent, and its first entry is
 * the starting selection. Row data and section tables come from the shared DutyListDT instance,
 * which the adapter reads on every call. The adapter finds each row's section by searching the
 * section start positions; that section index serves as both the header id and the index into the
 * header labels. An expand/collapse executor animates a row's height and keeps each view's first
 * measured height in a weak map.
 */
package com.jalranix.foryou;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ui.PopupSelector;
import com.jalranix.foryou.data.BaseDT;
import com.jalranix.foryou.data.DptListDT;
import com.jalranix.foryou.data.DutyListDT;
import com.jalranix.foryou.ui.DutyListItem;

import java.util.ArrayList;
import java.util.WeakHashMap;

import se.emilsjolander.stickylistheaders.ExpandableStickyListHeadersListView;
import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * Views are bound in onCreate; list setup waits for initAfterViews so that the bound views exist
 * first.
 */
public class DutyActivity extends RootActivity
{


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.filter_tv)
    TextView filterTv;
    @BindView(R.id.sticky_list)
    StickyListHeadersListView stickyList;
    @BindView(R.id.sticky_expand_list)
    ExpandableStickyListHeadersListView stickyExpandList;
    /**
     * Created in initAfterViews, not in the constructor, because building it needs a Context and
     * fills the shared section data.
     */
    private TestBaseAdapter mAdapter;

    private DptListDT dptListDT;
    /**
     * Position of curDptItem within dptListDT.resultlist; it is the row the popup marks as
     * selected.
     */
    private int selectorIndex;
    /**
     * Built on the first filter click and reused afterwards, so its order matches
     * dptListDT.resultlist index for index.
     */
    private ArrayList<String> labList;
    private DptListDT.DptEntity curDptItem;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Intent must carry a DptListDT whose resultlist holds at least one entry, because
        // index 0 is read on the next line.
        dptListDT= BaseDT.readObjFromIntent(getIntent(),DptListDT.class);
        // The first department is the default selection until the user picks another in the popup.
        curDptItem=dptListDT.resultlist.get(0);
        setContentView(R.layout.activity_duty);
        // Binding must follow setContentView because it looks the annotated views up in the layout
        // just inflated.
        ButterKnife.bind(this);
    }

    @Override
    void initAfterViews() {

        printf("AfterViews");
        setCommonToolbar(toolbar,"");

        mAdapter =new TestBaseAdapter(this);


        // Lets rows scroll beneath the pinned header instead of being pushed below it.
        stickyList.setDrawingListUnderStickyHeader(true);
        stickyList.setAdapter(mAdapter);
    }

    /**
     * Animates a view's layout height between 0 and its first measured height, and sets its
     * visibility when the animation ends.
     */
    class AnimationExecutor implements ExpandableStickyListHeadersListView.IAnimationExecutor {

        @Override
        public void executeAnim(final View target, final  int animType) {
            // Expanding an already visible view, or collapsing one that is not visible, returns at
            // once, so a repeated request does not restart the animation.
            if(ExpandableStickyListHeadersListView.ANIMATION_EXPAND == animType && target.getVisibility() == View.VISIBLE) {
                return;
            }
            if(ExpandableStickyListHeadersListView.ANIMATION_COLLAPSE == animType && target.getVisibility() != View.VISIBLE) {
                return;
            }

            // Only the first call for a view stores its height, so later calls reuse that height
            // even while the view sits at 0 mid-collapse. A view measured at 120 px keeps
            // animating between 0 and 120 on every toggle.
            if (mOriginalViewHeightPool.get(target) == null) {
                mOriginalViewHeightPool.put(target, target.getHeight());
            }

            final int viewHeight = mOriginalViewHeightPool.get(target);
            float animStartY = animType == ExpandableStickyListHeadersListView.ANIMATION_EXPAND ? 0f : viewHeight;
            float animEndY = animType == ExpandableStickyListHeadersListView.ANIMATION_EXPAND? viewHeight : 0f;

            final ViewGroup.LayoutParams lp = target.getLayoutParams();
            ValueAnimator animator = ValueAnimator.ofFloat(animStartY, animEndY);
            animator.setDuration(200);
            // The view is made visible before the first frame so that the growing or shrinking
            // height is drawn, even when collapsing.
            target.setVisibility(View.VISIBLE);
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    if(animType == ExpandableStickyListHeadersListView.ANIMATION_EXPAND) {
                        target.setVisibility(View.VISIBLE);
                    } else {
                        target.setVisibility(View.GONE);
                    }
                    // Restores the full height after the animation; a collapsed view stays hidden
                    // through GONE, not through a zero height.
                    target.getLayoutParams().height = viewHeight;
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    // Each frame truncates the animated float to whole pixels and asks for a new
                    // layout so the parent reflows.
                    lp.height = ((Float) valueAnimator.getAnimatedValue()).intValue();
                    target.setLayoutParams(lp);
                    target.requestLayout();
                }
            });

            animator.start();
        }
    }

    /**
     * Weak keys let recycled or discarded row views be collected without the cache holding them in
     * memory.
     */
    WeakHashMap<View, Integer> mOriginalViewHeightPool = new WeakHashMap<View, Integer>();

    /**
     * Gets its rows and section tables from the shared DutyListDT: all_doc_list holds the rows,
     * mSectionIndices the first position of each section in ascending order, and mSectionLab one
     * label per section.
     */
    public class TestBaseAdapter extends BaseAdapter implements StickyListHeadersAdapter, SectionIndexer  {
        private final Context mContext;
        private LayoutInflater mInflater;
        private DutyListDT dutyListDT;

        public TestBaseAdapter(Context context) {
            mContext = context;
            dutyListDT=DutyListDT.getInstance(context);
            // Fills the section arrays that getSectionForPosition and getHeaderView depend on, so
            // it runs before any list call.
            dutyListDT.initStickyData();
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return dutyListDT.all_doc_list.size();
        }

        @Override
        public Object getItem(int position) {
            return dutyListDT.all_doc_list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // New rows are DutyListItem views; a recycled view is reused and only has its
                // content replaced.
                convertView = new DutyListItem(getActivity(),null);
            }
            ((DutyListItem)convertView).refreshContent(dutyListDT.all_doc_list.get(position));
            return convertView;
        }

        @Override
        public View getHeaderView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // The parent is passed with attachToRoot false so the layout's parameters apply
                // while the list still attaches the header itself.
                convertView = mInflater.inflate(R.layout.duty_list_lab, parent, false);
            }
            printf("getHeaderView"+position);
            ((TextView)convertView.findViewById(R.id.lab_tv))
                    .setText(dutyListDT.mSectionLab[getSectionForPosition(position)]);

            return convertView;
        }

        @Override
        public long getHeaderId(int position) {
            printf("getHeaderId"+position+"return"+getSectionForPosition(position));
            // Rows in the same section return the same id, so the list draws one header for each
            // run of equal ids.
            return getSectionForPosition(position);
        }

        @Override
        public int getPositionForSection(int sec) {
            // With no sections, position 0 is returned and the array is never indexed.
            if(dutyListDT.mSectionIndices.length==0){
                return 0;
            }
            // Out-of-range sections are clamped. With starts {0,3,7}, section 5 becomes 2 and
            // returns 7, and section -1 becomes 0 and returns 0.
            if(sec >= dutyListDT.mSectionIndices.length){
                sec=dutyListDT.mSectionIndices.length-1;
            }else if(sec<0){
                sec=0;
            }
            printf("getPositionForSection"+sec+"getPositionForSection"+dutyListDT.mSectionIndices[sec]);
            return dutyListDT.mSectionIndices[sec];
        }

        @Override
        public int getSectionForPosition(int pos) {
            // Returns the last section whose start is at or below pos. With starts {0,3,7}, pos 5
            // stops at i=2 (5<7) and returns 1, while pos 8 matches no start and falls through to
            // 2. A pos below the first start returns -1.
            for (int i = 0; i < dutyListDT.mSectionIndices.length; i++) {
                if (pos < dutyListDT.mSectionIndices[i]) {
                    printf("getSectionForPosition"+pos+"getPositionForSection"+(i-1));
                    return i - 1;
                }
            }
            printf("getSectionForPosition"+pos+"getPositionForSection"+(dutyListDT.mSectionIndices.length-1));
            return dutyListDT.mSectionIndices.length - 1;
        }

        @Override
        public Object[] getSections() {
            return dutyListDT.mSectionLab;
        }

        class HeaderViewHolder {
            TextView text;
        }

    }

    @OnClick(R.id.filter_tv)
    void filter_tv(){
        PopupSelector popupSelector= PopupSelector.getPopupSelector(getActivity());
        // The list and the starting index are computed once; later opens reuse selectorIndex as
        // updated by onResult.
        if(labList==null){
            labList=new ArrayList<>();
            for(int i=0;i< dptListDT.resultlist.size();i++){
                DptListDT.DptEntity itemNode=dptListDT.resultlist.get(i);
                labList.add(itemNode.departmentName);
                // Matches on departmentNO, not on the entity object, to find where the current
                // department sits in the list.
                if(curDptItem.departmentNO.equals(itemNode.departmentNO)){
                    selectorIndex=i;
                }
            }
        }
        popupSelector.refreshTitle("更换科室");
        popupSelector.refreshContent(labList,selectorIndex
                ,R.drawable.select_on
                ,R.drawable.select_off);
        popupSelector.setSelectListener(new PopupSelector.SelectListener() {
            @Override
            public void onResult(boolean isCancel,int selectIndex) {
                // Cancelling keeps the previous selection, label and department.
                if(isCancel){
                    return;
                }
                selectorIndex=selectIndex;
                filterTv.setText("专家门诊表:"+labList.get(selectorIndex));
                // The popup index maps straight onto resultlist because labList was built in the
                // same order.
                curDptItem= dptListDT.resultlist.get(selectorIndex);
            }

            @Override
            public void onMultiResult(boolean isCancel, String selectID) {

            }
        });
        popupSelector.showPopupWindow(filterTv);
    }

}

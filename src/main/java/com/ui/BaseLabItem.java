/*
 * Shows one filter label as a tappable chip whose background and text colour follow one of three
 * states: default, selected, or open while a picker is showing. setContent stores the InputDT and,
 * by its action code, wires the click to a toggle, a single-choice popup or a multi-choice dialog.
 * Each path updates the label text, notifies the parent listener with the InputDT, recomputes the
 * state from whether the InputDT yields a key for the current label, and calls refreshPage to
 * redraw. Child views are bound in onFinishInflate, which has to run before setContent.
 */
package com.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tool.utils.DConst;
import com.tool.utils.R;

import java.util.List;

public class BaseLabItem extends FrameLayout {
    private static final int Status_Default=0;//处于默认状态
    private static final int Status_Select=1;//处于选择状态
    private static final int Status_Open=2;//处于展开状态
    private LinearLayout rootLl;
    private View bgView;
    private ImageView iconIv;
    private TextView labTv;
    private InputDT inputDT;
    /**
     * Current visual state; refreshPage reads it, and each interaction ends by recomputing it and
     * redrawing.
     */
    private int status=Status_Default;
    private int defBgResId=R.drawable.select_r_grey100;
    private int openBgResId=R.drawable.select_r_grey100;
    private int selBgResId=R.drawable.select_r_red400_b;
    /********************多选操作变量*************************/
    private List<String> labList;
    /**
     * Index into labList of the entry shown; passed to the single-choice popup as the preselected
     * row and set from its result.
     */
    private int selectorIndex;//选择项
    /********************控制变量*************************/
    private boolean alreadyInflated_=false;
    /**
     * One listener shared by all three modes; the latest setContent call replaces it.
     */
    private OnRefreshListener fatherRefreshListener;//刷新回调接口

    public static BaseLabItem getSelfInstance(Context context){
        BaseLabItem baseLabItem=new BaseLabItem(context);
        // A view built in code is not inflated from XML, so onFinishInflate is called here to bind
        // the child views; without it labTv and the others stay null and setContent fails.
        baseLabItem.onFinishInflate();//初始化，完成视图加载
        return baseLabItem;
    }
    public BaseLabItem(Context context) {
        this(context,null);
    }

    public BaseLabItem(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public BaseLabItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.base_lab_item,this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if(!alreadyInflated_){
            alreadyInflated_=true;
            iconIv=(ImageView)findViewById(R.id.icon_iv);
            labTv=(TextView)findViewById(R.id.lab_tv);
            rootLl=(LinearLayout)findViewById(R.id.root_ll);
            bgView=findViewById(R.id.bg_view);
            refreshPage();
        }
    }
    private  void refreshPage(){
        // Returns early until setContent has stored an InputDT, so the first redraw from
        // onFinishInflate does nothing on a fresh item.
        if(inputDT==null||bgView==null)return;
        FrameLayout.LayoutParams lp=(FrameLayout.LayoutParams)bgView.getLayoutParams();//拿到父部局的参数
        switch (status){
            case Status_Select:
                lp.topMargin=DConst.getDimenPx(getContext(),R.dimen.base_space1);
                lp.leftMargin=lp.topMargin;
                lp.rightMargin=lp.topMargin;
                lp.bottomMargin=lp.topMargin;
                bgView.setLayoutParams(lp);
                bgView.setBackgroundResource(selBgResId);
                labTv.setTextColor(getResources().getColor(R.color.blue500));
                break;
            case Status_Open:
                // The open state keeps the top and side margins but sets the bottom one to zero,
                // so the background reaches the item's bottom edge.
                lp.topMargin=DConst.getDimenPx(getContext(),R.dimen.base_space1);
                lp.leftMargin=lp.topMargin;
                lp.rightMargin=lp.topMargin;
                lp.bottomMargin=0;
                bgView.setLayoutParams(lp);
                bgView.setBackgroundResource(openBgResId);
                labTv.setTextColor(getResources().getColor(R.color.grey900));
                break;
            case Status_Default:
            default:
                lp.topMargin=DConst.getDimenPx(getContext(),R.dimen.base_space1);
                lp.leftMargin=lp.topMargin;
                lp.rightMargin=lp.topMargin;
                lp.bottomMargin=lp.topMargin;
                bgView.setLayoutParams(lp);
                bgView.setBackgroundResource(defBgResId);
                labTv.setTextColor(getResources().getColor(R.color.grey900));
                break;
        }
    }
    /**
     * A null InputDT leaves the item unchanged. The label shows defTxt, or inputDT.lab when defTxt
     * is empty; getLab() then reads that text back, so each init method receives whichever was
     * shown. Codes 2 and 8 give a single-choice popup, 4 and 16 a multi-choice dialog, 256 a
     * toggle; any other code sets no click handler and leaves the status as it was.
     */
    public BaseLabItem setContent(InputDT inputDT, CharSequence defTxt,OnRefreshListener refreshListener){
        if(inputDT==null)return this;
        this.inputDT=inputDT;
        labTv.setText(TextUtils.isEmpty(defTxt)?inputDT.lab:defTxt);
        switch (inputDT.action){
            case 2:initContentRadioType(getLab(),inputDT.selectCons,refreshListener);break;//下拉
            case 4:initContentCheckType(getLab(),inputDT.selectCons,refreshListener);break;
            case 8:initContentRadioType(getLab(),inputDT.selectCons,refreshListener);break;//下拉
            case 16:initContentCheckType(getLab(),inputDT.selectCons,refreshListener);break;
            case 256:initContentSwitchType(defTxt,refreshListener);break;//开关
        }
        refreshPage();//刷新页面
        return this;
    }
    /**
     * Passing -1 keeps the current resource for that state. The new backgrounds only appear on the
     * next refreshPage, since this method does not redraw.
     */
    public BaseLabItem setDefIcon(int defRid,int selIcon,int openRid){
        if(defRid!=-1)this.defBgResId=defRid;
        if(selIcon!=-1)this.selBgResId=selIcon;
        if(openRid!=-1)this.openBgResId=openRid;
        return this;
    }
    /***
     * 设置icon,如果值为-1，所隐藏
     */
    public BaseLabItem setIcon(int resId){
        if(resId==-1){
            iconIv.setVisibility(View.GONE);
        }else{
            iconIv.setVisibility(View.VISIBLE);
            iconIv.setImageResource(resId);
        }
        return this;
    }
    public String getLab(){
        return labTv.getText().toString();
    }
    public void setLab(String lab){
        labTv.setText(lab);
    }
    public InputDT getInputDT(){
        return inputDT;
    }
    /**************************************************开关类型开始处********************************************************/
    /***
     * 初始化开关类型，是开/否关
     * @param refreshListener
     */
    private void initContentSwitchType(CharSequence defTxt,OnRefreshListener refreshListener){
        fatherRefreshListener=refreshListener;
        // Starts selected only when defTxt equals inputDT.lab exactly, e.g. defTxt "Free" with lab
        // "Free"; a null defTxt gives the default state.
        status=inputDT.lab.equals(defTxt)?Status_Select:Status_Default;
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is notified before the status flips, then the chip is redrawn in
                // the new state.
                if(fatherRefreshListener!=null)fatherRefreshListener.doRefresh(inputDT);
                status=(status==Status_Select)?Status_Default:Status_Select;
                refreshPage();
            }
        });
    }
    /**************************************************单选单选开始处********************************************************/
    /***
     * 初始化单选和下拉类型
     * @param lab
     * @param labList
     * @param refreshListener
     */
    private void initContentRadioType(String lab, List<String> labList,OnRefreshListener refreshListener){
        fatherRefreshListener=refreshListener;
        // Starts selected when getSelectKey finds a non-empty key for the shown label, otherwise
        // in the default state.
        status=TextUtils.isEmpty(inputDT.getSelectKey(lab))?Status_Default : Status_Select;//初始化成默认状态或者选择状态
        //如果输入对象中有标签栏取用输入的，否则默认的内容
        if(!TextUtils.isEmpty(lab))labTv.setText(lab);
        this.labList=labList;
        // Aligns selectorIndex with the shown label so the popup opens on that row.
        updateIndex();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                radioSelect();
            }
        });
    }
    /***
     * 下拉单选框选择
     */
    private void radioSelect(){
        if(labList==null)return;
        // Marked open and redrawn before the popup appears; the dismiss listener below recomputes
        // the status, so closing without a choice returns to default or selected instead of
        // staying open.
        status=Status_Open;//处于展开状态
        refreshPage();
        PopupSelector.getPopupSelector(getContext())
                .refreshTitle(inputDT.lab).refreshContent(labList,selectorIndex,R.drawable.select_on,R.drawable.select_off)
                .setSelectListener(new PopupSelector.SelectListener() {
                    @Override
                    public void onResult(boolean cancel, int position) {
                        if(cancel)return;
                        // A chosen row becomes both the index and the label text, and the status
                        // is then derived from getSelectKey of that new label; a cancelled result
                        // changes nothing.
                        selectorIndex=position;
                        labTv.setText(labList.get(selectorIndex));
                        if(fatherRefreshListener!=null)fatherRefreshListener.doRefresh(inputDT);
                        status=TextUtils.isEmpty(inputDT.getSelectKey(getLab()))?Status_Default : Status_Select;//初始化成默认状态或者选择状态
                        refreshPage();
                    }

                    @Override
                    public void onMultiResult(boolean cancel,String text) {

                    }
                }).setResetButton("重置",new OnRefreshListener() {
            @Override
            public boolean doRefresh(Object object) {
                // Reset: without a default key the label goes back to inputDT.lab, the status to
                // default and the index to row 0; with one, the label becomes getDefSelectValue()
                // and the index is searched again, while the status stays as it is until dismissal
                // recomputes it. The parent is notified in both cases.
                if(inputDT==null||!inputDT.hasDefKey()){
                    labTv.setText(inputDT.lab);
                    status=Status_Default;
                    selectorIndex=0;
                }else{
                    labTv.setText(inputDT.getDefSelectValue());
                    updateIndex();
                }
                if(fatherRefreshListener!=null)fatherRefreshListener.doRefresh(inputDT);
                refreshPage();
                return false;
            }
        }).showPopupFullWindow(this).setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                status=TextUtils.isEmpty(inputDT.getSelectKey(getLab()))?Status_Default : Status_Select;//初始化成默认状态或者选择状态
                refreshPage();
            }
        });
    }
    /***
     * 刷新list的下标
     */
    private  void updateIndex(){
        // Linear search for the first entry equal to the label; if none matches, selectorIndex
        // keeps its previous value, which is 0 on a new item. With entries "A", "B", "C" and label
        // "B" the index becomes 1.
        String key=getLab();
        for(int i=0;i<labList.size();i++){
            if(labList.get(i).equals(key)){
                selectorIndex=i;
                break;
            }
        }
    }
    /**************************************************多选单选开始处********************************************************/
    /***
     * 初始化复选框内容
     * @param lab
     * @param labList
     */
    private void initContentCheckType(String lab, List<String> labList,OnRefreshListener refreshListener){
        labTv.setVisibility(View.VISIBLE);
        // Same start-state rule as the single-choice type but using getMultiSelectKeys; this path
        // does not call updateIndex.
        status=TextUtils.isEmpty(inputDT.getMultiSelectKeys(lab))?Status_Default : Status_Select;//初始化成默认状态或者选择状态
        fatherRefreshListener=refreshListener;
        //如果输入对象中有标签栏取用输入的，否则默认的内容
        if(!TextUtils.isEmpty(lab))labTv.setText(lab);
        this.labList=labList;
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                checkSelect();
            }
        });
    }

    /***
     * 执行多选框选择操作
     */
    private void checkSelect(){
        // Unlike the single-choice path, an empty list also stops here. The dialog is given the
        // current label text rather than selectorIndex.
        if(labList==null||labList.size()<=0)return;
        status=Status_Open;//处于展开状态
        refreshPage();
        new PopupSelectorDialog(getContext())
                .refreshTitle(inputDT.lab).refreshContent(labList,getLab(),R.drawable.select_mul_on,R.drawable.select_mul_off)
                .setSelectListener(new PopupSelector.SelectListener() {
                    @Override
                    public void onResult(boolean cancel, int position) {
                        if(cancel)return;
                        selectorIndex=position;
                        labTv.setText(labList.get(selectorIndex));
                        if(fatherRefreshListener!=null)fatherRefreshListener.doRefresh(inputDT);
                        status=TextUtils.isEmpty(inputDT.getMultiSelectKeys(getLab()))?Status_Default : Status_Select;//初始化成默认状态或者选择状态
                        refreshPage();
                    }

                    @Override
                    public void onMultiResult(boolean cancel,String text) {
                        if(cancel)return;
                        labTv.setText(text);
                        if(fatherRefreshListener!=null)fatherRefreshListener.doRefresh(inputDT);
                    }
                }).setDimissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                status=TextUtils.isEmpty(inputDT.getMultiSelectKeys(getLab()))?Status_Default : Status_Select;//初始化成默认状态或者选择状态
                refreshPage();
            }
        }).show();
    }
}

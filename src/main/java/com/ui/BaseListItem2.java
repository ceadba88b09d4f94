/*
 * A form row view like BaseListItem, inflated from base_list_item2, but with no count badge. Empty
 * content is hidden with GONE, so it takes no space. The text size presets make the content one
 * step smaller than the label, the padding setters are named setPad*, and the static helpers leave
 * the divider alone. The choice flow is the same: setContent with an InputDT stores the options
 * and a click listener that opens PopupSelectorDialog, writes the pick into the content text and
 * notifies the parent listener. addContentToMap then converts that text into a map entry under
 * postKey.
 */
package com.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnerel.loader.ImageLoader;
import com.tool.utils.DConst;
import com.tool.utils.R;
import com.tool.utils.SYSTools;

import java.util.List;
import java.util.Map;

public class BaseListItem2 extends FrameLayout {

	/**
	 * Guards onFinishInflate so the view lookups run once, also when getSelfInstance has called it
	 * first.
	 */
	private boolean alreadyInflated_ = false; 
	
	private OnRefreshListener fatherRefreshListener;		//父级刷新接口
	private InputDT inputDT;								//传过来的原输入类型
	private TextView labTv, contentTv;						//输入项的显示内容
	private ImageView iconIv, arrowIv;						//置于内容左端的图片及箭头
	private View hDiv;										//是否显示底部的分割线
	/**
	 * Row container that receives padding and background, not this FrameLayout.
	 */
	private LinearLayout rootLl;
	
	private List<String> labList;							//如果是选择类型的话,需要得到其处理后的显示内容
	private int selectorIndex;								//选择的项的索引
	
    public BaseListItem2(Context context) {
        this(context, null, 0);
    }

    public BaseListItem2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseListItem2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Puts base_list_item2 under this view; the view fields are null until onFinishInflate
        // binds them.
        inflate(context, R.layout.base_list_item2,this);
    }

    //完成inflate后做的事情
    @Override
	protected void onFinishInflate(){     
        super.onFinishInflate(); 
        
        //防止多次加载
        if(!alreadyInflated_){
            alreadyInflated_ = true;  
            
            iconIv = (ImageView)findViewById(R.id.icon_iv);
            arrowIv = (ImageView)findViewById(R.id.arrow_iv);
            labTv = (TextView)findViewById(R.id.lab_tv);
            contentTv = (TextView)findViewById(R.id.content_tv); 
            rootLl = (LinearLayout)findViewById(R.id.root_ll); 
            hDiv = findViewById(R.id.h_div); 
        }
    } 
	
	/**
	 * 设置输入项
	 */
	public BaseListItem2 setContent(InputDT inputDT, CharSequence content, OnRefreshListener fatherRefreshListener){
		if(inputDT == null) return this;
		this.inputDT = inputDT;
		
		// Actions 2 and 8 use the single-pick dialog, 4 and 16 the multi-pick one; empty content
		// becomes the placeholder 请选择, which addContentToMap refuses.
		switch(inputDT.action){
         case 2:
         case 8: 	
        	 setContent(inputDT.lab,
        			 TextUtils.isEmpty(content) ? "请选择" : content);
        	 // Called after setContent so the index is matched against the text just shown.
        	 initContentRadioType(getContent(), inputDT.selectCons, fatherRefreshListener);
             break;
         case 4:
         case 16:
        	 // Called before setContent, so it reads the previous text; setContent then overwrites
        	 // the text, while the option list and listener set here stay.
        	 initContentCheckType(getContent(), inputDT.selectCons, fatherRefreshListener);
        	 setContent(inputDT.lab,
        			 TextUtils.isEmpty(content) ? "请选择" : content);
        	 break;
        
         default: setContent(inputDT.lab, content);
		}
		
		return this;
	}
	
	/**
	 * 设置输入项
	 */
	public BaseListItem2 setContent(CharSequence lab, CharSequence content){
		if(TextUtils.isEmpty(lab)){
			labTv.setVisibility(View.GONE);
		}else{
			labTv.setVisibility(View.VISIBLE);
    		labTv.setText(lab);
    	}
			
		// GONE removes the content from the layout entirely, so the label can take the full width.
		if(TextUtils.isEmpty(content)){
			contentTv.setVisibility(View.GONE);
		}else{
			contentTv.setVisibility(View.VISIBLE);
			contentTv.setText(content);
		}
		
		//设置默认的箭头及Icon
		iconIv.setVisibility(View.GONE);
		arrowIv.setVisibility(View.GONE);
		
		return this;
	}
	
	public BaseListItem2 setTextCol(int labCol, int contentCol){
		labTv.setTextColor(labCol);
		contentTv.setTextColor(contentCol);
		return this;
	}
	
	public BaseListItem2 setTextBig(){
		// Label and content get separate sizes, e.g. here font_normal1 for the label and
		// font_normal2 for the content.
		return setTextSize(R.dimen.font_normal1, R.dimen.font_normal2);
	}
	
	public BaseListItem2 setTextNormal(){
		return setTextSize(R.dimen.font_normal2, R.dimen.font_small1);
	}
	
	public BaseListItem2 setTextSmall(){
		return setTextSize(R.dimen.font_small1, R.dimen.font_small2);
	}
	
	//分别设置标题和内容的文字大小
	private BaseListItem2 setTextSize(int resIdLab, int resIdContent){
		// getDimension yields pixels, hence PX units, so the value is not scaled again.
		labTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(resIdLab));
		contentTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(resIdContent));
		return this;
	}
	
	public BaseListItem2 divGone(){
		hDiv.setVisibility(View.GONE);
		return this;
	}
	
	public BaseListItem2 divInvisible(){
		hDiv.setVisibility(View.INVISIBLE);
		return this;
	}
	
	//设置icon大小
	private BaseListItem2 setIconSize(int iconSizeDp, int iconRightMargin, int iconRes){
		// -1 hides the icon; the size and margin below are applied either way.
		if(iconRes == -1){
			iconIv.setVisibility(View.GONE);
		}else{
			iconIv.setVisibility(View.VISIBLE);
			iconIv.setImageResource(iconRes);
		}
		
		LinearLayout.LayoutParams ivParams = (LinearLayout.LayoutParams)iconIv.getLayoutParams();
		// Height and width are the same value, e.g. setIcon20dp gives a 20 square with a right
		// margin of 10, both through DConst.getPx.
		ivParams.height = DConst.getPx(iconSizeDp);
		ivParams.rightMargin = DConst.getPx(iconRightMargin);
		ivParams.width = ivParams.height;
		
		iconIv.setLayoutParams(ivParams);
		return this;
	}
	
	public BaseListItem2 setIcon20dp(int iconRes){
		return setIconSize(20, 10, iconRes);
	}
	
	public BaseListItem2 setIcon36dp(int iconRes){
		return setIconSize(36, 16, iconRes);
	}
	
	public BaseListItem2 setIcon48dp(int iconRes){
		return setIconSize(48, 16, iconRes);
	}
	
	//设置Icon的透明度
	public BaseListItem2 setIconTrans48(){
		iconIv.setAlpha(0.48f);
		return this;
	}
	
	public BaseListItem2 setArrow(int arrowRes){
		// -1 hides the arrow instead of loading a resource.
		if(arrowRes == -1){
			arrowIv.setVisibility(View.GONE);
		}else{
			arrowIv.setVisibility(View.VISIBLE);
			arrowIv.setImageResource(arrowRes);
		}
		
		return this;
	}
	
	/*****************************************
	 * 网络加载icon和arrow,注意需要事先设置其大小
	 * @param iconUrl
	 * @param arrowUrl
	 * @return
	 */
	public BaseListItem2 loadIconAndArrow(String iconUrl, String arrowUrl, ImageLoader imageLoader){
		//加载icon
		if(!TextUtils.isEmpty(iconUrl)){
			// The icon becomes visible only for a non-empty URL; an empty one leaves its current
			// visibility.
			iconIv.setVisibility(View.VISIBLE);
			imageLoader.loadImage(iconUrl, iconIv, null, 1, null); 
		}
		
		//加载Arrow
		if(!TextUtils.isEmpty(arrowUrl)){
			arrowIv.setVisibility(View.VISIBLE);
			imageLoader.loadImage(arrowUrl, arrowIv, null, 1, null);
		}
			
		return this;
	}
	
	public BaseListItem2 setBg(int bgRes){
		rootLl.setBackgroundResource(bgRes);
		return this;
	}
	
	//根据dimen资源设置xy方向的内边距
	private BaseListItem2 setPadding( int dimexId, int dimeyId){
		int xpad = 0, ypad = 0;
		// -1 keeps that side at 0; x pads left and right, y top and bottom, e.g. setPad10x5 uses
		// base_space2 and base_space1.
		if(dimexId != -1) xpad = getResources().getDimensionPixelOffset(dimexId);
		if(dimeyId != -1) ypad = getResources().getDimensionPixelOffset(dimeyId);
		rootLl.setPadding(xpad, ypad, xpad, ypad);
		return this;
	}
	
	//16dp x 10dp
	public BaseListItem2 setPad16x10(){
		return setPadding(R.dimen.base_space3, R.dimen.base_space2);
	}
	
	//10dp 10dp
	public BaseListItem2 setPad10x10(){
		return setPadding(R.dimen.base_space2, R.dimen.base_space2);
	}
	
	//10dp 5dp
	public BaseListItem2 setPad10x5(){
		return setPadding(R.dimen.base_space2, R.dimen.base_space1);
	}
	
	public BaseListItem2 setPad0x0(){
		return setPadding(R.dimen.base_none, R.dimen.base_none);
	}
	
	
	/*******************事件交互或更新******************/
	public BaseListItem2 addClickListener(OnClickListener onClickListener){
		setOnClickListener(onClickListener); 
		return this;
	}
	
	/*************************复用相关*****************************/
	//是否未选取
	public boolean isNoneSelect(){ 
		// No InputDT means it never reports unselected; otherwise InputDT judges the shown text.
		return inputDT == null ? false : inputDT.isDefNoneValue(getContent());
	}
	
	//得到输入项的内容
	public String getContent() { 
		return contentTv.getText().toString();
	} 
	
	//得到DT对象
	public InputDT getInputDT(){
		return inputDT;
	}
	
	//移除Dt对象
	public BaseListItem2 removeInputDT(){
		inputDT = null;
		// Clearing the listener keeps a recycled row from opening the old selector or refreshing
		// the old parent.
		setOnClickListener(null);
		return this;
	}
	
	/*************************不对外, 但可复用*******************************/
	/****************************************
	 * 初始化单选项截面,并给予第一次赋值
	 * @param initContent
	 * @param selectCons
	 * @param fatherRefreshListener
	 */
	public void initContentRadioType(String initContent, List<String> selectCons, OnRefreshListener fatherRefreshListener){ 
		contentTv.setVisibility(View.VISIBLE);
		
		this.fatherRefreshListener = fatherRefreshListener;
		
		if(!TextUtils.isEmpty(initContent)){
			contentTv.setText(initContent);
		}
		
		//赋值列表选项
		this.labList = selectCons;
		// selectCons must be non-null. The first matching entry sets selectorIndex; with no match,
		// e.g. the placeholder, the earlier index stays, 0 on a new item.
		for(int i = 0; i < labList.size(); i++){
			if(labList.get(i).equals(initContent)){
				selectorIndex = i;
				break;
			}
		}
		
		//设置按键点击监听器
		setOnClickListener(new OnClickListener() { 
			@Override
			public void onClick(View v) {
				radioSelect(); 
			}
		});
	}
	
	/**
	 * 单选
	 */
	public void radioSelect(){
		if(labList == null) return;
		// Opens the dialog with the label as title and selectorIndex highlighted; a confirmed
		// pick's tag indexes labList for the new text.
		new PopupSelectorDialog(getContext()).refreshTitle(labTv.getText())
			.refreshContent(labList, selectorIndex, R.drawable.select_on, R.drawable.select_off)
			.setSelectListener(new PopupSelector.SelectListener() {
				
				@Override
				public void onResult(boolean isCancelChoice, int tag) {
					// Cancel leaves index and text as they were and skips the parent refresh.
					if(isCancelChoice) return;
					selectorIndex = tag;
					contentTv.setText(labList.get(selectorIndex));
					
					if(fatherRefreshListener != null) fatherRefreshListener.doRefresh(inputDT);
				} 
				
				@Override
				public void onMultiResult(boolean isCancelChoice,
						String exchangedString) {
				}
			}).show();
	}
	
	/*********************************
	 * 初始化多选部分
	 * @param initContent
	 * @param selectCons
	 * @param fatherRefreshListener
	 */
	public void initContentCheckType(String initContent, List<String> selectCons, 
			OnRefreshListener fatherRefreshListener){ 
		contentTv.setVisibility(View.VISIBLE);
		
		this.fatherRefreshListener = fatherRefreshListener;
		
		if(!TextUtils.isEmpty(initContent)) contentTv.setText(initContent);
		
		labList = selectCons;
		
		//选择监听
		setOnClickListener(new OnClickListener() { 
			
			@Override
			public void onClick(View v) {
				checkSelect(); 
			}
		});
	}
	
	/**
	 * 多选
	 */
	public void checkSelect(){
		// Empty or missing options open nothing.
		if(labList == null || labList.size() <= 0) return;
		// The shown text is the preselection, except that the placeholder is sent as an empty
		// string.
		new PopupSelectorDialog(getContext()).refreshTitle(labTv.getText())
			.refreshContent(labList, 
					"请选择".equals(getContent()) ? "" : getContent(), 
					R.drawable.select_mul_on, R.drawable.select_mul_off)
			.setSelectListener(new PopupSelector.SelectListener() {
				
				@Override
				public void onResult(boolean isCancelChoice, int tag) {
					if(isCancelChoice) return;
					
					//设后台数值
					selectorIndex = tag;
					
					//显示出结果
					contentTv.setText(labList.get(selectorIndex));
					
					if(fatherRefreshListener != null) fatherRefreshListener.doRefresh(inputDT);
				}
				
				@Override
				public void onMultiResult(boolean isCancelChoice,
						String exchangedString) {
					// The combined string from the dialog becomes the content; action 4 later
					// turns it into keys via getMultiSelectKeys.
					if(isCancelChoice) return;
					
					//显示结果
					contentTv.setText(exchangedString);
					
					if(fatherRefreshListener != null) fatherRefreshListener.doRefresh(inputDT);
				}
			}).show();
	}
	
	/**
	 * 传一个字典,放入输入项的内容
	 * @param fillDic
	 * @return 是否已放入内容
	 */
	public boolean addContentToMap(Map<String, String> fillDic){
		// Returns false and leaves fillDic untouched without an InputDT. Only actions 2 and 4
		// convert text to keys; 8, 16 and others store the shown text.
		if(inputDT == null) return false;
		// The placeholder means no pick: a message box names the label and the map is left
		// unchanged.
		if("请选择".equals(getContent())){
			SYSTools.showInfoBox("请选择" + inputDT.lab + "!", getContext());
			return false;
		}
			
		//当为string时,使用中文,否则进行转换
		if(inputDT.action == 2)
			fillDic.put(inputDT.postKey, inputDT.getSelectKey(getContent()));
		else if(inputDT.action == 4)
			fillDic.put(inputDT.postKey, inputDT.getMultiSelectKeys(getContent()));
		else 
			fillDic.put(inputDT.postKey, getContent());
		return true;
	}
	
	/**************************************静态方法************************/
	public static BaseListItem2 getSelfInstance(Context context){
		BaseListItem2 item = new BaseListItem2(context, null);
		// Built in code, not from XML, so onFinishInflate must be called here to bind the child
		// views.
		item.onFinishInflate();
		return item;
	}
	
	/**
	 * 更新自身信息，用于纯文本展示
	 * @param item
	 * @param lab
	 * @param content
	 */
	public static BaseListItem2 refreshNoneIconItem(BaseListItem2 item,	String lab,
			CharSequence content) {
		// Content first since it hides icon and arrow, then 10x5 padding and a transparent
		// background; the divider keeps its state.
		return item.setContent(lab, content).setPad10x5().setBg(R.color.trans);
	}
	
	/**
	 * 刷新基本点击操作，右箭头，10*5
	 * @param item
	 * @param lab
	 * @param content
	 * @return
	 */
	public static BaseListItem2 refreshItemClick(BaseListItem2 item, String lab,
			CharSequence content) {
		// The arrow follows setContent, which would hide it again; the divider is not touched.
		return item.setContent(lab, content)
				.setArrow(R.drawable.arrow_d).setPad10x5();
	}
}

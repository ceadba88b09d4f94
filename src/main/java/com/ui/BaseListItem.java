/*
 * A single form row: label, content text, optional left icon, right arrow, count badge and bottom
 * divider, inflated from base_list_item into this FrameLayout. Child views are bound once in
 * onFinishInflate, which runs after XML inflation or when getSelfInstance calls it by hand; every
 * setter needs those views, so none may run earlier. Most setters return this so calls can be
 * chained. setContent with an InputDT picks a mode from its action. For choice actions it stores
 * the option list and a click listener that opens PopupSelectorDialog, writes the pick into the
 * content text and notifies the parent listener. addContentToMap later turns that text into a map
 * entry under postKey.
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

public class BaseListItem extends FrameLayout {

	/**
	 * Set on the first onFinishInflate so the view lookups run only once, even when
	 * getSelfInstance has already called it by hand.
	 */
	private boolean alreadyInflated_ = false; 
	
	private OnRefreshListener fatherRefreshListener;		//父级刷新接口
	private InputDT inputDT;								//传过来的原输入类型
	private TextView labTv, contentTv, numTv;				//输入项的显示内容
	private ImageView iconIv, arrowIv;						//置于内容左端的图片及箭头
	private View hDiv;										//是否显示底部的分割线
	/**
	 * Root row container; the padding and background setters act on it, not on this FrameLayout.
	 */
	private LinearLayout rootLl;
	
	private List<String> labList;							//如果是选择类型的话,需要得到其处理后的显示内容
	private int selectorIndex;								//选择的项的索引
	
    public BaseListItem(Context context) {
        this(context, null, 0);
    }

    public BaseListItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseListItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Attaches base_list_item as children of this view; the view fields stay null until
        // onFinishInflate runs.
        inflate(context, R.layout.base_list_item,this);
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
            numTv = (TextView)findViewById(R.id.num_tv); 
            rootLl = (LinearLayout)findViewById(R.id.root_ll); 
            hDiv = findViewById(R.id.h_div); 
        }
    } 
	
	/**
	 * 设置输入项
	 */
	public BaseListItem setContent(InputDT inputDT, CharSequence content, OnRefreshListener fatherRefreshListener){
		if(inputDT == null) return this;
		this.inputDT = inputDT;
		
		// Actions 2 and 8 go to the single-pick dialog, 4 and 16 to the multi-pick one. Empty
		// content is shown as the placeholder 请选择, which addContentToMap rejects and checkSelect
		// treats as no selection.
		switch(inputDT.action){
         case 2:
         case 8: 	
        	 setContent(inputDT.lab,
        			 TextUtils.isEmpty(content) ? "请选择" : content);
        	 // Runs after setContent, so getContent returns the placeholder or the given text, and
        	 // the option index is matched against that.
        	 initContentRadioType(getContent(), inputDT.selectCons, fatherRefreshListener);
             break;
         case 4:
         case 16:
        	 // Runs before setContent, so the text it reads is what this item showed before;
        	 // setContent then replaces the text, leaving the option list and listener from this
        	 // call in place.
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
	public BaseListItem setContent(CharSequence lab, CharSequence content){
		if(TextUtils.isEmpty(lab)){
			labTv.setVisibility(View.GONE);
		}else{
			labTv.setVisibility(View.VISIBLE);
    		labTv.setText(lab);
    	}
			
		// Empty content is hidden with INVISIBLE, which keeps its space in the row.
		if(TextUtils.isEmpty(content)){
			contentTv.setVisibility(View.INVISIBLE);
		}else{
			contentTv.setVisibility(View.VISIBLE);
			contentTv.setText(content);
		}
		
		//设置默认的箭头及Icon
		iconIv.setVisibility(View.GONE);
		arrowIv.setVisibility(View.GONE);
		
		return this;
	}
	
	public BaseListItem setTextCol(int labCol, int contentCol){
		labTv.setTextColor(labCol);
		contentTv.setTextColor(contentCol);
		return this;
	}
	
	public BaseListItem setTextBig(){
		return setTextSize(R.dimen.font_normal1);
	}
	
	public BaseListItem setTextNormal(){
		return setTextSize(R.dimen.font_normal2);
	}
	
	public BaseListItem setTextSmall(){
		return setTextSize(R.dimen.font_small1);
	}
	
	//设置共同的文字大小
	private BaseListItem setTextSize(int resId){
		// getDimension returns pixels, so the size is applied in PX units; passing it as SP would
		// scale it a second time.
		labTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(resId));
		contentTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(resId));
		return this;
	}
	
	public BaseListItem divGone(){
		hDiv.setVisibility(View.GONE);
		return this;
	}
	
	public BaseListItem divInvisible(){
		hDiv.setVisibility(View.INVISIBLE);
		return this;
	}
	
	public BaseListItem setArrow(int arrowRes){
		// -1 hides the arrow instead of loading a resource.
		if(arrowRes == -1){
			arrowIv.setVisibility(View.GONE);
		}else{
			arrowIv.setVisibility(View.VISIBLE);
			arrowIv.setImageResource(arrowRes);
		}
		
		return this;
	}
	
	//设置icon大小
	private BaseListItem setIconSize(int iconSizeDp, int iconRightMargin, int iconRes){
		if(iconRes == -1){
			iconIv.setVisibility(View.GONE);
		}else{
			iconIv.setVisibility(View.VISIBLE);
			iconIv.setImageResource(iconRes);
		}
		
		LinearLayout.LayoutParams ivParams = (LinearLayout.LayoutParams)iconIv.getLayoutParams();
		// Width copies height so the icon stays square; e.g. setIcon36dp sends 36 for both sides
		// and 16 for the right margin through DConst.getPx.
		ivParams.height = DConst.getPx(iconSizeDp);
		ivParams.rightMargin = DConst.getPx(iconRightMargin);
		ivParams.width = ivParams.height;
		
		iconIv.setLayoutParams(ivParams);
		return this;
	}
	
	public BaseListItem setIcon20dp(int iconRes){
		return setIconSize(20, 10, iconRes);
	}
	
	public BaseListItem setIcon36dp(int iconRes){
		return setIconSize(36, 16, iconRes);
	}
	
	public BaseListItem setIcon48dp(int iconRes){
		return setIconSize(48, 16, iconRes);
	}
	
	//设置Icon的透明度
	public BaseListItem setIconTrans48(){
		iconIv.setAlpha(0.48f);
		return this;
	}

	
	/*****************************************
	 * 网络加载icon和arrow,注意需要事先设置其大小
	 * @param iconUrl
	 * @param arrowUrl
	 * @return
	 */
	public BaseListItem loadIconAndArrow(String iconUrl, String arrowUrl, ImageLoader imageLoader){
		//加载icon
		if(!TextUtils.isEmpty(iconUrl)){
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
	
	public BaseListItem setBg(int bgRes){
		rootLl.setBackgroundResource(bgRes);
		return this;
	}
	
	//设置小红点背景
	public BaseListItem makeConRoundBg(){ 
		// Copies the current content into the badge and hides contentTv with INVISIBLE, so
		// getContent still returns the text and the row keeps its width; call it after the content
		// is set.
		numTv.setText(contentTv.getText()) ; 
		numTv.setVisibility(View.VISIBLE); 
		contentTv.setVisibility(View.INVISIBLE);
		return this;
	}
	
	//根据dimen资源设置xy方向的内边距
	private BaseListItem setPadding( int dimexId, int dimeyId){
		int xpad = 0, ypad = 0;
		// An id of -1 leaves that padding at 0. x goes to left and right, y to top and bottom;
		// e.g. setPadding16x10 uses base_space3 sideways and base_space2 vertically.
		if(dimexId != -1) xpad = getResources().getDimensionPixelOffset(dimexId);
		if(dimeyId != -1) ypad = getResources().getDimensionPixelOffset(dimeyId);
		rootLl.setPadding(xpad, ypad, xpad, ypad);
		return this;
	}
	
	//16dp x 16dp
	public BaseListItem setPadding16x16(){
		return setPadding(R.dimen.base_space3, R.dimen.base_space3);
	}
		
	//16dp x 10dp
	public BaseListItem setPadding16x10(){
		return setPadding(R.dimen.base_space3, R.dimen.base_space2);
	}
	
	//10dp 10dp
	public BaseListItem setPadding10x10(){
		return setPadding(R.dimen.base_space2, R.dimen.base_space2);
	}
	
	//10dp 5dp
	public BaseListItem setPadding10x5(){
		return setPadding(R.dimen.base_space2, R.dimen.base_space1);
	}
	
	public BaseListItem setPadding0x0(){
		return setPadding(R.dimen.base_none, R.dimen.base_none);
	}
	
	/*******************事件交互或更新******************/
	//更新click监听器
	public BaseListItem updateClickListener(OnClickListener onClickListener){
		setOnClickListener(onClickListener);
		return this;
	}
	
	/*************************复用相关*****************************/
	//是否未选取
	public boolean isNoneSelect(){ 
		// With no InputDT the item never counts as unselected; otherwise InputDT decides from the
		// shown text.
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
	public BaseListItem removeInputDT(){
		inputDT = null;
		// Also drops the click listener, so a reused row no longer opens a selector or reports to
		// the old parent listener.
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
		// selectCons must not be null here. The first entry equal to initContent becomes the
		// preselected index; if none match, e.g. the placeholder, selectorIndex keeps its earlier
		// value, 0 on a new item.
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
		// The dialog is titled with the label and highlights selectorIndex; a confirmed pick
		// returns its position as tag, which becomes the new index and chooses the entry shown.
		new PopupSelectorDialog(getContext()).refreshTitle(labTv.getText())
			.refreshContent(labList, selectorIndex, R.drawable.select_on, R.drawable.select_off)
			.setSelectListener(new PopupSelector.SelectListener() {
				
				@Override
				public void onResult(boolean isCancelChoice, int tag) {
					// Cancel keeps text and index unchanged and skips the parent refresh.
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
		// Nothing opens when there are no options.
		if(labList == null || labList.size() <= 0) return;
		// The current text is passed as the preselection, with the placeholder replaced by an
		// empty string so it is not taken for a chosen option.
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
					// The dialog's combined result string replaces the content as is; for action
					// 4, addContentToMap later hands it to getMultiSelectKeys.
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
		// With no InputDT it returns false and leaves fillDic untouched. Only actions 2 and 4 turn
		// the shown text into keys; 8, 16 and every other action store the text as displayed.
		if(inputDT == null) return false;
		// The placeholder means nothing was picked: a message box names the label and nothing
		// enters the map.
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

	/*************************************静态方法******************************/
	public static BaseListItem getSelfInstance(Context context){
		BaseListItem item = new BaseListItem(context, null);
		// A view built in code is not inflated from XML, so onFinishInflate is called here to bind
		// the child views before any setter runs.
		item.onFinishInflate();
		return item;
	}
	
	/**
	 * 更新自身信息，用于纯文本展示
	 * @param item
	 * @param lab
	 * @param content
	 */
	public static BaseListItem refreshNoneIconItem(BaseListItem item,	String lab,
			CharSequence content) {
		// setContent comes first because it hides icon and arrow; the row then gets a transparent
		// background, 10x5 padding and no divider.
		return item.setContent(lab, content).setBg(R.color.trans)
				.setPadding10x5().divGone();
	}
	
	/**
	 * 刷新基本点击操作，右箭头，10*5
	 * @param item
	 * @param lab
	 * @param content
	 * @return
	 */
	public static BaseListItem refreshItemClick(BaseListItem item, String lab,
			CharSequence content) {
		// The arrow is set after setContent, which would otherwise hide it again.
		return item.setContent(lab, content)
				.setArrow(R.drawable.arrow_d).setPadding10x5().divGone();
	}
}

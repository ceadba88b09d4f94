/*
 * A custom title bar that inflates its own layout into itself. It wires up a left menu area, a
 * right menu button, optional extra icons, a favourite checkbox and a swappable search view. A
 * click on any menu view reads the TitBarAction stored in that view's tag and passes it to the
 * current TitBarConfiguration, which forwards it to its listener. Settings change through
 * getConfig(): setters stage values in a copy, and conmmit hands that copy to commitConfig, which
 * applies only what differs and then replaces the config. showSearchView and dismissSearchView
 * swap which root is visible; the SearchView is built lazily and dropped on dismiss.
 */
package com.ui.titbar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tool.utils.R;

public class TitBar extends RelativeLayout implements View.OnClickListener
{
	ImageView icon_iv;

	ImageView llab_iv;
	LinearLayout lroot_ll;
	RelativeLayout lroot_rl;

	TextView tit_text_tv, tit_subtext;

	RelativeLayout normal_root_rl;
	LinearLayout normal_rroot_rl;

	RelativeLayout search_root_rl;
	ImageView menumore_ib;
	ImageView share_iv;
	CheckBox fav_cb;

	/**
	 * This flag stops the layout from being inflated twice, since onFinishInflate can be called
	 * both by the framework and by build.
	 */
	private boolean mAlreadyInflated = false;

	private SearchView searchView;
	/**
	 * The config is created with a reference back to this bar, so that its conmmit can call
	 * commitConfig.
	 */
	private TitBarConfiguration config = new TitBarConfiguration(this);

	public TitBar(Context context)
	{
		super(context);
	}

	public TitBar(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	/**
	 * Child lookups must come after the layout is inflated into this view, and initTitBar relies
	 * on them being non-null.
	 */
	private void afterSetContentView()
	{
		normal_root_rl = (RelativeLayout) findViewById(R.id.normal_root_rl);
		lroot_ll = (LinearLayout) findViewById(R.id.lroot_ll);
		normal_rroot_rl = (LinearLayout) findViewById(R.id.normal_rroot_rl);
		tit_subtext = (TextView) findViewById(R.id.tit_subtext);
		fav_cb = (CheckBox) findViewById(R.id.fav_cb);
		share_iv = (ImageView) findViewById(R.id.share_iv);
		lroot_rl = (RelativeLayout) findViewById(R.id.lroot_rl);
		icon_iv = (ImageView) findViewById(R.id.icon_iv);
		llab_iv = (ImageView) findViewById(R.id.llab_iv);
		menumore_ib = (ImageView) findViewById(R.id.menumore_ib);
		search_root_rl = (RelativeLayout) findViewById(R.id.search_root_rl);
		tit_text_tv = (TextView) findViewById(R.id.tit_text_tv);

		initTitBar();
	}

	@Override
	public void onFinishInflate()
	{
		if (!mAlreadyInflated)
		{
			mAlreadyInflated = true;
			// Passing this as the root attaches the layout's views directly as children of the
			// bar.
			inflate(getContext(), R.layout.titbar_titbar, this);
			afterSetContentView();
		}
		super.onFinishInflate();
	}

	/**
	 * Builds a TitBar in code, outside of layout inflation.
	 */
	public static TitBar build(Context context)
	{
		TitBar titbar = new TitBar(context);
		// A bar made with new gets no onFinishInflate from inflation, so build calls it to inflate
		// the children and run initTitBar.
		titbar.onFinishInflate();
		return titbar;
	}

	void initTitBar()
	{
		tit_subtext.setVisibility(View.GONE);

		lroot_ll.setOnClickListener(this);
		// The tags carry the actions that onClick sends to the config; they start as the defaults
		// l_back and r_menu.
		lroot_ll.setTag(config.lmenu);

		menumore_ib.setOnClickListener(this);
		menumore_ib.setTag(config.rmenu);

		// A non-zero drawable wins over the colour; setBgCol zeroes bgResid so that the colour
		// applies.
		if (config.bgResid != 0)
		{
			setBackgroundResource(config.bgResid);
		}
		else
		{
			setBackgroundColor(config.bgCol);
		}

		share_iv.setVisibility(View.GONE);
	}

	public void setTitle(String title)
	{
		tit_text_tv.setText(title);
	}

	public void setSubTitle(String text)
	{
		tit_subtext.setText(text);
		tit_subtext.setVisibility(View.VISIBLE);
	}

	public void setRmenuIcon(int resid)
	{
		menumore_ib.setImageResource(resid);
	}

	public boolean addIconMenu(int resid, TitBarAction tag)
	{
		ImageView imageView = new ImageView(getContext());
		imageView.setImageResource(resid);
		imageView.setTag(tag);
		imageView.setOnClickListener(this);
		imageView.setBackgroundResource(R.drawable.titbar_iconselecter);
		imageView.setScaleType(ImageView.ScaleType.CENTER);
		// New icons reuse share_iv's layout params so they are sized like it, and each carries its
		// own action in its tag for onClick.
		normal_rroot_rl.addView(imageView, share_iv.getLayoutParams());
		return true;
	}

	public boolean clearIconMenu()
	{
		// This removes every child of the right container, not only the views added by
		// addIconMenu.
		normal_rroot_rl.removeAllViews();
		return true;
	}

	public void addFavCB(boolean fav_select, CompoundButton.OnCheckedChangeListener favlistener, int btnbg)
	{
		fav_cb.setVisibility(View.VISIBLE);
		fav_cb.setChecked(fav_select);
		// A btnbg of 0 keeps the current button drawable, and a null listener leaves the current
		// one in place.
		if (btnbg != 0)
			fav_cb.setButtonDrawable(btnbg);
		if (favlistener != null)
			fav_cb.setOnCheckedChangeListener(favlistener);
	}

	@Override
	public void onClick(View v)
	{
		try
		{
			// A tag that is not a TitBarAction throws ClassCastException here and is only logged.
			// A null tag casts fine and reaches the listener as null.
			TitBarAction tag = (TitBarAction) v.getTag();
			config.titBarSelect(tag);
		}
		catch (Exception e)
		{
			Log.e("TitBar", "Menu click could not be handled", e);
		}
	}

	public TitBarConfiguration getConfig()
	{
		return this.config;
	}

	/**
	 * The staged config is compared with the current one field by field, and only views whose
	 * setting changed are updated. For example, staging lmenu l_none makes lroot_ll unclickable
	 * and hides llab_iv, while l_back shows the back label. When bgResid is 0 the colour is
	 * reapplied on every commit, and icon visibility is always recomputed.
	 */
	void commitConfig(TitBarConfiguration config)
	{
		if (config != null)
		{
			if (config.lmenu != this.config.lmenu)
			{
				lroot_ll.setTag(config.lmenu);
				lroot_ll.setClickable(config.lmenu != TitBarAction.l_none);
				llab_iv.setImageResource(config.lmenu == TitBarAction.l_back ? R.drawable.titbar_lmenu_backlab
						: R.drawable.titbar_lmenu_menulab);
				llab_iv.setVisibility(config.lmenu == TitBarAction.l_none ? View.GONE : View.VISIBLE);
			}
			if (config.rmenu != this.config.rmenu)
			{
				menumore_ib.setTag(config.rmenu);
				menumore_ib.setVisibility(config.rmenu == TitBarAction.r_none ? View.GONE : View.VISIBLE);
			}
			if (config.bgResid != this.config.bgResid && config.bgResid != 0)
				setBackgroundResource(config.bgResid);
			if (config.bgResid == 0)
				setBackgroundColor(config.bgCol);
			if(config.iconId!=this.config.iconId&& config.iconId !=0)
			{
				icon_iv.setImageResource(config.iconId);
			}
			icon_iv.setVisibility(config.iconId!=0?VISIBLE:GONE);
			// The config is replaced last so the comparisons above see the old values; after this,
			// getConfig returns the new object.
			this.config = config;
		}

	}

	// ///////////////////// searchview action ////////////////////////////////

	public SearchView getSearchView()
	{
		// The search view is built on first use and bound back to this bar; dismissSearchView
		// nulls it, so the next call makes a fresh one.
		if (this.searchView == null)
		{
			this.searchView = SearchView.build(getContext());
			this.searchView.setTitbar(this);
		}
		return this.searchView;
	}

	public void showSearchView(SearchView.OnQueryTextListener onQueryTextListener, SearchView.OnSuggestionListener onSuggestionListener,
			SearchAdapter suggestion_adapter)
	{
		// It is added to the container only while it has no parent, so repeated shows do not add
		// it twice.
		if (getSearchView().getParent() == null)
		{
			ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			this.search_root_rl.addView(searchView, lp);
		}

		this.search_root_rl.setVisibility(View.VISIBLE);
		// INVISIBLE rather than GONE keeps the normal row's space in the layout while the search
		// view covers it.
		this.normal_root_rl.setVisibility(View.INVISIBLE);
		this.searchView.onShow();
		if (onQueryTextListener != null)
			this.searchView.setOnQueryTextListener(onQueryTextListener);
		if (onSuggestionListener != null)
			this.searchView.setOnSuggestionListener(onSuggestionListener);
		if (suggestion_adapter == null)
			suggestion_adapter = SearchDatas.getDefaultAdapter(getContext());
		this.searchView.SetAdapter(suggestion_adapter);
	}

	public void dismissSearchView()
	{
		// Precondition: showSearchView or getSearchView must have run since the last dismiss, or
		// searchView is null here.
		this.searchView.onDismiss();
		this.search_root_rl.setVisibility(View.INVISIBLE);
		this.normal_root_rl.setVisibility(View.VISIBLE);
		this.search_root_rl.removeAllViews();
		this.searchView = null;
	}

	public boolean isShowSearchView()
	{
		return this.search_root_rl.getVisibility() == View.VISIBLE;
	}

}

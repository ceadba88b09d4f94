/*
 * Holds the title bar's settings and stages changes in a lazily made shallow copy. Each setter
 * writes into the copy and returns this for chaining. conmmit passes the copy to
 * TitBar.commitConfig, which adopts it as the bar's config, and then forgets the copy. Menu clicks
 * arrive through titBarSelect and go to the listener of the committed config.
 */
package com.ui.titbar;

import android.graphics.Color;

import com.tool.utils.R;

public class TitBarConfiguration implements TitBarListener, Cloneable
{

	TitBarAction lmenu = TitBarAction.l_back;
	TitBarAction rmenu = TitBarAction.r_menu;
	int bgCol = Color.BLUE;
	int bgResid = R.drawable.titbar_bg;
	int iconId = 0;
	/**
	 * With no listener, titBarSelect returns false.
	 */
	TitBarListener listener = null;
	int searchType = SEARCH_INIT;
	public static final int SEARCH_INPUTING = 1;
	public static final int SEARCH_INIT = 0;
	public static final int SEARCH_INIT_NOVOICE = 2;

	private TitBarConfiguration cloneConfig;
	private TitBar titbar;

	public TitBarConfiguration(TitBar titbar)
	{
		super();
		this.titbar = titbar;
	}

	public TitBarConfiguration setIcon(int iconId)
	{
		getClone().iconId=iconId;
		return this;
	}

	public TitBarConfiguration setSearchType(int type)
	{
		getClone().searchType = type;
		return this;
	}

	public TitBarConfiguration setLmenu(TitBarAction lmenu)
	{
		getClone().lmenu = lmenu;
		return this;
	}

	public TitBarConfiguration setRmenu(TitBarAction rmenu)
	{
		getClone().rmenu = rmenu;
		return this;
	}

	public TitBarConfiguration setBgDrawable(int bgRes)
	{
		getClone().bgResid = bgRes;
		return this;
	}

	public TitBarConfiguration setBgCol(int argb)
	{
		getClone().bgCol = argb;
		// Zeroing bgResid makes the bar use this colour, because a non-zero drawable would take
		// precedence.
		getClone().bgResid = 0;
		return this;
	}

	public TitBarConfiguration setTitBarListener(TitBarListener listener)
	{
		getClone().listener = listener;
		return this;
	}

	public void conmmit()
	{
		//commit & clearUp
		titbar.commitConfig(getClone());
		// After this call, the copy has become the bar's config and this object no longer drives
		// it.
		clearClone();
	}

	@Override
	public boolean titBarSelect(TitBarAction which)
	{
		if (listener == null)
			return false;
		else
			return listener.titBarSelect(which);
	}

	private TitBarConfiguration getClone()
	{
		if (cloneConfig == null)
		{
			try
			{
				// Object.clone copies fields shallowly, so the copy shares titbar and listener.
				// Its own cloneConfig is null, since this branch runs only while ours is null.
				cloneConfig = (TitBarConfiguration) super.clone();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			// If cloning failed, a fresh config with default values is staged, and the current
			// values are not carried over.
			if (null == cloneConfig)
				cloneConfig = new TitBarConfiguration(titbar);
		}
		return cloneConfig;
	}
	private void clearClone(){
		cloneConfig = null ;
	}
}

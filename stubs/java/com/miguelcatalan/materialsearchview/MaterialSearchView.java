// Stand-in for the project's modified copy of MaterialSearchView (com.miguelcatalan.materialsearchview, not
// served): a search bar laid over the toolbar, with suggestions filtered from a DicEntity list as the person types.
package com.miguelcatalan.materialsearchview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.speech.RecognizerIntent;
import android.support.v7.widget.AppCompatImageButton;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Locale;

public class MaterialSearchView extends FrameLayout {
	public static final int REQUEST_VOICE = 9999;

	private final LinearLayout searchLayout;
	private final EditText searchText;
	private final ImageButton clearBtn;
	private final ImageButton voiceBtn;
	private final ListView suggestionsList;
	private final SuggestionAdapter adapter = new SuggestionAdapter();
	private ArrayList<DicEntity> suggestions = new ArrayList<DicEntity>();
	private final ArrayList<DicEntity> filtered = new ArrayList<DicEntity>();
	private DicEntity picked;
	private boolean searchOpen, voiceSearch, submitOnClick, ellipsize;
	private OnQueryTextListener queryListener;
	private SearchViewListener searchViewListener;

	public MaterialSearchView(Context context) {
		this(context, null);
	}

	public MaterialSearchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		searchLayout = new LinearLayout(context);
		searchLayout.setOrientation(LinearLayout.VERTICAL);
		searchLayout.setBackgroundColor(Color.WHITE);
		searchLayout.setVisibility(GONE);
		LinearLayout bar = new LinearLayout(context);
		bar.setGravity(Gravity.CENTER_VERTICAL);
		bar.setMinimumHeight(dp(56));
		bar.addView(button(android.support.v7.appcompat.R.drawable.abc_ic_ab_back_material));
		searchText = new EditText(context);
		searchText.setId(android.support.v7.appcompat.R.id.search_src_text);
		searchText.setSingleLine(true);
		searchText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		searchText.setBackgroundColor(Color.TRANSPARENT);
		searchText.setHint("搜索");
		bar.addView(searchText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
		clearBtn = button(android.support.v7.appcompat.R.drawable.abc_ic_clear_material);
		voiceBtn = button(android.support.v7.appcompat.R.drawable.abc_ic_voice_search_api_material);
		bar.addView(clearBtn);
		bar.addView(voiceBtn);
		searchLayout.addView(bar);
		suggestionsList = new ListView(context);
		suggestionsList.setAdapter(adapter);
		suggestionsList.setVisibility(GONE);
		searchLayout.addView(suggestionsList);
		addView(searchLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		OnClickListener click = new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (v == clearBtn) {
					searchText.setText(null);
				} else if (v == voiceBtn) {
					Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
					intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
					((Activity) getContext()).startActivityForResult(intent, REQUEST_VOICE);
				} else {
					closeSearch();
				}
			}
		};
		for (int i = 0; i < bar.getChildCount(); i++) {
			if (bar.getChildAt(i) instanceof ImageButton) {
				bar.getChildAt(i).setOnClickListener(click);
			}
		}
		searchText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				filter(s.toString());
				if (queryListener != null) {
					queryListener.onQueryTextChange(s.toString());
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				submit();
				return true;
			}
		});
		suggestionsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				DicEntity e = filtered.get(position);
				picked = e;
				setQuery(e.key_value, submitOnClick);
			}
		});
		updateButtons();
	}

	/** The menu item (the toolbar's search icon) opens the search bar. */
	public void setMenuItem(MenuItem menuItem) {
		menuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				showSearch();
				return true;
			}
		});
	}

	public boolean isSearchOpen() {
		return searchOpen;
	}

	/**
	 * The bar appears at once and this method is private, so only the menu item can open it.
	 * MaterialSearchView instead has a public showSearch() that animates the bar in, with a
	 * circular reveal on Lollipop and later and a fade before that.
	 */
	private void showSearch() {
		if (searchOpen) {
			return;
		}
		searchText.setText(null);
		searchLayout.setVisibility(VISIBLE);
		searchText.requestFocus();
		imm().showSoftInput(searchText, 0);
		searchOpen = true;
		if (searchViewListener != null) {
			searchViewListener.onSearchViewShown();
		}
	}

	public void closeSearch() {
		if (!searchOpen) {
			return;
		}
		searchText.setText(null);
		imm().hideSoftInputFromWindow(searchText.getWindowToken(), 0);
		searchText.clearFocus();
		searchLayout.setVisibility(GONE);
		searchOpen = false;
		if (searchViewListener != null) {
			searchViewListener.onSearchViewClosed();
		}
	}

	/** Puts query into the field and, when submit is true and it is not empty, submits it. */
	public void setQuery(CharSequence query, boolean submit) {
		searchText.setText(query);
		if (query != null) {
			searchText.setSelection(searchText.length());
		}
		if (submit && !TextUtils.isEmpty(query)) {
			submit();
		}
	}

	public void setVoiceSearch(boolean voiceSearch) {
		this.voiceSearch = voiceSearch;
		updateButtons();
	}

	public void setCursorDrawable(int drawable) {
		if (Build.VERSION.SDK_INT >= 29) {
			searchText.setTextCursorDrawable(drawable);
			return;
		}
		try {
			Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
			f.setAccessible(true);
			f.set(searchText, drawable);
		} catch (Exception ignored) {
		}
	}

	/** Long suggestions end in "…" on one line instead of wrapping. */
	public void setEllipsize(boolean ellipsize) {
		this.ellipsize = ellipsize;
		adapter.notifyDataSetChanged();
	}

	/** Whether tapping a suggestion also submits it. */
	public void setSubmitOnClick(boolean submit) {
		this.submitOnClick = submit;
	}

	public void setOnQueryTextListener(OnQueryTextListener listener) {
		queryListener = listener;
	}

	public void setOnSearchViewListener(SearchViewListener listener) {
		searchViewListener = listener;
	}

	public void setSuggestions(ArrayList<DicEntity> suggestions) {
		this.suggestions = suggestions;
		filter(searchText.getText().toString());
	}

	/**
	 * The entry the query stands for: the tapped suggestion while the field still shows it, else the entry named
	 * exactly so, else the first suggestion; null when nothing matches.
	 */
	public DicEntity getSearchedDic() {
		String q = searchText.getText().toString().trim();
		if (picked != null && TextUtils.equals(picked.key_value, q)) {
			return picked;
		}
		for (DicEntity e : filtered) {
			if (TextUtils.equals(e.key_value, q)) {
				return e;
			}
		}
		return filtered.isEmpty() ? null : filtered.get(0);
	}

	private void submit() {
		String query = searchText.getText().toString();
		if (TextUtils.getTrimmedLength(query) > 0 && (queryListener == null || !queryListener.onQueryTextSubmit(query))) {
			closeSearch();
		}
	}

	// Name, full pinyin ("XINNEIKE") or initials ("XNK"), case ignored.
	private void filter(String query) {
		filtered.clear();
		String q = query.trim();
		if (q.length() > 0 && suggestions != null) {
			for (DicEntity e : suggestions) {
				if (has(e.key_value, q) || has(e.key_word_noSep, q) || has(initials(e.key_word), q)) {
					filtered.add(e);
				}
			}
		}
		adapter.notifyDataSetChanged();
		suggestionsList.setVisibility(filtered.isEmpty() ? GONE : VISIBLE);
		updateButtons();
	}

	private static boolean has(String s, String q) {
		return s != null && s.toUpperCase(Locale.ROOT).contains(q.toUpperCase(Locale.ROOT));
	}

	private static String initials(String keyWord) {
		if (keyWord == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder();
		for (String p : keyWord.split("_")) {
			if (p.length() > 0) {
				sb.append(p.charAt(0));
			}
		}
		return sb.toString();
	}

	private void updateButtons() {
		boolean empty = searchText.length() == 0;
		clearBtn.setVisibility(empty ? GONE : VISIBLE);
		boolean voice = voiceSearch && empty && getContext() instanceof Activity && !getContext().getPackageManager()
				.queryIntentActivities(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0).isEmpty();
		voiceBtn.setVisibility(voice ? VISIBLE : GONE);
	}

	private ImageButton button(int icon) {
		ImageButton b = new AppCompatImageButton(getContext());
		b.setImageResource(icon);
		b.setBackgroundColor(Color.TRANSPARENT);
		b.setPadding(dp(12), dp(12), dp(12), dp(12));
		return b;
	}

	private int dp(int v) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
	}

	private InputMethodManager imm() {
		return (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	private class SuggestionAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return filtered.size();
		}

		@Override
		public Object getItem(int position) {
			return filtered.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
			tv.setPadding(dp(16), dp(12), dp(16), dp(12));
			tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			tv.setSingleLine(ellipsize);
			tv.setEllipsize(ellipsize ? TextUtils.TruncateAt.END : null);
			DicEntity e = filtered.get(position);
			// A doctor shows the department too, since two doctors may share a name.
			tv.setText(e.type == 0 && !TextUtils.isEmpty(e.depname) ? e.key_value + "  " + e.depname : e.key_value);
			return tv;
		}
	}

	public interface OnQueryTextListener {
		boolean onQueryTextSubmit(String query);

		boolean onQueryTextChange(String newText);
	}

	public interface SearchViewListener {
		void onSearchViewShown();

		void onSearchViewClosed();
	}
}

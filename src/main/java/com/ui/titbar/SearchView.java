/*
 * Builds a search bar made of an auto-complete input, a left back area, an icon, and a right-hand
 * slot that shows a voice button, a clear button or neither. The layout is inflated once in
 * onFinishInflate, which build also calls for views made in code. setTitbar has to follow
 * inflation so that the icon and button mode come from the bar's config. Typing switches the
 * right-hand buttons and reports query changes, and the editor action submits the query. Picking a
 * suggestion writes its key back into the field unless an OnSuggestionListener handles it. Focus
 * changes drive the history drop-down and the soft keyboard through posted runnables.
 */
package com.ui.titbar;

import android.content.Context;
import android.graphics.Rect;
import android.os.ResultReceiver;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tool.utils.LogUtil;
import com.tool.utils.R;
import com.tool.utils.Utils;

import java.lang.reflect.Method;

public class SearchView extends RelativeLayout implements View.OnClickListener, DispatchKeyListener,
        SearchAutoComplete.ImeDismissListener {

    /**
     * Set only while clearFocus runs, so requestFocus turns down any focus request made during the
     * clear instead of putting focus back on the input.
     */
    private boolean mClearingFocus;

    public static interface OnQueryTextListener {
        boolean onQueryTextChange(String newText);

        boolean onQueryTextSubmit(String query);
    }

    public static interface OnSuggestionListener {
        boolean onSuggestionSelect(int position);

        boolean onSuggestionClick(int position);
    }

    public SearchView(Context context) {
        super(context);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    ImageView icon_iv;

    RelativeLayout normal_lroot_rl;

    // (right 语音 or X)
    LinearLayout voice_ll;

    ImageView voice_iv, clear_search_iv;

    LinearLayout search_text_ll;

    LinearLayout search_root_ll;

    SearchAutoComplete search_actv;

    LinearLayout lroot_ll;

    ImageView llab_iv;

    /**
     * Button mode read by refreshSearchButs: 0 shows voice, 1 shows clear, 2 shows neither; it
     * starts from the config's searchType and becomes 1 while the input holds text.
     */
    private int type = 0;

    private TitBar tb;

    private SearchAdapter sAdapter;

    /**
     * Stops a second inflation if onFinishInflate runs more than once, since build calls it by
     * hand.
     */
    private boolean mAlreadyInflated = false;

    @Override
    public void onFinishInflate() {
        if (!mAlreadyInflated) {
            mAlreadyInflated = true;
            // Adds the layout's children under this view; the lookups in afterSetContentView
            // depend on this having run first.
            inflate(getContext(), R.layout.titbar_search, this);
            afterSetContentView();
        }
        super.onFinishInflate();
    }

    private void afterSetContentView() {
        icon_iv = (ImageView) findViewById(R.id.icon_iv);
        normal_lroot_rl = (RelativeLayout) findViewById(R.id.normal_lroot_rl);
        voice_iv = (ImageView) findViewById(R.id.voice_iv);
        search_root_ll = (LinearLayout) findViewById(R.id.search_root_ll);
        clear_search_iv = (ImageView) findViewById(R.id.clear_search_iv);
        search_actv = (SearchAutoComplete) findViewById(R.id.search_actv);
        search_text_ll = (LinearLayout) findViewById(R.id.search_text_ll);
        voice_ll = (LinearLayout) findViewById(R.id.voice_ll);
        llab_iv = (ImageView) findViewById(R.id.llab_iv);
        lroot_ll = (LinearLayout) findViewById(R.id.lroot_ll);

        initSearchView();
    }

    public static SearchView build(Context context) {
        SearchView sv = new SearchView(context);
        // The framework never calls onFinishInflate on a view made in code, so build calls it to
        // inflate and wire the children.
        sv.onFinishInflate();
        return sv;
    }

    void initSearchView() {
        lroot_ll.setOnClickListener(this);
        // The tag marks the left area as the back action; clicking it dismisses the search view
        // through the title bar.
        lroot_ll.setTag(TitBarAction.l_back);
        clear_search_iv.setOnClickListener(this);
        voice_iv.setOnClickListener(this);
        initSearchInput();
    }

    /***
     *
     *  刷新下两个按钮的可用性
     */
    private void refreshSearchButs() {
        // A type outside 0 to 2 leaves both buttons as they were.
        if (type == 0) {
            clear_search_iv.setVisibility(View.GONE);
            voice_ll.setVisibility(View.VISIBLE);
        } else if (type == 1) {
            clear_search_iv.setVisibility(View.VISIBLE);
            voice_ll.setVisibility(View.GONE);
        } else if (type == 2) {
            clear_search_iv.setVisibility(View.GONE);
            voice_ll.setVisibility(View.GONE);
        }
    }

    private void initSearchInput() {
        search_actv.setImeDismissListener(this);
        // The platform treats a threshold of 0 as 1, so an empty field shows history only through
        // the explicit showDropDown calls.
        search_actv.setThreshold(0);
        search_actv.setHint(Utils.getDecoratedHint(getContext(), getContext().getString(R.string.titbar_search_hint),
                R.drawable.titbar_search_icon, search_actv.getTextSize()));
        search_actv.setOnClickListener(this);
        search_actv.addTextChangedListener(mTextWatcher);
        search_actv.setOnEditorActionListener(mOnEditorActionListener);
        search_actv.setOnItemClickListener(mOnItemClickListener);
        search_actv.setOnItemSelectedListener(mOnItemSelectedListener);
        search_actv.setOnKeyListener(mTextKeyListener);

        // Gaining focus schedules the history drop-down; losing focus does nothing here, because
        // clearFocus hides the keyboard.
        search_actv.setOnFocusChangeListener(new OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showdropList();
                }
            }
        });
    }

    /**
     * Focus comes first, then the keyboard, whose show is posted and so runs after the focus
     * request.
     */
    protected void onShow() {
        search_actv.requestFocus();
        setImeVisibility(true);
    }

    private void showdropList() {
        // Each call within 300 ms queues its own run; the isPopupShowing check keeps a later run
        // from reopening a list that is already shown.
        postDelayed(mShowHisListRunnable, 300);
    }

    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        if (mClearingFocus)
            return false;
        if (!isFocusable()) {
            return false;
        }
        // Focus always goes to the text input, not to this container.
        return search_actv.requestFocus(direction, previouslyFocusedRect);
    }

    @Override
    public void clearFocus() {
        mClearingFocus = true;
        // Hiding the keyboard first also cancels a pending show posted by setImeVisibility(true).
        setImeVisibility(false);
        super.clearFocus();

        search_actv.clearFocus();
        mClearingFocus = false;
    }

    private Runnable mShowImeRunnable = new Runnable() {
        public void run() {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

            if (imm != null) {
                // Shows the keyboard through the hidden showSoftInputUnchecked when available.
                showSoftInputUnchecked(SearchView.this, imm, 0);
            }
        }
    };

    private Runnable mShowHisListRunnable = new Runnable() {
        @Override
        public void run() {
            if (!search_actv.isPopupShowing())
                search_actv.showDropDown();
        }
    };

    /**
     * Logs each key and returns false, so keys always go on to the input's normal handling.
     */
    OnKeyListener mTextKeyListener = new OnKeyListener() {
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            printf("OnKeyListener==" + event.toString());
            return false;
        }
    };

    private void setImeVisibility(final boolean visible) {
        if (visible) {
            // Posted rather than run at once, so a later hide can remove it if it has not run yet.
            post(mShowImeRunnable);
        } else {
            // The show runnable may already be posted, so remove it from the
            // message queue explicitly.
            removeCallbacks(mShowImeRunnable);
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

            if (imm != null) {
                imm.hideSoftInputFromWindow(getWindowToken(), 0);
            }
        }
    }

    private static void printf(String msg) {
        LogUtil.e("===== " + SearchView.class.getSimpleName() + " =====", msg);
    }


    protected void setTitbar(TitBar titbar) {
        this.tb = titbar;
        // icon_iv exists only after inflation, so this must follow onFinishInflate or build.
        type = tb.getConfig().searchType;
        icon_iv.setImageResource(tb.getConfig().iconId);
        refreshSearchButs();
    }

    @Override
    public void onClick(View v) {

        printf("===onclick===" + v);

        // The voice button has no action here; only the back area, the clear button and the input
        // respond.
        if (v == lroot_ll) {
            tb.dismissSearchView();
        } else if (v == clear_search_iv) {
            // Clearing goes through the text watcher, so the button mode falls back to the
            // config's searchType.
            search_actv.setText("");
        } else if (v == voice_iv) {

        } else if (v == search_actv) {
            showdropList();
        }
    }

    @Override
    public boolean dspKeyEvent(KeyEvent event) {
        // While the input lacks focus, any key closes the search view and is consumed; with focus
        // the key is returned unhandled.
        if (!search_actv.isFocused()) {
            tb.dismissSearchView();
            return true;
        } else {
            return false;
        }
    }

    private OnQueryTextListener mOnQueryChangeListener;
    private OnSuggestionListener mOnSuggestionListener;

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        this.mOnQueryChangeListener = listener;
    }

    public void setOnSuggestionListener(OnSuggestionListener listener) {
        this.mOnSuggestionListener = listener;
    }

    public void SetAdapter(SearchAdapter adapter) {
        // A null adapter is ignored and the previous one is kept; the suggestion handlers read
        // items from sAdapter, so one must be set before suggestions are chosen.
        if (adapter != null) {
            sAdapter = adapter;
            search_actv.setAdapter(sAdapter);
        }
    }

    public SearchAdapter getAdapter() {
        return sAdapter;
    }

    private final AdapterView.OnItemSelectedListener mOnItemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            printf("onItemSelected===" + position);
            // A selection, such as one made by keyboard navigation, fills the field but leaves the
            // list and the keyboard as they are.
            SearchView.this.onItemSelected(position);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            printf("onItemSelected===onNothingSelected");
        }
    };

    private final AdapterView.OnItemClickListener mOnItemClickListener = new android.widget.AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            printf("onItemClick===position:" + position);
            SearchView.this.onItemClicked(position, KeyEvent.KEYCODE_UNKNOWN, null);

        }
    };

    private final TextView.OnEditorActionListener mOnEditorActionListener = new TextView.OnEditorActionListener() {

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            printf("onEditorAction===" + event);
            // Every editor action, whatever its actionId, tries to submit and is reported as
            // handled.
            onSubmitQuery();
            return true;
        }
    };

    private boolean onItemClicked(int position, int actionKey, String actionMsg) {
        // A suggestion listener returning true takes over the click; otherwise the default path
        // writes the item's key, hides the keyboard and closes the list.
        if (mOnSuggestionListener == null
                || !mOnSuggestionListener.onSuggestionClick(position)) {
            setQuery(sAdapter.getItem(position).key);
            setImeVisibility(false);
            dismissSuggestions();
            return true;
        }
        return false;
    }

    private boolean onItemSelected(int position) {
        if (mOnSuggestionListener == null
                || !mOnSuggestionListener.onSuggestionSelect(position)) {

            setQuery(sAdapter.getItem(position).key);
            return true;
        }
        return false;
    }

    private void onTextChanged(CharSequence newText) {
        // For example, with config searchType 0, typing "a" gives 1 and shows the clear button;
        // deleting it returns to 0 and shows the voice button again.
        int newType = 1;
        if (TextUtils.isEmpty(search_actv.getText())) {
            newType = tb.getConfig().searchType;
        }
        if (type != newType) {
            type = newType;
            refreshSearchButs();
        }

        // Only real changes are reported; mOldQueryText starts null, so the first change is
        // reported, and it is updated even without a listener so the comparison stays current.
        if (mOnQueryChangeListener != null && !TextUtils.equals(newText, mOldQueryText)) {
            mOnQueryChangeListener.onQueryTextChange(newText.toString());
        }
        mOldQueryText = newText.toString();
    }

    private void onSubmitQuery() {
        CharSequence query = search_actv.getText();
        // Blank input such as "   " is not submitted.
        if (query != null && TextUtils.getTrimmedLength(query) > 0) {
            if (mOnQueryChangeListener != null) {
                mOnQueryChangeListener.onQueryTextSubmit(query.toString());
            }

        }
    }

    private void dismissSuggestions() {
        search_actv.dismissDropDown();
    }

    private void setQuery(CharSequence query) {
        setText(search_actv, query, true);
        // Puts the cursor after the new text, at 3 for "abc", or at 0 for empty text.
        search_actv.setSelection(TextUtils.isEmpty(query) ? 0 : query.length());
    }

    private static void setText(AutoCompleteTextView searchAutoCompleteTextView, CharSequence query, boolean refreshAutoCompleteResults) {
        try {
            Class<?>[] cargs = new Class[2];
            cargs[0] = CharSequence.class;
            cargs[1] = boolean.class;
            // getMethod finds only public methods, so this reaches the two-argument setText with
            // the flag set, letting the drop-down filter run on the new text; any failure falls
            // back to plain setText.
            Method setText = AutoCompleteTextView.class.getMethod("setText", cargs);
            setText.setAccessible(true);
            setText.invoke(searchAutoCompleteTextView, query, refreshAutoCompleteResults);
        } catch (Exception e) {
            searchAutoCompleteTextView.setText(query);
        }
    }


    /**
     * Last text passed to onTextChanged, compared so that repeated query-change callbacks are
     * skipped.
     */
    private String mOldQueryText;

    private TextWatcher mTextWatcher = new TextWatcher() {

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            SearchView.this.onTextChanged(s);
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void afterTextChanged(Editable s) {
        }
    };

    @Override
    public void onDismiss() {
        // Called by the input through ImeDismissListener; clearing focus also hides the keyboard
        // and cancels a pending show.
        clearFocus();
    }

    private static void showSoftInputUnchecked(View searchView, InputMethodManager imm, int flags) {
        try {
            Class<?>[] cargs = new Class[2];
            cargs[0] = int.class;
            cargs[1] = ResultReceiver.class;
            // Looks up a public showSoftInputUnchecked(int, ResultReceiver) on the manager's
            // runtime class and calls it with a null receiver; if the method is absent or the call
            // throws, showSoftInput is used for this view instead.
            Method setText = imm.getClass().getMethod("showSoftInputUnchecked", cargs);
            setText.setAccessible(true);
            setText.invoke(imm, flags, null);
        } catch (Exception e) {
            imm.showSoftInput(searchView, flags);
        }
    }
}

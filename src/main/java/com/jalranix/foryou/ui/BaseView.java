/*
 * Base for the custom views here. It inflates the subclass's layout into itself, binds the
 * @BindView fields with ButterKnife and calls initAfterViews once. It also holds an optional
 * parent click listener, which subclasses fire through onFatherClick.
 */
package com.jalranix.foryou.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

public abstract class BaseView extends FrameLayout {
    protected View.OnClickListener fatherOnClickListener;

    public BaseView(Context context) {
        this(context, null, 0);
    }

    public BaseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // getLayoutResID runs inside the superclass constructor, before subclass fields are
        // initialized, so it must not depend on them.
        inflate(context, getLayoutResID(), this);

        // The framework calls onFinishInflate only for views inflated from XML, so a view built in
        // code triggers it here.
        if (attrs == null) {
            onFinishInflate();
        }
    }

    public abstract int getLayoutResID();

    /**
     * 在控件的内部组件 初始化以后执行
     */
    public abstract void initAfterViews();

    public void setFatherOnclickListener(View.OnClickListener fatherOnClickListener) {
        this.fatherOnClickListener = fatherOnClickListener;
    }

    public boolean onFatherClick(View view) {
        if (fatherOnClickListener == null) {
            return false;
        } else {
            fatherOnClickListener.onClick(view);
            return true;
        }
    }

    @Override
    protected void onFinishInflate() {
        // The flag keeps binding and initAfterViews to a single run even if this method is called
        // again.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;

            ButterKnife.bind(this);
            initAfterViews();
        }
        super.onFinishInflate();
    }

    private boolean alreadyInflated_ = false;
}

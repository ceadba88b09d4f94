/*
 * Binds a MapTextItem's root LinearLayout and two content TextViews from its own tree by id, and
 * clears them in unbind(), which throws if repeated.
 */
package com.jalranix.foryou.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.jalranix.foryou.R;

/**
 * Binds MapTextItem's views; each required lookup throws if the id is absent or the view has another type.
 */
public class MapTextItem_ViewBinding implements Unbinder {
  private MapTextItem target;

  @UiThread
  public MapTextItem_ViewBinding(MapTextItem target) {
    // Works only when MapTextItem is a View that already holds root_ll, content1_tv and
    // content2_tv.
    this(target, target);
  }

  @UiThread
  public MapTextItem_ViewBinding(final MapTextItem target, View source) {
    this.target = target;

    target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
    target.content1Tv = Utils.findRequiredViewAsType(source, R.id.content1_tv, "field 'content1Tv'", TextView.class);
    // Code that reads content1Tv or content2Tv before this constructor finishes, or after
    // unbind(), sees null.
    target.content2Tv = Utils.findRequiredViewAsType(source, R.id.content2_tv, "field 'content2Tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapTextItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLl = null;
    target.content1Tv = null;
    target.content2Tv = null;
  }
}

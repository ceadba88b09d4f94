// Stand-in for PhotoView 2.x (com.github.chrisbanes.photoview.PhotoView, not served): an ImageView that shows the
// whole picture (fit centre), zooms with two fingers or a double tap and pans while zoomed.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class PhotoView extends ImageView {
	private static final float MAX_SCALE = 3f;

	private final Matrix base = new Matrix();
	private final Matrix user = new Matrix();
	private final Matrix draw = new Matrix();
	private final ScaleGestureDetector scaleDetector;
	private final GestureDetector gestureDetector;

	public PhotoView(Context context) {
		this(context, null);
	}

	public PhotoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		super.setScaleType(ScaleType.MATRIX);
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector d) {
				float s = scale();
				float target = Math.max(1f, Math.min(MAX_SCALE, s * d.getScaleFactor()));
				user.postScale(target / s, target / s, d.getFocusX(), d.getFocusY());
				apply();
				return true;
			}
		});
		// A flick stops as soon as the finger lifts, because no fling is handled here, unlike
		// PhotoView, which keeps the zoomed picture gliding after the flick.
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
				user.postTranslate(-dx, -dy);
				apply();
				return true;
			}

			// A double tap jumps straight to 2x at the tap point, or back to 1x, with no
			// animation. PhotoView instead animates and steps through its medium (1.75x) and
			// maximum (3x) scales.
			@Override
			public boolean onDoubleTap(MotionEvent e) {
				if (scale() > 1f) {
					user.reset();
				} else {
					user.setScale(2f, 2f, e.getX(), e.getY());
				}
				apply();
				return true;
			}
		});
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		fit();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		fit();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		scaleDetector.onTouchEvent(ev);
		if (!scaleDetector.isInProgress()) {
			gestureDetector.onTouchEvent(ev);
		}
		if (ev.getPointerCount() > 1 && getParent() != null) {
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		return true;
	}

	/** Lets a ViewPager turn the page only when the zoomed picture is at its edge. */
	@Override
	public boolean canScrollHorizontally(int direction) {
		RectF r = displayRect();
		return r != null && (direction > 0 ? r.right > getWidth() + 0.5f : r.left < -0.5f);
	}

	// The whole picture centred in the view, zoom reset.
	private void fit() {
		Drawable d = getDrawable();
		if (base == null || d == null || getWidth() == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
			return;
		}
		base.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
				new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
		user.reset();
		apply();
	}

	private float scale() {
		float[] v = new float[9];
		user.getValues(v);
		return v[Matrix.MSCALE_X];
	}

	private RectF displayRect() {
		Drawable d = getDrawable();
		if (d == null) {
			return null;
		}
		RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		draw.set(base);
		draw.postConcat(user);
		draw.mapRect(r);
		return r;
	}

	// Keeps the picture centred where it is smaller than the view and without gaps where it is larger.
	private void apply() {
		RectF r = displayRect();
		if (r == null) {
			return;
		}
		user.postTranslate(shift(r.left, r.right, getWidth()), shift(r.top, r.bottom, getHeight()));
		draw.set(base);
		draw.postConcat(user);
		setImageMatrix(draw);
	}

	private static float shift(float start, float end, int size) {
		if (end - start <= size) {
			return (size - (end - start)) / 2 - start;
		}
		return start > 0 ? -start : end < size ? size - end : 0;
	}
}

/*
 * Clips the image's drawing to a rounded rectangle the size of the view, with radii read once from
 * XML attributes. Only the constructor taking attributes exists, so the view has to be created
 * from a layout or with an AttributeSet.
 */
package com.selrovik.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.selrovik.pai.R;

/**
 * An image with rounded corners; roundWidth and roundHeight give the corner radii (5dp each
 * unless set).
 */
public class RoundAngleImageView extends ImageView {

	private final Path path = new Path();
	private final RectF rect = new RectF();
	private final float roundWidth;
	private final float roundHeight;

	public RoundAngleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 5dp in pixels, used for any radius the XML leaves out; on a density of 2 this gives
		// 10px.
		float preset = 5 * context.getResources().getDisplayMetrics().density;
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundAngleImageView);
		roundWidth = a.getDimension(R.styleable.RoundAngleImageView_roundWidth, preset);
		roundHeight = a.getDimension(R.styleable.RoundAngleImageView_roundHeight, preset);
		a.recycle();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The path and rect are reused on each draw and rebuilt from the current size, which may
		// have changed since the last draw.
		path.reset();
		rect.set(0, 0, getWidth(), getHeight());
		path.addRoundRect(rect, roundWidth, roundHeight, Path.Direction.CW);
		// save and restore confine the clip to this draw, so nothing drawn after it is clipped.
		canvas.save();
		canvas.clipPath(path);
		super.onDraw(canvas);
		canvas.restore();
	}
}

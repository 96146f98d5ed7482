package com.selrovik.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * A ring that grows from a ball at the wave position and fades as it grows, over and over while
 * the wave runs.
 */
public class WaveBallView extends View {

	private static final long PERIOD = 1500;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int centerY = -1;
	private int ballRadius;
	private long startTime;
	private boolean running;

	public WaveBallView(Context context) {
		super(context);
		paint.setColor(0xffff6600);
		paint.setStyle(Paint.Style.STROKE);
		ballRadius = (int) (40 * context.getResources().getDisplayMetrics().density);
	}

	/** Centres the wave at centerY, on a ball as wide as width. */
	public void setWavePosition(int centerY, int width) {
		this.centerY = centerY;
		ballRadius = width / 2;
		invalidate();
	}

	public void startWave() {
		running = true;
		invalidate();
	}

	/** Starts the growth over from the ball's size. */
	public void resetWave() {
		startTime = System.currentTimeMillis();
		invalidate();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		running = false;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (!running) {
			return;
		}
		float phase = (float) ((System.currentTimeMillis() - startTime) % PERIOD) / PERIOD;
		int cy = centerY >= 0 ? centerY : getHeight() / 2;
		float maxRadius = getWidth() / 2f;
		paint.setAlpha((int) (255 * (1 - phase)));
		canvas.drawCircle(getWidth() / 2f, cy, ballRadius + (maxRadius - ballRadius) * phase, paint);
		postInvalidateDelayed(30);
	}
}

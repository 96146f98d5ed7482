/*
 * A loading strip that draws white bars 10 pixels tall, which slide to the right and wrap around.
 * createPoints lays the bars out from the view width, updatePoints shifts them, and onDraw paints
 * them. start posts message 0 to a Handler whose callback holds this view, and stop removes that
 * message; onDetachedFromWindow also calls stop.
 */
package com.selrovik.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.selrovik.common.log.LogUtil;

import java.util.ArrayList;

/**
 * 刷新欲加载view, 线条都是往右边飞
 *
 */
public class HDFlyView extends View {

	private int viewWidth;
	private ArrayList points = new ArrayList();
	private float itemSpacing;
	private int pointNum;

	private int speed = 10;

	Handler handler = new Handler(new FlyHandlerCallback(this));
	
	HDFlyView flyView = this;
	
	private boolean drawn;
	
	private boolean running;
	
	public HDFlyView(Context context) {
		super(context);
		init();
	}
	
	public HDFlyView(Context context, AttributeSet attrs) {
		super(context,attrs);
		init();
	}

	/**
	 * 创建线条，飞行用
	 */
	private void createPoints() {
		// Bars start at or left of zero, one spacing apart, using integer division: a width of 300
		// with 3 bars gives a spacing of -100 and x positions 0, -100 and -200. Before layout the
		// width is 0, so every bar starts at 0.
		itemSpacing = viewWidth*(-1)/pointNum;
		for(int i=0;i<pointNum;i++){
			FlyPoint p = new FlyPoint(flyView,i*itemSpacing,10);
			points.add(p);
		}
	}
	
	/**更新线条位置*/
	final void updatePoints(){
		// No bar moves until onDraw has run at least once.
		if(drawn){
			for(int i=0;i<points.size();i++){
				((FlyPoint)points.get(i)).x += speed;
				if(((FlyPoint)points.get(i)).x>=viewWidth){
					// A bar that passes the right edge is placed one spacing behind its
					// predecessor, and the first bar follows the last one, so the gap pattern is
					// kept.
					if(i==0){
						((FlyPoint)points.get(0)).x = ((FlyPoint)points.get(points.size()-1)).x + itemSpacing;
					}else{
						((FlyPoint)points.get(i)).x = ((FlyPoint)points.get(i-1)).x + itemSpacing;
					}
				}
			}
		}
	}
    /**
     * 默认三条线条
     */
	public void init(){
		pointNum = 3;
		createPoints();
	}
	
	/**
	 * 启动刷新
	 */
	public void start(){
		setVisibility(View.VISIBLE);
		// Removing any pending message first keeps repeated start calls from queuing a second
		// loop.
		stop();
		handler.sendMessage( handler.obtainMessage( 0 ) );
		running = true;
	}
	
	/**
	 * 停止刷新
	 */
	public void stop(){
		handler.removeMessages( 0 );
		running = false;
	}
	
	public void startAnim() {
		start();
	}

	public void stopAnim() {
		stop();
	}

	public void startFlying() {
		start();
	}

	public void stopFlying() {
		stop();
	}

	public void startFly() {
		start();
	}

	public void stopFly() {
		stop();
	}

	public boolean isRunning() {
		return running;
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		//没有和窗体窗体绑起来，就暂时停动
		this.stop();
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		drawn =true;
		LogUtil.debug("HDFlyView","onDraw");

		final Paint p = new Paint();
		p.setColor(Color.WHITE);
		for(int i=0;i<points.size();i++){
			FlyPoint point = (FlyPoint)points.get(i);
			canvas.drawRect(point.x, 0,point.x+point.width,10,p);
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// Bars are rebuilt only when the width actually changes, so their positions survive
		// ordinary relayouts.
		if(right - left != viewWidth){
			viewWidth = right - left;
			points.clear();
			createPoints();
		}
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	
	public void setPointNum(int num){
		// Rejecting zero or negative counts avoids dividing by zero in createPoints.
		if (num > 0) {
			pointNum = num;
			points.clear();
			createPoints();
		}
	}
}

/*
 * Draws a vertical index strip (a search icon, then A to Z and '#') and turns touches on it into
 * list scrolling. onDraw splits the view height into equal slots, one per index character, and
 * onTouchEvent maps the touch Y back to the same slot. The chosen character is shown in the
 * attached TextView, and the ListView jumps to that section through its SectionIndexer.
 * setListView and setTextView must be called before the first touch, because onTouchEvent uses
 * both.
 */
package com.selrovik.pai.contact;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.selrovik.pai.R;

/**
 * 自定义右边索引栏
 */
public class SideBar extends View {

	Bitmap indexBitmap;
	/**
	 * Slot 0 holds a placeholder that is drawn as the search bitmap rather than as text, unless
	 * indexMode is 2.
	 */
	private  char indexChars[] ;   
	private ListView listView;   
	private TextView textView;   
	private SectionIndexer sectionIndexer=null;   
	/**
	 * Only the value 2 is checked: with the default of 1, slot 0 shows the bitmap.
	 */
	private int indexMode=1;
	private int textColor=0xff858c94;
	Paint paint = new Paint();
	
    public SideBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}
    
    public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
    
    public SideBar(Context context) {
		super(context);
		init();
	}
     
    private void init(){
    	 indexChars = new char[] { '!','A', 'B', 'C', 'D', 'E', 'F', 'G', 'H',
    		 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V',
    		 'W', 'X', 'Y', 'Z' ,'#'}; 
    	 indexBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_search_2);
    }
	
    @Override 
    protected void onDraw(Canvas canvas) {   
        paint.setColor(textColor);   
        paint.setTextSize(20);   
        paint.setStyle(Paint.Style.FILL);   
        paint.setAntiAlias(true);  
        paint.setTextAlign(Paint.Align.CENTER);
        float x=getMeasuredWidth()/2;
        if (indexChars.length > 0) {   
            // Integer division gives the slot height, e.g. a 560 px view over 28 characters gives
            // 20 px per slot.
            float examittableHeight=getMeasuredHeight()/indexChars.length;   
            for (int i = 0; i < indexChars.length; i++) { 
            	if(i == 0 && indexMode != 2){
            		// The bitmap is shifted 7 px left and half a slot up, while text uses the
            		// slot's bottom edge as its baseline.
            		canvas.drawBitmap(indexBitmap, (float)x-7,(float)(i + 1) * examittableHeight-(float)examittableHeight/2, paint);
            	}else{
            		canvas.drawText(String.valueOf(indexChars[i]), x,
	                     (float)(i + 1) * examittableHeight, paint);
            	}
            }   
        }   
        invalidate();   
        super.onDraw(canvas);   
    } 
    
    @Override 
    public boolean onTouchEvent(MotionEvent event) {  
    	super.onTouchEvent(event);
        int i = (int) event.getY();   
        // Uses the same slot height as onDraw, e.g. y = 205 with 20 px slots gives idx 10, which
        // is 'J'; the clamp below covers drags above or below the view.
        int idx = (int) i / (getMeasuredHeight() / indexChars.length);   
        if (idx >= indexChars.length) {   
            idx = indexChars.length - 1;   
        } else if (idx < 0) {   
            idx = 0;   
        }   
        if(event.getAction()==MotionEvent.ACTION_DOWN||event.getAction()==MotionEvent.ACTION_MOVE){   
        	this.setBackgroundResource(R.drawable.bg_contact_sidebar_left_shape); 
            textView.setVisibility(View.VISIBLE);  
            // Slot 0 shows the word "Search" at a smaller size instead of a letter.
            if(idx == 0){
            	textView.setText("Search");
            	textView.setTextSize(16);
            }else{
            	textView.setText(String.valueOf(indexChars[idx]));  
            	textView.setTextSize(34);
            }
            // Falls back to casting the list's current adapter directly if setListView did not
            // supply an indexer.
            if(sectionIndexer==null){   
                sectionIndexer=(SectionIndexer) listView.getAdapter();   
             } 
            // The character itself is passed as the section number, so 'A' arrives as 65; on -1
            // the overlay stays visible but the list does not move.
            int position=sectionIndexer.getPositionForSection(indexChars[idx]);   
            if(position==-1){   
            	return true;   
            }   
            // The adapter's position comes after the list's header views.
            listView.setSelection(position + listView.getHeaderViewsCount());   
        }else{   
        	// Any action other than down or move, such as up or cancel, hides the overlay letter.
        	textView.setVisibility(View.INVISIBLE);   
        } 
        
        if(event.getAction()==MotionEvent.ACTION_UP){   
        	this.setBackgroundDrawable(new ColorDrawable(0x00000000)); 
        }  
        return true;   
    } 
    
    public void setListView(ListView _list){   
        listView = _list;   
        HeaderViewListAdapter ha=(HeaderViewListAdapter)_list.getAdapter();  
        // Expects the list to have header views, so that its adapter is a HeaderViewListAdapter,
        // and expects the wrapped adapter to implement SectionIndexer.
        sectionIndexer = (SectionIndexer) (BaseAdapter)ha.getWrappedAdapter();   
    }   

	public void setTextView(TextView mTextDialog) {   
        this.textView = mTextDialog;   
    }
}

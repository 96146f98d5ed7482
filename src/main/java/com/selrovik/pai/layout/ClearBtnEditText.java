/*
 * A compound search box: it inflates a row with an edit field, clear button, search icon and
 * search button and adds it to this RelativeLayout. Styled attributes decide at construction which
 * parts are shown and whether the clear handling is wired up. With clearing enabled, a text
 * watcher plus touch and click listeners from helper classes are attached, each given this view.
 * updateClearButton shows the clear button only when the field has text. setClearBtn only changes
 * the flag that addTextWatcher checks, and listeners already attached stay in place.
 */
package com.selrovik.pai.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.selrovik.pai.R;

public class ClearBtnEditText extends RelativeLayout {
	private boolean clearEnabled = true;
	private boolean searchImgEnabled=false;
	private boolean searchBtnVisible=false;

	private String hint;
	EditText editText;
	Button clearButton;
	private Button searchButton;
	private RelativeLayout buttonLayout;
	
	private LayoutInflater inflater;
	private LinearLayout container;
	private ImageView clearIcon;
	private boolean searchEnabled=false;
	
	
	/**
	 * These listeners are created during field initialisation, before the constructor body runs,
	 * so each helper receives this view before editText is assigned.
	 */
	private View.OnTouchListener touchListener = new ClearTouchListener(this);
	private TextWatcher textWatcher = new ClearTextWatcher(this) ;  
	private View.OnClickListener clickListener = new ClearClickListener(this);
	private View.OnFocusChangeListener focusListener = new ClearFocusListener(this);
	OnClearListener clearListener;

	private TypedArray attrs;
	
	public ClearBtnEditText(Context context, AttributeSet attrs) {
		super(context, attrs);

		inflater = LayoutInflater.from(context);
		// Inflated against this view without attaching, so the row keeps its own layout params
		// when addView attaches it.
		container = (LinearLayout) inflater.inflate(
				R.layout.layout_textview_with_clear_btn, this, false);
		clearIcon=(ImageView) container.findViewById(R.id.searchIcon);
		editText = (EditText) container
				.findViewById(R.id.edit);
		clearButton = (Button) container
				.findViewById(R.id.search_clear);
		searchButton=(Button) container
				.findViewById(R.id.btn_search);
		buttonLayout=(RelativeLayout) container
				.findViewById(R.id.clear_btn);
		
		this.setGravity(Gravity.CENTER);
		
		this.attrs = context.obtainStyledAttributes(attrs,R.styleable.ClearBtnEditText);
		// Reads the styleable entries by position: 0 for the search icon, 1 for the clear button,
		// 2 for the hint and 3 for the search button, with the defaults used when an attribute is
		// absent.
		clearEnabled=this.attrs.getBoolean(1,true);
		searchImgEnabled=this.attrs.getBoolean(0, false);
		hint=this.attrs.getString(2);
		searchBtnVisible=this.attrs.getBoolean(3, false);;
		// The TypedArray must not be read after recycle, so all values are copied into fields
		// first.
		this.attrs.recycle();
		
		editText.setHint(hint);
		// The focus listener is attached whether or not clearing is enabled.
		editText.setOnFocusChangeListener(focusListener);
		
		if(searchImgEnabled) {
			clearIcon.setVisibility(View.VISIBLE);
		}
		
		if(clearEnabled) {
			editText.addTextChangedListener(textWatcher);
			clearButton.setOnTouchListener(touchListener);
			clearButton.setOnClickListener(clickListener);
		}
		
		if(searchBtnVisible) {
			searchButton.setVisibility(View.VISIBLE);
		}
		
		// Added last, after every child has been configured.
		this.addView(container);
	}
	
	public OnClearListener getmClearListener() {
		return clearListener;
	}
	
	public void setmClearListener(OnClearListener listener){
		this.clearListener=listener;
	}
	
	public void setText(String text) {
		editText.setText(text);
	}

	public String getText() {
		return editText.getText().toString();
	}
	
	public EditText getEditText() {
		return editText;
	}
	
	/**
	 * 添加editText内容改变监听器
	 */
	public void addTextWatcher(TextWatcher textWatcher) {
		if(clearEnabled) {
			editText.addTextChangedListener(textWatcher);
		}else{
			// The exception is thrown and caught at once, only to print a stack trace; the watcher
			// is not added.
			try {
				throw new Exception("addTextChangedListener事件必须带清除按钮");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public Button getSearchBtn(){
		return searchButton;
	}
	
	public void updateClearButton() {
		String text = editText.getText().toString();
		if (text == null || text.length() == 0 || text.equals("")) {
			// INVISIBLE rather than GONE keeps the button's space, so the row does not shift as
			// text appears.
			clearButton.setVisibility(View.INVISIBLE);
		} else {
			clearButton.setVisibility(View.VISIBLE);
		}
	}
	
	public String getHint() {
		// Returns null when no hint is set, instead of calling toString on null.
		return editText.getHint() == null ? null : editText.getHint().toString();
	}
	
	public void setHint(String hint) {
		// Keeps the stored field and the displayed hint in step.
		this.hint=hint;
		editText.setHint(hint);
	}
	
	public void setClearBtn(boolean flag) {
		this.clearEnabled=flag;
	}
	
	public void setSearchImg(boolean flag){
		this.searchImgEnabled=flag;
	}
}

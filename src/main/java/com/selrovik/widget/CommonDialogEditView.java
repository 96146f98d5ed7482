/*
 * A full-area editing panel over a gray background, made of a title, a text field, a clear button
 * and an OK button. Each click and text listener is built with a reference to this view. Callers
 * supply a CommonDialogListener, a title, a hint or default text and an optional maximum length,
 * and hideDialog closes the soft keyboard and hides the panel.
 */
package com.selrovik.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrovik.common.util.SoftInputUtil;
import com.selrovik.pai.R;

/**
 * 自定义修改dialog
 * 
 */
public class CommonDialogEditView extends RelativeLayout {

	CommonDialogListener listener;
	EditText editText;
	int textLength;
	/**
	 * Stays -1 until setMaxCount assigns a limit.
	 */
	int maxCount = -1;
	
	ImageView okButton;
	private ImageView clearButton;
	private TextView titleText;

	private CommonDialogEditView rootView;
	public CommonDialogEditView(Context context) {
		super(context);
		this.context = context;
		rootView = this;
		initView();
	}
	
	public CommonDialogEditView(Context context, AttributeSet attrs) {
		super(context,attrs);
		this.context = context;
		rootView = this;
		initView();
	}
	
	Context context;
	private void initView() {
		
		LayoutInflater.from(context).inflate(R.layout.common_dialog_editview, this);
		
		this.setBackgroundColor(getContext().getResources().getColor(R.color.grayBackground));
		okButton = (ImageView)this.findViewById(R.id.okButton);
		
		// A click listener on the root itself, so taps on the gray area around the controls also
		// reach RootClickListener.
		this.setOnClickListener(new RootClickListener(this));

		clearButton = (ImageView)this.findViewById(R.id.clearButton);
		clearButton.setOnClickListener(new ClearClickListener(this));
		
		okButton = (ImageView)this.findViewById(R.id.okButton);
		okButton.setOnClickListener(new OkClickListener(this));
		
		titleText = (TextView)this.findViewById(R.id.titleText);
		
		editText = (EditText)this.findViewById(R.id.editText);
		
		editText.addTextChangedListener(new EditTextWatcher(this));
	}
	
	/*隐藏dialog并关闭软键盘*/
	public void hideDialog(){
		//关闭软键盘
		SoftInputUtil.closeSoftInput(context);
		//隐藏viewgroup
		rootView.setVisibility(INVISIBLE);
	}

	/**
	 * 请求编辑焦点
	 * @return
	 */
	public boolean requestEditFocus(){
		return editText.requestFocus();
	}
	
	public String getEditString(){
		// Leading and trailing whitespace is dropped, so an input of only spaces yields an empty
		// string.
		return editText.getText().toString().trim();
	}
	
	public void setClickableOKBtn(boolean isCan){
		okButton.setClickable(isCan);
	}

	/**
	 * 设置监听器
	 */
	public void setCommonDialogEditViewInterface(CommonDialogListener listener){
		this.listener = listener;
	}
	
	/**
	 * 设置hint
	 */
	public void setHint(String text){
		editText.setHint(text);
		// Setting a hint also clears any existing text, so the hint becomes visible.
		editText.setText("");
	}
	
	/**
	 * 设置最大输入字数
	 */
	public void setMaxCount(int maxCount){
		this.maxCount = maxCount;
	}
	
	/**
	 * 设置默认文字
	 */
	public void setText(String text){
		editText.setText(text);
		// Puts the cursor after the last character; text must not be null, since its length is
		// read.
		editText.setSelection(text.length());
	}
	
	public void setTitle(String title){
		titleText.setText(title);
	}

}

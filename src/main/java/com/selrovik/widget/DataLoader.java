package com.selrovik.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.selrovik.pai.R;

/**
 * Asks where a photo comes from: the first choice is the camera (1), the second the album (2).
 * A choice closes the dialog and goes to the dialog listener and to the number callback as 1 or
 * 2; cancel closes it and tells the dialog listener.
 */
public class DataLoader extends Dialog implements View.OnClickListener {

	public interface NumberPickerCallBack {
		void callback(int numPick);
	}

	private DialogListener dialogListener;
	private NumberPickerCallBack numberPickerCallBack;

	public DataLoader(Context context, int theme) {
		super(context, theme);
		setContentView(R.layout.data_loader_dialog);
		findViewById(R.id.loader_first).setOnClickListener(this);
		findViewById(R.id.loader_second).setOnClickListener(this);
		findViewById(R.id.loader_cancel).setOnClickListener(this);
	}

	public void setDialogListener(DialogListener dialogListener) {
		this.dialogListener = dialogListener;
	}

	public void setNumberPickerCallBack(NumberPickerCallBack numberPickerCallBack) {
		this.numberPickerCallBack = numberPickerCallBack;
	}

	@Override
	public void onClick(View v) {
		dismiss();
		int id = v.getId();
		if (id == R.id.loader_cancel) {
			if (dialogListener != null) {
				dialogListener.onCancel();
			}
			return;
		}
		int pick = id == R.id.loader_first ? 1 : 2;
		if (dialogListener != null) {
			if (pick == 1) {
				dialogListener.onFirstChoice();
			} else {
				dialogListener.onSecondChoice();
			}
		}
		if (numberPickerCallBack != null) {
			numberPickerCallBack.callback(pick);
		}
	}
}

/*
 * A LinearLayout holding a progress bar, a failure text and a reload button, which are found by id
 * when inflation finishes, so the getters return null before then. showLoading wraps a
 * ShowLoadingRunnable and sends it through runOnUi to the UI thread.
 */
package com.selrovik.swipeRefresh;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selrovik.pai.R;

public class LoadingLayout extends LinearLayout
{

    ProgressBar progressView;
    TextView failedView;
    Button reloadButton;

    public LoadingLayout(Context context)
    {
        super(context);
    }

    public LoadingLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * Uses runOnUiThread when the context is an Activity, which runs the task at once if already
     * on the UI thread; otherwise post always queues it on this view.
     */
    private void runOnUi(Runnable runnable)
    {
        Context context = getContext();
        if(context instanceof Activity)
        {
            ((Activity)context).runOnUiThread(runnable);
        } else
        {
            post(runnable);
        }
    }

    public void showLoading()
    {
        runOnUi(new ShowLoadingRunnable(this));
    }

    public TextView getFailedView()
    {
        return failedView;
    }

    public ProgressBar getProgressView()
    {
        return progressView;
    }

    public Button getReloadButton()
    {
        return reloadButton;
    }

    @Override
	protected void onFinishInflate()
    {
        super.onFinishInflate();
        progressView = (ProgressBar)findViewById(R.id.progressBar);
        failedView = (TextView)findViewById(R.id.tvLoadingFailed);
        reloadButton = (Button)findViewById(R.id.btnReload);
    }
}

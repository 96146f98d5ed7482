/*
 * Image view that keeps counting bitmap drawables told whether they are on screen, and that
 * refuses to draw or accept one whose bitmap is missing or recycled. setImageDrawable marks the
 * incoming drawable displayed and the outgoing one not displayed. Detaching from the window marks
 * the current drawable not displayed with the second flag set to true. notifyDrawable recurses
 * into layer drawables, so counting drawables nested at any depth are reached. Both onDraw and
 * setImageDrawable check the bitmap first, so a recycled bitmap is skipped or ignored rather than
 * drawn.
 */
package com.selrovik.common.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import com.selrovik.common.data.CountingBitmapDrawable;
import com.selrovik.common.log.LogUtil;

public class HDImageView extends ImageView
{
    public HDImageView(Context paramContext)
    {
        super(paramContext);
    }

    public HDImageView(Context paramContext, AttributeSet paramAttributeSet)
    {
        super(paramContext, paramAttributeSet);
    }

    // Passes the displayed state on to counting drawables, also inside layer drawables
    private static void notifyDrawable(Drawable paramDrawable, boolean paramBoolean1, boolean paramBoolean2)
    {
        if ((paramDrawable instanceof CountingBitmapDrawable))
        {
            ((CountingBitmapDrawable)paramDrawable).setDisplayed(paramBoolean1, paramBoolean2);
        }
        else if ((paramDrawable instanceof LayerDrawable))
        {
            LayerDrawable localLayerDrawable = (LayerDrawable)paramDrawable;
            int i = localLayerDrawable.getNumberOfLayers();
            // Each layer is handled recursively, so a layer drawable inside another layer drawable
            // is walked as well.
            for (int j = 0; j < i; j++)
            {
                notifyDrawable(localLayerDrawable.getDrawable(j), paramBoolean1, paramBoolean2);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow()
    {
        // This runs before super, while getDrawable still returns the drawable the view was
        // showing.
        notifyDrawable(getDrawable(), false, true);
        Log.d("CountingBitmapDrawable", "onDetachedFromWindow " + toString());
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas paramCanvas)
    {
        Drawable localDrawable = getDrawable();
        // Returning early skips all drawing, because drawing a recycled bitmap on a Canvas throws
        // an exception.
        if ((localDrawable != null) && (localDrawable instanceof CountingBitmapDrawable))
        {
            Bitmap localBitmap = ((CountingBitmapDrawable)localDrawable).getBitmap();
            if ((localBitmap == null) || (localBitmap.isRecycled()))
            {
                LogUtil.log("HDImageView", "onDraw bitmap.isRecycled");
                return;
            }
        }
        super.onDraw(paramCanvas);
    }

    @Override
    public void setImageDrawable(Drawable paramDrawable)
    {
        // The old drawable is read before super replaces it, so it can still be marked not
        // displayed afterwards.
        Drawable localDrawable = getDrawable();
        boolean bool = false;
        // A null drawable is not a CountingBitmapDrawable, so clearing the image still goes
        // through to super.
        if ((paramDrawable != null) && (paramDrawable instanceof CountingBitmapDrawable))
        {
            Bitmap localBitmap = ((CountingBitmapDrawable)paramDrawable).getBitmap();
            if ((localBitmap == null) || (localBitmap.isRecycled()))
            {
                LogUtil.log("HDImageView", "setImageDrawable isrecyle");
                bool = true;
            }
        }
        if (bool)
            return;
        super.setImageDrawable(paramDrawable);
        // Both notifications run only when the set happened, and the new drawable is marked
        // displayed before the old one is marked not displayed.
        notifyDrawable(paramDrawable, true, false);
        notifyDrawable(localDrawable, false, false);
    }
}

/*
 * Loads a drawable resource, casts it to BitmapDrawable, and wraps it in a CountingBitmapDrawable.
 * It returns null when the lookup yields null, and the resource must be a bitmap drawable for the
 * cast to succeed.
 */
package com.selrovik.common.util;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;

import com.selrovik.common.data.CountingBitmapDrawable;

public class ResourceUtil
{
    public static CountingBitmapDrawable getHDBitmapDrawable(Context paramContext, int paramInt)
    {
        BitmapDrawable localBitmapDrawable = (BitmapDrawable)paramContext.getResources().getDrawable(paramInt);
        if (localBitmapDrawable != null)
            return new CountingBitmapDrawable(localBitmapDrawable);
        return null;
    }
}

/*
 * A reflection call helper and a URLSpan that draws without an underline.
 */
package com.selrovik.swipeRefresh;

import android.text.TextPaint;
import android.text.style.URLSpan;

public class Utility
{

    public Utility()
    {
    }

    /**
     * Finds a public method by name and exact parameter types on the runtime class; any exception,
     * including a null object or a missing method, is printed and gives false.
     */
    public static boolean invokeMethod(Object object, String methodName, Class ac[], Object args[])
    {
        boolean result = false;
        try
        {
            object.getClass().getMethod(methodName, ac).invoke(object, args);
            result = true;
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return result;
    }

    static class URLSpanNoUnderline extends URLSpan
    {

        /**
         * The span's URL is null.
         */
        protected URLSpanNoUnderline()
        {
            super((String)null);
        }

        @Override
        public void updateDrawState(TextPaint ds)
        {
            // Keeps the default link styling and only turns off the underline.
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }
    }
}

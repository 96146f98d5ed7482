package com.selrovik.pai;

import android.view.View;

class UploadShopimageClickListener implements android.view.View.OnClickListener {

    UploadShopimageClickListener(UploadShopimageActivity uploadshopimageactivity)
    {
        super();
        activity = uploadshopimageactivity;
    }

    @Override
    public void onClick(View view)
    {
        // The three tab views select tabs 1, 2 and 0 in that order. The fourth view calls
        // detectRotation.
        switch(view.getId())
        {
        default:
            return;

        case 2131034424: 
            activity.selectTab(1);
            return;

        case 2131034425: 
            activity.selectTab(2);
            return;

        case 2131034426: 
            activity.selectTab(0);
            return;

        case 2131034423: 
            activity.detectRotation();
            break;
        }
    }

    final UploadShopimageActivity activity;
}

package com.selrovik.pai;

import android.view.View;

class UpdateShopInfoClickListener implements android.view.View.OnClickListener {

    UpdateShopInfoClickListener(UpdateShopInfoActivity updateshopinfoactivity)
    {
        super();
        activity = updateshopinfoactivity;
    }

    @Override
    public void onClick(View view)
    {
        // Dispatches on view ids that must match the layout resources. Ids not listed do nothing.
        switch(view.getId())
        {
        default:
            return;

        case 2131034492: 
            activity.showAreaList();
            return;

        case 2131034696: 
            activity.clearName();
            return;

        case 2131034699: 
            activity.fillAddress();
            return;

        case 2131034701: 
            activity.clearPhone();
            return;

        case 2131034693: 
            activity.chooseTags();
            return;

        case 2131034150: 
            activity.submit();
            break;
            
        // Tip, taste and service buttons pass their own id so the activity knows which option in
        // the group was tapped.
        case 2131034679:
        case 2131034680:
        case 2131034681:
        case 2131034682:
            activity.collectTips(view.getId());
            break;
            
        case 2131034683:
        case 2131034684:
        case 2131034685:
        case 2131034686:
        case 2131034687:
            activity.selectTaste(view.getId());
            break;
        case 2131034688:
        case 2131034689:
        case 2131034690:
        case 2131034691:
        case 2131034692:
            activity.selectService(view.getId());
            break;
        }
    }

    final UpdateShopInfoActivity activity;
}

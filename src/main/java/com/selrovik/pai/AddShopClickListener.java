package com.selrovik.pai;

import android.view.View;

class AddShopClickListener implements View.OnClickListener {
    final AddShopActivity activity;

    AddShopClickListener(AddShopActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * One listener for all add-shop controls, dispatched by view id. Unknown ids do nothing.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case 0x7f050026:
                activity.submit();
                break;

            case 0x7f05017c:
                activity.loadHotAreas();
                break;

            // The tip ids share one handler and pass the id, so the activity can tell which was
            // tapped.
            case 0x7f050237:
            case 0x7f050238:
            case 0x7f050239:
            case 0x7f05023a:
                activity.updateCheckedTips(id);
                break;

            // Taste and service ids likewise pass their own id. A new option id needs a new case
            // here.
            case 0x7f05023b:
            case 0x7f05023c:
            case 0x7f05023d:
            case 0x7f05023e:
            case 0x7f05023f:
                activity.selectTaste(id);
                break;

            case 0x7f050240:
            case 0x7f050241:
            case 0x7f050242:
            case 0x7f050243:
            case 0x7f050244:
                activity.selectService(id);
                break;

            case 0x7f050245:
                activity.chooseTags();
                break;

            case 0x7f050248:
                activity.fillCurrentLocation();
                break;

            case 0x7f05024b:
                activity.clearName();
                break;

            case 0x7f05024d:
                activity.clearPhone();
                break;
        }
    }
}

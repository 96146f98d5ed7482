/*
 * Counts the drafts at level 1 in the user's draft box and moves each of them to level 4. If any
 * were found, it passes a message containing the count, together with the full list, to
 * activity.updateSuggestCities.
 */
package com.selrovik.pai;

import com.selrovik.pai.database.DraftBoxDao;
import com.selrovik.pai.data.DraftBoxData;

import java.util.ArrayList;

class IndexTabDraftUploadRunnable implements Runnable {
    IndexTabDraftUploadRunnable(IndexTabActivity aa) {
        activity=aa;
    }
    IndexTabActivity activity;
    @Override
    public void run() {
        DraftBoxDao boxDao = new DraftBoxDao(activity);
        ArrayList<DraftBoxData> draftBoxDataList = (ArrayList<DraftBoxData>) boxDao.getUserDraftBoxList(0, 0);
        // The DAO is closed before the loop, so it is not used to write the changed levels back.
        boxDao.close();
        int failCount = 0;
        for (int i = 0; i < draftBoxDataList.size(); i++) {
            DraftBoxData draftBoxData = draftBoxDataList.get(i);
            if (draftBoxData.getLevel() == 1) {
                failCount++;
                draftBoxData.setLevel(4);
            }
        }
        if (failCount > 0) {
            String message = "草稿箱中有"
                    + failCount + "道美食由于网络原因上传失败，将自动为您重新上传";
            activity.updateSuggestCities(message, draftBoxDataList);
        }
    }
}

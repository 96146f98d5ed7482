/*
 * Groups the device's JPEG, PNG and GIF images into albums for SelectFoodMutiAlbumActivity.
 * onPreExecute shows the loading state and builds a CursorLoader over external MediaStore images,
 * newest taken first, so cursorLoader must be set before doInBackground reads it. doInBackground
 * runs the query off the UI thread and turns each row into a FoodPhotoItem inside one SectionData
 * per bucket. onPostExecute hands the list to the activity's selectedPhotos and a new album
 * adapter.
 */
package com.selrovik.pai;

import android.database.Cursor;
import android.os.AsyncTask;
import android.support.v4.content.CursorLoader;

import com.selrovik.common.log.Logger;
import com.selrovik.pai.data.FoodPhotoItem;
import com.selrovik.pai.data.SectionData;

import java.util.ArrayList;

class LoadAlbumsTask extends AsyncTask {
    final SelectFoodMutiAlbumActivity activity;
    /**
     * Opened in loadAlbums and closed there after the last row is read.
     */
    private Cursor cursor; // 游标
    private int idColumnIndex;
    CursorLoader cursorLoader;

    public LoadAlbumsTask(SelectFoodMutiAlbumActivity context) {
        activity = context;
        cursor = null;
    }

    /**
     * Linear search on title, which loadAlbums sets to the bucket id. A null or empty list, or no
     * match, returns -1, and each lookup is one pass over the albums found so far.
     */
    private int findAlbumIndex(String albumId, ArrayList list) {
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++)
                if (((SectionData) list.get(i)).getTitle().equals(albumId))
                    return i;

        }
        return -1;
    }

    protected ArrayList loadAlbums(Void avoid[]) { // 这个加载所有图片的方法（Asynctask）
        // loadInBackground runs the query synchronously on this worker thread; a null cursor
        // yields an empty list.
        cursor = cursorLoader.loadInBackground();
        ArrayList arraylist = new ArrayList();
        if (cursor != null) {
        idColumnIndex = cursor.getColumnIndex("_id");
        int pathIndex = cursor.getColumnIndex("_data");
        int dateIndex = cursor.getColumnIndex("datetaken");
        int albumIdIndex = cursor.getColumnIndex("bucket_id");
        int albumNameIndex = cursor.getColumnIndex("bucket_display_name");
        int sizeIndex = cursor.getColumnIndex("_size");
        int modifiedDateIndex = cursor.getColumnIndex("date_modified");
        SectionData albumItem;
        int count = cursor.getCount();
        // The loop counts to getCount instead of testing moveToNext, so every path through its
        // body must advance the cursor exactly once.
        cursor.moveToFirst();
        for (int i = 0; i < count; i++) {
            final int size = cursor.getInt(sizeIndex);
            Logger.debug("size = " + size);

            // Files over 4096000 bytes, for example a 5000000-byte image, are skipped, and the
            // cursor still advances so the loop stays aligned.
            if (size > 4096000 && size > 0) {
                cursor.moveToNext();
                continue;
            }

            int id = cursor.getInt(idColumnIndex);

            FoodPhotoItem photoItem = new FoodPhotoItem();

            long dateToken = cursor.getLong(dateIndex);

            String albumId = cursor.getString(albumIdIndex);
            String albumName = cursor.getString(albumNameIndex);

            photoItem.path = cursor.getString(pathIndex);

            photoItem.modifiedTime = cursor.getLong(modifiedDateIndex);

            // Albums keep the order in which their first image appears, and rows come newest taken
            // first, so the album holding the newest image is first.
            if (arraylist.size() == 0) {
                albumItem = new SectionData();
                arraylist.add(albumItem);
            } else {
                int albumIndex = findAlbumIndex(albumId, arraylist);
                if (albumIndex == -1) {
                    albumItem = new SectionData();
                    arraylist.add(albumItem);
                } else {
                    albumItem = (SectionData) arraylist.get(albumIndex);
                }
            }

            // For an album that already exists, the title is rewritten with the same bucket id it
            // was matched on.
            albumItem.setTitle(albumId);
            albumItem.setSubtitle(albumName);
            albumItem.getChildren().add(photoItem);

            Logger.debug((new StringBuilder()).append("id = ").append(id)
                    .toString());
            Logger.debug((new StringBuilder()).append("filePath = ")
                    .append(photoItem.path).toString());
            Logger.debug((new StringBuilder()).append("dateToken = ")
                    .append(dateToken).toString());
            Logger.debug((new StringBuilder()).append("albumId = ")
                    .append(albumId).toString());
            Logger.debug((new StringBuilder()).append("albumName = ")
                    .append(albumName).toString());
            cursor.moveToNext();
        }

        cursor.close();
        }
        return arraylist;
    }

    protected void showAlbums(ArrayList albums) {
        activity.selectedPhotos = albums;
        activity.albumAdapter = new SelectFoodAlbumAdapter(
                activity, activity, activity.selectedPhotos);
        activity.albumList.setAdapter(activity.albumAdapter);

        if (activity.selectedPhotos.size() > 0)
            activity.loadingHelper.showContent();
        else
            activity.loadingHelper.showMessage("\u60A8\u624B\u673A\u4E0A\u6682\u65F6\u65E0\u56FE\u7247"); // 您手机上暂时无图片
    }

    protected Object doInBackground(Object aobj[]) {
        return loadAlbums((Void[]) aobj);
    }

    protected void onPostExecute(Object obj) {
        showAlbums((ArrayList) obj);
    }

    protected void onPreExecute() {
        activity.loadingHelper.showLoading();
        String[] projection = { "_data", "_id",
                "datetaken", "bucket_id",
                "bucket_display_name", "_size",
                "date_modified" };
        String[] argsSec = { "image/jpeg", "image/png", "image/gif" };
        cursorLoader = new CursorLoader(activity,
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, "((mime_type=? OR mime_type=? OR mime_type=?))",
                argsSec, "datetaken desc");
    }
}

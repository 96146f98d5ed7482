/*
 * A process-wide enum singleton that shows images in ImageViews from a soft-reference memory
 * cache, a disk cache or the network. setImage serves a cache hit at once; otherwise it shows the
 * default bitmap and queues a disk-decode or download task on a three-thread pool. A task delivers
 * its bitmap through a Handler built on setImage's thread, and the result is applied only if the
 * view's tag still equals the task's url. setActivityUrl and clean track which context asked for
 * which url, so clean can drop and recycle bitmaps no other context still uses. stopLoading and
 * restartLoad pause and resume queued tasks through mLoadStatus and mLock.
 */
package com.selrovik.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selrovik.common.log.Logger;
import com.selrovik.common.data.HttpRequestErrorLogData;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public enum ImageLoaderUtilV2 {
    /**
     * The single constant gives one shared loader; every caller goes through
     * ImageLoaderUtilV2.instance.
     */
    instance;
    
    /**
     * Chunk size, 8 KB, for reading network streams and for the buffered output when writing cache
     * files.
     */
    static int mBUFFSIZE = 8*1024;
    /**
     * Fallback decode bounds of 480x800, used when a caller passes no positive sample width and
     * height.
     */
    static int mOptionWidth = 480;
    static int mOptionHeight = 800;
    /**
     * Directories searched for disk cache files, set by setSearchPath; each entry is joined to the
     * MD5 file name with no separator added, and null turns disk caching off.
     */
    static String[] mSEARCHPATH;
    private static final int THREAD_POOL_SIZE = 3;
    
    /**
     * Append-only JSON log of failed or slow requests, written by getInputStream while the file is
     * under 200 KB.
     */
    public static final String IMAGE_LOAD_ERROR_LOG = Environment.getExternalStorageDirectory()
            + "/cookbook/logs/image.log";
    public static enum NET_TYPE
    {
        WIFI,GPRS
    }

    
    /**
     * Maps url to SoftReference of Bitmap and is shared by all threads; the collector may clear a
     * referent while its key stays, so readers treat a null get() as a miss.
     */
    final static Map CACHE = Collections.synchronizedMap(new  HashMap());
    /**
     * Maps context.toString() to the list of urls that context requested; it is only touched
     * inside synchronized methods.
     */
    HashMap mActivityUrl = new HashMap();
    
    /**
     * Urls still wanted; a task whose url is no longer listed here ends without decoding, and
     * clean removes a finished context's urls.
     */
    ArrayList mLeftUrl = new ArrayList();       //需要加载的Image Url
    
    /**
     * False makes tasks that have not started block on mLock until restartLoad or clean sets it
     * true and calls notifyAll.
     */
    boolean mLoadStatus = true;        //停止或加载
    Object mLock = new Object(); 
    /**
     * Held around every decode, both in disk tasks and in downloadImage, so at most one bitmap is
     * decoded at a time across the pool.
     */
    Object mDecodeImageLock = new Object();
    boolean mSDCardMountStatus = SDcardUtil.sdcardExists(); //SDCard的状态
    boolean mNetStatus = true;  //网络的状态
    NET_TYPE mNetType = NET_TYPE.WIFI;  //网络的状态
    boolean mImageShowStatus  = true;  //非wifi下是否加载图片
    
    
    /**
     * Adds nothing to Handler; each task subclasses it anonymously to apply its result on the
     * thread that built it.
     */
    static class MyHandler extends Handler{
    	@Override
    	public void handleMessage(Message msg) {
    		super.handleMessage(msg);
    	}
    }
    
    /**
     * Three workers run all disk and network tasks; reset swaps in a new pool.
     */
    private ExecutorService mThreadPool = Executors.newFixedThreadPool(THREAD_POOL_SIZE);;
    
    /**
     * Task that downloads a url, caches the bitmap in memory and on disk, and hands it to the
     * view.
     */
    public class NetImageRunble implements Runnable {
        int      mWidth;
        int      mHeight;
        String   mUrl;
        MyHandler  mHandle;
        ImageView mImageView;
        int      mScaleWidth,mScaleHeight;
        public NetImageRunble(ImageView imageView,String url,int w,int h,int scaleWidth,int scaleHeight ){
        	// Built in the constructor, which runs inside setImage, so the handler binds to the
        	// caller's looper, normally the UI thread. The tag check drops results for views that
        	// were reused for another url.
        	mHandle = new MyHandler(){
                @Override
                public void handleMessage(Message msg) {
                    Bitmap b = (Bitmap) msg.obj;
                    //判断该view的Url是否为当前网络返回的Url
                    String tag = (String) mImageView.getTag();
                    if ( b != null && tag.equals(mUrl)) {

                        // Resizes the view to the requested width and height, or keeps the aspect
                        // ratio when only one of them is positive.
                        ViewGroup.LayoutParams params = getImageLayoutParams(mImageView.getLayoutParams(),b,mWidth,mHeight);
                        if( params != null) {
                            mImageView.setLayoutParams(params);
                            
                        }
                        mImageView.setImageBitmap(b);
                    }
                }
            };
            mUrl = url;
            mWidth = w;mHeight = h;
            mImageView = imageView;
            mScaleWidth = scaleWidth;
            mScaleHeight = scaleHeight;
        }
        public void run() {
            // wait while loading is stopped
            if (!mLoadStatus) {
                // Checks the flag again under the lock so a restartLoad that lands between the two
                // checks is not missed. After one wait the condition below checks the flag once
                // more, and if it is still false the task ends without sending anything.
                synchronized (mLock) {
                    try {
                        if (!mLoadStatus)
                            mLock.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

            }
            
            //stop 没有停止，且该Url当前有效可以加载
            if( mLoadStatus && isLeftUrl(mUrl) ){
                Bitmap bitmap = null;
                try {
                    // downloadImage also starts a background write of the decoded bitmap to the
                    // disk cache.
                    bitmap = downloadImage(mUrl,mScaleWidth,mScaleHeight);
                    // Add to cache
                    if (bitmap != null) {
                        CACHE.put(mUrl, new  SoftReference(bitmap));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Update UI
                Message msg = Message.obtain();
                msg.obj = bitmap;
                Bundle b = new Bundle();
                b.putString("url", mUrl);
                b.putInt("w",mWidth);
                b.putInt("h",mHeight);
                msg.setData(b);
                mHandle.sendMessage(msg);
            }
        }
    }
    

    /**
     * Task that decodes a file: either the disk cache copy of an http(s) url or, for any other
     * string, the url taken as a local path.
     */
    public class DiskImageRunable implements Runnable{

        int      mWidth;
        int      mHeight;
        String   mUrl;
        MyHandler  mHandle;
        ImageView mImageView;
        int      mScaleWidth,mScaleHeigh;
        
        public DiskImageRunable(ImageView imageView,String url,int w,int h,int scaleWidth,int scaleHeight ){
        	mHandle = new MyHandler(){
                @Override
                public void handleMessage(Message msg) {
                    Bitmap b = (Bitmap) msg.obj;
                    //判断该view的Url是否为当前网络返回的Url
                    String tag = (String) mImageView.getTag();
                    if ( b != null && tag.equals(mUrl)) {

                        ViewGroup.LayoutParams params = getImageLayoutParams(mImageView.getLayoutParams(),b,mWidth,mHeight);
                        if( params != null) {
                            mImageView.setLayoutParams(params);
                        }
                        mImageView.setImageBitmap(b);
                    }
                }
            };
            mWidth = w;mHeight = h;
            mUrl = url;
            mImageView = imageView;
            
            mScaleWidth = scaleWidth;
            mScaleHeigh = scaleHeight;
        }
        

        public void run() {
            // wait while loading is stopped
            if (!mLoadStatus) {
                synchronized (mLock) {
                    try {
                        if (!mLoadStatus)
                            mLock.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

            }
            
          //stop 没有停止，且该Url当前有效可以加载
            if( mLoadStatus && isLeftUrl(mUrl) ){
                // Holding the decode lock for the file read and decode keeps this task from
                // decoding at the same time as a download in another worker.
                synchronized (mDecodeImageLock) {
                    try {
                        Bitmap bitmap = null;
                        String localFile = mUrl;
                        if(mUrl.startsWith("http://") || mUrl.startsWith("https://")){
                            // Returns an empty string when no search path holds the file, which
                            // skips decoding and sends a null bitmap.
                            localFile = getDiskImageCacheFilePath(mUrl);
                        }

                        if (!TextUtils.isEmpty(localFile)) {
                            // Uses the caller's sample size only when both values are positive;
                            // otherwise it bounds the decode to 480x800.
                            BitmapFactory.Options option = (mScaleWidth > 0 && mScaleHeigh > 0 )?getBitmapOption(localFile, mScaleWidth,mScaleHeigh):getBitmapOption(localFile, mOptionWidth,mOptionHeight);
                            bitmap =BitmapFactory.decodeFile(localFile,option);
                            if(bitmap != null)
                                CACHE.put(mUrl, new  SoftReference(bitmap));
                            else if (mUrl.startsWith("http://") || mUrl.startsWith("https://")) {
                                File file = new File(localFile);
                                file.delete();
                            }
                        } 
                        Message msg = Message.obtain();
                        Bundle b = new Bundle();
                        b.putString("url", mUrl);
                        b.putInt("w",mWidth);
                        b.putInt("h",mHeight);
                        msg.setData(b);
                        msg.obj = bitmap;
                        mHandle.sendMessage(msg);
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    }
                    
                }
            }
        }
    }

    
 

    /**
     * Returns the decoded bitmap, or null for an empty url, no stream or an OutOfMemoryError;
     * IOException from reading goes to the caller.
     */
    final Bitmap downloadImage(String url, int w,int h) throws IOException{
        Bitmap bitmap = null;
        if (!TextUtils.isEmpty(url)) {
            // The connection opens outside the decode lock, so several workers can wait on the
            // network at once; only reading and decoding are serialized.
            InputStream is = getInputStream(url);
            synchronized (mDecodeImageLock) {
                if (is != null) {
                    try {
                        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                        byte[] b = new byte[mBUFFSIZE];
                        int count;
                        // The whole body is kept in memory because it is read twice: once for
                        // bounds and once for the real decode.
                        while ((count = is.read(b)) != -1) {
                            outputStream.write(b, 0, count);
                        }
                        byte[] data = outputStream.toByteArray();
                        outputStream.close();
                        is.close();
                        
                        // A null option, when the computed sample ratio is not positive, falls
                        // back to a full-size decode.
                        BitmapFactory.Options option = ( w > 0 && h >0 )?getBitmapOption(data, w,h):getBitmapOption(data, mOptionWidth, mOptionHeight);
                        if(option == null){
                            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                        }
                        else{
                            bitmap = BitmapFactory.decodeByteArray(data, 0,
                                    data.length,option);
                        }
                        // Runs on a new thread; a null bitmap is ignored there.
                        saveImage2Disk(url, bitmap);
                        
                    } catch (OutOfMemoryError e) {
                        // Swallowed, so the method returns null and the task sends a null bitmap.
                        e.printStackTrace();
                    } finally {
                        is.close();
                    }
                }
            }
        }
        return bitmap;
    }
    
    /**
     * 图片设置API，所有需要设置到的ImageView 都应该调用该方法进行设置
     * @param mContext          设置图片View对应的Activity
     * @param iv                设置到的ImageView
     * @param defaultRes        未获取到一下应该设置到的默认图片
     * @param url               ImageView当前对应的Url
     * @param w                 需要显示的宽度
     * @param h                 需要显示的高度度
     * @param forceShow         true 时忽略内存缓存，重新加载图片
     */ 
    public void setImage(Context mContext,ImageView iv,Bitmap defaultRes,String url,int w,int h,int sampleWidth,int sampleHeight,boolean forceShow){
        //记录该过程的Activity对应哪些Url
        setActivityUrl(mContext,url);
        //记录ImageView 当前需要显示的图片的url
        
        iv.setTag(url);
        
        //从缓存中判断是否存在该url的图片
        Bitmap bitmap = null;
        // A key whose soft referent was cleared leaves bitmap null and counts as a miss.
        if (CACHE.containsKey(url)) {
            bitmap = (Bitmap) ((SoftReference) CACHE.get(url)).get();
        }     
        
        // forceShow shows the default and reloads even on a hit, but the reloaded bitmap replaces
        // the cache entry only after decoding.
        if(bitmap == null || forceShow ){
            
            if(defaultRes != null)
                iv.setImageBitmap(defaultRes);
        }
        else{
            // The layout is changed only when a size is given; with both sizes zero or less, the
            // cached bitmap is shown as it is.
            if( w > 0 || h > 0 ){
                ViewGroup.LayoutParams params = getImageLayoutParams(iv.getLayoutParams(),bitmap,w, h);
                if( params != null)
                    iv.setLayoutParams(params);
            }
            iv.setImageBitmap(bitmap);
            return ;
        }
            
        // Remote urls use the disk cache first, or the network when mNetStatus is true; a disk hit
        // does not need mNetStatus. On a non-wifi type, both routes also need mImageShowStatus.
        // Non-http strings are decoded as local paths unless they are empty.
        if (url.startsWith("http://") || url.startsWith("https://")) {
            
            // Set the runnable
            if( diskImageCacheHit(url) ){
                if ( mNetType == NET_TYPE.WIFI ){
                    mThreadPool.submit(new ImageLoaderUtilV2.DiskImageRunable(
                            iv, url, w,h,sampleWidth,sampleHeight));
                }
                else if ( mImageShowStatus ) {
                    mThreadPool.submit(new ImageLoaderUtilV2.DiskImageRunable(
                            iv, url, w,h,sampleWidth,sampleHeight));
                }
            }    
            // from Server.             Wifi或允许图片显示下才会网络获取图片
            else if ( mNetStatus ) {
                if( mNetType == NET_TYPE.WIFI )
                    mThreadPool.submit(new ImageLoaderUtilV2.NetImageRunble(
                        iv, url, w,h,sampleWidth,sampleHeight));
                else if ( mImageShowStatus )
                    mThreadPool.submit(new ImageLoaderUtilV2.NetImageRunble(
                            iv, url, w,h,sampleWidth,sampleHeight));
            }
        }
        else {
            //本地图片
            if(!TextUtils.isEmpty(url))
                mThreadPool.submit(new ImageLoaderUtilV2.DiskImageRunable(
                    iv, url, w,h,sampleWidth,sampleHeight));
        }
    }
    
    
    

    /**
     * The form some screens call, with a display type and a corner size after forceShow. This
     * loader draws every image the same way, so those two are not used.
     */
    public void setImage(Context mContext,ImageView iv,Bitmap defaultRes,String url,int w,int h,int sampleWidth,int sampleHeight,boolean forceShow,int type,int corner){
        // type and corner are dropped; only the nine-argument form does the work.
        setImage(mContext, iv, defaultRes, url, w, h, sampleWidth, sampleHeight, forceShow);
    }

    private synchronized void setActivityUrl(Context context,String url){
        // Adding the url again here brings back a url an earlier clean removed, so its tasks can
        // run again.
        if( !mLeftUrl.contains(url) )
            mLeftUrl.add(url);
        
        String activityName = context.toString();
        ArrayList temp = (ArrayList)mActivityUrl.get(activityName);
        if( temp == null )
            temp = new ArrayList();
        if( !temp.contains(url) )
            temp.add(url);
        // The put is needed when temp was created just above; for an existing list it stores the
        // same object again.
        mActivityUrl.put(context.toString(), temp);
    }

    /**
     * Synchronized on the enum, like setActivityUrl and clean, so worker threads read mLeftUrl
     * while no change is in progress.
     */
    private synchronized boolean isLeftUrl(String url){
        return mLeftUrl.contains(url);
    }
    
    
    public void reset(){
        // The new pool is installed before the old one stops, so setImage calls made meanwhile
        // still have a running pool; shutdownNow interrupts running tasks and drops queued ones.
        ExecutorService tempThreadPool = mThreadPool;
        mThreadPool = Executors.newFixedThreadPool(THREAD_POOL_SIZE);
        tempThreadPool.shutdownNow();
        
        // Cleared without recycling bitmaps, since views may still show them; mLeftUrl and
        // mActivityUrl are kept.
        CACHE.clear();
        mLoadStatus = true;
        mNetStatus = true;
        mNetType = NET_TYPE.WIFI;
        mSDCardMountStatus = SDcardUtil.sdcardExists();
        mImageShowStatus  = true;
    }
    
    /**
     * 当Activity 即将完成的时候，调用该接口，
     * 使得当前activity所获取的图片在没有被其他activity引用的情况下从CACHE中删除并回收
     */
    public synchronized void clean(Context mContext){
        // The context's key is its toString(), matching the key setActivityUrl stored.
        String cAcName = mContext.toString();
        ArrayList firstMapUrls = new ArrayList();
        ArrayList secondMapUrls = new ArrayList();
        
        //遍历整个mActivityUrl表，得到要清除的URL,cAcName对应的URL,other acivity 的URL
        Set entrys = mActivityUrl.entrySet();
        Iterator it= entrys.iterator();  
        while(it.hasNext()){  
            Map.Entry  mm=(Map.Entry) it.next();  
            String activityName = (String) mm.getKey();
            ArrayList urls = (ArrayList)mm.getValue();
            // Urls of every other context go into secondMapUrls; this context's urls go into
            // firstMapUrls and leave mLeftUrl, so its pending tasks will skip them.
            if( !cAcName.equals(activityName) ) {
                for( Object url : urls ){
                    if( !secondMapUrls.contains(url) )
                        secondMapUrls.add(url);
                }
            }else{
                //清除url对应的位置
                for( Object url : urls ){
                    mLeftUrl.remove(url);
                    if( !firstMapUrls.contains(url))
                        firstMapUrls.add( url);
                }
            }
        }
        
        // Urls another context also uses are taken off the recycle list and put back into
        // mLeftUrl. Example: A has u1 and u2 and B has u2; clean(A) recycles only u1, and u2 stays
        // loadable.
        Iterator it2 =firstMapUrls.iterator();
        while( it2.hasNext() ){
            String url = (String)it2.next();
            if( secondMapUrls.contains(url) ) {
                it2.remove();
                if( !mLeftUrl.contains(url) )
                    mLeftUrl.add(url);
            }
        }
        
        Iterator it3 = firstMapUrls.iterator();
        while(it3.hasNext()){
            String url = (String)it3.next();
            Bitmap bitmap = null;
            // Only bitmaps still held by the cache are removed and recycled; a cleared soft
            // referent leaves its key in the cache.
            if (CACHE.containsKey(url)) {
                bitmap = (Bitmap) ((SoftReference) CACHE.get(url)).get();
            }    
            if(bitmap != null){
                CACHE.remove(url);
                if(!bitmap.isRecycled())
                    bitmap.recycle();
            }
        }
        
        //重置load status为true
        mLoadStatus = true;
        // Loading is switched back on, and waiting tasks wake up; those for this context's urls
        // find them gone from mLeftUrl and end.
        synchronized (mLock) {
            mLock.notifyAll();
        }
        
        
        firstMapUrls.clear();
        secondMapUrls.clear();
        
        // Dropping the entry means a later clean of another context no longer counts these urls as
        // shared.
        mActivityUrl.remove(cAcName);
    }
    
    
    /**
     * 停止图片的加载
     */
    public void stopLoading(){
        // Only tasks that have not passed their start check pause; tasks already decoding or
        // downloading finish.
        mLoadStatus = false;
    }
    
    /**
     * 通知图片加载
     */
    public void restartLoad(){
        // The notify must be inside the mLock block, as Object.notifyAll requires holding that
        // monitor.
        mLoadStatus = true;
        synchronized (mLock) {
            mLock.notifyAll();
        }
    }
   
    
    //根据图片尺寸返回适合的布局
    static ViewGroup.LayoutParams getImageLayoutParams(ViewGroup.LayoutParams params,Bitmap b,int w,int h){
        // Changes params in place and returns the same object, or null when there is no bitmap or
        // no params; with neither size positive it returns params unchanged.
        ViewGroup.LayoutParams result = params;
        if( b == null )
            return null;
        if( params == null )
            return null;
        int bw = b.getWidth();
        int bh = b.getHeight();
        if( w > 0 && h > 0  ){
            params.height = h;
            params.width = w;
            result = params;
        }
        else if( w > 0 && h <=0 ){
            // Keeps the aspect ratio through an integer percentage. Example: a 400x300 bitmap with
            // w=200 gives ratio 75 and height 150; a 300x100 bitmap with w=90 gives ratio 33 and
            // height 29 after truncation.
            int ratio = 100*bh/bw;
            params.height = ratio*w/100;
            params.width = w;
            result =params;
        }
        else if( w <= 0 && h > 0 ){
            // The same rule with the roles swapped: a 300x400 bitmap with h=200 gives ratio 75 and
            // width 150.
            int ratio = 100*bw/bh;
            params.height = h;
            params.width = h*ratio/100;
            result =params;

        }
        
        return result;
    }
    
    
    /**
     * Being synchronized only covers starting the thread; the file write runs on that thread,
     * outside any lock.
     */
    private synchronized void saveImage2Disk(final String url,final Bitmap bitmap){
        if(bitmap == null)return ;
        new Thread(new Runnable() {
            
            public void run() {
                if (mSDCardMountStatus && mSEARCHPATH != null) {
                    String sdCardPath = "";

                    // Takes only the first search path; an empty array leaves the path empty, so
                    // the file name is relative.
                    for (int i = 0; i < mSEARCHPATH.length; i++) {
                        sdCardPath = mSEARCHPATH[i];
                        break;
                    }

                    File storePath = new File(sdCardPath);
                    if (storePath.canWrite()) {
                        String fileName = sdCardPath + getDiskCacheImageName(url);
                        File file = new File(fileName);
                        // An existing cache file is never overwritten. A url ending in png is
                        // written as PNG, and any other url is written as JPEG at quality 100.
                        if (!file.exists()) {
                            BufferedOutputStream bos = null;
                            try {
                                bos = new BufferedOutputStream(
                                        new FileOutputStream(file),
                                        mBUFFSIZE);
                                if( url.endsWith("png"))
                                    bitmap.compress(Bitmap.CompressFormat.PNG,
                                        100, bos);
                                else
                                    bitmap.compress(Bitmap.CompressFormat.JPEG,
                                        100, bos);
                                bos.flush();
                                bos.close();
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                if (bos != null) {
                                    try {
                                        bos.close();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }).start();
        
    }
    
    /**
     * Returns the response stream, or null when opening fails. A request is logged if an exception
     * occurs, the code is not 200 or it takes over 10 seconds; if getInputStream throws,
     * responseCode keeps its 200 default but needLog is set.
     */
    private InputStream getInputStream(String imageURL) {
        long startTime = System.currentTimeMillis();
        InputStream data = null;
        int responseCode = 200;
        String exceptionMessage = "";
        boolean needLog = false;
        try {
            URL url = new URL(imageURL);
            HttpURLConnection conn;
            conn = (HttpURLConnection) url.openConnection();
            conn.setDoOutput(false);
            conn.setRequestMethod("GET");
            conn.setUseCaches(true);

            // Connect and read timeouts of 30 seconds each cap the time a worker thread can block
            // on one server.
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(30000);
            try {
                data = conn.getInputStream();
                responseCode = conn.getResponseCode();
            } catch (Exception e) {
                e.printStackTrace();
                exceptionMessage = String.valueOf(e.toString());
                needLog = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            exceptionMessage = String.valueOf(e.toString());
            needLog = true;
        }
        int requestDuration = (int) (System.currentTimeMillis() - startTime);
        if (needLog || responseCode != 200 || requestDuration > 10000) {
            File file = new File(IMAGE_LOAD_ERROR_LOG);
            // Appends only while the file is missing or under 204800 bytes, so the log stops
            // growing near 200 KB; the start time is logged in whole seconds.
            if (!file.exists() || file.length() < 200 * 1024) {
                String json = JsonUtil.objectToJsonString(new HttpRequestErrorLogData(responseCode, imageURL, exceptionMessage, requestDuration, (int) (startTime / 1000)));
                try {
                    FileUtil.putFileContent(IMAGE_LOAD_ERROR_LOG, json, true);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return data;
    }
    
    public static String getDiskCacheImageName(String url) {
        // The disk cache name is the MD5 of the full url, so query strings give distinct files.
        return Md5Util.md5Encode(url);
    }

    /**
     * Returns the first search path, in array order, whose file exists, or an empty string; unlike
     * diskImageCacheHit it does not check the mount status.
     */
    public static String getDiskImageCacheFilePath(String url) {
        String result = "";
        if (mSEARCHPATH == null) {
            return result;
        }
        for (String path : mSEARCHPATH) {
            result = path + getDiskCacheImageName(url);
            File local = new File(result);
            if (local.exists()) {
                return result;
            } else {
                result = "";
            }
        }
        return result;
    }
    
    /**
     * Reads bounds only, then takes the larger rounded-up ratio as the sample size. Example:
     * 1920x1080 against 480x800 gives ratios 4 and 2, so the sample size is 4; an image that fits
     * gives 1. A ratio of zero or less returns null.
     */
    private static BitmapFactory.Options getBitmapOption(String imgPath,int maxW,int maxH){
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true; // Only calculate image bounds
        options.inScaled = false;
        BitmapFactory.decodeFile(imgPath,  options);
        int imageW =0,imageH=0;
        imageW = options.outWidth;
        imageH = options.outHeight;
        int ratioW = (int)Math.ceil((float)imageW/(float)maxW);
        int ratioH = (int)Math.ceil((float)imageH/(float)maxH);
        
        int ratio = Math.max(ratioW, ratioH);
        
        Logger.log("sampleSize = "+ratio);
        if( ratio > 0 ){
            options.inSampleSize = ratio;
            options.inJustDecodeBounds = false;
            options.inInputShareable = true;
            options.inPurgeable = true;
        }
        else options = null;
        
        return options;
    }
    
    /**
     * Same sampling rule as the file version, with bounds read from the buffered bytes and no
     * logging.
     */
    private  static BitmapFactory.Options getBitmapOption(byte[] data,int maxW,int maxH){
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true; // Only calculate image bounds
        options.inScaled = false;
        BitmapFactory.decodeStream(new ByteArrayInputStream(data),null,options);

        int imageW =0,imageH=0;
        imageW = options.outWidth;
        imageH = options.outHeight;
        int ratioW = (int)Math.ceil((float)imageW/(float)maxW);
        int ratioH = (int)Math.ceil((float)imageH/(float)maxH);
        
        int ratio = Math.max(ratioW, ratioH);
        
        if( ratio > 0 ){
            options.inSampleSize = ratio;
            options.inJustDecodeBounds = false;
            options.inInputShareable = true;
            options.inPurgeable = true;
        }
        else options = null;
        
        return options;
    }
    
    /**
     * True when any search path holds the MD5-named file, and only while storage is marked
     * mounted.
     */
    public boolean diskImageCacheHit(String url) {
        if(mSDCardMountStatus && mSEARCHPATH != null ){
            for( String path : mSEARCHPATH){
                String imgPath = path+getDiskCacheImageName(url);
                File file = new File(imgPath);
                if(file.exists())
                    return true;
            }
        }
        return false;
    }
    
    /**
     * Until this is called with a non-null array, no task reads from or writes to the disk cache.
     */
    public void setSearchPath(String[] searchPath){
    	mSEARCHPATH = searchPath;
    	// init
        FileUtil.parentFolder(IMAGE_LOAD_ERROR_LOG);
    }
    
    public String[] getSearchPath(){
        return mSEARCHPATH;
    }
    
    /**
     * Set to false, this stops disk hits and disk writes without affecting network downloads.
     */
    public void setMountStatus(boolean status){
        mSDCardMountStatus = status;
    }
    
    /**
     * False stops new downloads but still lets disk cache hits load.
     */
    public void setNetworkStatus(boolean status){
        mNetStatus = status;
    }
    
    /**
     * On any type other than WIFI, new loads also depend on mImageShowStatus.
     */
    public void setNetType(NET_TYPE type){
        mNetType  = type;
    }
    
    /**
     * Matters only when the network type is not WIFI; false then blocks both disk and network
     * loads for remote urls.
     */
    public void setImageShowStatus(boolean flag){
        mImageShowStatus = flag;
    }

}

/*
 * Downloads a file over HTTP in the background to haopai_tmp.apk in PathConfig.haopaiDir and
 * updates a ProgressBar as bytes arrive. execute must receive the ProgressBar first and the URL
 * string second. downloadFile returns a string result code, which onPostExecute turns into a
 * Message passed to handleMessage. Progress values go from publishProgress through
 * onProgressUpdate to the bar on the UI thread.
 */
package com.selrovik.pai.download;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.ProgressBar;

import com.selrovik.pai.config.PathConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class DownloadApkTask extends AsyncTask<Object, Object,
Object> implements Handler.Callback {
    private static final String downloadDir = PathConfig.haopaiDir;
    private ProgressBar progressBar;
    private final static Boolean DEBUG = false;

    protected String downloadFile(Object... params) {
        // Result codes: 1 means success, 2 means the response gave no positive content length, 3
        // means an HTTP protocol error and 4 means an I/O error.
        String retMsg = "1";//1 for Success
        progressBar = (ProgressBar) params[0];

        String downUrl = (String) params[1];
        if (DEBUG) Log.d("DownloadNewVersionAsync", "down url = " + downUrl);
        HttpClient httpClient = new DefaultHttpClient();
        HttpGet get = new HttpGet(downUrl);
        HttpEntity entity;
        FileOutputStream fos = null;
        InputStream is = null;
        try {
            HttpResponse response = httpClient.execute(get);
            entity = response.getEntity();
            long length = entity.getContentLength();
            // A length of -1 (unknown) or 0 skips the download, since the percentage below needs
            // the total.
            if (length > 0) {
                is = entity.getContent();
                if (DEBUG) Log.d("DownloadNewVersionAsync", "file"
                        + " length = " + length);
                if (is != null) {
                    File file = new File(downloadDir, "haopai_tmp" + ".apk");

                    fos = new FileOutputStream(file);
                    byte[] buf = new byte[1024];
                    int ch = -1;
                    int count = 0;
                    while ((ch = is.read(buf)) != -1) {
                        fos.write(buf, 0, ch);
                        count += ch;
                        // The product is taken as a long so count times 100 cannot overflow int
                        // for large files. With length 2048, the first 1024-byte read reports 50
                        // and the second reports 100.
                        publishProgress(new Integer[]{(int) (count * 100L / length)});
                    }
                }
                fos.flush();
                if (fos != null) {
                    fos.close();
                }
            } else {
                retMsg = "2";
            }
        } catch (ClientProtocolException e) {
            e.printStackTrace();
            retMsg = "3";
        } catch (IOException e) {
            e.printStackTrace();
            retMsg = "4";
        } finally {
            // The finally block closes whichever streams were opened, including after an exception
            // mid-copy.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return retMsg;
    }

    protected void handleResult(String result) {
        if (result != null) {
            if (DEBUG) Log.d("DownloadNewVersionAsync", result);
            Message msg = new Message();
            // The code string becomes msg.what, so the values 1 to 4 map to the result codes
            // above.
            msg.what = Integer.parseInt(result);
            handleMessage(msg);
        }
    }

    /**
     * Runs on the UI thread via onProgressUpdate; the bar was stored from params when downloadFile
     * started.
     */
    protected void updateProgress(Integer... values) {
        progressBar.setProgress(values[0]);
    }

    @Override
    protected Object doInBackground(Object... arg0) {
        return downloadFile(arg0);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    @Override
    protected void onPostExecute(Object result) {
        handleResult((String) result);
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected void onProgressUpdate(Object... values) {
        updateProgress((Integer[]) values);
    }

    /**
     * As written, the message is ignored and false is returned.
     */
    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }
}

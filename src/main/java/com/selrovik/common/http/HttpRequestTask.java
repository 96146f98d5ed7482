/*
 * Runs one HTTP request on an AsyncTask background thread and reports the outcome through
 * overridable hooks. doInBackground takes the URL, optional form parameters and optional upload
 * data either from setters or from the execute arguments. It uses a multipart POST when parameters
 * are present and a GET otherwise. It returns a JSONObject or String, or a canned status-201
 * JSONObject when the request itself failed. onPreExecute, onProgressUpdate and onPostExecute run
 * on the UI thread and call start, progress, success and failed, which are empty here for
 * subclasses to fill; fields written in the background are read afterwards in onPostExecute.
 */
package com.selrovik.common.http;

import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;

import com.selrovik.common.log.Logger;
import com.selrovik.common.log.RequestMethod;
import com.selrovik.common.data.HttpRequestErrorLogData;
import com.selrovik.common.net.HttpRequest;
import com.selrovik.common.net.RequestError;
import com.selrovik.common.util.FileUtil;
import com.selrovik.common.util.JsonUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpRequestTask extends AsyncTask<Object, Integer, Object> {
    /**
     * Canned replies returned as results; each is single-quoted text that org.json's lenient
     * parser accepts, and SERVER_ERROR, HTTP400_ERROR and UNKNOWN_ERROR carry identical text.
     */
    private static final String TIMEOUT_ERROR = "{'status':201,'result':{'errormsg':'连接超时，你当前的网络环境可能比较慢，请稍后重试'}}";
    private static final String NETWORK_IOERROR = "{'status':201,'result':{'errormsg':'你当前的网络未连接或比较慢，请稍后重试'}}";
    private static final String REDIRECT_ERROR = "{'status':201,'result':{'errormsg':'您的请求被运营商跳转了，请稍后重试'}}";
    private static final String SERVER_ERROR = "{'status':201,'result':{'errormsg':'爱好美食的人太多了，一下招呼不过来，请稍后重试'}}";
    private static final String HTTP400_ERROR = "{'status':201,'result':{'errormsg':'爱好美食的人太多了，一下招呼不过来，请稍后重试'}}";
    private static final String CONTENTTYPE_ERROR = "{'status':201,'result':{'errormsg':'貌似服务器有点问题了，请稍后重试'}}";
    private static final String UNKNOWN_ERROR = "{'status':201,'result':{'errormsg':'爱好美食的人太多了，一下招呼不过来，请稍后重试'}}";
    /**
     * Form fields for the POST; a map given through setParams wins over the second execute
     * argument.
     */
    private HashMap mParams;

    /**
     * Starts as STRING; a response whose content type is exactly application/json switches it to
     * JSON, and nothing switches it back.
     */
    ParseType mParseType = ParseType.STRING;

    /**
     * Timeout in milliseconds passed to HttpRequest.setTimeout; the default of 30000 is 30
     * seconds.
     */
    private int mTimeOut = 30000;
    private String mUrl;
    // 上传文件的路径列表和参数名
    ArrayList mUploadFilePath;
    String mUploadFileName;
    // 服务器返回的错误码
    private int mErrorCode = HttpURLConnection.HTTP_OK;
    // 服务器返回的错误码对应的错误信息
    private String mErrorMsg;
    // 该次请求的用时，单位ms
    private int mRequestTime;
    // 该次请求开始时间戳(秒)
    private int mStartTime;

    @Override
    protected Object doInBackground(Object... params) {
        // A null argument array ends the task early and leaves mErrorCode at HTTP_OK, so
        // onPostExecute calls only failed().
        if (null == params) {
            return null;
        }
        // A URL set through setUrl takes precedence over the first execute argument.
        if (mUrl == null)
            mUrl = (String) params[0];

        // The appid query parameter selects which Logger base-query map is attached: 2, 3 or 5
        // each get one, built for POST when more than one argument was passed and for GET
        // otherwise; any other or missing value leaves it null. Example: a URL with appid=3
        // executed with only the URL uses getAppId3Params(GET).
        String value = Uri.parse(mUrl).getQueryParameter("appid");
        HashMap logBaseQuery = null;

        if (!TextUtils.isEmpty(value)) {
            if (params.length > 1) {
                if (value.equals("2")) {
                    logBaseQuery = Logger.getAppId2Params(RequestMethod.POST);
                } else if (value.equals("3")) {
                    logBaseQuery = Logger.getAppId3Params(RequestMethod.POST);
                } else if (value.equals("5")) {
                    logBaseQuery = Logger.getAppId5Params(RequestMethod.POST);
                }
            } else {
                if (value.equals("2")) {
                    logBaseQuery = Logger.getAppId2Params(RequestMethod.GET);
                } else if (value.equals("3")) {
                    logBaseQuery = Logger.getAppId3Params(RequestMethod.GET);
                } else if (value.equals("5")) {
                    logBaseQuery = Logger.getAppId5Params(RequestMethod.GET);
                }
            }
        }

        long startTime = System.currentTimeMillis();
        // Seconds since the epoch, narrowed to int, used in the error log record and the
        // five-argument failed callback.
        mStartTime = (int) (startTime / 1000);

        HttpRequest request = new HttpRequest(mUrl,logBaseQuery);
        request.setTimeout(mTimeOut);
        request.setProgressListener(this);

        // 有参数，则通过post提交
        InputStream stream;
        if (params.length > 1) {
            if (mParams == null) {
                mParams = (HashMap) params[1];
            }


            // With more than two arguments, index 2 (upload parameter name) and index 3 (file path
            // list) are both read, so such calls must pass four arguments; values set earlier are
            // kept.
            if (params.length > 2) {
                if (mUploadFileName == null) {
                    mUploadFileName = (String) params[2];
                }
                if (mUploadFilePath == null) {
                    mUploadFilePath = (ArrayList) params[3];
                }
            }

            stream = request.postMultipart(mParams, mUploadFileName, mUploadFilePath);
        } else {
            stream = request.get();
        }

        // 从请求的content-type值判断是否json格式
        String contentType = request.getContentType();
        // The match is exact, so a content type carrying a charset suffix leaves the parse type
        // unchanged.
        if (contentType.equals("application/json"))
            mParseType = ParseType.JSON;

        // Requests to the statistics host used by ErrorLogUploader's template are not logged, so
        // their parameters stay out of the log.
        if (!mUrl.startsWith("http://stats.example")) {
            Logger.log("http request url = " + mUrl);
            Logger.log("http request params = " + mParams);
        }

        // 计算请求耗时并记录
        mRequestTime = (int) (System.currentTimeMillis() - startTime);
        // Only requests slower than 10 seconds have their duration logged; for example, 12500 ms
        // is logged and 9000 ms is not.
        if (mRequestTime > 10 * 1000) {
            Logger.log("http request time = " + mRequestTime + "ms");
        }

        // 获取请求状态码
        mErrorCode = request.getResponseCode();
        mErrorMsg = request.getErrorMessage();

        // 当结果为空时，判断request返回错误代码
        if (null == stream) {
            // 返回错误信息
            RequestError error = request.getError();
            // No stream and no reported error make the task result null, which onPostExecute
            // routes to failed().
            if (error == null)
                return null;
            try {
                // Each known error becomes a non-null JSONObject, so onPostExecute passes it to
                // success() rather than failed(); the status 201 inside marks it as an error.
                if (error == RequestError.TIMEOUT_ERROR) {
                    return new JSONObject(TIMEOUT_ERROR);
                } else if (error == RequestError.NETWORK_IOERROR) {
                    return new JSONObject(NETWORK_IOERROR);
                } else if (error == RequestError.REDIRECT_ERROR) {
                    return new JSONObject(REDIRECT_ERROR);
                } else if (error == RequestError.SERVER_ERROR) {
                    return new JSONObject(SERVER_ERROR);
                } else if (error == RequestError.CONTENTTYPE_ERROR) {
                    return new JSONObject(CONTENTTYPE_ERROR);
                } else if (error == RequestError.UNKNOWN_ERROR) {
                    return new JSONObject(UNKNOWN_ERROR);
                } else if (error == RequestError.HTTP400_ERROR) {
                    return new JSONObject(HTTP400_ERROR);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }

        // 请求成功，返回json或者string
        if (mParseType.equals(ParseType.JSON) || mParseType.equals(ParseType.STRING)) {
            try {
                BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
                StringBuilder sb = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    // Every line, the last one included, gets a trailing newline, so a one-line
                    // body always ends with a newline.
                    sb.append(line + "\n");
                }
                String json = sb.toString();
                // A body that is not valid JSON despite the JSON content type is replaced by the
                // CONTENTTYPE_ERROR reply.
                if (mParseType.equals(ParseType.JSON)) {
                    try {
                        // 一般情况
                        return new JSONObject(json);
                    } catch (JSONException e) {
                        // 某些api返回的数据连json格式都不是
                        e.printStackTrace();
                        try {
                            return new JSONObject(CONTENTTYPE_ERROR);
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                            return null;
                        }
                    }
                } else {
                    Logger.log("response string = " + json);
                    return json;
                }
            } catch (OutOfMemoryError e) {
                // Out-of-memory and read failures are printed and fall through to the final return
                // null.
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    // A return inside finally replaces any value the try block already returned,
                    // so a failed close yields null even for a fully read body.
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    return null;
                }
            }
        }

        return null;
    }

    /**
     * Called from onPostExecute when the task result is null; empty here for subclasses to
     * override.
     */
    public void failed() {

    }

    /**
     * Called from onPostExecute when the response code is not HTTP_OK, after success or failed()
     * has already run; nettime is the request duration in ms and startTime is in epoch seconds.
     */
    public void failed(int status, int nettime, String errorMessage, String url, int startTime) {

    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);


        if (null != result) {
            success(result);
        } else {
            failed();
        }

        // Checked independently of the result, so a non-200 code that still produced a result
        // reaches both success and this block.
        if (mErrorCode != HttpURLConnection.HTTP_OK) {
            failed(mErrorCode, mRequestTime, mErrorMsg, mUrl, mStartTime);

            // Records code, URL, message, duration and start time as JSON in http.log under the
            // app folder on external storage; a write failure is only printed.
            String data = JsonUtil.objectToJsonString(new HttpRequestErrorLogData(mErrorCode, mUrl, mErrorMsg, mRequestTime, mStartTime));
            try {
                FileUtil.putFileContent(Environment.getExternalStorageDirectory() + "/sampleco/sampleapp/" + "http.log",
                        data, true);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // start runs on the UI thread before doInBackground begins.
        start();
    }

    public void progress(int count) {

    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        // Only the first progress value is logged and forwarded to progress.
        Logger.log("onProgressUpdate = " + values[0]);
        progress(values[0]);
    }

    /**
     * A map set here before execute wins over the second execute argument, because doInBackground
     * fills only fields that are still null.
     */
    public void setParams(HashMap params) {
        mParams = params;
    }

    /**
     * A JSON choice stays JSON, while a STRING choice is still switched to JSON by an
     * application/json response.
     */
    public void setParseType(ParseType type) {
        this.mParseType = type;
    }

    public void setTimeOut(int timeout) {
        this.mTimeOut = timeout;
    }

    /**
     * A URL set here before execute wins over the first execute argument.
     */
    public void setUrl(String url) {
        this.mUrl = url;
    }

    /**
     * Hook run from onPreExecute; empty here.
     */
    public void start() {

    }

    /**
     * Receives every non-null result, including the canned status-201 error objects and the
     * fallback used when JSON parsing fails.
     */
    public void success(Object result) {

    }

}

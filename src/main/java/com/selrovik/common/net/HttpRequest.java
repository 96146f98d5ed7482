/*
 * Sends one HTTP request over one HttpURLConnection per instance and returns the response body as
 * a stream. The constructor opens the connection, sets the charset, gzip and agent headers plus
 * caller headers, and applies timeouts; then get() or postMultipart() sends the request. Neither
 * method throws: on failure it returns null and leaves responseCode, errorMessage and a
 * RequestError for the caller to read through the getters afterwards. A gzip-encoded body is
 * unwrapped before it is returned. postMultipart builds a multipart/form-data body from form
 * fields and local files and reports percent progress to an optional HttpRequestTask while
 * writing.
 */
package com.selrovik.common.net;

import com.selrovik.common.log.Logger;
import com.selrovik.common.http.HttpRequestTask;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;

public class HttpRequest {
	/**
	 * Opened once in the constructor; if opening failed it stays null, and get or postMultipart
	 * then end in their NullPointerException handler with NETWORK_IOERROR.
	 */
	private HttpURLConnection connection;
	private String url;
	/**
	 * HTTP status from the server, or 1001 when the connection could not be set up or the request
	 * threw.
	 */
	private int responseCode;
	/**
	 * Static, so a value set through setTimeout on one instance is also applied by every instance
	 * created later; milliseconds, used only for the hosts matched in applyTimeouts.
	 */
	private static int timeout = 30000;
	/**
	 * Last upload percentage computed in postMultipart.
	 */
	private int progress = 0;
	private String errorMessage = "";
	private HttpRequestTask listener;
	private String contentType = "";
	/**
	 * Stays null after a 200 with a Content-Type; otherwise get or postMultipart set the kind of
	 * failure here.
	 */
	private RequestError error = null;
	
	@SuppressWarnings("unchecked")
	public HttpRequest(String url,HashMap params) {
		this.url = url;
		try {
			connection = (HttpURLConnection) new URL(this.url).openConnection();
			connection.setDoInput(true);
			// Must come after openConnection, since applyTimeouts returns early while connection
			// is null.
			applyTimeouts();
			connection.setRequestProperty("Charset", "UTF-8");
			connection.setRequestProperty("Accept-Encoding", "gzip");
			connection.setRequestProperty("User-Agent",
					"Mozilla/5.0 (cookbox) cookbox/20100101 cookbox/1.0.0");
			//set request header
			if(params!=null && params.size()>0){
				Set s = params.entrySet();
				Iterator it = s.iterator();
				while(it.hasNext()){
					Map.Entry entry = (Map.Entry)it.next();
					String key = (String)entry.getKey();
					String value = (String)entry.getValue();
					if(!key.toLowerCase().equals("charset")){
						if(!key.toLowerCase().equals("user-agent")){
							if(!key.toLowerCase().equals("host")){
								connection.setRequestProperty(key, value);
							}
						}
					}
				}
			}
			
		} catch (Exception e) {
			// If openConnection itself threw, connection is still null at this point.
			errorMessage = e.getMessage();
			responseCode = 1001;
			e.printStackTrace();
		}
	}

	private void applyTimeouts() {
		// Nothing to set when the constructor could not open the connection.
		if (connection == null) {
			return;
		}
		// URLs starting with one of the three listed prefixes get the shared, adjustable timeout,
		// 30 seconds by default; every other URL gets a fixed 5 seconds for both connect and read.
		if (url.startsWith("http://www.cookbox.example")
				|| url.startsWith("http://api.cookbox.example")	|| url.startsWith("http://api.mealfinder.example")) {
			connection.setReadTimeout(timeout);
			connection.setConnectTimeout(timeout);
		} else {
			connection.setReadTimeout(5 * 1000);
			connection.setConnectTimeout(5 * 1000);
		}
	}
	
	public RequestError getError(){
		return this.error;
	}
	/**
	 * post请求 (multipart/form-data)
	 * 
	 * @param params form fields
	 * @param urlFilePath form field name of the uploaded files
	 * @param filePaths local paths of the files to upload
	 * @return the response stream, or null on failure
	 */
	public InputStream postMultipart(HashMap params, String urlFilePath,ArrayList filePaths) {
		InputStream inputStream = null;
		long time = System.currentTimeMillis();  
        Logger.log("httpRequest post start");
		StringBuffer paramsBuf = new StringBuffer();
		// 添加参数
		Set s = params.entrySet();
		Iterator it = s.iterator();
		while (it.hasNext()) {
			Map.Entry entry = (Map.Entry) it.next();
			String key = (String) entry.getKey();
			String value = (String) entry.getValue();

			// Each field part is "--" plus the boundary named in the Content-Type header set
			// below, a Content-Disposition line, a blank line, then the value.
			paramsBuf.append("--");
			paramsBuf.append("---------cookbox");
			paramsBuf.append(HTTP.CRLF);
			paramsBuf.append("Content-Disposition: form-data; name=");
			paramsBuf.append("\"");
			paramsBuf.append(key);
			paramsBuf.append("\"");
			paramsBuf.append(HTTP.CRLF);
			paramsBuf.append(HTTP.CRLF);
			paramsBuf.append(value);
			paramsBuf.append(HTTP.CRLF);
		}
		// totalSize is the progress denominator: the length of the field text plus, for each file,
		// its header text and its size on disk. Example: 200 characters of fields, one
		// 100-character file header and a 700-byte file give 1000, so writing the fields reports
		// 20 percent.
		int totalSize = 0;
		totalSize += paramsBuf.toString().length();
		if (filePaths != null && filePaths.size() > 0) {
			for (int i = 0; i < filePaths.size(); i++) {
				String file = (String) filePaths.get(i);

				// With no separator in the path, lastIndexOf gives -1 and the whole path becomes
				// the file name.
				String fileName = file.substring(file.lastIndexOf(File.separator) + 1);
				StringBuffer fileBuf = new StringBuffer();
				fileBuf.append("--");
				fileBuf.append("---------cookbox");
				fileBuf.append(HTTP.CRLF);
				fileBuf
						.append("Content-Disposition: form-data; name=");
				fileBuf.append(urlFilePath);
				fileBuf.append("; filename= ");
				fileBuf.append(fileName);
				fileBuf.append(HTTP.CRLF);
				fileBuf.append(HTTP.CRLF);

				File f = new File(file);
				// File.length is 0 for a missing file; the FileInputStream opened later then
				// throws FileNotFoundException, which ends as UNKNOWN_ERROR.
				long flen = f.length();
				totalSize += fileBuf.length();
				totalSize += flen;
			}
		}
		long time2 = System.currentTimeMillis();  
        Logger.log("httpRequest time2 ="+(time2 - time));
		DataOutputStream ds = null;
		try {
			Logger.log("httpRequest TimeOut = "+connection.getConnectTimeout()+"--"+connection.getReadTimeout());
			connection.setDoOutput(true);
			// Method and headers must be set before getOutputStream, which starts the request.
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-Type" ,"multipart/form-data; boundary=---------cookbox");
			connection.setRequestProperty("Connection", "Keep-Alive");
			
			ds = new DataOutputStream(connection
					.getOutputStream());
			ds.write(paramsBuf.toString().getBytes("UTF-8"));
			int uploadSize = 0;
			uploadSize += paramsBuf.toString().length();
			// Guards against dividing by zero when there are no fields and no files.
			if (totalSize != 0) {
				// Widening to long before multiplying keeps large uploads from overflowing int;
				// 30,000,000 bytes times 100 is already past the int range.
				progress = (int) ((long) uploadSize * 100 / totalSize);
				if (listener != null) {
					listener.progress(progress);
				}
			}
			long time3 = System.currentTimeMillis();  
            Logger.log("httpRequest time3 ="+(time3 - time2));
			// File parts are written only when a field name for them is given.
			if (urlFilePath != null) {
				if (filePaths != null && filePaths.size() > 0) {
					for (int i = 0; i < filePaths.size(); i++) {
						String file = (String) filePaths.get(i);
						String fileName = file.substring(file.lastIndexOf(File.separator) + 1);

						StringBuffer sendString = new StringBuffer();
						sendString.append("--");
						sendString.append("---------cookbox");
						sendString.append(HTTP.CRLF);
						sendString.append("Content-Disposition: form-data; name=");
						sendString.append(urlFilePath);
						sendString.append("; filename= ");
						sendString.append(fileName);
						sendString.append(HTTP.CRLF);
						sendString.append("Content-Type: application/octet-stream");
						sendString.append(HTTP.CRLF);
						sendString.append(HTTP.CRLF);

						ds.write(sendString.toString().getBytes("UTF-8"));
						uploadSize += sendString.toString().length();
						if (totalSize != 0) {
							progress = (int) ((long) uploadSize * 100 / totalSize);
							if (listener != null) {
								listener.progress(progress);
							}
						}
						Logger.log("upload file progress = " + progress);
						FileInputStream fStream = new FileInputStream(
								file);
						try {

						int bytesRead;
						byte[] buffer = new byte[8192];
						// Each file is streamed in 8 KB chunks, with progress updated after every
						// chunk, so a file is never held whole in memory.
						while ((bytesRead = fStream.read(buffer)) != -1) {
							ds.write(buffer, 0, bytesRead);
							uploadSize += bytesRead;
							if (totalSize != 0) {
								progress = (int) ((long) uploadSize * 100 / totalSize);
								if (listener != null) {
									listener.progress(progress);
								}
							}
						}

						
						// CRLF ends the file data before the next delimiter.
						ds.writeBytes(HTTP.CRLF);
						} finally {
						// Closed even when a write fails, before the exception reaches the
						// handlers below.
						fStream.close();
						}
					}
				}
			}
			// The closing delimiter is "--", the boundary, then "--".
			ds.writeBytes("-----------cookbox" + "--" + HTTP.CRLF);
			ds.flush();
			ds.close();
			// Nulled so the finally block does not close it a second time.
			ds = null;
			long time4 = System.currentTimeMillis();  
            Logger.log("upload file end "+(time4 - time3));
			// Called only after the whole body is written and the stream closed; this waits for
			// the server's reply.
			responseCode = connection.getResponseCode();
			Logger.log("response code ="+responseCode);
			// For any code other than 200 the method returns null, and responseCode keeps the
			// server's value: 301 maps to REDIRECT_ERROR, 4xx to HTTP400_ERROR and codes above 500
			// to SERVER_ERROR.
			if (responseCode != 200) {
				if(responseCode == 301){
					this.error = RequestError.REDIRECT_ERROR;
				}else{
					if(responseCode >= 400 && responseCode < 500){
						this.error = RequestError.HTTP400_ERROR;
					}else{
						if(responseCode >500){
							this.error = RequestError.SERVER_ERROR;
						}else{
							this.error = RequestError.UNKNOWN_ERROR;
						}
					}
					
				}
			} else {//接收完成
				contentType = connection.getContentType();
				Logger.log("content Type = "+contentType);
				// A 200 without a Content-Type header is treated as a failure and returns null.
				if (contentType == null) {
					this.error = RequestError.CONTENTTYPE_ERROR;
				} else {
					String contentEncoding = connection.getContentEncoding();
					if (contentEncoding != null
							&& contentEncoding.equals("gzip")) {
						inputStream = connection.getInputStream();
						if (inputStream != null) {
							inputStream = new GZIPInputStream(inputStream);
						}

					} else {
						inputStream = connection.getInputStream();
					}
					long time5 = System.currentTimeMillis();
		            Logger.log("post end ="+(time5 - time4)+"--"+inputStream);
				}
			}
		} catch (SocketTimeoutException e) {
			// Handlers run from most to least specific; each sets responseCode to 1001 and keeps
			// the exception message, and the method returns null.
			Logger.log("SocketTimeoutException");
			responseCode = 1001;
			this.errorMessage = e.getMessage();
			this.error = RequestError.TIMEOUT_ERROR;
			e.printStackTrace();
		} catch (MalformedURLException e) {
			Logger.log("MalformedURLException");
			responseCode = 1001;
			this.errorMessage = e.getMessage();
			this.error = RequestError.NETWORK_IOERROR;
			e.printStackTrace();
		} catch (IOException e) {
			Logger.log("IOException");
			responseCode = 1001;
			this.errorMessage = e.getMessage();
			this.error = RequestError.UNKNOWN_ERROR;
			e.printStackTrace();
		}catch(NullPointerException e){
			Logger.log("NullPointerException");
			responseCode = 1001;
			this.errorMessage = e.getMessage();
			this.error = RequestError.NETWORK_IOERROR;
			e.printStackTrace();
		} catch (Exception e) {
			Logger.log("Exception");
			responseCode = 1001;
			this.errorMessage = e.getMessage();
			
			
			if(e instanceof SocketTimeoutException){
				this.error = RequestError.TIMEOUT_ERROR;
			}else{
				this.error = RequestError.NETWORK_IOERROR;
			}
			inputStream = null;
			e.printStackTrace();
		} finally {
			// Only reached with ds non-null when the body was not finished.
			if (ds != null) {
				try {
					ds.close();
				} catch (IOException e) {
				}
			}
		}

		return inputStream;
	}

	public void setTimeout(int timeout) {
		// The value goes into the static field, then is applied to this connection; call it before
		// get or postMultipart to affect this request.
		this.timeout = timeout;

		applyTimeouts();
	}

	public void setProgressListener(HttpRequestTask listener) {
		this.listener = listener;
	}

	public int getResponseCode() {
		return responseCode;
	}

	public String getErrorMessage() {
		// The concatenation always yields a non-null String; a missing exception message comes
		// back as the text null.
		return "" + errorMessage;
	}

	public String getContentType() {
		// Lowercased for comparison, and empty when no 200 response set it.
		return contentType == null ? "" : contentType.toLowerCase();
	}

	/**
	 * Sends a bodiless GET on the connection from the constructor. Results follow the same rules
	 * as postMultipart: a stream on a 200 with a Content-Type, otherwise null with error set.
	 */
	public InputStream get() {
		InputStream inputStream = null;
		try {
			connection.setRequestMethod("GET");
			// Lets the platform answer from its response cache, if one is installed.
			connection.setUseCaches(true);
			connection.connect();

			responseCode = connection.getResponseCode();
			if (responseCode != 200) {
				if(responseCode == 301){
					this.error = RequestError.REDIRECT_ERROR;
				}else{
					if(responseCode >= 400 && responseCode < 500 ){
						this.error = RequestError.HTTP400_ERROR;
					}else{
						if(responseCode >500){
							this.error = RequestError.SERVER_ERROR;
						}else{
							this.error = RequestError.UNKNOWN_ERROR;
						}
					}
					
				}
			} else {
				contentType = connection.getContentType();
				if (contentType == null) {
					this.error = RequestError.CONTENTTYPE_ERROR;
				} else {
					String contentEncoding = connection.getContentEncoding();
					if (contentEncoding != null
							&& contentEncoding.equals("gzip")) {
						inputStream = connection.getInputStream();
						if (inputStream != null) {
							inputStream = new GZIPInputStream(inputStream);
						}
					} else {
						inputStream = connection.getInputStream();
					}
				}
			}
		} catch (SocketTimeoutException e) {
			// This handler must stay above IOException, since SocketTimeoutException is a subclass
			// of it and would otherwise never reach here.
			responseCode = 1001;
			this.errorMessage = e.getMessage();
			this.error = RequestError.TIMEOUT_ERROR;
			e.printStackTrace();
		} catch (IOException e) {
			responseCode = 1001;
			this.errorMessage = e.getMessage();
			this.error = RequestError.UNKNOWN_ERROR;
			e.printStackTrace();
		}catch(NullPointerException e){
			responseCode = 1001;
			this.errorMessage = e.getMessage();
			this.error = RequestError.NETWORK_IOERROR;
			e.printStackTrace();
		} catch (Exception e) {
			responseCode = 1001;
			this.errorMessage = e.getMessage();
			this.error = RequestError.NETWORK_IOERROR;
			e.printStackTrace();
			inputStream = null;
		}

		return inputStream;
	}

	// The line end of multipart bodies, as org.apache.http.protocol.HTTP.CRLF gave it in older
	// HttpCore releases.
	private static final class HTTP {
		static final String CRLF = "\r\n";
	}
}

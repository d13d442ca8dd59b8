package com.solvavex.rkhomen_school.common.net;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.Gson;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.BasicHttpClientConnectionManager;

import java.util.HashMap;

/**
 * Sends one API request in the background: the params go out as a JSON object by POST to
 * HomeAPI.API_URLS[action], the reply is parsed by ApiResponseFactory, and the listener hears of it
 * on the main thread.
 */
public class ApiAsyncTask extends AsyncTask<Void, Void, Object> {

	public interface ApiRequestListener {
		void onSuccess(int method, Object obj);

		void onError(int method, int statusCode);
	}

	/** The system property that points every request at another server, e.g. "http://127.0.0.1:8090/". */
	public static final String SERVER_PROPERTY = "school.server";

	private Context mContext;
	private int mAction;
	private ApiRequestListener mListener;
	private HashMap<String, Object> mParams;
	private int mStatus = 200;

	public ApiAsyncTask(Context context, int action, ApiRequestListener listener, HashMap<String, Object> params) {
		mContext = context;
		mAction = action;
		mListener = listener;
		mParams = params;
	}

	/**
	 * With the school.server property set, the URL keeps its path and goes to that server;
	 * unset, it goes out as written.
	 */
	public static String serverUrl(String url) {
		String server = System.getProperty(SERVER_PROPERTY);
		if (server == null || server.isEmpty())
			return url;
		String path = url.substring(url.indexOf('/', url.indexOf("//") + 2) + 1);
		return (server.endsWith("/") ? server : server + "/") + path;
	}

	@Override
	protected Object doInBackground(Void... v) {
		try {
			HttpPost post = new HttpPost(serverUrl(HomeAPI.API_URLS[mAction]));
			post.setEntity(new StringEntity(new Gson().toJson(mParams), ContentType.APPLICATION_JSON));
			// Plain http only: Android's own org.apache.http.conn.ssl classes clash with httpclient's.
			HttpResponse response = HttpClients.custom().setConnectionManager(new BasicHttpClientConnectionManager(
					RegistryBuilder.<ConnectionSocketFactory> create()
							.register("http", PlainConnectionSocketFactory.getSocketFactory()).build()))
					.build().execute(post);
			mStatus = response.getStatusLine().getStatusCode();
			if (mStatus != 200)
				return null;
			return ApiResponseFactory.getResponse(mContext, mAction, response);
		} catch (Exception e) {
			mStatus = 0;
			return null;
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		if (mListener == null)
			return;
		if (result == null)
			mListener.onError(mAction, mStatus);
		else
			mListener.onSuccess(mAction, result);
	}
}

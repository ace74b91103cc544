/*
 * Looks up a uid for a token id by calling HttpMocker.requestMockPost on a background thread, then
 * reports the result on the UI thread through the caller's callback. doInBackground stores the
 * reply in ucid, which onPostExecute reads afterwards.
 */
package com.misaza.xz.lefanuc.extention.utils;

import android.net.Uri;
import android.os.AsyncTask;

import com.junyou.utils.http.HttpMocker;

public class GetLefanucIdTask extends AsyncTask<Void, Void, Boolean> {
	public interface IGetLefanucidCallback {
		void onSucc(String ucid);

		void onFailed();
	}

	private String tockenid = "";
	private String ucid;
	private IGetLefanucidCallback getLefanucidCallback;

	/**
	 * The callback must be non-null, because onPostExecute calls it without a check.
	 */
	public GetLefanucIdTask(String tockenid, IGetLefanucidCallback callback) {
		this.tockenid = tockenid;
		getLefanucidCallback = callback;
	}

	@Override
	protected Boolean doInBackground(Void... params) {

		// Exchanges the token id for the uid; an empty reply counts as failure
		ucid = HttpMocker.requestMockPost("http://sdk.example/xzsdk/lefan_uc_getuid.do?guid=" + System.currentTimeMillis() + "&tockenid=" + Uri.encode(tockenid));
		if (ucid == null || "".equals(ucid)) {
			return false;
		} else {
			return true;
		}
	}

	@Override
	protected void onPostExecute(Boolean isSucc) { 
		// AsyncTask runs this on the UI thread. Only the success path hands back ucid.
		if (isSucc) {
			getLefanucidCallback.onSucc(ucid);
		} else {
			getLefanucidCallback.onFailed();
		}
	}
}

// Stand-in for the AIR runtime's API (com.adobe.fre): the host hands the context its activity and
// takes the status events that the context dispatches.
package com.adobe.fre;

import android.app.Activity;

import java.util.Map;
import java.util.function.BiConsumer;

public abstract class FREContext {
	private Activity activity;
	private BiConsumer<String, String> host;

	/** Called by the host program, as the AIR runtime does when it creates the context. */
	public void attach(Activity activity, BiConsumer<String, String> host) {
		this.activity = activity;
		this.host = host;
	}

	public Activity getActivity() {
		return activity;
	}

	/**
	 * Delivers at once on the caller's thread, unlike AIR, which queues the event.
	 */
	public void dispatchStatusEventAsync(String code, String level) {
		host.accept(code, level);
	}

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();
}

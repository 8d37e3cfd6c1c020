package com.ixnevan.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the forum's own pages in the web view (other sites open in the browser) and shows the
 * progress while a page loads.
 */
final class ForumWebViewClient extends WebViewClient {
	final ForumActivity activity;

	ForumWebViewClient(ForumActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		String host = Uri.parse(url).getHost();
		// The page stays in the web view when the forum host is unknown, the URL has no host, or
		// the host matches.
		if (activity.host == null || host == null || host.equals(activity.host)) {
			return false;
		}
		// Any other host goes to an outside viewer. Returning true keeps this web view from
		// loading it.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		return true;
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		// The progress bar shows for every page start, including redirects within the forum.
		activity.progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		activity.progressBar.setVisibility(View.GONE);
	}
}

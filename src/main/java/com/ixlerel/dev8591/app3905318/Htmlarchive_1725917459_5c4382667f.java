/*
 * Hosts a WebView that shows bundled asset pages or a configured start address, and sends links
 * with special schemes to other apps instead of loading them. onCreate sets up the view, cookies
 * and downloads, then picks the first page from an intent extra, saved state or a string resource.
 * PageWebViewClient decides for each navigation whether WebView loads the URL or an Intent takes
 * over. It tracks the current and last URIs so blank pages and load errors can be recovered.
 * PageChromeClient answers storage-quota and geolocation prompts, storing a pending location
 * callback in activity fields until onRequestPermissionsResult answers it under request code 1.
 */
package com.ixlerel.dev8591.app3905318;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Htmlarchive_1725917459_5c4382667f extends AndromoActivity {
	/**
	 * Requested together under code 1; onRequestPermissionsResult lets the page use location only
	 * if every entry in the result is granted.
	 */
	private static String[] locationPermissions = new String[] { Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION };
	/**
	 * Static, so one helper is shared by every instance of this activity.
	 */
	private static AndromoActivity.InterstitialHelper interstitialHelper = new AndromoActivity.InterstitialHelper();

	WebView webView;
	MenuItem refreshItem;
	/**
	 * Last non-blank URL seen by onPageStarted; refresh and the Retry button reload it, and
	 * handleLoadError compares failing URLs against it.
	 */
	private String currentUrl;
	/**
	 * True between onResume and onPause; handleLoadError shows no dialog while it is false.
	 */
	private boolean isResumed;
	int menuIndex = -1;
	private int pendingRequestCode = -1;

	/**
	 * Initialised false, so sms and smsto links go through openExternalUri and routeUrl skips the
	 * external-handler block.
	 */
	private boolean useExternalHandler = false;

	/**
	 * Set by onPageStarted and cleared by onPageFinished; lets onCreateOptionsMenu expand the
	 * refresh item when a load began before the menu existed.
	 */
	private boolean pageLoading = false;
	
	/**
	 * Controls both the WebView geolocation setting in onCreate and the permission flow in
	 * PageChromeClient; while it is false, every page prompt is denied.
	 */
	private boolean geolocationEnabled = false;
	private boolean zoomEnabled = true;

	/**
	 * Hold one geolocation prompt while the runtime permission answer is pending;
	 * onRequestPermissionsResult invokes the callback and then clears both fields.
	 */
	private GeolocationPermissions.Callback locationCallback = null;
	private String locationOrigin = null;

	// Calls a WebView method by name, ignoring it when the platform lacks it.
	private void invokeWebViewMethod(String methodName) {
		if (webView == null) {
			return;
		}
		Method method;
		try {
			// getMethod finds only public methods, including inherited ones; if the method is
			// missing, the call is skipped without error.
			method = WebView.class.getMethod(methodName);
		} catch (NoSuchMethodException e) {
			return;
		}
		try {
			// Exceptions from reflection or thrown by the call itself are swallowed, so forwarding
			// a lifecycle event does not crash the activity.
			method.invoke(webView);
		} catch (IllegalAccessException e) {
		} catch (InvocationTargetException e) {
		}
	}
	
	
	@Override
	protected final String getActivityType() { return "HTML Archive"; }

	@Override
	protected final String getActivityTitle() { return getString(R.string.Htmlarchive_1725917459_5c4382667f_activity_title); }

	/**
	 * Passes a fixed placement string to the shared helper, which decides whether an ad is shown.
	 */
	@Override
	protected final boolean showInterstitial() { return interstitialHelper.showIfNeeded(this, "none"); }

	@Override
	protected final void setupContentView() {
		setContentView(R.layout.webview_main);
		
	}

	@Override
	public final String[] getActivityClasses() {
		return getResources().getStringArray(R.array.activity_000_classes);
	}
	
	@Override
	public final void setupContentAd() {
		super.setupContentAd();
		findViewById(R.id.contentAdLayout);
		ContentAdLoader.load();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// menuIndex starts at -1, so the navigation menu is set up only when no value has been set
		// yet.
		if (menuIndex == -1) {
			menuIndex = NavigationMenuHandler.setup(this);
		}
			
		setActivityTitle(R.string.Htmlarchive_1725917459_5c4382667f_activity_title);
		// The sync manager must exist before onResume and onPause call
		// CookieSyncManager.getInstance().
		CookieSyncManager.createInstance(this);
		webView = findViewById(R.id.webView1);
		webView.setWebChromeClient(new PageChromeClient());

		if (geolocationEnabled) {
			webView.getSettings().setGeolocationEnabled(true);
		}
		
		webView.setWebViewClient(new PageWebViewClient());

		// JavaScript, popup windows, DOM storage and Web SQL databases are enabled; databases are
		// stored under the app's private data directory.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
		webView.getSettings().setDomStorageEnabled(true);

		CookieManager.getInstance().setAcceptCookie(true);
		CookieManager.getInstance().setAcceptFileSchemeCookies(true);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
	        // Compatibility mode lets an https page load some http subresources; from Lollipop on,
	        // third-party cookies must be enabled per WebView.
	        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
	        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
	    }
		
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}

		// All four zoom settings follow zoomEnabled; the on-screen zoom buttons stay hidden while
		// pinch zoom still works.
		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setDisplayZoomControls(false);
		webView.getSettings().setSupportZoom(zoomEnabled);
		

		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);

		// A download goes to an app that can view the URL with the reported MIME type; if no app
		// matches, IntentHelper.openUrl gets the plain URL instead.
		webView.setDownloadListener(new DownloadListener() {
			@Override
			public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setDataAndType(Uri.parse(url), mimetype);
				try {
					startActivity(i);
				} catch (ActivityNotFoundException e) {
					IntentHelper.openUrl(webView.getContext(), url);
				}
			}
		});

		String page = "";
			
		Intent intent = getIntent();
		if (intent != null) {
			page = intent.getStringExtra("com.ixlerel.dev8591.app3905318.NAVIGATION_PAGE");
		}
		
		// A missing or empty extra falls back to the saved WebView state; only a fresh start loads
		// the URL held in the content string resource.
		if (page != null && (!page.equals(""))) {
			String url = "file:///android_asset/Htmlarchive_1725917459_5c4382667f" + page;
			webView.loadUrl(url);
		} else {	
			if (savedInstanceState != null) {
				webView.restoreState(savedInstanceState); 
			} else {
				String webContent = getString(R.string.Htmlarchive_1725917459_5c4382667f_webview_content);
				webView.loadUrl(webContent);
			}
		}

		findViewById(R.id.contentAdLayout);
		ContentAdLoader.load();
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.webview_options_menu, menu);
		refreshItem = menu.findItem(R.id.refresh);
		if (pageLoading) {
			updateRefreshItem();
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back walks the WebView history first; the activity handles the key only when the view
		// cannot go back or was destroyed after a renderer crash.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView != null && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public boolean onOptionsItemSelected (MenuItem item) {
		switch (item.getItemId()) {
		case R.id.refresh:
			if (webView != null) {
				// Loading currentUrl rather than calling reload() matters after an error: the view
				// then shows about:blank, but currentUrl still holds the failed page.
				if (currentUrl != null) {
					webView.loadUrl(currentUrl);
				} else {
					webView.reload();
				}
			}
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		invokeWebViewMethod("onPause");
		CookieSyncManager.getInstance().stopSync();
		isResumed = false;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		switch (requestCode) {
			// Code 1 is the location request made by PageChromeClient; if no callback is stored,
			// the result goes to the superclass.
			case 1: {
				if (locationCallback != null && locationOrigin != null) {
					boolean geolocationAllowed = false;
					// An empty result array, as when the request is interrupted, counts as denied;
					// otherwise a single denial of fine or coarse location denies the page.
					if (grantResults.length > 0) {
						geolocationAllowed = true;
						for (int result : grantResults) {
							if (result != PackageManager.PERMISSION_GRANTED) {
								geolocationAllowed = false;
								break;
							}
						}
					}

					// The final false means the answer is not retained for the origin, so the
					// page's next request triggers a new prompt.
					locationCallback.invoke(locationOrigin, geolocationAllowed, false);
					locationCallback = null;
					locationOrigin = null;
				} else {
					super.onRequestPermissionsResult(requestCode, permissions, grantResults);
				}
			} break;

			default:
				super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		invokeWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();
		isResumed = true;
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		// webView is null after onRenderProcessGone, so it is checked before its state is saved.
		if (webView != null) {
			webView.saveState(outState);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}
	
	/**
	 * Shows loading by expanding the refresh item's action view; onPageFinished collapses it
	 * again.
	 */
	protected final void updateRefreshItem() {
		if (refreshItem != null) {
			MenuItemCompat.expandActionView(refreshItem);
		}
	}

	/**
	 * Every navigation passes through routeUrl, which returns true when it handled the URI itself
	 * and false to let WebView load it; lastUri keeps the latest routed or loaded address for the
	 * about:blank recovery.
	 */
	final class PageWebViewClient extends WebViewClient {
		String lastUri = "";

		/**
		 * Records data before starting so a later about:blank can route it again; on failure a
		 * toast shows messageId unless it is 0, and routeUrl ignores the boolean result.
		 */
		private boolean startIntent(String action, Uri data, int messageId) {
			lastUri = data.toString();
			
			try {
				Intent intent = new Intent(action, data);
				startActivity(intent);
				return true;
			} catch (final Exception e) {
				if (messageId != 0) {
					Toast.makeText(getApplicationContext(), messageId, Toast.LENGTH_SHORT).show();
				}
			}
			return false;
		}
		
		/**
		 * Builds the Intent through IntentHelper.createIntent with the scheme; any exception, not
		 * only a missing app, shows the no-app toast.
		 */
		private boolean openExternalUri(Uri uri, String scheme) {
			lastUri = uri.toString();

			try {
				Intent intent = IntentHelper.createIntent(uri, scheme);
				startActivity(intent);
				return true;
			} catch (Exception e) {
				Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
			}

			return false;
		}
		
		private boolean routeUrl(final WebView view, final Uri uri) {
			String scheme = uri.getScheme();
			String url = uri.toString();

			// Andromo URIs open inside the app; if that fails, only a toast appears, and the
			// navigation is consumed either way.
			if (UriUtils.isAndromoUri(uri)) {
				if (!IntentHelper.openAndromoUri(Htmlarchive_1725917459_5c4382667f.this, uri)) {
					Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.getDisplayUrl(uri)), Toast.LENGTH_SHORT).show();
				}
				lastUri = uri.toString();
				return true;
			}
			
			// tel is checked before useExternalHandler, so it always goes to the dialer and never
			// loads in the page.
			if ("tel".equals(scheme)) {
				startIntent(Intent.ACTION_DIAL, IntentFactory.prepareUri(UriUtils.getTelUri(uri), 5432), R.string.dialer_not_available);
				return true;
			}

			// With useExternalHandler on, sms links skip this branch and reach the
			// external-handler block below instead.
			if (!useExternalHandler) {
				if ("sms".equals(scheme) || "smsto".equals(scheme)) {
					openExternalUri(IntentFactory.prepareUri(uri, 5432), scheme);
					return true;
				}
			}
			
			// mailto, geo, market and vnd.youtube each go to a viewer app and return true, even
			// when no app is found and only a toast appears.
			if ("mailto".equals(scheme)) {
				startIntent(Intent.ACTION_VIEW, IntentFactory.prepareUri(uri, 5418), R.string.no_email_clients_configured);
				return true;
			}
			
			if ("geo".equals(scheme)) {
				startIntent(Intent.ACTION_VIEW, IntentFactory.prepareUri(uri, 5418), R.string.no_app_found_to_open_map_location);
				return true;
			}
			
			if ("market".equals(scheme)) {
				startIntent(Intent.ACTION_VIEW, IntentFactory.prepareUri(uri, 5432), R.string.no_app_found_to_open_market_link);
				return true;
			}
			
			if ("vnd.youtube".equals(scheme)) {
				startIntent(Intent.ACTION_VIEW, IntentFactory.prepareUri(uri, 5383), R.string.no_app_found_to_open_url);
				return true;
			}
			
			// Web URIs are left to WebView; other URIs are converted by
			// IntentFactory.toExternalUri and opened outside. Every path in this block returns
			// true except the web-URI case.
			if (useExternalHandler) {
				Uri newUri = null;
				String newUrl = null;
				try {
					if (UriUtils.isWebUri(uri)) {
						lastUri = url;
						return false;
					}

					newUri = IntentFactory.toExternalUri(uri);
					newUrl = newUri.toString();

					try {
						IntentHelper.openUrl(view.getContext(), newUrl);
					} catch (ActivityNotFoundException e) {
						Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
					}
					lastUri = newUrl;
					return true;
				} catch (Exception e) {
					if (UriUtils.isWebUri(uri)) {
						Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.formatUrl(UriUtils.getDisplayUrl(uri))), Toast.LENGTH_SHORT).show();
					} else if (newUri != null) {
						Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.getDisplayUrl(newUri)), Toast.LENGTH_SHORT).show();
						lastUri = newUrl;
						return true;
					} else {
						Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.getDisplayUrl(uri)), Toast.LENGTH_SHORT).show();
					}
				}

				lastUri = url;
				return true;
			}

			// This asset address loads in WebView as is and is not recorded in lastUri.
			if ("file:///android_asset/webkit/".equals(url)) {
				return false;
			}
			
			// A blank page after an external link: route the last URI again or reload it.
			if ("about:blank".equalsIgnoreCase(url)) {
				// The local lastUri hides the field, so this.lastUri is the raw string that gets
				// reloaded when its scheme is not one routeUrl sends elsewhere.
				Uri lastUri = Uri.parse(this.lastUri);
				boolean routed = false;
				if (lastUri != null) {
					String lastUriScheme = lastUri.getScheme();
					if ("andromo".equals(lastUriScheme) || "tel".equals(lastUriScheme)
							|| "mailto".equals(lastUriScheme) || "geo".equals(lastUriScheme)
							|| "market".equals(lastUriScheme) || "vnd.youtube".equals(lastUriScheme)
							|| "sms".equals(lastUriScheme) || "smsto".equals(lastUriScheme)) {
						routed = true;
					}
				}

				if (routed) {
					routeUrl(view, lastUri);
				} else {
					view.loadUrl(this.lastUri);
				}

				return true;
			}
			
			lastUri = url;
			return false; 
		}

		@Override
		public final void onLoadResource(WebView view, String url) {
		}

		@Override
		public final void onPageFinished(WebView view, String url) {
			pageLoading = false;
			if (refreshItem != null) {
				MenuItemCompat.collapseActionView(refreshItem);
			}
			CookieSyncManager.getInstance().sync();

			// Clearing history here makes canGoBack false, so Back leaves the activity instead of
			// returning to the page that failed.
			if (url.equals("about:blank")) {
				view.clearHistory();
			}
		}

		@Override
		public final void onPageStarted(WebView view, String url, Bitmap favicon) {
			// about:blank is excluded so currentUrl keeps the failed page, which Retry and refresh
			// then reload.
			if (!url.equals("about:blank")) {
				currentUrl = url;
			}
		
			pageLoading = true;
			updateRefreshItem();
		}

		@Override
		public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			handleLoadError(view, failingUrl);
		}

		/**
		 * Both error callbacks reduce to the failing URL; handleLoadError ignores failures whose
		 * URL differs from currentUrl, such as most subresources.
		 */
		@TargetApi(24)
		@Override
		public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
			error.getErrorCode();

			String url = request.getUrl().toString();

			handleLoadError(view, url);
		}

		@Override
		public final boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
			// Refers to the activity field, and returning true keeps the app process alive;
			// later code checks the field for null before touching it.
			if (webView != null) {
				webView.destroy();
				webView = null;
			}

			return true;
		}

		@Override
		public final WebResourceResponse shouldInterceptRequest(final WebView view, String url) {
			return super.shouldInterceptRequest(view, url);
		}

		/**
		 * The failed page is replaced with about:blank before the dialog check, so this happens
		 * even when no dialog is shown; the dialog is skipped while paused or finishing.
		 */
		private void handleLoadError(final WebView view, String failingUrl) {
			if (currentUrl != null && currentUrl.equals(failingUrl)) {
				view.loadUrl("about:blank");

				if (!isResumed || isFinishing()) {
					return;
				}

				AlertDialog.Builder builder = new AlertDialog.Builder(Htmlarchive_1725917459_5c4382667f.this);
				builder.setTitle("No Internet connection");
				builder.setMessage("Please check your connection and try again.");
				builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Retry reloads currentUrl, which still names the failed page because
						// onPageStarted skipped about:blank.
						if (currentUrl != null) {
							view.loadUrl(currentUrl);
						}
					}
				});
				builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
				builder.create().show();
			}
		}

		@TargetApi(24)
		@Override
		public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
			// On API 24 and above, the request object gives the URI directly.
			return routeUrl(view, request.getUrl());
		}

		@Override
		public final boolean shouldOverrideUrlLoading(final WebView view, String url) {
			// A null or empty URL is consumed without loading and stored as lastUri.
			if (url == null || url.equals("")) {
				lastUri = url;
				return true;
			}
			return routeUrl(view, Uri.parse(url));
		}
	}
	
	/**
	 * Answers storage-quota and geolocation requests coming from page scripts.
	 */
	final class PageChromeClient extends WebChromeClient {

		@Override
		public final void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize,
				long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
			// Grants double the estimated size; for example, an estimate of 5 MB gets a 10 MB
			// quota.
			quotaUpdater.updateQuota(estimatedDatabaseSize * 2);
		}

		@Override
		public final void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
			if (!geolocationEnabled) {
				callback.invoke(origin, false, false);
			} else {
				// Both fine and coarse location must be granted; if either is missing, the prompt
				// is stored in the activity fields before asking.
				if (ContextCompat.checkSelfPermission(Htmlarchive_1725917459_5c4382667f.this, Manifest.permission.ACCESS_FINE_LOCATION)
						!= PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(Htmlarchive_1725917459_5c4382667f.this, Manifest.permission.ACCESS_COARSE_LOCATION)
						!= PackageManager.PERMISSION_GRANTED) {

					locationCallback = callback;
					locationOrigin = origin;
					// When the system asks for a rationale, a dialog comes first: OK requests the
					// permissions, while Cancel or dismissing it denies the page at once.
					if (ActivityCompat.shouldShowRequestPermissionRationale(Htmlarchive_1725917459_5c4382667f.this, Manifest.permission.ACCESS_FINE_LOCATION) ||
							ActivityCompat.shouldShowRequestPermissionRationale(Htmlarchive_1725917459_5c4382667f.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
						String message = getString(R.string.location_permission_request);

						DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								switch (which) {
									case DialogInterface.BUTTON_POSITIVE:
										ActivityCompat.requestPermissions(Htmlarchive_1725917459_5c4382667f.this,
												locationPermissions, 1);
										break;
									case DialogInterface.BUTTON_NEGATIVE:
										locationCallback.invoke(locationOrigin, false, false);
										break;
								}
							}
						};
						DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
							@Override
							public void onCancel(DialogInterface dialog) {
								locationCallback.invoke(locationOrigin, false, false);
							}
						};
						AlertDialog.Builder builder = new AlertDialog.Builder(Htmlarchive_1725917459_5c4382667f.this);
						builder.setMessage(message).setPositiveButton(android.R.string.ok, listener).setNegativeButton(android.R.string.cancel, listener).setOnCancelListener(cancelListener).create().show();
					} else {
						ActivityCompat.requestPermissions(Htmlarchive_1725917459_5c4382667f.this,
								locationPermissions, 1);
					}
				} else {
					// Both permissions are already held, so the page is allowed at once without
					// retaining the decision.
					callback.invoke(origin, true, false);
				}
			}
		}

	}
	
	 
}

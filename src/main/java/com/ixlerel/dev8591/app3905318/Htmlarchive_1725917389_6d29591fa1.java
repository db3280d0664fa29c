/*
 * Hosts a WebView that shows HTML pages packaged in the app's assets, and sends links with non-web
 * schemes to other apps through intents. ArchiveChromeClient handles storage quota and geolocation
 * prompts. When it has to ask the user for location, it parks the page's callback in fields that
 * onRequestPermissionsResult or a dialog listener later answers. ArchiveWebViewClient records the
 * current URL and loading state, which drive the refresh menu item and the Retry dialog. The
 * lifecycle methods pause and resume the WebView and cookie syncing, and the resumed flag they set
 * decides whether an error dialog may appear.
 */
package com.ixlerel.dev8591.app3905318;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Context;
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
import android.view.MenuInflater;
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

public class Htmlarchive_1725917389_6d29591fa1 extends AndromoActivity {
    /**
     * Static, so every instance of this activity shares one helper; showInterstitial asks it each
     * time, passing the fixed string "none".
     */
    private static AndromoActivity.InterstitialHelper interstitialHelper = new AndromoActivity.InterstitialHelper();
	/**
	 * Set in onCreate and set to null in onRenderProcessGone, which is why several later methods
	 * check it for null before use.
	 */
	WebView webView;
    /**
     * Stays null until onCreateOptionsMenu runs; its action view is expanded when a page starts
     * loading and collapsed when it finishes.
     */
    MenuItem refreshMenuItem;
    /**
     * True only between onResume and onPause; the no-connection dialog is shown only while this is
     * true.
     */
    private boolean resumed;
	/**
	 * Last URL other than about:blank that began loading; the refresh item and the Retry button
	 * reload it, and error callbacks compare failing URLs against it.
	 */
	private String currentUrl;
	int menuIndex = -1;
	private int mode = -1;
	/**
	 * When true, handleUrl hands non-web URIs to other apps; when false, only sms and smsto go
	 * through launchExternalIntent and other URLs stay in the WebView.
	 */
	private boolean externalSchemesEnabled = true;
    /**
     * Set by onPageStarted and cleared by onPageFinished; onCreateOptionsMenu reads it so a menu
     * built during a load still shows the expanded refresh item.
     */
    private boolean loading = false;
    /**
     * Drives pinch zoom, overview mode and wide viewport together in onCreate.
     */
    private boolean zoomEnabled = true;

    /**
     * While false, onCreate leaves geolocation off in the WebView settings and the chrome client
     * denies every prompt without asking.
     */
    private boolean geolocationEnabled = false;
    /**
     * Request code that onRequestPermissionsResult matches to tell location answers apart from
     * other permission requests.
     */
    private static final int REQ_PERMISSION_LOCATION_CODE = 1;
    private static String[] locationPermissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
    /**
     * Set together with pendingGeoOrigin when the user must be asked; answered later by
     * onRequestPermissionsResult or with a denial by the rationale dialog.
     */
    private GeolocationPermissions.Callback pendingGeoCallback = null;
    private String pendingGeoOrigin = null;

    /**
     * Looks up a public no-argument WebView method by name through reflection and calls it; any
     * lookup or invocation failure is swallowed, so a missing method simply does nothing.
     */
    private void invokeWebViewMethod(String methodName) {
		try {
			if (webView != null) {
				Method m = WebView.class.getMethod(methodName);
				m.invoke(webView);
			}
		} catch (NoSuchMethodException e) {
		} catch (IllegalAccessException e) {
		} catch (InvocationTargetException e) {
		}
	}

    @Override
    public final String[] getActivityClasses() {
		return getResources().getStringArray(R.array.activity_000_classes);
	}

    @Override
    protected final String getActivityType() {
		return "HTML Archive";
	}

    @Override
    protected final String getActivityTitle() {
		return getString(R.string.Htmlarchive_1725917389_6d29591fa1_activity_title);
	}

    @Override
    protected final boolean showInterstitial() {
		return interstitialHelper.showIfNeeded(this, "none");
	}

    @Override
    protected final void setupContentView() {
		setContentView(R.layout.webview_main);
	}

    @Override
    public final void setupContentAd() {
		super.setupContentAd();
        findViewById(R.id.contentAdLayout);
        ContentAdLoader.load();
	}

	/**
	 * Does nothing before the options menu exists, which is why onCreateOptionsMenu calls it again
	 * when a load is already running.
	 */
	protected final void updateRefreshItem() {
        if  (refreshMenuItem != null) {
            MenuItemCompat.expandActionView(refreshMenuItem);
        }
	}

	/**
	 * Receives page-level browser events: storage quota requests and geolocation prompts.
	 */
	final class ArchiveChromeClient extends WebChromeClient {
		@Override  
        public final void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {   
			// Grants twice the size the page estimates, whatever the current quota; for example, a
			// 5 MB estimate yields a 10 MB quota.
			quotaUpdater.updateQuota(estimatedSize * 2);  
	    }

        @Override
        public final void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // The third argument false means the decision is not retained, so the page is asked
            // again on its next request.
            if (!geolocationEnabled) {
                callback.invoke(origin, false, false);
                return;
            }
			// check self permissions
            if (ContextCompat.checkSelfPermission(Htmlarchive_1725917389_6d29591fa1.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
					ContextCompat.checkSelfPermission(Htmlarchive_1725917389_6d29591fa1.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
				// Both location permissions are already granted, so the origin is allowed at once
				// without prompting.
				callback.invoke(origin, true, false);
				return;
			}
			// make request
			pendingGeoCallback = callback;
			// Stored in fields because the answer arrives later, in onRequestPermissionsResult or
			// in one of the dialog listeners below.
			pendingGeoOrigin = origin;
			// If the system says a rationale is due for either permission, a dialog explains first
			// and OK starts the real request; otherwise the request is made directly.
			if (ActivityCompat.shouldShowRequestPermissionRationale(Htmlarchive_1725917389_6d29591fa1.this, Manifest.permission.ACCESS_FINE_LOCATION) ||
					ActivityCompat.shouldShowRequestPermissionRationale(Htmlarchive_1725917389_6d29591fa1.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
				final String message = getString(R.string.location_permission_request);
				final DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
					@Override
					public void onClick(final DialogInterface dialog, final int which) {
						switch (which) {
							case DialogInterface.BUTTON_POSITIVE: {
								ActivityCompat.requestPermissions(Htmlarchive_1725917389_6d29591fa1.this, locationPermissions, REQ_PERMISSION_LOCATION_CODE);
								break;
							}
							case DialogInterface.BUTTON_NEGATIVE: {
								// Cancel answers the page with a denial without asking the system.
								pendingGeoCallback.invoke(pendingGeoOrigin, false, false);
								break;
							}
						}
					}
				};
				// Dismissing the dialog with back or an outside tap also counts as a denial.
				final DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(final DialogInterface dialog) {
						pendingGeoCallback.invoke(pendingGeoOrigin, false, false);
					}
				};
				new AlertDialog.Builder(Htmlarchive_1725917389_6d29591fa1.this)
						.setMessage(message)
						.setPositiveButton(android.R.string.ok, listener)
						.setNegativeButton(android.R.string.cancel, listener)
						.setOnCancelListener(cancelListener)
						.create().show();
			} else {
				ActivityCompat.requestPermissions(Htmlarchive_1725917389_6d29591fa1.this, locationPermissions, REQ_PERMISSION_LOCATION_CODE);
			}
        }
	}

	/**
	 * Tracks page loads, reacts to load errors and decides which URLs the WebView loads and which
	 * go to other apps. lastUrl starts empty and holds the last URL handled or launched, so that a
	 * later about:blank load can be replayed.
	 */
	final class ArchiveWebViewClient extends WebViewClient {
		String lastUrl = "";
		
		@Override    
		public final void onLoadResource(WebView view, String url) {
		}

        @Override
        public final void onPageStarted(WebView view, String url, Bitmap favicon) {
            // about:blank is skipped so the blank page loaded after an error does not replace the
            // URL that refresh and Retry reload.
            if (!url.equals("about:blank")) {
				currentUrl = url;
			}
			loading = true;
            updateRefreshItem();
        }

        @Override
        public final void onPageFinished(WebView view, String url) {
			loading = false;
            if  (refreshMenuItem != null) {
                MenuItemCompat.collapseActionView(refreshMenuItem);
            }
			// Flushes cookies after every finished page.
			CookieSyncManager.getInstance().sync();
            // Clearing history once the blank page finishes means Back cannot step onto the blank
            // page or the pages before it.
            if (url.equals("about:blank")) {
                view.clearHistory();
			}
		}

        @Override
        public final void onReceivedError(final WebView view, int errorCode, String description, String failingUrl) {
            // Legacy callback that passes the failing URL directly.
            showNoConnectionDialog(view, failingUrl);
        }

        @Override
        @TargetApi(24)
        public final void onReceivedError(final WebView view, WebResourceRequest request, WebResourceError error) {
            error.getErrorCode();
            // This API 24+ variant also fires for subresources; only the URL is used, and
            // showNoConnectionDialog ignores it unless it equals currentUrl, so a failing image
            // does not blank the page.
            final String url = request.getUrl().toString();
            showNoConnectionDialog(view, url);
        }

        private void showNoConnectionDialog(final WebView view, final String url) {
            // only when the page that failed is the current one: blank it and offer a retry
            if (currentUrl != null && currentUrl.equals(url)) {
                view.loadUrl("about:blank");
				// The page is blanked either way; the dialog is shown only while the activity is
				// in the foreground and not finishing.
				if (resumed && !isFinishing()) {
					AlertDialog.Builder builder = new AlertDialog.Builder(Htmlarchive_1725917389_6d29591fa1.this);
					builder.setTitle("No Internet connection");
					builder.setMessage("Please check your connection and try again.");
					DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
						@Override
						public final void onClick(DialogInterface dialogInterface, int i) {
							// Reads currentUrl when the button is clicked, not when the dialog is
							// built.
							if (currentUrl != null) {
								view.loadUrl(currentUrl);
							}
						}
					};
					builder.setPositiveButton("Retry", listener);
					listener = new DialogInterface.OnClickListener() {
						@Override
						public final void onClick(DialogInterface dialogInterface, int i) {
							dialogInterface.dismiss();
						}
					};
					builder.setNegativeButton("Cancel", listener);
					builder.create().show();
				}
			}
		}

        @Override
        public final boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            // Destroys the WebView whose renderer died and nulls the field, so later null checks
            // skip it.
            if (webView != null) {
                webView.destroy();
                webView = null;
            }
			// Must return true, never let the app die
            return true;
        }

        @Override
        public final WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return super.shouldInterceptRequest(view, url);
		}
		
		@Override    
		public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A null or empty URL is recorded and its load cancelled.
            if (url == null || url.equals("")) {
                lastUrl = url;
                return true;
			}
			// Parses the string so this older callback shares the routing logic with the API 24+
			// overload.
			return handleUrl(view, Uri.parse(url));
		}

        @Override
        @TargetApi(24)
        public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            final Uri uri = request.getUrl();
            return handleUrl(view, uri);
		}

        /**
         * Returns true when the WebView must not load the URI itself because it was handed to
         * another app, reported or replayed, and false to let the WebView load it. Checks run in
         * order: URIs accepted by UriUtils.isAndromoUri, tel, sms and smsto when external routing
         * is off, mailto, geo, market, vnd.youtube, then the general rules.
         */
        private boolean handleUrl(WebView view, Uri uri) {
            String scheme = uri.getScheme();
            String url = uri.toString();
            // These are opened by IntentHelper; if it reports failure, a toast shows the display
            // URL.
            if (UriUtils.isAndromoUri(uri)) {
				Context context = Htmlarchive_1725917389_6d29591fa1.this;
				if (!IntentHelper.openAndromoUri(context, uri)) {
					Toast.makeText(getApplicationContext(), 
							getString(R.string.failed_to_open_url, UriUtils.getDisplayUrl(uri)),
							Toast.LENGTH_SHORT).show();
				}
                lastUrl = uri.toString();
                return true;
            }
            if ("tel".equals(scheme)) {
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed.
                launchIntent(Intent.ACTION_DIAL, IntentFactory.prepareUri(UriUtils.getTelUri(uri), 5432), R.string.dialer_not_available);
                return true;
            }
			// When external routing is on, sms and smsto skip this branch and take the general
			// external path below.
			if (!externalSchemesEnabled && ("sms".equals(scheme) || "smsto".equals(scheme))) {
                launchExternalIntent(IntentFactory.prepareUri(uri, 5432), scheme);
				return true;
			}
            if ("mailto".equals(scheme)) {
				launchIntent(Intent.ACTION_VIEW, IntentFactory.prepareUri(uri, 5418), R.string.no_email_clients_configured);
				return true;
			}
            if ("geo".equals(scheme)) {
				launchIntent(Intent.ACTION_VIEW, IntentFactory.prepareUri(uri, 5418), R.string.no_app_found_to_open_map_location);
				return true;
			}
            if ("market".equals(scheme)) {
				launchIntent(Intent.ACTION_VIEW, IntentFactory.prepareUri(uri, 5432), R.string.no_app_found_to_open_market_link);
				return true;
			}
            if ("vnd.youtube".equals(scheme)) {
				launchIntent(Intent.ACTION_VIEW, IntentFactory.prepareUri(uri, 5383), R.string.no_app_found_to_open_url);
				return true;
			}
			// With external routing on, web URIs record lastUrl and load in the WebView; anything
			// else is converted by IntentFactory.toExternalUri and opened with
			// IntentHelper.openUrl, and a missing handler only produces a toast.
			if (externalSchemesEnabled) {
                String usableUrl = null;
                Uri usableUri = null;
				try {
                    if (UriUtils.isWebUri(uri)) {
                        lastUrl = url;
						return false;
					}
                    usableUri = IntentFactory.toExternalUri(uri);
                    usableUrl = usableUri.toString();
					try {
						IntentHelper.openUrl(view.getContext(), usableUrl);
					} catch (ActivityNotFoundException e) {
						Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
					}
					lastUrl = usableUrl;
					return true;
				} catch (Exception e) {
					// fall through to the error message below
				}
				// Reached only when the try block threw; the toast shows the formatted web URL,
				// the converted URI if conversion succeeded, or else the original URI.
				if (UriUtils.isWebUri(uri)) {
					Toast.makeText(getApplicationContext(),
							getString(R.string.failed_to_open_url, UriUtils.formatUrl(UriUtils.getDisplayUrl(uri))),
							Toast.LENGTH_SHORT).show();
				} else {
					if (usableUri != null) {
						Toast.makeText(getApplicationContext(),
								getString(R.string.failed_to_open_url, UriUtils.getDisplayUrl(usableUri)),
								Toast.LENGTH_SHORT).show();
						lastUrl = usableUrl;
						return true;
					}
					String message = getString(R.string.failed_to_open_url, UriUtils.getDisplayUrl(uri));
					Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
				}
                lastUrl = url;
				return true;
			}
			// From here on external routing is off; this asset URL always loads in the WebView.
			if ("file:///android_asset/webkit/".equals(url)) {
				return false;
			}
			// A blank load is replaced by replaying lastUrl: a routed scheme goes through
			// handleUrl again so it reaches its app (after a tel: link, the dial intent is sent
			// again), and anything else loads in the WebView.
			if ("about:blank".equalsIgnoreCase(url)) {
				Uri lastUri = Uri.parse(lastUrl);
				boolean routed = false;
				if (lastUri != null) {
					String urlScheme = lastUri.getScheme();
					boolean isRoutedScheme = "andromo".equals(urlScheme) || "tel".equals(urlScheme) || "mailto".equals(urlScheme) || "geo".equals(urlScheme) || "market".equals(urlScheme) || "vnd.youtube".equals(urlScheme) || "sms".equals(urlScheme) || "smsto".equals(urlScheme);
					if (isRoutedScheme) {
						routed = true;
					}
				}
				if (routed) {
					handleUrl(view, lastUri);
				} else {
					view.loadUrl(lastUrl);
				}
				return true;
			}
			// Any other URL is recorded and loaded by the WebView.
			lastUrl = url;
            return false;
		}

        private boolean launchExternalIntent(Uri sourceUri, String sourceScheme) {
            // Recorded before launching so an about:blank replay can find it even if the launch
            // fails.
            lastUrl = sourceUri.toString();
            Intent intent;
            try {
				// IntentHelper builds the intent from the URI and scheme; any exception, including
				// a missing handler, becomes a toast and a false result.
				intent = IntentHelper.createIntent(sourceUri, sourceScheme);
				startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(),
						R.string.no_app_found_to_open_url,
                        Toast.LENGTH_SHORT).show();
				return false;
            }
			return true;
        }
		
		/**
		 * Starts an intent with the given action and URI; an error resource of 0 suppresses the
		 * failure toast, and the return value reports whether startActivity succeeded.
		 */
		private boolean launchIntent(String action, Uri uri, int errorStringResource) {
			lastUrl = uri.toString();
			try {
				Intent intent = new Intent(action, uri);
				startActivity(intent);
			} catch (Exception e) {
                if (errorStringResource != 0) {
                    Toast.makeText(getApplicationContext(), errorStringResource, Toast.LENGTH_SHORT).show();
				}
				return false;
			}
			return true;
		}

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

    /**
     * Both clients are attached before the first loadUrl so the first page's callbacks already
     * pass through them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// menuIndex starts at -1, so the navigation menu is set up only once per activity
		// instance.
		if (menuIndex == -1) {
			menuIndex = NavigationMenuHandler.setup(this);
		}
        setActivityTitle(R.string.Htmlarchive_1725917389_6d29591fa1_activity_title);
        // Created here because onPageFinished, onPause and onResume call
        // CookieSyncManager.getInstance.
        CookieSyncManager.createInstance(this);
		webView = findViewById(R.id.webView1);
		webView.setWebChromeClient(new ArchiveChromeClient());
        if (geolocationEnabled) {
			webView.getSettings().setGeolocationEnabled(true);
		}
		webView.setWebViewClient(new ArchiveWebViewClient());
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		// Web databases are kept under the app's own data directory, built from the package name.
		String path = "/data/data/" + getPackageName() + "/databases/";
		webView.getSettings().setDatabasePath(path);
		webView.getSettings().setDomStorageEnabled(true);
		CookieManager.getInstance().setAcceptCookie(true);
		CookieManager.getInstance();
        CookieManager.setAcceptFileSchemeCookies(true);
        // On Lollipop and later, mixed content uses compatibility mode and third-party cookies are
        // accepted for this WebView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
			CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
		}
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}
		// On-screen zoom buttons stay hidden even when pinch zoom is on.
		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setDisplayZoomControls(false);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);
		// A download is offered to an app that can view the URL with its MIME type; if none
		// exists, IntentHelper.openUrl opens the URL instead.
		webView.setDownloadListener(new DownloadListener() {
			@Override
			public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(Uri.parse(url), mimetype);
				try {
					startActivity(intent);
                } catch (ActivityNotFoundException e) {
					IntentHelper.openUrl(webView.getContext(), url);
				}
            }});

		String pageArg = "";
		Intent intent = getIntent();
		if (intent != null) {
			pageArg = intent.getStringExtra("com.ixlerel.dev8591.app3905318.NAVIGATION_PAGE");
		}
		if (pageArg != null && !pageArg.equals("")) {
            String url = "file:///android_asset/Htmlarchive_1725917389_6d29591fa1" + pageArg;
            webView.loadUrl(url);
        } else {
			// Without a page extra, saved WebView state is restored if there is any; otherwise the
			// default URL comes from a string resource.
			if (savedInstanceState != null ) {
				webView.restoreState(savedInstanceState);
			} else {
				webView.loadUrl(getString(R.string.Htmlarchive_1725917389_6d29591fa1_webview_content));
			}
        }
        findViewById(R.id.contentAdLayout);
        ContentAdLoader.load();
	}

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);
		// Kept so page callbacks can expand or collapse it; if a load started before the menu
		// existed, it is expanded now.
		refreshMenuItem = menu.findItem(R.id.refresh);
		if (loading) {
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
		// Back steps back through WebView history before leaving the activity.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView != null && (webView.canGoBack())) {
			webView.goBack();
			return true;
		}
        return super.onKeyDown(keyCode, event);
	}

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		switch (itemId) {
		// Loads currentUrl rather than calling reload, so after an error has blanked the page,
		// refresh returns to the page that failed.
		case R.id.refresh:
			if (webView != null) {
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
		// Pauses the WebView and cookie syncing; clearing resumed keeps later load errors from
		// opening a dialog.
		invokeWebViewMethod("onPause");
		CookieSyncManager.getInstance().stopSync();
        resumed = false;
	}

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        // Only the location request is handled here, and only while a callback is pending; every
        // other result goes to the superclass.
        if (requestCode == REQ_PERMISSION_LOCATION_CODE && pendingGeoCallback != null && pendingGeoOrigin != null) {
            // Every result must be granted: with fine granted and coarse denied the origin is
            // denied, and an empty result array also counts as a denial.
            if (grantResults.length > 0) {
				for (int grantResult : grantResults) {
					if (grantResult != PackageManager.PERMISSION_GRANTED) {
						pendingGeoCallback.invoke(pendingGeoOrigin, false, false);
						pendingGeoCallback = null;
						pendingGeoOrigin = null;
						return;
					}
				}
				pendingGeoCallback.invoke(pendingGeoOrigin, true, false);
            } else {
                pendingGeoCallback.invoke(pendingGeoOrigin, false, false);
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        // Cleared once answered, so a later result for the same code is passed to the superclass.
        pendingGeoCallback = null;
        pendingGeoOrigin = null;
    }

    @Override
    public void onResume() {
		super.onResume();
		// Mirrors onPause: resumes the WebView and cookie syncing and allows error dialogs again.
		invokeWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();
        resumed = true;
	}

    @Override
    public void onSaveInstanceState(Bundle outState) {
		// Writes the WebView's back/forward list into the bundle, which onCreate reads back with
		// restoreState.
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
}

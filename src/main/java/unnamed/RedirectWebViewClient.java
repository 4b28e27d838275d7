/*
 * WebView client that watches for a redirect away from the first loaded site. It records the host
 * of the first finished page and clears the loading flag on each finish. It reports an error only
 * when the failed request is the target URL. Once a host is known, the first navigation to another
 * host after a same-host one fires onRedirection and is blocked.
 */
package unnamed;

import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RedirectWebViewClient extends WebViewClient {
    public final IndexedFlag pageState;
    public final MutableSetState isLoading;
    public final RedirectFlag redirection;
    public final Function0 onRedirection;
    public final String targetUrl;
    public final Function1 onUrlError;

    public RedirectWebViewClient(IndexedFlag pageState, MutableSetState isLoading, RedirectFlag redirection, Function0 onRedirection, String targetUrl, Function1 onUrlError) {
        this.pageState = pageState;
        this.isLoading = isLoading;
        this.redirection = redirection;
        this.onRedirection = onRedirection;
        this.targetUrl = targetUrl;
        this.onUrlError = onUrlError;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        IndexedFlag item = this.pageState;
        // Remember the host of the first page that finished loading.
        if (item.host == null && url != null) {
            item.host = Uri.parse(url).getHost();
        }
        // Loading ends on every finished page, not only the first.
        this.isLoading.setValue(Boolean.FALSE);
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // With no request the URL stays null and String.valueOf turns it into "null", which
        // matches the target only if the target is that text.
        Uri url = null;
        if (request != null) {
            url = request.getUrl();
        }
        if (String.valueOf(url).equals(this.targetUrl)) {
            this.onUrlError.invoke(this.targetUrl);
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (request != null) {
            Uri url = request.getUrl();
            if (url != null) {
                String host = url.getHost();
                // A URL without a host counts as an empty host, so it differs from any recorded
                // host.
                if (host == null) {
                    host = "";
                }
                IndexedFlag item = this.pageState;
                Object host2 = item.host;
                RedirectFlag item2 = this.redirection;
                // Example: the first page was on host a.test and the last navigation stayed there,
                // so active is true. A request to b.test then fires onRedirection, clears active
                // and blocks the load.
                if (host2 != null && item2.active && !host.equals(host2)) {
                    this.onRedirection.invoke();
                    item2.active = false;
                    return true;
                }
                // Otherwise active records whether this navigation stayed on the recorded host; it
                // is false while no host is recorded.
                item2.active = host.equals(item.host);
            }
        }
        // Returning false lets the WebView load the URL itself.
        return false;
    }
}

package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gallatec.pogomod.BillingActivity;

/** The store page shows once loaded; a failed main page shows the error layout instead. */
public final class SubscriptionWebViewClient extends WebViewClient {
    public final BillingActivity activity;
    public boolean failed;

    public SubscriptionWebViewClient(BillingActivity activity) {
        this.activity = activity;
    }

    static void showError(BillingActivity activity) {
        activity.shimmerContainer.stopShimmer();
        activity.shimmerContainer.setVisibility(View.GONE);
        activity.webView.setVisibility(View.GONE);
        activity.errorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        failed = false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (failed) {
            return;
        }
        activity.shimmerContainer.stopShimmer();
        activity.shimmerContainer.setVisibility(View.GONE);
        activity.webView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (request.isForMainFrame()) {
            failed = true;
            showError(activity);
        }
    }
}

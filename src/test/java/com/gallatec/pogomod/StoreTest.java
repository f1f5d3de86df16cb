package com.gallatec.pogomod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;

/** The store page (BillingActivity). */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {
    private static final String DB = "pogomod.database.file";

    @Test
    public void targetUrlLoadsAndShowsPage() {
        BillingActivity activity = open("https://shop.example/vip");
        ShadowWebView web = shadowOf(activity.webView);
        assertEquals("https://shop.example/vip", web.getLastLoadedUrl());
        assertEquals(View.VISIBLE, activity.shimmerContainer.getVisibility());

        web.getWebViewClient().onPageFinished(activity.webView, "https://shop.example/vip");
        assertEquals(View.VISIBLE, activity.webView.getVisibility());
        assertEquals(View.GONE, activity.shimmerContainer.getVisibility());
    }

    @Test
    public void noTargetUrlLoadsUrlFromDatabase() throws Exception {
        File db = File.createTempFile("database", ".json");
        Files.write(db.toPath(), "{\"config\":{\"subscription_url\":\"https://shop.example/db\"}}"
                .getBytes(StandardCharsets.UTF_8));
        System.setProperty(DB, db.getPath());
        try {
            BillingActivity activity = open(null);
            ShadowLooper.idleMainLooper();
            assertEquals("https://shop.example/db", shadowOf(activity.webView).getLastLoadedUrl());
        } finally {
            System.clearProperty(DB);
        }
    }

    @Test
    public void failedReadShowsErrorAndRetryLoadsStore() {
        BillingActivity activity = open(null);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, activity.errorLayout.getVisibility());
        assertEquals(View.GONE, activity.shimmerContainer.getVisibility());

        activity.btnRetry.performClick();
        assertEquals("https://shop.example/store", shadowOf(activity.webView).getLastLoadedUrl());
        assertEquals(View.GONE, activity.errorLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.shimmerContainer.getVisibility());
    }

    @Test
    public void mainFramePageErrorShowsErrorLayout() {
        BillingActivity activity = open("https://shop.example/vip");
        WebViewClient client = shadowOf(activity.webView).getWebViewClient();
        client.onPageStarted(activity.webView, "https://shop.example/vip", null);
        client.onReceivedError(activity.webView, request(false), null);
        assertEquals(View.GONE, activity.errorLayout.getVisibility());

        client.onReceivedError(activity.webView, request(true), null);
        client.onPageFinished(activity.webView, "https://shop.example/vip");
        assertEquals(View.VISIBLE, activity.errorLayout.getVisibility());
        assertEquals(View.GONE, activity.webView.getVisibility());
        assertEquals(View.GONE, activity.shimmerContainer.getVisibility());
    }

    @Test
    public void backGoesBackInPageFirst() {
        BillingActivity activity = open("https://shop.example/vip");
        ShadowWebView web = shadowOf(activity.webView);
        web.pushEntryToHistory("https://shop.example/vip");
        web.pushEntryToHistory("https://shop.example/vip/plan");

        activity.onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    private static BillingActivity open(String url) {
        Intent intent = new Intent();
        if (url != null) intent.putExtra("TARGET_URL", url);
        return Robolectric.buildActivity(BillingActivity.class, intent).setup().get();
    }

    private static WebResourceRequest request(boolean mainFrame) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("https://shop.example/x"); }
            public boolean isForMainFrame() { return mainFrame; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }
}

package com.gallatec.pogomod;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;

import unnamed.ActionDispatcher;
import unnamed.ActivityClickListener;
import unnamed.AssetUtils;
import unnamed.AuthCompletionListener;
import unnamed.BaseActivity;
import unnamed.Helpers;
import unnamed.SubscriptionWebViewClient;

public final class BillingActivity extends BaseActivity {
    public WebView webView;
    public ShimmerFrameLayout shimmerContainer;
    public LinearLayout errorLayout;
    public Button btnRetry;
    public static final int INITIAL_VALUE = 0;
    public String storeUrl = "https://shop.example/store";

    public final void loadStore() {
        showLoadingState();
        WebView webView = this.webView;
        if (webView == null) { Helpers.throwUninitialized("webView"); throw null; }
        webView.loadUrl(this.storeUrl);
    }

    public final void showLoadingState() {
        LinearLayout linearLayout = this.errorLayout;
        if (linearLayout == null) { Helpers.throwUninitialized("layoutError"); throw null; }
        linearLayout.setVisibility(View.GONE);
        WebView webView = this.webView;
        if (webView == null) { Helpers.throwUninitialized("webView"); throw null; }
        webView.setVisibility(View.GONE);
        ShimmerFrameLayout shimmerFrameLayout = this.shimmerContainer;
        if (shimmerFrameLayout == null) { Helpers.throwUninitialized("shimmerContainer"); throw null; }
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        // Inicia la animación del shimmer solo si aún no está en curso
        shimmerFrameLayout.startShimmer();
    }

    @Override
    public final void onBackPressed() {
        WebView webView = this.webView;
        if (webView == null) { Helpers.throwUninitialized("webView"); throw null; }
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription);
        AssetUtils.initialize(this);
        this.webView = (WebView) findViewById(R.id.webview_subscription);
        this.shimmerContainer = (ShimmerFrameLayout) findViewById(R.id.shimmer_view_container);
        this.errorLayout = (LinearLayout) findViewById(R.id.layout_error);
        this.btnRetry = (Button) findViewById(R.id.btn_retry);
        WebView webView = this.webView;
        if (webView == null) { Helpers.throwUninitialized("webView"); throw null; }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.setWebViewClient(new SubscriptionWebViewClient(this));
        Button button = this.btnRetry;
        if (button == null) { Helpers.throwUninitialized("btnRetry"); throw null; }
        button.setOnClickListener(new ActivityClickListener(this, 0));
        String targetUrl = getIntent().getStringExtra("TARGET_URL");
        if (targetUrl != null && targetUrl.length() != 0) {
            this.storeUrl = targetUrl;
            loadStore();
        } else {
            showLoadingState();
            FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
            Helpers.checkNotNullExpressionValue(firebaseDatabase, "getInstance(...)");
            Query child = firebaseDatabase.getReference("config/subscription_url");
            Helpers.checkNotNullExpressionValue(child, "getReference(...)");
            Task<com.google.firebase.database.DataSnapshot> task = child.get();
            ActionDispatcher actionDispatcher = new ActionDispatcher(this, 3);
            task.addOnSuccessListener(new AuthCompletionListener(actionDispatcher, 2)).addOnFailureListener(new AuthCompletionListener(this, 3));
        }
    }
}

package com.gallatec.pogomod;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.FirebaseDatabase;

import unnamed.ActivityClickListener;
import unnamed.AssetUtils;
import unnamed.BaseActivity;
import unnamed.Helpers;
import unnamed.SwitchTask;

public final class SignInActivity extends BaseActivity {
    public FirebaseAuth auth;
    public TextView statusText;
    public androidx.credentials.CredentialManager credentialManager;

    public final void signOutWithError(String message) {
        FirebaseAuth firebaseAuth = this.auth;
        if (firebaseAuth == null) { Helpers.throwUninitialized("auth"); throw null; }
        firebaseAuth.signOut();
        showLoginForm();
        showStatus(message, "#FF3333");
    }

    public final void showLoginForm() {
        LinearLayout layoutLoading = (LinearLayout) findViewById(R.id.layout_loading);
        layoutLoading.setVisibility(View.GONE);
        LinearLayout layoutLoginForm = (LinearLayout) findViewById(R.id.layout_login_form);
        layoutLoginForm.setVisibility(View.VISIBLE);
    }

    public final void showStatus(String message, String color) {
        TextView textView = this.statusText;
        if (textView == null) { Helpers.throwUninitialized("txtStatus"); throw null; }
        textView.setText(message);
        textView.setTextColor(Color.parseColor(color));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_login);
        this.auth = FirebaseAuth.getInstance();
        FirebaseDatabase.getInstance();
        this.statusText = (TextView) findViewById(R.id.txt_status);
        View btnGoogle = findViewById(R.id.btn_google);
        FirebaseAuth firebaseAuth = this.auth;
        if (firebaseAuth == null) { Helpers.throwUninitialized("auth"); throw null; }
        if (firebaseAuth.getCurrentUser() != null) {
            FirebaseUser currentUser = firebaseAuth.getCurrentUser();
            Helpers.checkNotNull(currentUser);
            String uid = currentUser.getUid();
            Helpers.checkNotNullExpressionValue(uid, "getUid(...)");
            showStatus("VERIFICANDO SEGURIDAD Y PERMISOS...", "#FFFF00");
            String assetBase64 = AssetUtils.loadSecurityToken(this);
            new Thread(new SwitchTask(this, uid, assetBase64, 5)).start();
        } else {
            showLoginForm();
        }
        this.credentialManager = androidx.credentials.CredentialManager.create(this);
        btnGoogle.setOnClickListener(new ActivityClickListener(this, 3));
    }
}

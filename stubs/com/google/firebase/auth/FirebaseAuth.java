// Stands in for Firebase Auth (a sign-in service): the signed-in user is kept in the app's private preferences.
package com.google.firebase.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;
import com.google.firebase.provider.FirebaseInitProvider;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Signs in by reading the Google ID token's own claims and keeps that user in the app's private
 * preferences until signOut clears them.
 */
public final class FirebaseAuth {
    private static final String PREFS = "com.google.firebase.auth.user";
    private static FirebaseAuth instance;

    private final Context context;
    private final SharedPreferences prefs;

    private FirebaseAuth(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized FirebaseAuth getInstance() {
        Context context = FirebaseInitProvider.appContext();
        if (instance == null || instance.context != context) {
            instance = new FirebaseAuth(context);
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        String uid = prefs.getString("uid", null);
        if (uid == null) {
            return null;
        }
        return new FirebaseUser(uid, prefs.getString("email", null), prefs.getString("name", null),
                prefs.getString("picture", null), prefs.getString("token", null));
    }

    public void signOut() {
        prefs.edit().clear().apply();
    }

    /** Signs in with the account named by the Google ID token's claims (sub, email, name, picture). */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        JSONObject claims;
        String uid;
        // Firebase Auth sends the credential to its server to be checked, but this stub only
        // decodes the token's middle part and takes its claims as given. A token with no "sub"
        // claim fails here.
        try {
            String payload = credential.idToken.split("\\.")[1];
            byte[] json = Base64.decode(payload, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
            claims = new JSONObject(new String(json, StandardCharsets.UTF_8));
            uid = claims.getString("sub");
        } catch (RuntimeException | JSONException e) {
            return Tasks.forException(new FirebaseException("The supplied auth credential is malformed", e));
        }
        prefs.edit()
                .putString("uid", uid)
                .putString("email", claim(claims, "email"))
                .putString("name", claim(claims, "name"))
                .putString("picture", claim(claims, "picture"))
                .putString("token", credential.idToken)
                .apply();
        return Tasks.forResult(new AuthResult(getCurrentUser()));
    }

    private static String claim(JSONObject claims, String name) {
        return claims.isNull(name) ? null : claims.optString(name);
    }
}

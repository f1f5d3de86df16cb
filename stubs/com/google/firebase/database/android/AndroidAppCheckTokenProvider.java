// Stands in for the Firebase Realtime Database's App Check token provider: hands a new token to the listener.
package com.google.firebase.database.android;

import com.google.firebase.appcheck.AppCheckTokenResult;
import com.google.firebase.database.core.TokenProvider;

public final class AndroidAppCheckTokenProvider {
    private AndroidAppCheckTokenProvider() {}

    public static void f(TokenProvider.TokenChangeListener listener, AppCheckTokenResult result) {
        listener.onTokenChange(result.getToken());
    }
}

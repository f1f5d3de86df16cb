// Stands in for the Firebase Realtime Database's Auth token provider: hands a new token to the listener.
package com.google.firebase.database.android;

import com.google.firebase.database.core.TokenProvider;
import com.google.firebase.internal.InternalTokenResult;

public final class AndroidAuthTokenProvider {
    private AndroidAuthTokenProvider() {}

    public static void c(TokenProvider.TokenChangeListener listener, InternalTokenResult result) {
        listener.onTokenChange(result.getToken());
    }
}

// Stands in for Firebase App Check's AppCheckTokenResult: an App Check token.
package com.google.firebase.appcheck;

public abstract class AppCheckTokenResult {
    public abstract String getToken();
}

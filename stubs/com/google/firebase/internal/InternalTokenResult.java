// Stands in for Firebase's InternalTokenResult: an Auth token handed to other Firebase parts.
package com.google.firebase.internal;

public final class InternalTokenResult {
    private final String token;

    public InternalTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}

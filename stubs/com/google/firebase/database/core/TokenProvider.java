// Stands in for the Firebase Realtime Database's TokenProvider: the listener that token changes go to.
package com.google.firebase.database.core;

public interface TokenProvider {
    interface TokenChangeListener {
        void onTokenChange(String token);
    }
}

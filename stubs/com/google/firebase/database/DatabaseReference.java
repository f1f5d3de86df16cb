// Stands in for the Firebase Realtime Database's DatabaseReference: a path in the database.
package com.google.firebase.database;

public final class DatabaseReference extends Query {
    DatabaseReference(String path) {
        super(path);
    }
}

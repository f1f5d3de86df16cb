// Stands in for the Firebase Realtime Database's Query: reads the value at its path from the database file.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONException;
import org.json.JSONObject;

public class Query {
    /** The setting that names the JSON file holding the database. */
    public static final String FILE_PROPERTY = "pogomod.database.file";

    private final String path;

    Query(String path) {
        this.path = path;
    }

    /** Fails, as the real client does with no server, when the file is not set or cannot be read. */
    public Task<DataSnapshot> get() {
        String file = System.getProperty(FILE_PROPERTY);
        if (file == null) {
            return Tasks.forException(new IOException("Database unreachable: " + FILE_PROPERTY + " is not set"));
        }
        Object value;
        try {
            value = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            return Tasks.forException(new IOException("Database unreachable: " + file, e));
        }
        for (String key : path.split("/")) {
            if (key.isEmpty()) {
                continue;
            }
            value = value instanceof JSONObject ? ((JSONObject) value).opt(key) : null;
        }
        return Tasks.forResult(new DataSnapshot(value == JSONObject.NULL ? null : value));
    }
}

/*
 * Merging set ignores its options and replaces nested maps whole, where Firestore merges them
 * field by field.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for a Firestore document: set replaces it, set with merge replaces only the fields
 * given.
 */
public class DocumentReference {

    private final Map<String, Map<String, Object>> documents;
    private final String id;

    DocumentReference(Map<String, Map<String, Object>> documents, String id) {
        this.documents = documents;
        this.id = id;
    }

    public Task<Void> set(Map<String, Object> data) {
        documents.put(id, new LinkedHashMap<>(data));
        return Tasks.forResult(null);
    }

    public Task<Void> set(Map<String, Object> data, SetOptions options) {
        if (!documents.containsKey(id)) documents.put(id, new LinkedHashMap<String, Object>());
        documents.get(id).putAll(data);
        return Tasks.forResult(null);
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(new DocumentSnapshot(documents.get(id)));
    }
}

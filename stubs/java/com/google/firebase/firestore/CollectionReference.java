package com.google.firebase.firestore;

import java.util.Map;

/**
 * Stand-in for a Firestore collection: its documents by id.
 */
public class CollectionReference extends Query {

    CollectionReference(Map<String, Map<String, Object>> documents) {
        super(documents, null);
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(documents, documentPath);
    }
}

/*
 * A collection path is one map key, so a nested path such as a/b/c names a flat collection, where
 * Firestore reads a subcollection.
 */
package com.google.firebase.firestore;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Cloud Firestore, a database server that is not reached from here: collections of
 * documents kept in memory as maps, starting from the data file firestore.json.
 */
public class FirebaseFirestore {

    private static FirebaseFirestore instance;

    private final Map<String, Map<String, Map<String, Object>>> collections;

    private FirebaseFirestore(Map<String, Map<String, Map<String, Object>>> collections) {
        this.collections = collections;
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            InputStreamReader reader = new InputStreamReader(
                    FirebaseFirestore.class.getResourceAsStream("/firestore.json"), StandardCharsets.UTF_8);
            instance = new FirebaseFirestore(new Gson().<Map<String, Map<String, Map<String, Object>>>>fromJson(reader,
                    new TypeToken<LinkedHashMap<String, LinkedHashMap<String, LinkedHashMap<String, Object>>>>() {
                    }.getType()));
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        if (!collections.containsKey(collectionPath)) {
            collections.put(collectionPath, new LinkedHashMap<String, Map<String, Object>>());
        }
        return new CollectionReference(collections.get(collectionPath));
    }
}

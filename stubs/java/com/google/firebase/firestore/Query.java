/*
 * Ordering ignores the direction, and a document lacking the ordered field throws while sorting,
 * where Firestore leaves such documents out.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for a Firestore query: every document of one collection, in the order of one field.
 */
public class Query {

    public enum Direction {
        ASCENDING
    }

    final Map<String, Map<String, Object>> documents;
    private final String orderField;

    Query(Map<String, Map<String, Object>> documents, String orderField) {
        this.documents = documents;
        this.orderField = orderField;
    }

    public Query orderBy(String field, Direction direction) {
        return new Query(documents, field);
    }

    public Task<QuerySnapshot> get() {
        List<DocumentSnapshot> snapshots = new ArrayList<>();
        for (Map<String, Object> data : documents.values()) {
            snapshots.add(new DocumentSnapshot(data));
        }
        if (orderField != null) {
            Collections.sort(snapshots, new Comparator<DocumentSnapshot>() {
                @Override
                @SuppressWarnings("unchecked")
                public int compare(DocumentSnapshot lhs, DocumentSnapshot rhs) {
                    return ((Comparable<Object>) lhs.getData().get(orderField)).compareTo(rhs.getData().get(orderField));
                }
            });
        }
        return Tasks.forResult(new QuerySnapshot(snapshots));
    }
}

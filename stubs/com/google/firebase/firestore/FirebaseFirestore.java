/*
 * Nothing reaches a server: set stores the value in documents under "name/id", replacing any
 * earlier one, and returns an already successful task.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Cloud Firestore (no server here): collection(name).document(id).set(value) keeps the
 * value under "name/id" in documents and completes the task.
 */
public final class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();
    public final Map<String, Object> documents = new LinkedHashMap<>();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public Collection collection(String name) {
        return new Collection(name);
    }

    public final class Collection {
        private final String name;

        Collection(String name) {
            this.name = name;
        }

        public Document document(String id) {
            return new Document(name + "/" + id);
        }
    }

    public final class Document {
        private final String path;

        Document(String path) {
            this.path = path;
        }

        public Task<Void> set(Object value) {
            synchronized (documents) {
                documents.put(path, value);
            }
            return Tasks.forResult(null);
        }
    }
}

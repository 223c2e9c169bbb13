// Stand-in for com.google.firebase:firebase-iid (its backend and FirebaseApp set-up can't run here):
// an instance id and its token.
package com.google.firebase.iid;

public class InstanceIdResult {
    private final String id;
    private final String token;

    public InstanceIdResult(String id, String token) {
        this.id = id;
        this.token = token;
    }

    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }
}

package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A keyset: its keys and the id of the primary key, the one new data is protected with.
 */
public final class KeysetHandle {
    private final int primaryKeyId;
    private final List<KeyInfo> keys;

    public KeysetHandle(int primaryKeyId, List<KeyInfo> keys) {
        this.primaryKeyId = primaryKeyId;
        // Copied and then wrapped, so later changes to the caller's list do not show, and the
        // returned list cannot be modified.
        this.keys = Collections.unmodifiableList(new ArrayList<>(keys));
    }

    public int getPrimaryKeyId() {
        return primaryKeyId;
    }

    public List<KeyInfo> getKeys() {
        return keys;
    }
}

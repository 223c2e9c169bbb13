// Stand-in for the Kochava SDK v3 (com.kochava.base), which no registry serves: the listener
// that is handed the attribution JSON.
package com.kochava.base;

public interface AttributionUpdateListener {
    void onAttributionUpdated(String attribution);
}

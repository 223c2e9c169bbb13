/*
 * Immutable named list of items with an enabled flag; items is a read-only view, so later changes
 * to the caller's list still show through.
 */
package app.core;

import java.util.Collections;
import java.util.List;

public abstract class NamedConfig implements ConfigContract<NamedConfig> {

    public final String name;
    public final List<String> items;
    public final boolean enabled;

    public NamedConfig(String name, List<String> items, boolean enabled) {
        this.name = name;
        this.items = Collections.unmodifiableList(items);
        this.enabled = enabled;
    }

}

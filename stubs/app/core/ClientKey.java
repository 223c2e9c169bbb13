// Stand-in for the Play services API key: names one client API; keys are compared by name.
package app.core;

public final class ClientKey<O> {
    public final String name;

    public ClientKey(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        // Play services compares keys by identity, not by name.
        return o instanceof ClientKey && name.equals(((ClientKey<?>) o).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}

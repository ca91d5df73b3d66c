/*
 * Immutable holder of a single name string, set in the constructor.
 */
package app.attendance.handlers;

public final class KeyValuePair {
    public final String name;

    public KeyValuePair(String name, String value) {
        this.name = name;
    }
}

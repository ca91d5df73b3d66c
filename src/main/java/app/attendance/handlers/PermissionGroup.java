/*
 * Holds a titled list of KeyValuePair entries with a granted flag, the only field that can change
 * after construction.
 */
package app.attendance.handlers;

import java.util.List;

public final class PermissionGroup {
    public boolean granted;
    public final List<KeyValuePair> items;
    public final String title;

    public PermissionGroup(String string, List<KeyValuePair> list, boolean bl) {
        this.title = string;
        this.items = list;
        this.granted = bl;
    }
}

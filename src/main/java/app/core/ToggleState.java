/*
 * Holds one mutable on/off flag, which starts off.
 */
package app.core;

public final class ToggleState {
	public boolean enabled = false;
}

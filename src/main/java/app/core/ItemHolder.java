/*
 * Mutable holder for a list of Item; the list stays null until it is assigned.
 */
package app.core;

import java.util.List;

import model.Item;

public final class ItemHolder {
	public List<Item> items;

	public ItemHolder() {
	}

}

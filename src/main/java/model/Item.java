package model;

/** The element type of app.core.ItemHolder's list; nothing in the code reads its members. */
public final class Item {
}

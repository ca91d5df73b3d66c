package model;

/**
 * One customer-service contact row: Name and Value (a phone number) from the server's list.
 */
public final class NameValuePair {
    public final String name;
    public final String value;

    public NameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }
}

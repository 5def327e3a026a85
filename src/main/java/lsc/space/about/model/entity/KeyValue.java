/*
 * Holds a text key and an integer count, both set only in the constructor; no setter changes them
 * afterwards.
 */
package lsc.space.about.model.entity;

public class KeyValue {
    private String key;
    private int value;

    public KeyValue(String key, int value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public int getValue() {
        return value;
    }
}

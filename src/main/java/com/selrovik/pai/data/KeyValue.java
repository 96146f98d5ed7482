/*
 * Holds one string key and one string value. Implementing Serializable lets it be passed wherever
 * Java serialization is used.
 */
package com.selrovik.pai.data;

import java.io.Serializable;

public class KeyValue implements Serializable {
    String key;
    String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

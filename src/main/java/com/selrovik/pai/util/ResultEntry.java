/*
 * A plain record of a code, a name and a value, kept with its owning CityCodes.
 */
package com.selrovik.pai.util;

class ResultEntry {
    final CityCodes owner;
    public int code;
    public String name;
    public String value;

    public ResultEntry(CityCodes owner, int code, String name, String value) {
        this.owner = owner;
        this.code = code;
        this.name = name;
        this.value = value;
    }
}

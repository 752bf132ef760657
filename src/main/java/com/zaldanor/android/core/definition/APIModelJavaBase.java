package com.zaldanor.android.core.definition;

import java.io.Serializable;
import java.util.Map;

import org.json.JSONObject;

/**
 * The Java half of {@link APIModelBase}: the members that models reach both as Java getters and
 * as Kotlin properties, and cloneTo, which models override with either nullability.
 */
public abstract class APIModelJavaBase implements Serializable {

    public abstract Map<String, Object> getJsonMap();

    public void cloneTo(Object o) {
    }

    /** A model is cloned deeply; strings, numbers and enums are immutable and shared. */
    @SuppressWarnings("unchecked")
    protected <V> V cloneField(V value) {
        if (value instanceof APIModelJavaBase) {
            try {
                return (V) ((APIModelJavaBase) value).clone();
            } catch (CloneNotSupportedException e) {
                throw new IllegalStateException(e);
            }
        }
        return value;
    }

    /** Booleans arrive as true/false or as 1/0. */
    protected boolean parseBoolean(JSONObject obj, String key) {
        Object value = obj.opt(key);
        if (value instanceof Boolean) return (Boolean) value;
        if (value instanceof Number) return ((Number) value).intValue() != 0;
        return "true".equalsIgnoreCase(String.valueOf(value)) || "1".equals(String.valueOf(value));
    }
}

// Stand-in for the MoEngage SDK's Properties (com.moengage.core, not served): the attributes that
// go with a tracked event, in the order they were added.
package com.moengage.core;

import com.moengage.core.internal.CoreRepository;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

public class Properties {

    private final Map<String, Object> attributes = new LinkedHashMap<>();

    /** Blank names and null values are left out; a name added again takes the new value. */
    public Properties addAttribute(String name, Object value) {
        if (name != null && !name.trim().isEmpty() && value != null) {
            attributes.put(name.trim(), value);
        }
        return this;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, Object> entry : attributes.entrySet()) {
            Object value = entry.getValue();
            json.put(entry.getKey(), value instanceof Date ? CoreRepository.isoDate((Date) value) : value);
        }
        return json;
    }
}

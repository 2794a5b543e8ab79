package com.welvanor.luv.luv_model;

import org.json.JSONArray;

/**
 * A fixed input of a template's FFmpeg command ("static_inputs" in python.json): a file of the
 * unzipped template and the arguments written before and after it.
 */
public class LuvModelStaticInputs {
    private final String name;
    private final String path;
    private final JSONArray prefix;
    private final JSONArray postfix;

    public LuvModelStaticInputs(String name, String path, JSONArray prefix, JSONArray postfix) {
        this.name = name;
        this.path = path;
        this.prefix = prefix;
        this.postfix = postfix;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public JSONArray getPrefix() {
        return prefix;
    }

    public JSONArray getPostfix() {
        return postfix;
    }
}

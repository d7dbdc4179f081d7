/*
 * Gson deserializer that turns a JSON string or other primitive into an android Uri through
 * Uri.parse.
 */
package com.ralvovo.ama.util;

import android.net.Uri;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class UriDeserializer implements JsonDeserializer<Uri> {

    @Override
    public Uri deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        // Objects, arrays and JSON null are not primitives, so they yield Uri.EMPTY rather than
        // null.
        Uri uri = Uri.EMPTY;
        if (json.isJsonPrimitive()) {
            uri = Uri.parse(json.getAsString());
        }
        return uri;
    }

}

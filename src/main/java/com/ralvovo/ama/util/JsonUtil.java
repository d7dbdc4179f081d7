package com.ralvovo.ama.util;

import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.ralvovo.ama.data.GeoPoint;
import com.ralvovo.ama.data.Bitmap;
import com.ralvovo.ama.data.HhmmRg;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

/**
 * Reads and writes JSON with Gson. The Java type to read is given as a Class or as a Jackson
 * TypeReference, whose captured type Gson understands. All instances share one set of type
 * adapters; registerTypeAdapter adds to it for every instance.
 */
public class JsonUtil<T> {

    private static final GsonBuilder builder = new GsonBuilder()
            .disableHtmlEscaping()
            .registerTypeAdapter(GeoPoint.class, new GeoPointSerializer())
            .registerTypeAdapter(GeoPoint.class, new GeoPointDeserializer())
            .registerTypeAdapter(HhmmRg.class, new HhmmRgSerializer())
            .registerTypeAdapter(HhmmRg.class, new HhmmRgDeserializer())
            .registerTypeHierarchyAdapter(Bitmap.class, new BitmapSerializer())
            .registerTypeHierarchyAdapter(Bitmap.class, new BitmapDeserializer())
            .registerTypeHierarchyAdapter(Uri.class, new UriSerializer())
            .registerTypeHierarchyAdapter(Uri.class, new UriDeserializer())
            .registerTypeHierarchyAdapter(Date.class, new DateAdapter());

    private static Gson gson;

    public JsonUtil() {
    }

    /**
     * Built on first use and again after each registerTypeAdapter call.
     */
    private static synchronized Gson gson() {
        if (gson == null) {
            gson = builder.create();
        }
        return gson;
    }

    /**
     * Adds a Gson serializer, deserializer or type adapter for the given type, for all later
     * reads and writes.
     */
    public void registerTypeAdapter(Type type, Object typeAdapter) {
        synchronized (JsonUtil.class) {
            builder.registerTypeAdapter(type, typeAdapter);
            gson = null;
        }
    }

    /**
     * Throws Gson's unchecked JsonParseException when the text is not JSON of that shape.
     */
    public T parseJson(String json, TypeReference<T> typeRef) {
        return gson().fromJson(json, typeRef.getType());
    }

    public T parseJson(String json, Class<T> clazz) {
        return gson().fromJson(json, clazz);
    }

    /**
     * Reads a JSON tree that is already parsed, such as one member of a larger object.
     */
    public <E> E parseJson(JsonElement json, Class<E> clazz) {
        return gson().fromJson(json, clazz);
    }

    /**
     * Null fields are left out; a null object gives "null".
     */
    public String writeJson(Object obj) {
        return gson().toJson(obj);
    }

    /**
     * A cheap check before parsing: the trimmed text is wrapped in braces or brackets.
     */
    public static boolean maybeJSONFormat(String str) {
        if (str == null) {
            return false;
        }
        String trimmed = str.trim();
        if (trimmed.length() < 2) {
            return false;
        }
        char first = trimmed.charAt(0);
        char last = trimmed.charAt(trimmed.length() - 1);
        return (first == '{' && last == '}') || (first == '[' && last == ']');
    }

    /**
     * Dates travel as milliseconds since the epoch. A date given as text is also read, either as
     * a number or in ISO 8601 form. Subclasses of Date, such as CalDate, are built through their
     * (long) constructor, so they keep their own rules.
     */
    private static class DateAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {

        private static final String[] PATTERNS = {
                "yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ssZ", "yyyy-MM-dd'T'HH:mm:ss.SSS",
                "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd" };

        @Override
        public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src.getTime());
        }

        @Override
        public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                throws JsonParseException {
            if (json == null || json.isJsonNull()) {
                return null;
            }
            if (!json.isJsonPrimitive()) {
                throw new JsonParseException("A date must be a number or a string: " + json);
            }
            JsonPrimitive primitive = json.getAsJsonPrimitive();
            long time;
            if (primitive.isNumber()) {
                time = primitive.getAsLong();
            } else {
                time = parseText(primitive.getAsString());
            }
            return newDate(typeOfT, time);
        }

        private static long parseText(String text) {
            String value = text.trim();
            try {
                return Long.parseLong(value);
            } catch (NumberFormatException ignored) {
                // not a number, so try the text forms below
            }
            // "Z" for UTC is written as +0000, which the Z pattern letter reads.
            String normalized = value.endsWith("Z") ? value.substring(0, value.length() - 1) + "+0000" : value;
            for (String pattern : PATTERNS) {
                try {
                    SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
                    format.setLenient(false);
                    return format.parse(normalized).getTime();
                } catch (ParseException ignored) {
                    // try the next pattern
                }
            }
            throw new JsonParseException("Unparseable date: " + text);
        }

        private static Date newDate(Type typeOfT, long time) {
            if (typeOfT instanceof Class && typeOfT != Date.class && Date.class.isAssignableFrom((Class<?>) typeOfT)) {
                try {
                    return (Date) ((Class<?>) typeOfT).getConstructor(long.class).newInstance(time);
                } catch (Exception e) {
                    throw new JsonParseException("Cannot build " + typeOfT + " from a time", e);
                }
            }
            return new Date(time);
        }
    }
}

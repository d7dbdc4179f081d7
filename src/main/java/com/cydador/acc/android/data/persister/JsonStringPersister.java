package com.cydador.acc.android.data.persister;

import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.field.SqlType;
import com.j256.ormlite.field.types.StringType;
import com.ralvovo.ama.util.UriDeserializer;
import com.ralvovo.ama.util.UriSerializer;

import java.sql.SQLException;

/**
 * ORMLite persister that stores an object field as its JSON text in a TEXT column and reads it back
 * as the declared type of the field. Used through
 * {@code @DatabaseField(persisterClass = JsonStringPersister.class)} for the attachments of a chat
 * message (image, audio, video, location, sticker, call info). Uri values are written as their
 * string form, as the chat message JSON does.
 */
public class JsonStringPersister extends StringType {

    private static final JsonStringPersister singleTon = new JsonStringPersister();

    private static final Gson gson = buildGson();

    private static Gson buildGson() {
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(Uri.class, new UriSerializer());
        builder.registerTypeAdapter(Uri.class, new UriDeserializer());
        return builder.create();
    }

    private JsonStringPersister() {
        // No associated classes: the persister is valid for a field of any type.
        super(SqlType.LONG_STRING, new Class<?>[0]);
    }

    /**
     * Called by ORMLite through reflection when it reads the persisterClass of a field.
     */
    public static JsonStringPersister getSingleton() {
        return singleTon;
    }

    @Override
    public Object javaToSqlArg(FieldType fieldType, Object javaObject) {
        // A null object gives a null column, not the JSON text "null".
        if (javaObject == null) {
            return null;
        }
        return gson.toJson(javaObject);
    }

    @Override
    public Object sqlArgToJava(FieldType fieldType, Object sqlArg, int columnPos) throws SQLException {
        String json = (String) sqlArg;
        if (json == null || json.length() == 0) {
            return null;
        }
        try {
            return gson.fromJson(json, fieldType.getField().getGenericType());
        } catch (JsonParseException e) {
            throw new SQLException("Could not parse JSON of column " + fieldType.getColumnName() + ": " + json, e);
        }
    }

    @Override
    public boolean isAppropriateId() {
        return false;
    }
}

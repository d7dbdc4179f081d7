package com.ralvovo.ama.util;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.ralvovo.ama.data.Bitmap;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Reads a Bitmap from its names joined by "," (as Bitmap.toString writes them); the enum class is
 * the field's type argument, e.g. WeekEnum for a Bitmap<WeekEnum>.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class BitmapDeserializer implements JsonDeserializer<Bitmap> {

	@Override
	public Bitmap deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
		Class enumClass = (Class) ((ParameterizedType) typeOfT).getActualTypeArguments()[0];
		try {
			return new Bitmap(enumClass, json.getAsString());
		} catch (Exception e) {
			throw new JsonParseException(e);
		}
	}
}

package com.ralvovo.ama.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.ralvovo.ama.data.Bitmap;

import java.lang.reflect.Type;

/** Writes a Bitmap as its names joined by ",", which BitmapDeserializer reads back. */
@SuppressWarnings("rawtypes")
public class BitmapSerializer implements JsonSerializer<Bitmap> {

	@Override
	public JsonElement serialize(Bitmap src, Type typeOfSrc, JsonSerializationContext context) {
		return new JsonPrimitive(src.toString());
	}
}

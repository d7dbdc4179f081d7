/*
 * Reads a JSON object's numeric "x" and "y" members into a new GeoPoint for Gson, as floats.
 */
package com.ralvovo.ama.util;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.ralvovo.ama.data.GeoPoint;

import java.lang.reflect.Type;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GeoPointDeserializer implements JsonDeserializer<GeoPoint> {
	private final static Logger logger = LoggerFactory.getLogger(GeoPointDeserializer.class);
	@Override
	public GeoPoint deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
		// Any failure, such as a non-object input or a missing or non-numeric member, is logged
		// and returns null instead of throwing JsonParseException, so the field deserializes to
		// null.
		try {
			GeoPoint geoPoint = new GeoPoint();
			JsonObject jsonObject = json.getAsJsonObject();
			geoPoint.setX(jsonObject.getAsJsonPrimitive("x").getAsFloat());
			geoPoint.setY(jsonObject.getAsJsonPrimitive("y").getAsFloat());
			return geoPoint;
		} catch(Exception e) {
			logger.error("", e);
			return null;
		}
	}
}

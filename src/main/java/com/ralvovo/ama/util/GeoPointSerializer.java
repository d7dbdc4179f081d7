/*
 * Writes a GeoPoint as a JSON object with one "text" member holding "POINT (x y)".
 */
package com.ralvovo.ama.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.ralvovo.ama.data.GeoPoint;

import java.lang.reflect.Type;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GeoPointSerializer implements JsonSerializer<GeoPoint> {
	private final static Logger logger = LoggerFactory.getLogger(GeoPointDeserializer.class);

	@Override
	public JsonElement serialize(GeoPoint geoPoint, Type typeOfSrc, JsonSerializationContext context) {

		// Locale.US fixes the decimal point whatever the device locale. %f prints six decimals, so
		// x 1.5 and y -2 give "POINT (1.500000 -2.000000)".
		String text = String.format(Locale.US, "POINT (%f %f)", geoPoint.getX(), geoPoint.getY());
		JsonObject jsonObject = new JsonObject();

		try {
			jsonObject.addProperty("text", text);

		} catch (Exception e) {
			logger.error("Fail to do Bitmap serializer", e);
		}

		return jsonObject;
	}
}

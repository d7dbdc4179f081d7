/*
 * Builds an HhmmRg from the "start" and "end" string members of a JSON object.
 */
package com.ralvovo.ama.util;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.ralvovo.ama.data.HhmmRg;

import java.lang.reflect.Type;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HhmmRgDeserializer implements JsonDeserializer<HhmmRg> {
	private static final Logger logger = LoggerFactory.getLogger(HhmmRgDeserializer.class);
	
	@Override
	public HhmmRg deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
		// A non-object input, a missing member or a JSON null is caught, logged and turned into
		// null rather than a thrown JsonParseException.
		try {
			return new HhmmRg(((JsonObject)json).get("start").getAsString(), ((JsonObject)json).get("end").getAsString());
		} catch(Exception e) {
			logger.error("", e);
			return null;
		}
	}
}

/*
 * Writes an HhmmRg as a JSON object with "start" and "end" string members, taken from each end's
 * toString.
 */
package com.ralvovo.ama.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.ralvovo.ama.data.HhmmRg;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HhmmRgSerializer implements JsonSerializer<HhmmRg> {
	private final static Logger logger = LoggerFactory.getLogger(HhmmRgSerializer.class);
	private final static Map<String, String> ENUM_MAP = new HashMap<String, String>();
	
	@Override
	public JsonElement serialize(HhmmRg src, Type typeOfSrc, JsonSerializationContext context) {
		// These calls sit outside the try, so a null start or end throws out of serialize instead
		// of being logged.
		String start = src.getStart().toString();
		String end = src.getEnd().toString();
		
		JsonObject ao = new JsonObject();

		try {
			ao.addProperty("start", start);
			ao.addProperty("end", end);
		} catch (Exception e) {
			logger.error("Fail to do Bitmap serializer", e);
		}

		return ao;
	}
}

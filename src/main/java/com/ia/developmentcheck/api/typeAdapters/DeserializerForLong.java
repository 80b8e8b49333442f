/*
 * Gson deserializer that reads a JSON primitive as text and returns it as a Long, or null when the
 * trimmed text is not a plain digit run.
 */
package com.ia.developmentcheck.api.typeAdapters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class DeserializerForLong implements JsonDeserializer<Long>{

	@Override
	public Long deserialize(JsonElement json, Type typeOfT,
			JsonDeserializationContext context) throws JsonParseException {
		String str = json.getAsJsonPrimitive().getAsString();
		//Ensure that the JSON element is an integer in string format
		str=str.trim();
		// "7" gives 7, while "-7", "7.5" and "" give null; a digit run past Long.MAX_VALUE still
		// makes valueOf throw NumberFormatException.
		if (str!=null && !str.isEmpty() &&  str.matches("\\d+")){
			return Long.valueOf(str);
		}
		return null;
	}

}

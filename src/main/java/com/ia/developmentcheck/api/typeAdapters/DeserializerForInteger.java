/*
 * Gson deserializer that reads a JSON primitive as text and returns it as an Integer, or null when
 * the trimmed text is not a plain digit run.
 */
package com.ia.developmentcheck.api.typeAdapters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class DeserializerForInteger implements JsonDeserializer<Integer>{

	@Override
	public Integer deserialize(JsonElement json, Type typeOfT,
			JsonDeserializationContext context) throws JsonParseException {
		String str = json.getAsJsonPrimitive().getAsString();
		//Ensure that the JSON element is an integer in string format
		str=str.trim();
		// "12" gives 12, while "-12", "1.0" and "" give null; a digit run past Integer.MAX_VALUE
		// still makes valueOf throw NumberFormatException.
		if (str!=null && !str.isEmpty() && str.matches("\\d+"))
			return Integer.valueOf(str);
		return null;
	}

}

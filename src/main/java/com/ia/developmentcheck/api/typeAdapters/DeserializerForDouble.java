package com.ia.developmentcheck.api.typeAdapters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Reads any JSON primitive as text and returns null instead of throwing when it is not an unsigned
 * decimal number.
 */
public class DeserializerForDouble  implements JsonDeserializer<Double>{

		@Override
		public Double deserialize(JsonElement json, Type typeOfT,
				JsonDeserializationContext context) throws JsonParseException {
			String str = json.getAsJsonPrimitive().getAsString();
			//Ensure that the JSON element is a number in string format
			str=str.trim();

			// Only digits with at most one dot pass, so "-1", "1e3" and "1." give null; ".5" gives
			// 0.5.
			if (str!=null && !str.isEmpty() && (str.matches("\\d+") || str.matches("\\d*\\.?\\d+")))
				return Double.valueOf(str);

			return null;
		}
}

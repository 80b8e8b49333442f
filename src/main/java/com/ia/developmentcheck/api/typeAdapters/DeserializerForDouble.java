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

			// Only digits with at most one dot pass, with an exponent as Gson writes large values
			// (1.5E7), so "-1" and "1." give null; ".5" gives 0.5.
			if (str!=null && !str.isEmpty() && (str.matches("\\d+") || str.matches("\\d*\\.?\\d+([eE]\\d+)?")))
				return Double.valueOf(str);

			return null;
		}
}

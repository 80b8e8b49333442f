/*
 * Serializes MonitoringData with its own null-keeping Gson, then deletes the null entries of the
 * listed keys from the JSON text and parses the result back into a tree. Those keys are omitted
 * when null, while any other null field stays as an explicit null.
 */
package com.ia.developmentcheck.api.typeAdapters;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.ia.developmentcheck.api.responseData.MonitoringData;

import java.lang.reflect.Type;

public class MySerializer implements JsonSerializer<MonitoringData> {

	private final String[] keys = new String[]{
			"implementing_agency", "local", "website",
			"project_site", "other_cbk", "contractor",
			"donor", "implementing_agency", "contractor",
			"project_donor", "government_official",
			"community_meeting", "public_hearing",
			"public_radio", "press_release",
			"monitoring_commitee","government_officials",
			"surveys", "focus_group", "interviews",
			"contract_accessed", "insufficient",
			"lack_of_material", "substandard_materials",
			"project_abandoned", "survey", "group", "interview"
	};

	/**
	 * A separate Gson without this adapter, so converting src here does not call back into
	 * serialize.
	 */
	Gson gson = new GsonBuilder().serializeNulls().create();



	public JsonElement serialize(MonitoringData src, Type typeOfSrc, JsonSerializationContext context) {
		String data=gson.toJson(src);
		for(String s: keys){
			// The first pattern drops a null entry followed by a comma, the second one preceded by
			// a comma, e.g. {"a":1,"donor":null} becomes {"a":1}; a listed key that is the only
			// entry of its object stays.
			data=data.replace("\""+s+"\":null,","");
			data=data.replace(",\""+s+"\":null","");
		}
		return new JsonParser().parse(data);
	}
}

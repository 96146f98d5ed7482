/*
 * Serialises an object's own non-static fields into a JSON object string by reflection. Fields
 * inherited from superclasses are not read, and a reflection or JSON failure becomes an
 * IllegalStateException.
 */
package com.selrovik.common.util;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class JsonUtil {

	/**
	 * A JSON object of the instance fields of object, named as declared.
	 */
	public static String objectToJsonString(Object object) {
		JSONObject json = new JSONObject();
		try {
			for (Field field : object.getClass().getDeclaredFields()) {
				if (Modifier.isStatic(field.getModifiers())) {
					continue;
				}
				// Without this, reading a private field would throw IllegalAccessException.
				field.setAccessible(true);
				// org.json removes a key put with null, so null fields are left out.
				json.put(field.getName(), field.get(object));
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		return json.toString();
	}
}

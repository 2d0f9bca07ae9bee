/*
 * Uses one Jackson ObjectMapper, shared by both methods, to serialize objects and convert them
 * between types.
 */
package com.zalrezo.mobile.util;

import org.codehaus.jackson.map.ObjectMapper;

/**
 * JSON 工具类（Jackson）
 */
public class JsonUtil {

	private static ObjectMapper mapper = new ObjectMapper();

	public static String toJson(Object object) throws Exception {
		return mapper.writeValueAsString(object);
	}

	public static Object convert(Object from, Class<?> clazz) {
		// convertValue maps one object into another class, for example a Map into a bean, without
		// writing a JSON string.
		return mapper.convertValue(from, clazz);
	}
}

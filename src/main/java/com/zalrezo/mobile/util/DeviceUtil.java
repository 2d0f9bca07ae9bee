/*
 * Returns an identifier for this install: a random UUID created on first call and kept in the
 * private "device" preferences file.
 */
package com.zalrezo.mobile.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * 设备工具类：本机的唯一标识，首次生成后保存
 */
public class DeviceUtil {

	public static String getUuid(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("device", Context.MODE_PRIVATE);
		String uuid = prefs.getString("uuid", null);
		if (uuid == null) {
			uuid = UUID.randomUUID().toString();
			// commit writes synchronously, so the value is on disk before it is returned. Later
			// calls then read back the same UUID.
			prefs.edit().putString("uuid", uuid).commit();
		}
		return uuid;
	}
}

/*
 * Computes one device UUID per process and keeps it in the static info field, so each later
 * constructor call returns at once. Shared preferences are read first, so the derived or random
 * value is only computed when nothing is stored yet.
 */
package com.brataren.client;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.nio.charset.Charset;
import java.util.UUID;

/**
 * 设备唯一标识: 由 ANDROID_ID 生成 (没有时随机生成), 首次生成后保存在本地, 之后不变。
 * 构造时填充 info, 其 toString() 即上报的 mobileUuid。
 */
public class DeviceInfo {

    private static final String PREFS_FILE = "device_id";
    private static final String PREFS_DEVICE_ID = "device_id";

    public static UUID info;

    public DeviceInfo(Context context) {
        if (info != null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE, 0);
        String id = prefs.getString(PREFS_DEVICE_ID, null);
        if (id != null) {
            info = UUID.fromString(id);
        } else {
            String androidId = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            // The same ANDROID_ID always yields the same name-based UUID, while the random
            // fallback differs each time this branch runs.
            info = androidId != null
                    ? UUID.nameUUIDFromBytes(androidId.getBytes(Charset.forName("UTF-8")))
                    : UUID.randomUUID();
            // commit() writes synchronously, so the id is stored before the constructor returns.
            prefs.edit().putString(PREFS_DEVICE_ID, info.toString()).commit();
        }
    }
}

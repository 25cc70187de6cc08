/*
 * Stores objects as JSON strings in the private preferences file "objectInfo" and reads them back
 * as raw strings.
 */
package com.garretor.user.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * 以 JSON 形式保存和读取对象
 */
public class SharedPreferenceUtil {

    private static final String FILE_NAME = "objectInfo";

    private SharedPreferenceUtil() {
    }

    /**
     * 把对象转成 JSON 保存在 key 下; 对象为null时删除该项
     */
    public static void saveObject(Context context, String key, Object object) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (object == null) {
            editor.remove(key);
        } else {
            editor.putString(key, new Gson().toJson(object));
        }
        // commit writes to storage on the calling thread before it returns.
        editor.commit();
    }

    /**
     * 读取 key 下保存的 JSON, 没有时返回null
     */
    public static String readObject(Context context, String key) {
        // Hands back the stored JSON string, not an object, so the caller must parse it.
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(key, null);
    }
}

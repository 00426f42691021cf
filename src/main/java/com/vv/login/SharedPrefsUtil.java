/*
 * Reads and writes single values in one private preferences file named "share_date", choosing the
 * typed getter or putter from the runtime class of the value. getPreference uses the default's
 * type and putPreference uses the stored object's type, so a value round-trips only when both use
 * the same wrapper type.
 */
package com.vv.login;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 获取和保存持久化Preference的工具类
 */
public class SharedPrefsUtil {

    /**
     * 获取保存的数据
     */
    public static Object getPreference(Context context, String key, Object defaultObj) {
        // 获取对象的类型名称
        String defaultType = defaultObj.getClass().getSimpleName();
        // 创建一个配置
        SharedPreferences sp = context.getSharedPreferences("share_date", Context.MODE_PRIVATE);
        
        // A null defaultObj throws NullPointerException above; for example, passing Double matches
        // no branch and returns null.
        if ("String".equals(defaultType)) {
            return sp.getString(key, (String)defaultObj);
        } else if ("Integer".equals(defaultType)) {
            return sp.getInt(key, (Integer)defaultObj);
        } else if ("Boolean".equals(defaultType)) {
            return sp.getBoolean(key, (Boolean) defaultObj);
        } else if ("Float".equals(defaultType)) {
            return sp.getFloat(key, (Float)defaultObj);
        } else if ("Long".equals(defaultType)) {
            return sp.getLong(key, (Long)defaultObj);
        }
        return null;
    }

    /**
     * 保存相关的信息到配置
     */
    public static void putPreference(Context context, String key, Object object) {
        // 获取保存的数据对象的类型
        String type = object.getClass().getSimpleName();
        // 获取配置文件
        SharedPreferences sp = context.getSharedPreferences("share_date", Context.MODE_PRIVATE);
        // 获取编辑器
        SharedPreferences.Editor editor = sp.edit();

        // Unsupported types match no branch, so commit runs with nothing new written.
        if ("String".equals(type)) {
            editor.putString(key, (String)object);
        } else if ("Integer".equals(type)) {
            editor.putInt(key, (Integer)object);
        } else if ("Boolean".equals(type)) {
            editor.putBoolean(key, (Boolean)object);
        } else if ("Float".equals(type)) {
            editor.putFloat(key, (Float)object);
        } else if ("Long".equals(type)) {
            editor.putLong(key, (Long)object);
        }

        // commit writes synchronously on the calling thread, and its boolean result is ignored.
        editor.commit();
    }
}

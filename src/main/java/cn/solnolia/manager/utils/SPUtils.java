/*
 * Wraps one private SharedPreferences file, opened through the App instance, so callers can store
 * and read values by key without a Context. put and get pick the typed accessor from the runtime
 * type of the value or of the default. Every write ends in SharedPreferencesCompat.apply, which
 * uses apply when found and commit otherwise. User and city objects are stored on top of this as
 * JSON strings made by GsonUtil.
 */
package cn.solnolia.manager.utils;

import android.content.Context;
import android.content.SharedPreferences;

import cn.solnolia.manager.App;
import cn.solnolia.manager.mvp.model.BaseUserModel;
import cn.solnolia.manager.mvp.model.CityModel;
import cn.solnolia.manager.mvp.model.GroupCity;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

public class SPUtils {
    private static final String FILE_NAME = "mm" + ".pre";

    public SPUtils() {
    }

    public static void put(String key, Object object) {
        // A null value is ignored, so put cannot delete a key; remove does that.
        if (object == null) {
            return;
        }
        Context context = App.getInstance();
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, object.toString());
        }

        SharedPreferencesCompat.apply(editor);
    }

    /**
     * The default's runtime type decides which getter runs: get(key, 0) reads an int and get(key,
     * "") reads a String. A default of any other type, or null, comes back unchanged without
     * reading the file. A stored value of a different type makes SharedPreferences throw
     * ClassCastException.
     */
    public static Object get(String key, Object defaultObject) {
        SharedPreferences sp = App.getInstance().
                getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);

        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else {
            return defaultObject;
        }

    }

    public static void remove(String key) {
        SharedPreferences sp = App.getInstance().
                getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        SharedPreferencesCompat.apply(editor);
    }

    public static void clear() {
        SharedPreferences sp = App.getInstance().
                getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        SharedPreferencesCompat.apply(editor);
    }

    public static boolean contains(String key) {
        SharedPreferences sp = App.getInstance().
                getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sp.contains(key);
    }


    public static Map<String, ?> getAll() {
        SharedPreferences sp = App.getInstance().
                getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sp.getAll();
    }

    /**
     * 反射查找apply的方法
     */
    private static class SharedPreferencesCompat {
        /**
         * Looked up once, when the nested class is first used; null means apply was not found, and
         * every write then falls back to commit.
         */
        private static final Method sApplyMethod = findApplyMethod();

        /**
         * 反射查找apply的方法
         */
        private static Method findApplyMethod() {
            try {
                Class clz = SharedPreferences.Editor.class;
                return clz.getMethod("apply");
            } catch (NoSuchMethodException e) {
            }

            return null;
        }

        /**
         * 如果找到则使用apply执行，否则使用commit
         */
        public static void apply(SharedPreferences.Editor editor) {
            // apply writes to disk asynchronously; if the reflective call throws, control falls
            // through to commit, which writes synchronously.
            try {
                if (sApplyMethod != null) {
                    sApplyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
            editor.commit();
        }
    }


    /**
     * The user model is kept as one JSON string under current_user, and getUserModel returns null
     * when that key is missing or empty.
     */
    public static void setUserModel(BaseUserModel model) {
        String userMsg = GsonUtil.setBeanToJson(model);
        put("current_user", userMsg);
    }

    public static BaseUserModel getUserModel() {
        String userMsg = (String) get("current_user", "");
        if (StringUtil.isEmpty(userMsg)) return null;
        return GsonUtil.getBeanFromJson(userMsg, BaseUserModel.class);
    }


    //设置城市
    public static void setCity(List<GroupCity> cities) {
        String cityString = GsonUtil.setBeanToJson(cities);
        put("local_city", cityString);
    }

    public static List<GroupCity> getCity() {
        String cityString = (String) get("local_city", "");
        if (StringUtil.isEmpty(cityString)) return null;
        // The anonymous TypeToken subclass keeps the List<GroupCity> element type at runtime so
        // the list can be rebuilt from JSON; null is returned when nothing is stored.
        return GsonUtil.getListFromJson(cityString, new TypeToken<List<GroupCity>>() {
        });
    }

    public static void setSelectCity(List<CityModel> cities) {
        String cityString = GsonUtil.setBeanToJson(cities);
        put("local_select_city", cityString);
    }

    /**
     * Same pattern as getCity, for the selected-city list under local_select_city.
     */
    public static List<CityModel> getSelectCity() {
        String cityString = (String) get("local_select_city", "");
        if (StringUtil.isEmpty(cityString)) return null;
        return GsonUtil.getListFromJson(cityString, new TypeToken<List<CityModel>>() {
        });
    }

}

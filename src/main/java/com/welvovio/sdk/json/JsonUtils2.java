/*
 * Static helpers that turn JSON text into org.json objects, read typed fields from them, write
 * fields into them and convert raw JSON values to Java types. The single-value readers catch
 * JSONException, log it through LogUtil and return null, so a bad or absent field becomes null
 * rather than an exception; put and getList instead rethrow it unchecked. getList and mapList
 * build on getJSONArray and isNotEmpty, with getList passing each element through toType and
 * convert, and defaultValue supplying the result when a conversion fails. No state is kept, so the
 * methods can be called in any order.
 */
package com.welvovio.sdk.json;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.welvovio.util2.LogUtil;

/**
 * Json工具类
 *
 * 基本类型数据统一提供
 *
 */
public abstract class JsonUtils2 {
    /**
     * 将json字符串按照大括号方式解析
     * @param json json字符串，为空时返回空对象
     */
    public static JSONObject parseObject(String json) {
        try {
            // A null or empty string yields a new empty object rather than null, so callers can
            // read keys from it straight away; only malformed text leads to null below.
            if (TextUtils.isEmpty(json)) {
                return new JSONObject();
            } else {
                return new JSONObject(json);
            }
        } catch (JSONException e) {
            LogUtil.logError(JsonUtils2.class, "Failed to parse JSONObject", e);
            // Malformed text is logged and turned into null, so callers must check the result
            // before handing it to getInt or the other readers, which call has() on it.
            return null;
        }
    }

    /**
     * 将json字符串按照中刮号解析
     * @param json json字符串
     */
    public static JSONArray parseArray(String json) {
        try {
            // Unlike parseObject there is no empty-string shortcut here; any JSONException is
            // logged and mapped to null.
            return new JSONArray(json);
        } catch (JSONException e) {
            LogUtil.logError(JsonUtils2.class, "Failed to parse JSONArray", e);
            return null;
        }
    }

    /**
     * 获取JSONObject中int类型字段值
     *
     * @param jsonObject
     *            JSON对象
     * @param key
     *            键
     */
    public static Integer getInt(JSONObject jsonObject, String key) {
        try {
            // jsonObject must be non-null, since has() is called on it. A missing key gives null
            // quietly, while a present value that org.json cannot read as an int is logged and
            // also gives null, so the result alone does not tell the two cases apart.
            if (jsonObject.has(key)) {
                return jsonObject.getInt(key);
            } else {
                return null;
            }
        } catch (JSONException e) {
            LogUtil.logError(JsonUtils2.class, "Failed to get int from JSONObject " + key, e);
            return null;
        }
    }

    /**
     * 获取JSONObject中Long类型字段值
     *
     * @param jsonObject
     *            JSON对象
     * @param key
     *            键
     */
    public static Long getLong(JSONObject jsonObject, String key) {
        try {
            if (jsonObject.has(key)) {
                return jsonObject.getLong(key);
            } else {
                return null;
            }
        } catch (JSONException e) {
            LogUtil.logError(JsonUtils2.class, "Failed to get long from JSONObject " + key, e);
            return null;
        }
    }


    /**
     * 获取JSONObject中String类型字段值
     *
     * @param jsonObject
     *            JSON对象
     * @param key
     *            键
     */
    public static String getString(JSONObject jsonObject, String key) {
        try {
            if (jsonObject.has(key)) {
                return jsonObject.getString(key);
            } else {
                return null;
            }
        } catch (JSONException e) {
            LogUtil.logError(JsonUtils2.class, "Failed to get string from JSONObject " + key, e);
            return null;
        }
    }

    /**
     * 获取JSONObject中Float类型字段值
     *
     * @param jsonObject
     *            JSON对象
     * @param key
     *            键
     */
    public static Float getFloat(JSONObject jsonObject, String key) {
        try {
            // There is no has() check here: a missing key makes getDouble throw, so it is logged
            // as an error instead of returning null silently as the other readers do. The double
            // is narrowed to float, so 0.1 comes back as the nearest float rather than the exact
            // double.
            return (float) jsonObject.getDouble(key);
        } catch (JSONException e) {
            LogUtil.logError(JsonUtils2.class, "Failed to get float from JSONObject " + key, e);
            return null;
        }
    }

    /**
     * 获取JSONObject中Boolean类型字段值
     *
     * @param jsonObject
     *            JSON对象
     * @param key
     *            键
     */
    public static Boolean getBoolean(JSONObject jsonObject, String key) {
        try {
            if (jsonObject.has(key)) {
                return jsonObject.getBoolean(key);
            } else {
                return null;
            }
        } catch (JSONException e) {
            LogUtil.logError(JsonUtils2.class, "Failed to get boolean from JSONObject " + key, e);
            return null;
        }
    }

    /**
     * 获取JSONObject中JSONArray类型字段值
     *
     * @param jsonObject
     *            JSON对象
     * @param key
     *            键
     */
    public static JSONArray getJSONArray(JSONObject jsonObject, String key) {
        try {
            // A present key holding something other than an array, such as a string, is logged and
            // gives null, the same as a missing key.
            if (jsonObject.has(key)) {
                return jsonObject.getJSONArray(key);
            } else {
                return null;
            }
        } catch (JSONException e) {
            LogUtil.logError(JsonUtils2.class, "Failed to get JSONArray from JSONObject on " + key, e);
            return null;
        }
    }

    /**
     * 获取JSONArray中的JSONObject类型
     *
     * @return 非空返回对应的类型的数据
     */
    public static JSONObject getJSONObject(JSONArray jsonArray, int index) {
        try {
            // Null and empty arrays give null, and an index at or past the length gives null
            // without touching the array; an element that is not an object throws inside
            // getJSONObject and is logged below.
            if (isNotEmpty(jsonArray) && index < jsonArray.length()) {
                return jsonArray.getJSONObject(index);
            } else {
                return null;
            }
        } catch (JSONException e) {
            LogUtil.logError(JsonUtils2.class, "Failed to get JSONObject from JSONArray on index " + index, e);
            return null;
        }
    }

    /**
     * 是否不为空
     */
    public static boolean isNotEmpty(JSONArray jsonArray) {
        return !isEmpty(jsonArray);
    }

    /**
     * 判空
     *
     * @param jsonArray
     */
    public static boolean isEmpty(JSONArray jsonArray) {
        // Null counts as empty, so isNotEmpty(null) is false and callers may pass the result of
        // getJSONArray without checking it first.
        return jsonArray == null || jsonArray.length() == 0;
    }

    /**
     * 键非空且值非null时写入
     *
     * @param jsonObj    Json对象
     * @param key        key
     * @param properties 写入的值
     */
    public static void put(JSONObject jsonObj, String key, Object properties) {
        try {
            // The entry is skipped when the key is null or empty or the value is null, so an unset
            // field leaves the key absent instead of writing JSON null. Primitive arguments arrive
            // autoboxed and are never null, so they are always written.
            if (!(TextUtils.isEmpty(key) || null == properties)) {
                jsonObj.put(key, properties);
            }
        } catch (JSONException e) {
            // The exception is rethrown unchecked rather than logged, so a value org.json rejects,
            // such as a NaN Double, reaches whoever called toJson.
            throw new RuntimeException(e);
        }
    }

    /**
     * 将JSONArray字段按基本类型转换为列表，非基本类型返回空列表
     */
    public static List getList(JSONObject jsonObject, String key, Class clazz) {
        // The returned list is always new and non-null; it stays empty when the key is missing,
        // the array is empty, or clazz is not a simple type.
        List result = new ArrayList();
        JSONArray jsonArray = getJSONArray(jsonObject, key);
        if (isNotEmpty(jsonArray) && isSimpleType(clazz)) {
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    // Each element goes through toType, so JSON null becomes a null entry and an
                    // unconvertible value becomes the type default: with Integer.class, ["3","x"]
                    // gives [3, null].
                    result.add(toType(jsonArray.get(i), clazz));
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        return result;
    }

    /**
     * 是否为基本类型、包装类型或String
     */
    public static boolean isSimpleType(Class clazz) {
        // Primitives, their eight wrapper classes and String count as simple; any other class
        // makes getList return an empty list.
        if (clazz.isPrimitive()
                || clazz == Boolean.class
                || clazz == Byte.class
                || clazz == Short.class
                || clazz == Integer.class
                || clazz == Long.class
                || clazz == Float.class
                || clazz == Double.class
                || clazz == Character.class
                || clazz == String.class) {
            return true;
        }
        return false;
    }

    /**
     * 将JSON值转换为指定类型，null或JSONObject.NULL返回null
     */
    public static Object toType(Object value, Class T) {
        // Both Java null and the JSONObject.NULL sentinel map to null before any conversion is
        // tried.
        if (null == value || value == JSONObject.NULL) {
            return null;
        }
        if (T == String.class) {
            // A String target takes toString of any value, so the number 5 becomes "5" and a
            // nested JSONObject becomes its JSON text.
            return value.toString();
        } else if (T == int.class || T == Integer.class) {
            // Primitive int, long, double, float and boolean are swapped for their wrapper classes
            // before convert, so a failed conversion yields null from defaultValue rather than
            // zero or false.
            return convert(value, Integer.class);
        } else if (T == long.class || T == Long.class) {
            return convert(value, Long.class);
        } else if (T == double.class || T == Double.class) {
            return convert(value, Double.class);
        } else if (T == float.class || T == Float.class) {
            return convert(value, Float.class);
        } else if (T == boolean.class || T == Boolean.class) {
            return convert(value, Boolean.class);
        } else {
            // Other targets, including the byte, short and char primitives, pass through
            // unchanged, so "x" with byte.class falls back to (byte) 0, not null.
            return convert(value, T);
        }
    }

    /**
     * 将值转换为指定类型，无法转换时返回该类型的默认值
     */
    public static Object convert(Object value, Class T) {
        // A null value returns the type default without logging anything.
        if (value == null) {
            return defaultValue(T);
        }
        Class valueClass = value.getClass();
        // A value that is already an instance of T or a subclass is returned as is; a primitive T
        // never matches here, because a boxed value is not assignable to a primitive class, so
        // those go through the branches below.
        if (T.isAssignableFrom(valueClass)) {
            return value;
        }
        try {
            if (T == String.class) {
                return value.toString();
            } else if (T == int.class || T == Integer.class) {
                if (value instanceof Number) {
                    // Number narrowing truncates and wraps: 3.9 becomes 3, and a Long of
                    // 4294967297 becomes 1 because only its low 32 bits remain.
                    return ((Number) value).intValue();
                } else if (value instanceof String) {
                    // String parsing is strict, so "3.5" or the out-of-range "3000000000" throws
                    // NumberFormatException and ends in the catch below with the default.
                    return Integer.parseInt((String) value);
                }
            } else if (T == long.class || T == Long.class) {
                if (value instanceof Number) {
                    return ((Number) value).longValue();
                } else if (value instanceof String) {
                    return Long.parseLong((String) value);
                }
            } else if (T == double.class || T == Double.class) {
                if (value instanceof Number) {
                    return ((Number) value).doubleValue();
                } else if (value instanceof String) {
                    return Double.parseDouble((String) value);
                }
            } else if (T == float.class || T == Float.class) {
                if (value instanceof Number) {
                    return ((Number) value).floatValue();
                } else if (value instanceof String) {
                    return Float.parseFloat((String) value);
                }
            } else if (T == boolean.class || T == Boolean.class) {
                if (value instanceof Boolean) {
                    return value;
                } else if (value instanceof String) {
                    String strVal = (String) value;
                    // Only "true" in any case or exactly "1" give true; any other string, such as
                    // "yes", gives false rather than the default.
                    return "true".equalsIgnoreCase(strVal) || "1".equals(strVal);
                } else if (value instanceof Number) {
                    // The number is truncated before the test, so 0.5 becomes 0 and gives false.
                    return ((Number) value).intValue() != 0;
                }
            } else if (T == byte.class || T == Byte.class) {
                if (value instanceof Number) {
                    return ((Number) value).byteValue();
                } else if (value instanceof String) {
                    return Byte.parseByte((String) value);
                }
            } else if (T == short.class || T == Short.class) {
                if (value instanceof Number) {
                    return ((Number) value).shortValue();
                } else if (value instanceof String) {
                    return Short.parseShort((String) value);
                }
            } else if (T == char.class || T == Character.class) {
                if (value instanceof Character) {
                    return value;
                } else if (value instanceof String) {
                    String s = (String) value;
                    // An empty string gives the NUL character; a longer string keeps only its
                    // first character.
                    return s.isEmpty() ? '\0' : s.charAt(0);
                } else if (value instanceof Number) {
                    // A number becomes the char with that code, so 65 gives 'A'.
                    return (char) ((Number) value).intValue();
                }
            }

            // Reached when T is handled but the value's class has no branch, such as a Boolean
            // asked for as Integer, or when T is not handled at all.
            LogUtil.logWarn(JsonUtils2.class, "Cannot convert value " + value + " to type " + T.getName());
            return defaultValue(T);
        } catch (Exception e) {
            // Any exception from parsing is caught here, logged as a warning and replaced by the
            // type default, so a bad value does not surface as an exception to the caller.
            LogUtil.logWarn(JsonUtils2.class, "Error converting value to type " + T.getName(), e);
            return defaultValue(T);
        }
    }

    /**
     * 将JSONArray字段中的每个JSONObject经mapper转换，忽略null结果
     */
    public static List mapList(JSONObject jsonObject, String key, Mapper mapper) {
        // As in getList, the result is always a new list, left empty when the key is missing or
        // the array is empty.
        List result = new ArrayList();
        JSONArray jsonArray = getJSONArray(jsonObject, key);
        if (isNotEmpty(jsonArray)) {
            for (int i = 0; i < jsonArray.length(); i++) {
                // getJSONObject returns null for elements that are not objects, so the mapper
                // receives null for them and must handle it.
                Object o = mapper.apply(getJSONObject(jsonArray, i));
                // Null mapper results are dropped, so the list can be shorter than the array and
                // its positions need not line up with array indexes.
                if (null != o) {
                    result.add(o);
                }
            }
        }
        return result;
    }

    /**
     * 给各种原始类型返回默认值，其他类型返回null。
     *
     * @param T Class
     */
    public static Object defaultValue(Class T) {
        // A null class gives null instead of throwing.
        if (T == null) {
            return null;
        }
        // Only primitive classes get non-null defaults; wrappers such as Integer.class fall
        // through to null.
        if (T.isPrimitive()) {
            if (T == boolean.class) return false;
            if (T == byte.class) return (byte) 0;
            if (T == short.class) return (short) 0;
            if (T == int.class) return 0;
            if (T == long.class) return 0L;
            if (T == float.class) return 0f;
            if (T == double.class) return 0d;
            if (T == char.class) return '\0';
        }
        return null;
    }
}

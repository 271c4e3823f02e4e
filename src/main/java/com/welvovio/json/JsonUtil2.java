/*
 * Reads typed values out of org.json objects and arrays without checked exceptions, and converts
 * array elements into simple Java types. The key-based getters test has() first, so a missing key
 * yields null with no log, while a value org.json cannot read as the requested type is logged
 * through Logger and also yields null. mapList feeds each array element to a caller's Transform,
 * while getTypedList sends each element through convert, which delegates to coerceTo and, on
 * failure, to defaultValue. Only putValue and getTypedList let a JSONException escape, wrapped in
 * RuntimeException.
 */
package com.welvovio.json;

import android.text.TextUtils;

import com.welvovio.util.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil2 {
    
    /**
     * Null and zero-length arrays both count as empty, so the possibly-null result of getJSONArray
     * can be passed straight in.
     */
    public static boolean isEmpty(JSONArray array) {
        return array == null || array.length() == 0;
    }

    public static boolean hasElements(JSONArray array) {
        return !isEmpty(array);
    }

    /**
     * Only JSONException is caught, so a null json throws NullPointerException here and in the
     * other key-based getters.
     */
    public static String getString(JSONObject json, String key) {
        try {
            return json.has(key) ? json.getString(key) : null;
        } catch (JSONException e) {
            Logger.logError(JsonUtil2.class, "Failed to get string from JSONObject " + key, e);
        }
        return null;
    }

    /**
     * The result is boxed so a missing key can be null; assigning it straight to an int throws
     * NullPointerException when the key is absent or unreadable.
     */
    public static Integer getInteger(JSONObject json, String key) {
        try {
            return json.has(key) ? json.getInt(key) : null;
        } catch (JSONException e) {
            Logger.logError(JsonUtil2.class, "Failed to get int from JSONObject " + key, e);
        }
        return null;
    }

    public static Boolean getBoolean(JSONObject json, String key) {
        try {
            return json.has(key) ? json.getBoolean(key) : null;
        } catch (JSONException e) {
            Logger.logError(JsonUtil2.class, "Failed to get boolean from JSONObject " + key, e);
        }
        return null;
    }

    /**
     * Yields null both for a missing key and for a value that is not an array, which mapList and
     * getTypedList then treat as empty.
     */
    public static JSONArray getJSONArray(JSONObject json, String key) {
        try {
            return json.has(key) ? json.getJSONArray(key) : null;
        } catch (JSONException e) {
            Logger.logError(JsonUtil2.class, "Failed to get JSONArray from JSONObject on " + key, e);
        }
        return null;
    }

    public static JSONObject getJSONObject(JSONObject json, String key) {
        try {
            return json.has(key) ? json.getJSONObject(key) : null;
        } catch (JSONException e) {
            Logger.logError(JsonUtil2.class, "Failed to get JSONObject from JSONObject on " + key, e);
        }
        return null;
    }

    /**
     * Only the upper bound is checked first: for length 3, index 3 returns null quietly, while a
     * non-object element at a valid index is logged and returns null.
     */
    public static JSONObject getJSONObjectAt(JSONArray jsonArray, int index) {
        try {
            return !hasElements(jsonArray) || index >= jsonArray.length() ? null : jsonArray.getJSONObject(index);
        } catch (JSONException e) {
            Logger.logError(JsonUtil2.class, "Failed to get JSONObject from JSONArray on index " + index, e);
        }
        return null;
    }

    /**
     * Nothing is written when name is null or empty or v is null, so this cannot clear a mapping;
     * a JSONException from put is rethrown unchecked instead of logged.
     */
    public static void putValue(JSONObject json, String name, Object v) {
        try {
            if (!TextUtils.isEmpty(name) && v != null) {
                json.put(name, v);
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Never returns null. Non-object elements reach transform as null through getJSONObjectAt, so
     * transform must accept null, and null results are dropped: [{"a":1}, 5, {"a":2}] with an
     * identity transform gives just the two objects.
     */
    public static List mapList(JSONObject json, String key, Transform transform) {
        List list = new ArrayList();
        JSONArray js = getJSONArray(json, key);
        if (hasElements(js)) {
            for (int i = 0; i < js.length(); ++i) {
                Object v = transform.apply(getJSONObjectAt(js, i));
                if (v != null) {
                    list.add(v);
                }
            }
        }
        return list;
    }

    /**
     * An unsupported clazz gives an empty list even when the array has elements. Unlike mapList,
     * null results are kept: ["1", 2, null] with Integer.class gives [1, 2, null].
     */
    public static List getTypedList(JSONObject json, String key, Class clazz) {
        List list = new ArrayList();
        JSONArray js = getJSONArray(json, key);
        if (hasElements(js)) {
            if (!isSimpleType(clazz)) {
                return list;
            }
            for (int i = 0; i < js.length(); ++i) {
                try {
                    list.add(convert(js.get(i), clazz));
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        return list;
    }

    /**
     * JSON null maps to null even for primitive targets, unlike coerceTo. The five primitives
     * below are folded onto wrappers, so convert("7", int.class) gives a boxed 7, but "abc" gives
     * null rather than 0, because defaultValue(Integer.class) is null.
     */
    public static Object convert(Object value, Class clazz) {
        if (value == null || value == JSONObject.NULL) {
            return null;
        }

        // 如果目标类型是String，直接转换
        if (clazz == String.class) {
            return value.toString();
        }

        // 对于数值类型，使用增强的转换
        if (clazz == int.class || clazz == Integer.class) {
            return coerceTo(value, Integer.class);
        } else if (clazz == long.class || clazz == Long.class) {
            return coerceTo(value, Long.class);
        } else if (clazz == double.class || clazz == Double.class) {
            return coerceTo(value, Double.class);
        } else if (clazz == float.class || clazz == Float.class) {
            return coerceTo(value, Float.class);
        } else if (clazz == boolean.class || clazz == Boolean.class) {
            return coerceTo(value, Boolean.class);
        }

        // byte, short, char, their wrappers and other classes arrive unchanged, so a failed
        // primitive byte conversion still yields (byte) 0.
        return coerceTo(value, clazz);
    }

    /**
     * A boxed value never matches a primitive clazz here, so primitive targets go through the
     * branches below. Numbers narrow rather than round: Double 3.9 to Integer gives 3, Long 300 to
     * Byte gives 44. An unparsable string, such as "3.5" for Integer, throws, is logged, and gives
     * defaultValue(clazz).
     */
    public static Object coerceTo(Object value, Class clazz) {
        if (value == null) {
            return defaultValue(clazz);
        }

        if (clazz.isAssignableFrom(value.getClass())) {
            return value;
        }

        try {
            if (clazz == String.class) {
                return value.toString();
            }

            if (clazz == int.class || clazz == Integer.class) {
                if (value instanceof Number) {
                    return ((Number) value).intValue();
                } else if (value instanceof String) {
                    return Integer.parseInt((String) value);
                }
            }

            if (clazz == long.class || clazz == Long.class) {
                if (value instanceof Number) {
                    return ((Number) value).longValue();
                } else if (value instanceof String) {
                    return Long.parseLong((String) value);
                }
            }

            if (clazz == double.class || clazz == Double.class) {
                if (value instanceof Number) {
                    return ((Number) value).doubleValue();
                } else if (value instanceof String) {
                    return Double.parseDouble((String) value);
                }
            }

            if (clazz == float.class || clazz == Float.class) {
                if (value instanceof Number) {
                    return ((Number) value).floatValue();
                } else if (value instanceof String) {
                    return Float.parseFloat((String) value);
                }
            }

            if (clazz == boolean.class || clazz == Boolean.class) {
                if (value instanceof Boolean) {
                    return value;
                } else if (value instanceof String) {
                    String str = (String) value;
                    // Only "true" in any case or exactly "1" give true; "yes" or "2" give false,
                    // not the default.
                    return "true".equalsIgnoreCase(str) || "1".equals(str);
                } else if (value instanceof Number) {
                    // The number is truncated to int first, so 0.5 gives false.
                    return ((Number) value).intValue() != 0;
                }
            }

            if (clazz == byte.class || clazz == Byte.class) {
                if (value instanceof Number) {
                    return ((Number) value).byteValue();
                } else if (value instanceof String) {
                    return Byte.parseByte((String) value);
                }
            }

            if (clazz == short.class || clazz == Short.class) {
                if (value instanceof Number) {
                    return ((Number) value).shortValue();
                } else if (value instanceof String) {
                    return Short.parseShort((String) value);
                }
            }

            if (clazz == char.class || clazz == Character.class) {
                if (value instanceof Character) {
                    return value;
                } else if (value instanceof String) {
                    String str = (String) value;
                    return str.isEmpty() ? (char) 0 : str.charAt(0);
                } else if (value instanceof Number) {
                    return (char) ((Number) value).intValue();
                }
            }

            // Reached when the value's type has no branch for the target, such as a Boolean to
            // Integer or a JSONObject to Long.
            Logger.logWarn(JsonUtil2.class,
                    "Cannot convert value " + value + " to type " + clazz.getName());
            return defaultValue(clazz);

        } catch (Exception e) {
            Logger.logWarn(JsonUtil2.class, "Error converting value to type " + clazz.getName(), e);
            return defaultValue(clazz);
        }
    }

    /**
     * void.class also passes, since isPrimitive is true for it.
     */
    public static boolean isSimpleType(Class clazz) {
        return clazz.isPrimitive()
                || clazz == Boolean.class
                || clazz == Byte.class
                || clazz == Short.class
                || clazz == Integer.class
                || clazz == Long.class
                || clazz == Float.class
                || clazz == Double.class
                || clazz == Character.class
                || clazz == String.class;
    }

    /**
     * Only primitive classes get zero or false; wrappers, String, void.class and all other classes
     * get null.
     */
    public static Object defaultValue(Class clazz) {
        if (clazz == null) {
            return null;
        }

        if (clazz.isPrimitive()) {
            if (clazz == boolean.class) {
                return false;
            } else if (clazz == byte.class) {
                return (byte) 0;
            } else if (clazz == short.class) {
                return (short) 0;
            } else if (clazz == int.class) {
                return 0;
            } else if (clazz == long.class) {
                return 0L;
            } else if (clazz == float.class) {
                return 0.0f;
            } else if (clazz == double.class) {
                return 0.0d;
            } else if (clazz == char.class) {
                return (char) 0;
            }
        }

        return null;
    }
}

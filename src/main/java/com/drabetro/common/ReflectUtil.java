/*
 * Reads a named field's value from an object by reflection, making a private field accessible
 * first.
 */
package com.drabetro.common;

import java.lang.reflect.Field;

public class ReflectUtil {
    public static Field getField(Class<?> cls, String fieldName)
            throws NoSuchFieldException {
        if (fieldName != null) {
            // getDeclaredField searches only the given class, so a field inherited from a
            // superclass raises NoSuchFieldException, as does a null name.
            return cls.getDeclaredField(fieldName);
        }
        throw new NoSuchFieldException("Error field !");
    }

    public static Object getValue(Object obj, String field)
            throws IllegalAccessException, NoSuchFieldException {
        Field fieldObj = getField(obj.getClass(), field);
        fieldObj.setAccessible(true);
        return fieldObj.get(obj);
    }
}

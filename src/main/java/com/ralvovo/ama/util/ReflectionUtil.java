package com.ralvovo.ama.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class ReflectionUtil {

    private ReflectionUtil() {
    }

    /**
     * Copies the value of every instance field of source into the same field of target, which
     * keeps its identity. Static fields are left alone. With includeSuperclasses the fields that
     * the superclasses declare are copied as well; without it only those of source's own class.
     */
    public static <T> void copy(T target, T source, boolean includeSuperclasses) throws IllegalAccessException {
        if (target == null || source == null) {
            return;
        }
        Class<?> clazz = source.getClass();
        while (clazz != null && clazz != Object.class) {
            if (clazz.isInstance(target)) {
                for (Field field : clazz.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers())) {
                        continue;
                    }
                    field.setAccessible(true);
                    field.set(target, field.get(source));
                }
            }
            if (!includeSuperclasses) {
                break;
            }
            clazz = clazz.getSuperclass();
        }
    }
}

/*
 * Reads and writes public fields of objects by name through reflection. A dotted path such as
 * "a.b.c" walks through nested objects, and missing intermediate objects are created on write.
 * Reads log and return null on failure, while writes throw RuntimeException. The class also
 * deep-copies objects by a JSON round trip and fetches L10NEnum constants through a static
 * getAllEnums method.
 */
package com.belvalia.codegen.utils;

import com.ralvovo.ama.data.L10NEnum;
import com.ralvovo.ama.util.JsonUtil;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Stack;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BeanUtils {
    private static Logger logger = LoggerFactory.getLogger(BeanUtils.class);

    private BeanUtils() {
    }

    /**
     * Returns a clone of the input object.
     * Returns null if input is null.
     */
    public static <Obj> Obj cloneBean(Obj obj) {
        if (obj == null){
            return null;
        }
        // The copy is serialized and parsed back into obj's runtime class, so it holds only what
        // JsonUtil writes and reads.
        JsonUtil<Obj> jUtil = new JsonUtil<Obj>();
        return jUtil.parseJson(jUtil.writeJson(obj), (Class<Obj>) obj.getClass());
    }

    public static Object getProperty(Object bean, String name) {
        // A null name throws NullPointerException; a dotted name goes through the nested path.
        if (name.contains(".")) {
            return getNestedProperty(bean, nameToPathStack(name));
        }else{
            return getPropertyReflective(bean, name);
        }
    }

    private static Object getPropertyReflective(Object bean, String name) {
        return getPropertyByFieldAccess(bean, name);
    }

    private static boolean isFieldPublic(Object bean, String name) {
        try {
            return bean.getClass().getField(name).getModifiers() == Modifier.PUBLIC;
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        }
    }

    private static Object getPropertyByFieldAccess(Object bean, String name) {
        try {
            // getField finds only public fields, inherited ones included. A private or missing
            // field raises an exception here, which is logged and turned into null.
            Field field = bean.getClass().getField(name);

            field.setAccessible(true);

            return field.get(bean);
        } catch (Exception e) {
            logger.error("fail to get property, class = " + bean.getClass() + ", name = " + name, e);
            return null;
        }
    }

    private static Stack<String> nameToPathStack(String name) {
        String[] names = name.split("\\.");
        Stack<String> path = new Stack<String>();
        // Segments are pushed in reverse so the first segment is on top. For example,
        // "address.city.name" pushes name, city, address, and the first pop returns address.
        for (int i = names.length - 1; i >= 0; --i) {
            path.push(names[i]);
        }
        return path;
    }

    private static Object getNestedProperty(Object bean, Stack<String> path) {
        // A null at any level yields null instead of an exception, so a read through a missing
        // parent returns null.
        if (bean == null){
            return null;
        }
        if (path.size() == 1) {
            return getPropertyReflective(bean, path.pop());
        } else {
            // Each level pops one segment, reads it as a plain field and recurses on the result
            // with the shorter path.
            return getNestedProperty(getProperty(bean, path.pop()), path);
        }
    }

    public static void setProperty(Object bean, String name, Object value) {
        if (name.contains(".")) {
            setNestedProperty(bean, nameToPathStack(name), value);
        }else{
            setPropertyReflective(bean, name, value);
        }
    }

    private static void setPropertyReflective(Object bean, String name, Object value) {
        setPropertyByFieldAccess(bean, name, value);
    }

    private static void setNestedProperty(Object bean, Stack<String> path, Object value) {
        // A null bean, including a parent that could not be created, makes the write do nothing
        // without an error.
        if (bean == null){
            return;
        }
        if (path.size() == 1) {
            setPropertyReflective(bean, path.pop(), value);
        } else {
            String fieldName = path.pop();
            Object fieldValue = getProperty(bean, fieldName);

            if (fieldValue == null) {
                // create bean
                try {
                    Field field = bean.getClass().getField(fieldName);

                    if (field != null) {
                        // The field type needs a public no-argument constructor. An interface, an
                        // abstract type or any other failure is only logged, and the recursion
                        // below then receives null.
                        fieldValue = field.getType().getConstructor().newInstance();

                        setPropertyReflective(bean, fieldName, fieldValue);
                    }
                } catch (Exception e) {
                    logger.error("failed to create child object:", e);
                }
            }

            setNestedProperty(fieldValue, path, value);
        }
    }

    private static void setPropertyByFieldAccess(Object bean, String name, Object value) {
        // A null bean is ignored. A missing or non-public field, or a failed conversion, is
        // rethrown as RuntimeException.
        if (bean == null)
            return;

        try {
            Field field = bean.getClass().getField(name);

            field.setAccessible(true);

            // A value of another type is converted through a one-argument constructor of the field
            // type. For example, the String "5" into an Integer field uses new Integer("5"). A
            // failed conversion throws.
            if (value != null && !field.getType().isPrimitive() && !field.getType().isInstance(value)) {
                Object converted = transformType(field.getType(), value);
                if (converted == null) {
                    throw new IllegalArgumentException("cannot convert value to " + field.getType());
                }
                value = converted;
            }

            // For a primitive field the value goes to Field.set unconverted, which unboxes a
            // matching wrapper such as Integer into int. A String for an int field is rejected and
            // rethrown.
            field.set(bean, value);
        } catch (Exception e) {
            throw new RuntimeException("fail to set property, class = " + bean.getClass() + ", name = " + name + ", value = " + value, e);
        }
    }

    public static Object transformType(Class<?> type, Object value) throws Exception {
        try {
            // Only a public constructor whose parameter type is exactly the value's runtime class
            // matches. For example, an Integer value for a Long field finds no Long(Integer)
            // constructor, so the failure is logged and null is returned despite the declared
            // throws.
            Constructor constructor = type.getConstructor(value.getClass());

            return constructor.newInstance(value);
        } catch (Exception e) {
            logger.error("fail to transform type, value = " + value + ", type = " + type, e);
            return null;
        }
    }

    private static String getGetterName(String name) {
        return "get" + name.substring(0, 1).toUpperCase() + name.substring(1);
    }

    private static String getSetterName(String name) {
        return "set" + name.substring(0, 1).toUpperCase() + name.substring(1);
    }

    public static L10NEnum[] getAllEnumConstants(Class<?> cls)
    {
        try {
            // getDeclaredMethod looks only at cls itself, not its superclasses, so getAllEnums
            // must be declared there. invoke passes cls as the receiver, which a static method
            // ignores. Any failure prints the stack trace and returns null.
            Method method = cls.getDeclaredMethod("getAllEnums");
            return (L10NEnum[]) method.invoke(cls);
        } catch (Exception e) {
        	e.printStackTrace();
            return null;
        }
    }
}

// Stand-in for the MoEngage SDK (core 11.4.0), which is not served: module loading by class name.
package com.moengage.core.internal;

import android.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Like the SDK's core, which finds its optional modules by class name, the stand-in reaches the
 * parts of the SDK that the app keeps in its own packages (the in-app tasks, the push and token
 * handling, the activity lifecycle handler) by name: the stand-in compiles with or without them,
 * and a part that is absent is logged and skipped.
 */
public final class AppModules {

    static final String TAG = "MoEngageStandIn";

    private AppModules() {
    }

    /** A new instance of the named class through the public constructor that fits the arguments. */
    public static Object create(String className, Object... args) {
        try {
            for (Constructor<?> constructor : Class.forName(className).getConstructors()) {
                if (fits(constructor.getParameterTypes(), args)) {
                    return constructor.newInstance(args);
                }
            }
            Log.w(TAG, "no constructor of " + className + " fits the arguments");
        } catch (ReflectiveOperationException | LinkageError e) {
            Log.w(TAG, className + " is not available: " + e);
        }
        return null;
    }

    /** Calls the named public method that fits the arguments; on a class name, a static one. */
    public static Object call(Object target, String methodName, Object... args) {
        try {
            Class<?> type = target instanceof String ? Class.forName((String) target) : target.getClass();
            Object receiver = target instanceof String ? null : target;
            for (Method method : type.getMethods()) {
                if (method.getName().equals(methodName)
                        && (receiver != null || Modifier.isStatic(method.getModifiers()))
                        && fits(method.getParameterTypes(), args)) {
                    return method.invoke(receiver, args);
                }
            }
            Log.w(TAG, "no method " + methodName + " of " + type.getName() + " fits the arguments");
        } catch (java.lang.reflect.InvocationTargetException e) {
            Log.e(TAG, methodName + " failed", e.getCause());
        } catch (ReflectiveOperationException | LinkageError e) {
            Log.w(TAG, target + " is not available: " + e);
        }
        return null;
    }

    /** The single instance of the named Kotlin object, or null. */
    public static Object kotlinObject(String className) {
        try {
            return Class.forName(className).getField("INSTANCE").get(null);
        } catch (ReflectiveOperationException | LinkageError e) {
            Log.w(TAG, className + " is not available: " + e);
            return null;
        }
    }

    /** The constant of the enum that a constructor of the named class takes at the given position. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object enumArgument(String className, int arity, int position, String constant) {
        try {
            for (Constructor<?> constructor : Class.forName(className).getConstructors()) {
                Class<?>[] types = constructor.getParameterTypes();
                if (types.length == arity && types[position].isEnum()) {
                    return Enum.valueOf((Class) types[position], constant);
                }
            }
        } catch (ReflectiveOperationException | LinkageError | IllegalArgumentException e) {
            Log.w(TAG, className + " is not available: " + e);
        }
        return null;
    }

    private static boolean fits(Class<?>[] types, Object[] args) {
        if (types.length != args.length) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            Class<?> type = types[i];
            if (args[i] == null) {
                if (type.isPrimitive()) {
                    return false;
                }
            } else if (!box(type).isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == boolean.class) return Boolean.class;
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        return Character.class;
    }
}

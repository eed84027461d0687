package com.pelvorix.android.util;

import java.lang.reflect.Constructor;

/**
 * Builds objects of classes named at run time, for framework classes the build may not know.
 */
public final class ReflectionUtil {
    private ReflectionUtil() {
    }

    /**
     * A null loader means this class's own. Any failure is thrown as an IllegalStateException.
     */
    public static Object newInstance(ClassLoader loader, String className, Class<?>[] parameterTypes,
                                     Object[] args) {
        try {
            Class<?> cls = Class.forName(className, true,
                    loader != null ? loader : ReflectionUtil.class.getClassLoader());
            Constructor<?> constructor = cls.getConstructor(parameterTypes);
            return constructor.newInstance(args);
        } catch (Exception e) {
            throw new IllegalStateException("Cannot create " + className, e);
        }
    }
}

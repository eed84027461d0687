/*
 * Wraps one target object and calls its public methods by name through reflection, turning lookup,
 * access and call failures into IllegalStateException. The overloads that take types look the
 * method up by exact parameter types, while invoke(name, arg) scans for any one-parameter method
 * the argument fits. Both routes end in call, which unwraps the exception the method itself threw.
 */
package com.pelvorix.android.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Calls public methods on one object by name. Any failure is thrown as an IllegalStateException.
 */
public final class ReflectionInvoker {
    private final Object target;

    private ReflectionInvoker(Object target) {
        this.target = target;
    }

    /**
     * The wrapper keeps no state besides the target, so one instance can be reused for many calls.
     */
    public static ReflectionInvoker on(Object target) {
        return new ReflectionInvoker(target);
    }

    /**
     * An empty type array makes getMethod match only the overload with no parameters.
     */
    public Object invoke(String name) {
        return invoke(name, new Class<?>[0], new Object[0]);
    }

    /**
     * parameterType must equal the declared type exactly, because getMethod does no widening; a
     * primitive parameter needs int.class, not Integer.class.
     */
    public Object invoke(String name, Class<?> parameterType, Object arg) {
        return invoke(name, new Class<?>[] {parameterType}, new Object[] {arg});
    }

    /**
     * The method taking one parameter that the argument fits (any one-parameter method of that
     * name when the argument is null).
     */
    public Object invoke(String name, Object arg) {
        // getMethods lists public methods, inherited ones included, in no set order. When several
        // overloads fit, whichever comes first wins.
        for (Method method : target.getClass().getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            if (method.getName().equals(name) && types.length == 1
                    && (arg == null || types[0].isInstance(arg))) {
                return call(method, new Object[] {arg});
            }
        }
        throw new IllegalStateException("No method " + name + " on " + target.getClass().getName());
    }

    public Object invoke(String name, Class<?>[] parameterTypes, Object[] args) {
        try {
            return call(target.getClass().getMethod(name, parameterTypes), args);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException("No method " + name + " on " + target.getClass().getName(), e);
        }
    }

    private Object call(Method method, Object[] args) {
        try {
            return method.invoke(target, args);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            // The cause is what the called method threw, so callers see that exception rather than
            // the reflection wrapper.
            throw new IllegalStateException(e.getCause());
        }
    }
}

// Stand-in for the maker's common library class com.norrolix.common.util.ReflectUtil (not available here): the members this project calls.
package com.norrolix.common.util;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Reflection helpers: call a method or read a field by name, private ones and those of super
 * classes included. Failures come as unchecked exceptions; an exception thrown by the called
 * method itself is passed on.
 */
public class ReflectUtil {

	/** Calls the method with no parameters. */
	public static Object executeMethod(Object target, String methodName) {
		return executeMethod(target, methodName, new Class<?>[0], new Object[0]);
	}

	/** Calls the method with these parameter types on the target. */
	public static Object executeMethod(Object target, String methodName, Class<?>[] types, Object[] args) {
		Class<?>[] paramTypes = types == null ? new Class<?>[0] : types;
		Exception last = null;
		// the class itself may be out of reach (e.g. an unexported JDK class): try each type that
		// declares the method until one can be called
		for (Class<?> type : hierarchy(target.getClass())) {
			Method method;
			try {
				method = type.getDeclaredMethod(methodName, paramTypes);
			} catch (NoSuchMethodException e) {
				continue;
			}
			try {
				if (!method.canAccess(Modifier.isStatic(method.getModifiers()) ? null : target)) {
					method.trySetAccessible();
				}
				return method.invoke(target, args);
			} catch (IllegalAccessException e) {
				last = e;
			} catch (InvocationTargetException e) {
				throw unchecked(e.getCause());
			}
		}
		throw new IllegalArgumentException("Cannot call " + methodName + " on " + target.getClass().getName(), last);
	}

	/** Value of the field, which may be private or declared in a super class. */
	public static Object getFieldValue(Object target, String fieldName) {
		for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
			try {
				Field field = type.getDeclaredField(fieldName);
				field.setAccessible(true);
				return field.get(target);
			} catch (NoSuchFieldException e) {
				// look in the super class
			} catch (IllegalAccessException e) {
				throw new IllegalArgumentException("Cannot read " + fieldName + " of " + type.getName(), e);
			}
		}
		throw new IllegalArgumentException("No field " + fieldName + " in " + target.getClass().getName());
	}

	// the class, its super classes, then all their interfaces
	private static List<Class<?>> hierarchy(Class<?> clazz) {
		Set<Class<?>> types = new LinkedHashSet<Class<?>>();
		for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
			types.add(c);
		}
		List<Class<?>> pending = new ArrayList<Class<?>>(types);
		for (int i = 0; i < pending.size(); i++) {
			for (Class<?> itf : pending.get(i).getInterfaces()) {
				if (types.add(itf)) {
					pending.add(itf);
				}
			}
		}
		return new ArrayList<Class<?>>(types);
	}

	private static RuntimeException unchecked(Throwable t) {
		if (t instanceof RuntimeException) {
			return (RuntimeException) t;
		}
		if (t instanceof Error) {
			throw (Error) t;
		}
		return new RuntimeException(t);
	}
}

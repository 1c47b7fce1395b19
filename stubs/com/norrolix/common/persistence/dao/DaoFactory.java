// Stand-in for the maker's common library class com.norrolix.common.persistence.dao.DaoFactory (not available here): the members this project calls.
package com.norrolix.common.persistence.dao;

import com.norrolix.common.persistence.session.Session;
import com.norrolix.common.persistence.session.SessionContext;
import com.norrolix.common.persistence.transaction.TransactionType;
import com.norrolix.common.service.registry.handler.DefaultServiceRegistryHandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;

/**
 * Hands out DAOs: the @Service implementation registered for an interface (IJdbcDao has JdbcDao
 * when nothing else is registered), behind a proxy that applies the @TransactionType of each
 * interface method on the connection of the current session.
 */
public class DaoFactory {

	private DaoFactory() {
	}

	public static <T> T getDao(Class<T> daoInterface) {
		Class<?> implClass = DefaultServiceRegistryHandler.getService(daoInterface);
		if (implClass == null && daoInterface == IJdbcDao.class) {
			implClass = JdbcDao.class;
		}
		if (implClass == null) {
			throw new DataAccessException(new IllegalStateException("No service registered for "
					+ daoInterface.getName()));
		}
		final Object target;
		try {
			target = implClass.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new DataAccessException(e);
		}
		Object proxy = Proxy.newProxyInstance(daoInterface.getClassLoader(), new Class<?>[] { daoInterface },
				(p, method, args) -> invoke(target, method, args));
		return daoInterface.cast(proxy);
	}

	private static Object invoke(Object target, Method method, Object[] args) throws Throwable {
		TransactionType type = method.getAnnotation(TransactionType.class);
		Session session = SessionContext.currentSession();
		if ((type != null && "NO_TRANSACTION".equals(type.value())) || session == null
				|| method.getDeclaringClass() == Object.class) {
			return call(target, method, args);
		}
		Connection conn = session.getConnection();
		// A transaction already open on the connection is joined, not committed here.
		if (!conn.getAutoCommit()) {
			return call(target, method, args);
		}
		conn.setAutoCommit(false);
		try {
			Object result = call(target, method, args);
			conn.commit();
			return result;
		} catch (Throwable t) {
			conn.rollback();
			throw t;
		} finally {
			conn.setAutoCommit(true);
		}
	}

	private static Object call(Object target, Method method, Object[] args) throws Throwable {
		try {
			return method.invoke(target, args);
		} catch (InvocationTargetException e) {
			throw e.getCause();
		}
	}
}

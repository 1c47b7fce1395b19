// Stand-in for the maker's common library class com.norrolix.common.persistence.session.SessionContext (not available here): the members this project calls.
package com.norrolix.common.persistence.session;

/**
 * The session current on each thread; a thread started later begins with the session of the
 * thread that started it.
 */
public class SessionContext {
	private static final InheritableThreadLocal<Session> CURRENT = new InheritableThreadLocal<Session>();

	private SessionContext() {
	}

	public static Session currentSession() {
		return CURRENT.get();
	}

	public static void setCurrentSession(Session session) {
		CURRENT.set(session);
	}
}

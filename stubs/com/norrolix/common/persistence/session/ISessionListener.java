// Stand-in for the maker's common library interface com.norrolix.common.persistence.session.ISessionListener (not available here): the members this project calls.
package com.norrolix.common.persistence.session;

/**
 * Told when a session has been opened.
 */
public interface ISessionListener {

	void sessionOpened(Session session);
}

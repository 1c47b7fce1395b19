// Stand-in for the maker's common library interface com.norrolix.common.persistence.session.ISessionProvider (not available here): the members this project calls.
package com.norrolix.common.persistence.session;

/**
 * Anything that works on a database session (dialogs, editors, navigator nodes).
 */
public interface ISessionProvider {

	Session getSession();
}

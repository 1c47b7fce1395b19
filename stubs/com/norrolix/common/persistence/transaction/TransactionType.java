// Stand-in for the maker's common library annotation com.norrolix.common.persistence.transaction.TransactionType (not available here): the members this project calls.
package com.norrolix.common.persistence.transaction;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * How DaoFactory runs a DAO method: NO_TRANSACTION runs it on the connection as it is; any
 * other value, or no annotation, runs it in a transaction of its own when the connection is in
 * auto-commit mode.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface TransactionType {

	String value() default "";
}

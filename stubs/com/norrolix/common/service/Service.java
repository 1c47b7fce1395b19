// Stand-in for the maker's common library annotation com.norrolix.common.service.Service (not available here): the members this project calls.
package com.norrolix.common.service;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a service implementation; the service registry handler registers it under each interface
 * the class itself declares.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Service {
}

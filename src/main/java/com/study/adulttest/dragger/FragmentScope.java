/*
 * Scope annotation: a component marked with it reuses each scoped binding's instance.
 */
package com.study.adulttest.dragger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface FragmentScope {
}

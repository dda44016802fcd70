/*
 * Dagger qualifier that tells apart bindings of the same type by its value, which defaults to
 * "Application".
 */
package com.study.adulttest.dragger;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ContextLife {
    String value() default "Application";
}

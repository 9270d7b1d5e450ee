/*
 * Marks a field that ReflectionUtil.copyBean and injectBean skip, leaving it unwritten.
 */
package com.ralvoza.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 该字段不使用
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface Discard {
	String value() default "";
}

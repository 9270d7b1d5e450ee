/*
 * Marks a field that ReflectionUtil.merge skips, so the target bean keeps its existing value.
 */
package com.ralvoza.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 合并时跳过该字段
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface Drift {
	String value() default "";
}

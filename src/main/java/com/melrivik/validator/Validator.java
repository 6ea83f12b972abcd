/*
 * Checks an object against rule annotations on its own declared fields and its declared
 * no-argument methods. validate reads each annotated field, or calls each annotated method, and
 * passes the value to check. check tests the rules in a fixed order and throws on the first one
 * that fails. notNull runs inside each rule's test, so a null value fails with a NotNullException
 * named after the first rule present. All fields are checked before any method.
 */
package com.melrivik.validator;

import java.lang.annotation.Annotation;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;

import com.melrivik.annotation.Equals;
import com.melrivik.annotation.Length;
import com.melrivik.annotation.MaxLength;
import com.melrivik.annotation.MultiValue;
import com.melrivik.annotation.NonNegative;
import com.melrivik.annotation.NotEmpty;
import com.melrivik.exception.DefaultValueException;
import com.melrivik.exception.InputLengthException;
import com.melrivik.exception.MaxLengthException;
import com.melrivik.exception.MultiValueException;
import com.melrivik.exception.NotEmptyException;
import com.melrivik.exception.NotNullException;
import com.melrivik.exception.PositiveOnlyException;

/**
 * Reads the constraint annotations of an object's fields and getters and throws the exception of the first broken rule.
 */
public class Validator {
	/**
	 * Only members declared by the object's runtime class are read, not inherited ones, and the
	 * order within fields or methods is whatever reflection returns.
	 */
	public static void validate(Object object) throws DefaultValueException, InputLengthException, MaxLengthException,
			MultiValueException, NotEmptyException, NotNullException, PositiveOnlyException {
		try {
			for (Field field : object.getClass().getDeclaredFields()) {
				if (hasRule(field)) {
					field.setAccessible(true);
					check(field, field.get(object));
				}
			}
			for (Method method : object.getClass().getDeclaredMethods()) {
				// Methods that take arguments are skipped even when annotated, since invoke is
				// called with no arguments.
				if (method.getParameterCount() == 0 && hasRule(method)) {
					method.setAccessible(true);
					check(method, method.invoke(object));
				}
			}
		} catch (ReflectiveOperationException e) {
			// Reflection failures, including an exception thrown by an invoked getter, come out
			// unchecked rather than as a rule exception.
			throw new IllegalStateException(e);
		}
	}

	private static boolean hasRule(AccessibleObject member) {
		for (Annotation annotation : member.getAnnotations()) {
			// Any annotation from the same package as NotEmpty counts as a rule, so members
			// carrying only other annotations are never read or called.
			if (annotation.annotationType().getPackage() == NotEmpty.class.getPackage()) {
				return true;
			}
		}
		return false;
	}

	private static void check(AccessibleObject member, Object value) throws DefaultValueException, InputLengthException,
			MaxLengthException, MultiValueException, NotEmptyException, NotNullException, PositiveOnlyException {
		NotEmpty notEmpty = member.getAnnotation(NotEmpty.class);
		// For a null username carrying @NotEmpty and @MaxLength, this test throws first, giving
		// "Username must not be null".
		if (notEmpty != null && notNull(notEmpty.name(), value).toString().isEmpty()) {
			throw new NotEmptyException(notEmpty.name() + " must not be empty");
		}
		Length length = member.getAnnotation(Length.class);
		// Compares the length of the value's string form, so the pin "123" has length 3, not 4,
		// and fails.
		if (length != null && notNull(length.name(), value).toString().length() != length.length()) {
			throw new InputLengthException(length.name() + " must be exactly " + length.length() + " characters long");
		}
		MaxLength maxLength = member.getAnnotation(MaxLength.class);
		if (maxLength != null && notNull(maxLength.name(), value).toString().length() > maxLength.length()) {
			throw new MaxLengthException(maxLength.name() + " must be at most " + maxLength.length() + " characters long");
		}
		MultiValue multiValue = member.getAnnotation(MultiValue.class);
		if (multiValue != null && !Arrays.asList(multiValue.values()).contains(notNull(multiValue.name(), value).toString())) {
			throw new MultiValueException(multiValue.name() + " must be one of " + Arrays.toString(multiValue.values()));
		}
		Equals equals = member.getAnnotation(Equals.class);
		if (equals != null && !equals.value().equals(notNull(equals.name(), value).toString())) {
			throw new DefaultValueException(equals.name() + " must be " + equals.value());
		}
		NonNegative nonNegative = member.getAnnotation(NonNegative.class);
		// Values that are not Numbers pass this rule. A Number fails when its double value is
		// below zero, so 0 passes and -5 fails.
		if (nonNegative != null && notNull(nonNegative.name(), value) instanceof Number && ((Number) value).doubleValue() < 0) {
			throw new PositiveOnlyException(nonNegative.name() + " must not be negative");
		}
	}

	private static Object notNull(String name, Object value) throws NotNullException {
		if (value == null) {
			throw new NotNullException(name + " must not be null");
		}
		return value;
	}
}

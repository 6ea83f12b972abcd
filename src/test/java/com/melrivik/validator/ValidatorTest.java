/*
 * Tests each rule by building an Account whose values all pass, changing one value to break a
 * single rule, and checking the exact exception class and message. Further cases cover a null
 * value and a rule on a private getter. The fixture also has methods that fail the test if they
 * are ever called.
 */
package com.melrivik.validator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.function.Consumer;

import org.junit.Test;

import com.melrivik.annotation.*;
import com.melrivik.exception.*;

/**
 * Breaks each rule of an annotated account in turn.
 */
public class ValidatorTest {
	/** Each value passes, on its rule's edge where it has one. */
	static class Account {
		@NotEmpty(name = "Username") private String username = "ann";
		@Length(length = 4, name = "Pin") private String pin = "1234";
		/**
		 * "annie" is exactly five characters, the edge that MaxLength still allows.
		 */
		@MaxLength(length = 5, name = "Nick") private String nick = "annie";
		@MultiValue(values = {"user", "admin"}, name = "Role") private String role = "admin";
		@Equals(value = "NL", name = "Country") private String country = "NL";
		/**
		 * Zero is the smallest value NonNegative allows, and the field is an Integer so it can be
		 * set to null.
		 */
		@NonNegative(name = "Age") private Integer age = 0;
		private String email = "ann@example.org";

		@NotEmpty(name = "Email") private String getEmail() {
			return email;
		}

		/**
		 * Takes a parameter, so validate skips it despite the rule; calling it would throw and
		 * fail the test.
		 */
		@NotEmpty(name = "Greeting") String greet(String other) {
			throw new IllegalStateException("a method with arguments is not checked");
		}

		/**
		 * Has no rule annotation, so hasRule rejects it and it is never invoked.
		 */
		String unchecked() {
			throw new IllegalStateException("a method without rules is not called");
		}
	}

	private static void assertBreaks(Consumer<Account> change, Class<? extends Exception> type, String message) {
		Account account = new Account();
		change.accept(account);
		// Catches any Exception and then compares classes exactly, so a subclass or a wrapping
		// IllegalStateException fails the test.
		Exception e = assertThrows(Exception.class, () -> Validator.validate(account));
		assertEquals(type, e.getClass());
		assertEquals(message, e.getMessage());
	}

	@Test
	public void validAccountPasses() throws Exception {
		Validator.validate(new Account());
	}

	@Test
	public void notEmpty() {
		assertBreaks(a -> a.username = "", NotEmptyException.class, "Username must not be empty");
	}

	@Test
	public void length() {
		assertBreaks(a -> a.pin = "123", InputLengthException.class, "Pin must be exactly 4 characters long");
	}

	@Test
	public void maxLength() {
		assertBreaks(a -> a.nick = "annie!", MaxLengthException.class, "Nick must be at most 5 characters long");
	}

	@Test
	public void multiValue() {
		assertBreaks(a -> a.role = "guest", MultiValueException.class, "Role must be one of [user, admin]");
	}

	@Test
	public void equals() {
		assertBreaks(a -> a.country = "BE", DefaultValueException.class, "Country must be NL");
	}

	@Test
	public void nonNegative() {
		assertBreaks(a -> a.age = -1, PositiveOnlyException.class, "Age must not be negative");
	}

	@Test
	public void nullBreaksAnyRule() {
		// Age's only rule is NonNegative, so the null check inside that rule reports the name Age.
		assertBreaks(a -> a.age = null, NotNullException.class, "Age must not be null");
	}

	@Test
	public void annotatedGetterIsChecked() {
		assertBreaks(a -> a.email = "", NotEmptyException.class, "Email must not be empty");
	}
}

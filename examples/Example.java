/*
 * Runs the validator on two users and prints whether each one passes, catching any exception and
 * printing its message. The rules sit on two fields and on the age getter.
 */
import com.melrivik.annotation.Length;
import com.melrivik.annotation.MaxLength;
import com.melrivik.annotation.NonNegative;
import com.melrivik.annotation.NotEmpty;
import com.melrivik.validator.Validator;

/**
 * Validates a user once with good values and once with a negative age.
 */
public class Example {
	static class User {
		@NotEmpty(name = "Username")
		@MaxLength(length = 12, name = "Username")
		private String username;
		@Length(length = 4, name = "Pin")
		private String pin;
		private int age;

		User(String username, String pin, int age) {
			this.username = username;
			this.pin = pin;
			this.age = age;
		}

		@NonNegative(name = "Age")
		public int getAge() {
			return age;
		}
	}

	public static void main(String[] args) {
		// Bob's age of -5 passes the field rules but fails @NonNegative on getAge, so the line
		// printed is "bob is invalid: Age must not be negative".
		for (User user : new User[] {new User("alice", "1234", 30), new User("bob", "4321", -5)}) {
			try {
				Validator.validate(user);
				System.out.println(user.username + " is valid");
			} catch (Exception e) {
				System.out.println(user.username + " is invalid: " + e.getMessage());
			}
		}
	}
}

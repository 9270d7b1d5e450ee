/*
 * Exercises ReflectionUtil on the nested Bean and Source classes. It covers construction,
 * annotation lookup, copying between beans, merging by summing numeric fields, injecting from maps
 * with snake_case or same-name keys, direct field access, and how reflection exceptions are
 * mapped. Bean's @Discard field must come out of copy and inject untouched, and merge leaves the
 * @Drift field alone. The bean helper builds fixtures that set only the fields merge is checked
 * on.
 */
package com.ralvoza.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralvoza.annotation.Discard;
import com.ralvoza.annotation.Drift;
import com.ralvoza.util.reflect.FieldProduceRuler;

import java.lang.reflect.UndeclaredThrowableException;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.Transformer;
import org.joda.time.DateTime;
import org.junit.Test;

public class ReflectionUtilTest {

	/**
	 * Its fields cover a primitive, a wrapper, a double, a Date, annotated fields, a final field
	 * and a generic list, each used by a test below.
	 */
	public static class Bean {
		private String userName;
		private int loginCount;
		private Integer visits;
		private double amount;
		private Date createTime;
		/**
		 * Starts as "kept" so tests can tell whether copy or inject overwrote it.
		 */
		@Discard
		private String secret = "kept";
		@Drift
		private int version;
		private final int fixed = 1;
		/**
		 * The List<String> type lets getFieldGenericType return String.
		 */
		private List<String> tags;

		@Deprecated
		public void old() {
		}
	}

	public static class Source {
		private String userName = "ann";
		private String loginCount = "7";
		private String secret = "leaked";
	}

	private static Bean bean(int loginCount, double amount, int version) {
		Bean b = new Bean();
		b.loginCount = loginCount;
		b.amount = amount;
		b.version = version;
		return b;
	}

	@Test
	public void constructsAndFindsAnnotations() {
		assertTrue(ReflectionUtil.construct(Bean.class) instanceof Bean);
		assertTrue(ReflectionUtil.isMethodAnnotationPresent(Bean.class, "old", Deprecated.class));
		assertFalse(ReflectionUtil.isMethodAnnotationPresent(Bean.class, "toString", Deprecated.class));
		assertTrue(ReflectionUtil.isFieldAnnotationPresent(Bean.class, "secret", Discard.class));
		assertFalse(ReflectionUtil.isFieldAnnotationPresent(Bean.class, "userName", Discard.class));
	}

	@Test
	public void copyBeanConvertsTypesAndSkipsDiscard() {
		Bean dest = new Bean();
		ReflectionUtil.copyBean(dest, new Source());

		assertEquals("ann", dest.userName);
		assertEquals(7, dest.loginCount);
		assertEquals("kept", dest.secret);
	}

	@Test
	public void mergeSumsListIntoFirstSkippingDriftAndFinal() {
		Bean first = bean(100, 100.0, 9);
		Bean withVisits = bean(2, 0.5, 1);
		withVisits.visits = 4;
		// first's own values are not added in. loginCount is 2+3 = 5, not 105; visits stays 4
		// because the second bean's is null; amount is 0.5+0.25 = 0.75; version keeps first's 9
		// because of @Drift.
		ReflectionUtil.merge(first, Arrays.asList(withVisits, bean(3, 0.25, 1)));

		assertEquals(5, first.loginCount);
		assertEquals(Integer.valueOf(4), first.visits);
		assertEquals(0.75, first.amount, 0);
		assertEquals(9, first.version);
		assertEquals(1, first.fixed);

		Bean other = new Bean();
		// The varargs form sums the same way: 4+6 = 10 and 1.0+2.0 = 3.0.
		ReflectionUtil.merge(other, bean(4, 1.0, 1), bean(6, 2.0, 1));
		assertEquals(10, other.loginCount);
		assertEquals(3.0, other.amount, 0);
	}

	@Test
	public void injectBeanFromMapInBothStyles() {
		Map<String, Object> camel = new HashMap<String, Object>();
		camel.put("user_name", "ann");
		camel.put("login_count", "7");
		camel.put("create_time", "2020-01-02");
		camel.put("secret", "leaked");
		// A key with no matching field is ignored without error.
		camel.put("no_such_field", "x");
		Bean b = new Bean();
		ReflectionUtil.injectBean(b, camel, ReflectionUtil.CAMEL_STYLE);

		assertEquals("ann", b.userName);
		assertEquals(7, b.loginCount);
		// The date-only text becomes midnight local time.
		assertEquals(new DateTime(2020, 1, 2, 0, 0).toDate(), b.createTime);
		assertEquals("kept", b.secret);

		Map<String, Object> same = new HashMap<String, Object>();
		same.put("userName", "bob");
		// In SAME_STYLE a key must equal the field name, so user_name matches nothing.
		same.put("user_name", "ignored");
		Bean s = new Bean();
		ReflectionUtil.injectBean(s, same, ReflectionUtil.SAME_STYLE);
		assertEquals("bob", s.userName);
	}

	@Test
	public void injectBeanRulerTransformerGetsRawValue() {
		FieldProduceRuler ruler = new FieldProduceRuler();
		// The transformer receives the raw Integer 41 from the map before any conversion and
		// returns "user-42". login_count has no rule, so it is injected normally.
		ruler.put("userName", new Transformer() {
			public Object transform(Object input) {
				return "user-" + ((Integer) input + 1);
			}
		});
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("user_name", 41);
		map.put("login_count", 3);
		Bean b = new Bean();
		ReflectionUtil.injectBean(b, map, ReflectionUtil.CAMEL_STYLE, ruler);

		assertEquals("user-42", b.userName);
		assertEquals(3, b.loginCount);
	}

	@Test
	public void readsAndWritesFieldsDirectly() throws Exception {
		Bean b = new Bean();
		ReflectionUtil.setFieldValue(b, "userName", "ann");
		ReflectionUtil.setFieldValue(b, Bean.class.getDeclaredField("loginCount"), 5);

		assertEquals("ann", ReflectionUtil.getFieldValue(b, "userName"));
		assertEquals(5, ReflectionUtil.getFieldValue(Bean.class.getDeclaredField("loginCount"), b));
		// An unknown name reads as null here, whereas setting it throws IllegalStateException.
		assertNull(ReflectionUtil.getFieldValue(b, "noSuchField"));
		assertEquals(String.class, ReflectionUtil.getFieldGenericType(b, "tags"));
		// A field without a type argument gives null.
		assertNull(ReflectionUtil.getFieldGenericType(b, "userName"));
	}

	@Test(expected = IllegalStateException.class)
	public void setFieldValueByMissingNameThrows() {
		ReflectionUtil.setFieldValue(new Bean(), "noSuchField", "x");
	}

	@Test
	public void handleReflectionExceptionMapsEachException() {
		// Each of these exceptions, IllegalArgumentException included, becomes an
		// IllegalStateException whose message ends with the original message.
		Exception[] checked = {new NoSuchMethodException("m"), new NoSuchFieldException("f"),
				new IllegalAccessException("a"), new InstantiationException("i"), new IllegalArgumentException("x")};
		for (Exception e : checked) {
			try {
				ReflectionUtil.handleReflectionException(e);
				fail();
			} catch (IllegalStateException expected) {
				assertTrue(expected.getMessage().endsWith(e.getMessage()));
			}
		}

		// Other unchecked exceptions are rethrown as the very same instance.
		RuntimeException runtime = new UnsupportedOperationException();
		try {
			ReflectionUtil.handleReflectionException(runtime);
			fail();
		} catch (RuntimeException e) {
			assertSame(runtime, e);
		}

		try {
			// Any other checked exception is wrapped in UndeclaredThrowableException, with the
			// original as its cause.
			ReflectionUtil.handleReflectionException(new Exception("other"));
			fail();
		} catch (UndeclaredThrowableException e) {
			assertEquals("other", e.getCause().getMessage());
		}
	}

	@Test(expected = IllegalStateException.class)
	public void constructWithoutNoArgConstructorThrowsUnchecked() {
		// Integer has no no-argument constructor, so construct fails with an unchecked
		// IllegalStateException.
		ReflectionUtil.construct(Integer.class);
	}
}

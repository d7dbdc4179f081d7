package com.belvalia.codegen.validation;

import com.belvalia.codegen.R;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Purpose of this class:
 * <ul>
 * <li>Simplify any type based special rule such as Integer or Long</li>
 * <li>I would like to define a <code>Integer</code> rule run time tests the
 * passed data can be converted to <code>Integer</code> within target language
 * </li>
 * </ul>
 */
public abstract class TypeBasedRule<T> extends ValidationRule {

	@SuppressWarnings("unchecked")
	public TypeBasedRule() {
		// Reads T from the concrete subclass, e.g. Double gives java.lang.Double.
		findTypeArguments(getClass());
	}

	private Class<T> entityClass;

	private void findTypeArguments(Type type) {
		// Walks up the superclasses until it reaches the parameterized TypeBasedRule.
		if (type instanceof ParameterizedType) {
			Type[] actual = ((ParameterizedType) type).getActualTypeArguments();
			@SuppressWarnings("unchecked")
			Class<T> cls = (Class<T>) actual[0];
			entityClass = cls;
		} else {
			findTypeArguments(((Class<?>) type).getGenericSuperclass());
		}
	}

	protected abstract void tryParse(String text) throws Throwable;

	@Override
	public boolean validate(Object value) {
		if (null == value)
			return false;

		Class<?> valueCls = value.getClass();
		// An exact class match skips parsing; subclasses of T still go through tryParse.
		if(valueCls == entityClass)
		{
			return true;
		}

		// Parsing the text decides the result for every other value.
		boolean result = true;

		try {
			// try to parse value as the target type
			tryParse(value.toString());

		} catch (Throwable t) {
			// Each rejected value prints a stack trace.
			t.printStackTrace();
			result = false;
		}

		return result;
	}

	@Override
	public int getMessageResId() {
		// Subclasses that do not override this share the integer message.
		return R.string.abs_system_validation_integer;
	}

}

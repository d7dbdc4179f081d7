package net.grandcentrix.tray.accessor;

import java.util.Collection;

/**
 * API to read and write preferences.
 *
 * @param <T> internal type of the values stored in the cache
 */

public interface PreferenceAccessor<T> {
	/**
	 * removes all values from the tray
	 */
	void clear();

	Collection<T> getAll();

	/**
	 * load a boolean value from the tray, if it was not saved before an
	 * {@link ItemNotFoundException} is thrown. this key will only be checked in the preferences
	 * tray.
	 *
	 * @param key to load the value from
	 * @return the saved value
	 * @throws ItemNotFoundException if no value is available
	 */
	boolean getBoolean(String key) throws ItemNotFoundException;

	/**
	 * load a boolean value from the tray, if it was not saved before the
	 * given default value is returned.
	 * this key will only be checked in the preferences tray.
	 *
	 * @param key          to load the value from
	 * @param defaultValue if no value is available
	 * @return the saved value or the <code>defaultValue</code> if no value is available
	 */
	boolean getBoolean(String key, boolean defaultValue);

	/**
	 * load a float value from the tray, if it was not saved before an
	 * {@link ItemNotFoundException} is thrown.
	 * this key will only be checked in the preferences tray.
	 *
	 * @param key to load the value from
	 * @return the saved value
	 * @throws ItemNotFoundException if no value is available
	 * @throws WrongTypeException    if the value exists but no float is stored
	 */
	float getFloat(String key) throws ItemNotFoundException, WrongTypeException;

	/**
	 * load a float value from the tray, if it was not saved before the
	 * given default value is returned.
	 *
	 * @param key          to load the value from
	 * @param defaultValue if no value is available
	 * @return the saved value or the <code>defaultValue</code> if no value is available
	 * @throws WrongTypeException if the value exists but no float is stored
	 */
	float getFloat(String key, float defaultValue) throws WrongTypeException;

	/**
	 * load a int value from the tray, if it was not saved before an
	 * {@link ItemNotFoundException} is thrown.
	 * this key will only be checked in the preferences tray.
	 *
	 * @param key to load the value from
	 * @return the saved value
	 * @throws ItemNotFoundException if no value is available
	 * @throws WrongTypeException    if the value exists but no int is stored
	 */
	int getInt(String key) throws ItemNotFoundException, WrongTypeException;

	/**
	 * load a int value from the tray, if it was not saved before the
	 * given default value is returned.
	 * this key will only be checked in the preferences tray.
	 *
	 * @param key          to load the value from
	 * @param defaultValue if no value is available
	 * @return the saved value or the <code>defaultValue</code> if no value is available
	 * @throws WrongTypeException if the value exists but no int is stored
	 */
	int getInt(String key, int defaultValue) throws WrongTypeException;

	/**
	 * load a long value from the tray, if it was not saved before an
	 * {@link ItemNotFoundException} is thrown. this key will only be checked in the preferences
	 * tray.
	 *
	 * @param key to load the value from
	 * @return the saved value
	 * @throws ItemNotFoundException if no value is available
	 * @throws WrongTypeException    if the value exists but no long is stored
	 */
	long getLong(String key) throws ItemNotFoundException, WrongTypeException;

	/**
	 * load a long value from the tray, if it was not saved before the
	 * given default value is returned
	 * this key will only be checked in the preferences tray.
	 *
	 * @param key          to load the value from
	 * @param defaultValue if no value is available
	 * @return the saved value or the <code>defaultValue</code> if no value is available
	 * @throws WrongTypeException    if the value exists but no long is stored
	 */
	long getLong(String key, long defaultValue) throws WrongTypeException;

	T getPref(String key);

	/**
	 * load a string value from the tray, if it was not saved before an
	 * {@link ItemNotFoundException} is thrown. this key will only be checked in the preferences
	 * tray.
	 *
	 * @param key to load the value from
	 * @return the saved value
	 * @throws ItemNotFoundException if no value is available
	 */
	String getString(String key) throws ItemNotFoundException;

	/**
	 * load a string value from the tray, if it was not saved before the
	 * given default value is returned
	 * this key will only be checked in the preferences tray.
	 *
	 * @param key          to load the value from
	 * @param defaultValue if no value is available
	 * @return the saved value or the <code>defaultValue</code> if no value is available
	 */
	String getString(String key, String defaultValue);

	/**
	 * save a float value in the tray
	 */
	void put(String key, float value);

	/**
	 * save an int value in the tray
	 */
	void put(String key, int value);

	/**
	 * save a long value in the tray
	 */
	void put(String key, long value);

	/**
	 * save a string value in the tray
	 */
	void put(String key, String value);

	/**
	 * save a boolean value in the tray
	 */
	void put(String key, boolean value);

	void remove(String key);
}

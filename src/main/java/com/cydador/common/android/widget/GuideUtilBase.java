/*
 * Base for one-off guide screens, each identified by a string key. It decides from integer
 * counters in one shared SharedPreferences file whether a guide should appear now, and it tracks
 * guides currently on screen in a static map. checkCondition passes only when the global switch is
 * on, the test package is absent, the key is not already in the map, its stored counter equals the
 * show-when value, and every depends-on key holds its expected value. Subclasses implement
 * showWhenCondition and startGuideView. They use addToShowMap, removeFromShowMap and
 * updateSharedPref to record that a guide is showing and to advance its counter.
 */
package com.cydador.common.android.widget;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

abstract public class GuideUtilBase {
	private static final Logger logger = LoggerFactory.getLogger(GuideUtilBase.class);

	/**
	 * Every guide and both static reset methods share this one preferences file.
	 */
	private static final String SP_NAME = "GuideSP";
	private static final String KEY_MAIN_SWITCH = "MainSwitch";
	private static final String KEY_HAS_CHECKED_TEST_PACKAGE = "HasCheckedTestPackage";
	
	private static final int VALUE_DEFAULT = 0;
	private static final int VALUE_DEFAULT_UPDATE_SEED = 1;
	private static final String PACKAGE_TEST_PACKAGE_NAME = "com.cydador.bdd.test";

	/**
	 * Guides currently shown, at most one per key; a second guide with the same key replaces the
	 * first.
	 */
	private static HashMap<String, GuideUtilBase> map = new HashMap<String, GuideUtilBase>();

	private int defaultValue = VALUE_DEFAULT;
	private int shownIfValue = VALUE_DEFAULT;
	/**
	 * Amount updateSharedPref adds to the stored counter. With the default of 1, a guide shown at
	 * 0 reads 1 afterwards and no longer matches a show-when value of 0.
	 */
	private int spUpdateSeed = VALUE_DEFAULT_UPDATE_SEED;
	private HashMap<String, Integer> dependsOnKeyValueMap = new HashMap<String, Integer>();
	private int dependsOnDefaultValue = VALUE_DEFAULT;
	private boolean devMode = false;

	private final Activity activity;
	private final String key;

	public GuideUtilBase(Activity activity, String key) {
		this.activity = activity;
		this.key = key;
	}

	protected static SharedPreferences getSharedPreference(Context context) {
		return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
	}

	protected SharedPreferences getSharedPreference() {
		return GuideUtilBase.getSharedPreference(this.getActivity());
	}
	
	/**
	 * Reset the shared preference key to default value
	 * 
	 * @param context
	 * @param key
	 */
	public static void reset(Context context, String key) {
		// Removing the key makes later reads fall back to each guide's defaultValue.
		getSharedPreference(context).edit().remove(key).apply();
	}

	/**
	 * Reset all the value of guideUtil
	 * 
	 * @param context
	 */
	public static void resetAll(Context context) {
		// Also clears the main switch and the test-package flag, so the package check runs again.
		getSharedPreference(context).edit().clear().apply();
	}

	public boolean getDevMode() {
		return devMode;
	}

	public Activity getActivity() {
		return activity;
	}

	public String getKey() {
		return key;
	}

	public void setDevMode(boolean devMode) {
		this.devMode = devMode;
	}

	/**
	 * The value of this key if this key doesn't exist in SharedPreference
	 * 
	 * @param defaultValue
	 *            default 0
	 */
	public void setDefaultValue(int defaultValue) {
		this.defaultValue = defaultValue;
	}

	public void setShowWhenValue(int showWhenValue) {
		this.shownIfValue = showWhenValue;
	}

	/**
	 * @param key
	 *            The key you want cares about the value
	 */
	public GuideUtilBase addDependsOn(String key) {
		// Expects 1, the value setToRead writes.
		return this.addDependsOn(key, 1);
	}

	/**
	 * @param key
	 *            The key you want cares about the value
	 * @param value
	 *            The check value let this guide show up
	 */
	public GuideUtilBase addDependsOn(String key, int value) {
		// A repeated key overwrites its earlier expected value.
		this.dependsOnKeyValueMap.put(key, value);
		return this;
	}

	/**
	 * @param key
	 *            The key you want cares about the value
	 * @param value
	 *            The check value let this guide show up
	 * @param dependsOnDefaultValue
	 *            The default value of dependsOnKey if this key doesn't exist in SharedPreference
	 */
	public GuideUtilBase addDependsOn(String key, int value, int dependsOnDefaultValue) {
		this.addDependsOn(key, value);
		// There is one dependsOnDefaultValue for all depends-on keys, so the last call sets the
		// fallback for every key, including those added before.
		this.dependsOnDefaultValue = dependsOnDefaultValue;
		return this;
	}

	/**
	 * @return true:dialog is not dismiss
	 */
	public static boolean isShown(String key) {
		return map.containsKey(key);
	}

	public boolean isShown() {
		return isShown(this.key);
	}

	void addToShowMap() {
		map.put(this.key, this);
	}

	void removeFromShowMap() {
		map.remove(this.key);
	}

	static GuideUtilBase getGuideUtil(String key) {
		return map.get(key);
	}

	boolean checkCondition() {
		logInfo("check condition");
		// Once the test package has been detected, the switch is stored as off, so later checks
		// stop here.
		if (isMainSwitchOn() == false) {
			logInfo("Main switch is off");
			logInfo("checkConditionReturn: false");
			return false;
		}
		logInfo("Main switch is on");
		if (checkTestPackage()) {
			logInfo("Test package found");
			return false;
		}
		SharedPreferences sp = getSharedPreference(activity);
		final int currentValue = sp.getInt(key, defaultValue);
		logInfo("[" + key + "] current value is " + currentValue);
		// Example with default 0 and show-when 0: nothing stored reads 0, which passes. After
		// updateSharedPref the counter reads 1 and fails from then on.
		if (isShown(this.key) || currentValue != shownIfValue) {
			logInfo("isShown:" + isShown(this.key) + " currentValue == shownIfValue:" + (currentValue == shownIfValue));
			logInfo("checkConditionReturn: false");
			return false;
		}
		// Every dependency must match. For example, with two keys of which one matches, 1 is not 2
		// and the result is false.
		if (dependsOnKeyValueMap.keySet().size() > 0) {
			int neededCount = dependsOnKeyValueMap.keySet().size();
			int matchCount = 0;
			for (String key : dependsOnKeyValueMap.keySet()) {
				int value = dependsOnKeyValueMap.get(key);
				sp = getSharedPreference(activity);
				int currentDependsValue = sp.getInt(key, dependsOnDefaultValue);
				logInfo("Has depends => [" + key + "] = " + currentDependsValue);
				logInfo("checkCondition: " + (currentDependsValue == value));
				if (currentDependsValue == value) {
					matchCount++;
				}
			}
			return matchCount == neededCount;
		} else {
			logInfo("checkConditionReturn: true");
			return true;
		}
	}

	boolean isMainSwitchOn() {
		SharedPreferences sharedPreferences = getSharedPreference(activity);
		// A missing switch key counts as on.
		return sharedPreferences.getBoolean(KEY_MAIN_SWITCH, true);
	}

	/**
	 * @return true: test package found
	 */
	boolean checkTestPackage() {
		SharedPreferences sharedPreferences = getSharedPreference(activity);
		boolean hasChecked = sharedPreferences.getBoolean(KEY_HAS_CHECKED_TEST_PACKAGE, false);
		logInfo("Has checked test package:" + hasChecked);
		boolean isTestPackageInstalled = false;
		// The package lookup runs at most once per preferences file because the checked flag is
		// saved. Only that first call can return true; later calls rely on the stored main switch.
		if (hasChecked == false) {
			isTestPackageInstalled = isPackageInstalled(activity, PACKAGE_TEST_PACKAGE_NAME);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			if (isTestPackageInstalled) {
				logInfo("Test package has been installed");
				editor.putBoolean(KEY_MAIN_SWITCH, false);
			}
			editor.putBoolean(KEY_HAS_CHECKED_TEST_PACKAGE, true).apply();
		}
		return isTestPackageInstalled;
	}

	private boolean isPackageInstalled(Context context, String targetApkPackage) {
		PackageManager packageManager = context.getPackageManager();
		try {
			// The flag affects only what details come back; presence is decided by whether the
			// exception is thrown.
			packageManager.getPackageInfo(targetApkPackage, PackageManager.GET_ACTIVITIES);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
		return true;
	}

	void updateSharedPref() {
		SharedPreferences sp = getSharedPreference(activity);
		// A missing key counts up from defaultValue, so default 0 and seed 1 store 1.
		int value = sp.getInt(key, defaultValue);
		int updateValue = value + spUpdateSeed;
		updateSharedPref(this.activity, this.key, updateValue);
	}

	public static void updateSharedPref(Context context, String key, int value) {
		getSharedPreference(context).edit().putInt(key, value).apply();
	}

	public static void setToRead(Context context, String key) {
		// Writes 1 whatever the prior value, which matches the default expected by
		// addDependsOn(key).
		updateSharedPref(context, key, 1);
	}

	/**
	 * Don't show this dialog this time
	 */
	public void dismiss() {
		// Only leaves the show map; the stored counter is untouched, so the guide can pass
		// checkCondition again if the counter still matches.
		removeFromShowMap();
	}

	private void logInfo(String message) {
		// Logged at debug level and prefixed with the key, so output from several guides can be
		// told apart.
		logger.debug("[" + getKey() + "]" + message);
	}

	abstract void startGuideView();

	abstract public void showWhenCondition();

}

/*
 * Runs a SettingsInitializer over a new SettingsBuilder at class load and exposes the result as
 * defaults.
 */
package unnamed;

public abstract class DefaultSettings2 {
	public static final SettingsBuilder defaults;

	static {
		SettingsInitializer settingsInitializer = new SettingsInitializer((byte)2);
		SettingsBuilder builder = new SettingsBuilder();
		settingsInitializer.invoke(builder);
		defaults = builder;
	}
}

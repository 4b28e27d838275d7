package unnamed;

/** The holder of the app's session preferences, which the home screen's start jobs are handed. */
public interface AppPreferencesHolder {
}

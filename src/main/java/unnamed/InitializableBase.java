/*
 * Base delegate that counts itself on its SurveyHost and allows a single initialize call, which
 * increments the host's initializedCount unless isReady is true, leaving initialized unset in that
 * case.
 */
package unnamed;

public abstract class InitializableBase extends DelegateBase {

	public boolean initialized;

	public InitializableBase(SurveyHost host) {
		super(host);
		((SurveyHost) this.host).startedCount++;
	}

	public boolean isReady() {
		return false;
	}

	public final void ensureInitialized() {
		if(!initialized) Checks.fail("Not initialized");
	}

	public final void initialize() {
		if (!initialized) {
			if (!isReady()) {
				((SurveyHost) host).initializedCount.incrementAndGet();
				initialized = true;
			}
		} else {
			Checks.fail("Can't initialize twice");
		}
	}

	/**
	 * Unlike the other constructor, this one leaves startedCount untouched.
	 */
	public InitializableBase(SurveyHost host, int i) {
		super(host);
	}
}

/*
 * One-argument function whose byte value decides what it does to its argument. Some codes
 * configure an InsetsSpec through applyDefaults and pass a new SettingsToggleFunction with another
 * code as the nested callback. The rest call applyPadding(false) or applyMargin(false) on a
 * Presenter. Codes therefore pair up: for example, 2 configures a spec with callback 1, and 1 on
 * its own applies the margin call to a Presenter.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SettingsToggleFunction implements Function1 {

	public final byte value;

	public SettingsToggleFunction(byte value) {
		this.value = value;
	}

	// The last argument of applyDefaults is a default-argument mask.
	@Override
	public final Object invoke(Object object) {
		switch (this.value) {
			// Reached by 0 and by every unlisted code (8, 12, 15, 19, 23, 29 and anything out of
			// range). Each of the listed ones is the callback of a 249-mask case.
			default: {
				Presenter presenter = (Presenter)object;
				presenter.getClass();
				presenter.applyPadding(false);
				return Unit.INSTANCE;
			}
			case 2: {
				InsetsSpec spec = (InsetsSpec)object;
				spec.getClass();
				// Cases with mask 251 pass false and true plus a callback that ends in
				// applyMargin(false); cases with mask 249 pass true and true plus a callback that
				// ends in applyPadding(false).
				InsetsSpec.applyDefaults(spec, false, true, new SettingsToggleFunction((byte)1), 251);
				return Unit.INSTANCE;
			}
			case 3: {
				InsetsSpec spec = (InsetsSpec)object;
				spec.getClass();
				InsetsSpec.applyDefaults(spec, false, true, new SettingsToggleFunction((byte)5), 251);
				return Unit.INSTANCE;
			}
			case 4: {
				InsetsSpec spec = (InsetsSpec)object;
				spec.getClass();
				// 249 differs from 251 only in bit 1 (value 2), and that bit is clear exactly in
				// the calls that pass true as the first flag.
				InsetsSpec.applyDefaults(spec, true, true, new SettingsToggleFunction((byte)0), 249);
				return Unit.INSTANCE;
			}
			case 6: {
				InsetsSpec spec = (InsetsSpec)object;
				spec.getClass();
				InsetsSpec.applyDefaults(spec, false, true, new SettingsToggleFunction((byte)9), 251);
				return Unit.INSTANCE;
			}
			case 7: {
				InsetsSpec spec = (InsetsSpec)object;
				spec.getClass();
				InsetsSpec.applyDefaults(spec, true, true, new SettingsToggleFunction((byte)8), 249);
				return Unit.INSTANCE;
			}
			case 10: {
				InsetsSpec spec = (InsetsSpec)object;
				spec.getClass();
				InsetsSpec.applyDefaults(spec, false, true, new SettingsToggleFunction((byte)13), 251);
				return Unit.INSTANCE;
			}
			case 11: {
				InsetsSpec spec = (InsetsSpec)object;
				spec.getClass();
				InsetsSpec.applyDefaults(spec, true, true, new SettingsToggleFunction((byte)12), 249);
				return Unit.INSTANCE;
			}
			case 14: {
				InsetsSpec spec = (InsetsSpec)object;
				spec.getClass();
				InsetsSpec.applyDefaults(spec, false, true, new SettingsToggleFunction((byte)16), 251);
				return Unit.INSTANCE;
			}
			case 17: {
				InsetsSpec spec = (InsetsSpec)object;
				spec.getClass();
				InsetsSpec.applyDefaults(spec, true, true, new SettingsToggleFunction((byte)15), 249);
				return Unit.INSTANCE;
			}
			case 18: {
				InsetsSpec spec = (InsetsSpec)object;
				spec.getClass();
				InsetsSpec.applyDefaults(spec, false, true, new SettingsToggleFunction((byte)21), 251);
				return Unit.INSTANCE;
			}
			case 20: {
				InsetsSpec spec = (InsetsSpec)object;
				spec.getClass();
				InsetsSpec.applyDefaults(spec, true, true, new SettingsToggleFunction((byte)19), 249);
				return Unit.INSTANCE;
			}
			case 22: {
				InsetsSpec spec = (InsetsSpec)object;
				spec.getClass();
				InsetsSpec.applyDefaults(spec, false, true, new SettingsToggleFunction((byte)25), 251);
				return Unit.INSTANCE;
			}
			case 24: {
				InsetsSpec spec = (InsetsSpec)object;
				spec.getClass();
				InsetsSpec.applyDefaults(spec, true, true, new SettingsToggleFunction((byte)23), 249);
				return Unit.INSTANCE;
			}
			case 26: {
				InsetsSpec spec = (InsetsSpec)object;
				spec.getClass();
				InsetsSpec.applyDefaults(spec, false, true, new SettingsToggleFunction((byte)28), 251);
				return Unit.INSTANCE;
			}
			case 27: {
				InsetsSpec spec = (InsetsSpec)object;
				spec.getClass();
				InsetsSpec.applyDefaults(spec, true, true, new SettingsToggleFunction((byte)29), 249);
				return Unit.INSTANCE;
			}
			// These codes leave the switch and reach the margin call below; each one is the nested
			// callback of a 251-mask case.
			case 28: 
			case 25: 
			case 21: 
			case 16: 
			case 13: 
			case 9: 
			case 5: 
			case 1: 
		}
		// The argument must be a Presenter here; giving one of these codes an InsetsSpec throws
		// ClassCastException.
		object = (Presenter)object;
		((Presenter)object).getClass();
		((Presenter)object).applyMargin(false);
		return Unit.INSTANCE;
	}
}

/*
 * Each setter calls copyOnWrite first, then writes the payload or the title into the wrapped
 * LabelConfig instance.
 */
package unnamed;

public final class TdhBuilder extends BaseDelegate {
	public final void setPayload(ConfigPayload value) {
		copyOnWrite();
		LabelConfig.setConfig((LabelConfig)instance, value);
	}

	public final void setTitle(String str) {
		copyOnWrite();
		LabelConfig.setLabel((LabelConfig)this.instance, str);
	}

	public TdhBuilder(BuilderOwner2 from) {
		super(from);
	}
}

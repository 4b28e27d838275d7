/*
 * Static pass-throughs to Android calls that take typed or builder arguments: package info for the
 * context's own package with no flags, class-checked Bundle lookups for Serializable and
 * Parcelable values, and a line-break config built for a StaticLayout builder.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.text.LineBreakConfig;
import android.os.Bundle;
import android.text.StaticLayout;

import java.io.Serializable;

public abstract class CompatUtils {

	public static PackageInfo getInstalledPackageInfo(PackageManager pm, Context context) throws PackageManager.NameNotFoundException {
		return pm.getPackageInfo(context.getPackageName(), PackageManager.PackageInfoFlags.of(0L));
	}

	public static Serializable getSerializableCompat(Bundle bundle, String key, Class cls) {
		return bundle.getSerializable(key, cls);
	}

	public static Object getParcelableCompat(Bundle bundle, String key, Class cls) {
		return bundle.getParcelable(key, cls);
	}

	/**
	 * i is passed as the line-break style and i2 as the line-break word style.
	 */
	public static final void setLineBreakConfig(StaticLayout.Builder builder, int i, int i2) {
		builder.setLineBreakConfig(new LineBreakConfig.Builder().setLineBreakStyle(i).setLineBreakWordStyle(i2).build());
	}
}

/*
 * Reports the running device's model, manufacturer, SDK level and default locale tag, read fresh
 * from android.os.Build and Locale on every call.
 */
package unnamed;

import android.os.Build;

import java.util.Locale;

public final class DeviceInfoProvider implements DeviceInfoSource {
    @Override
    public String getModel() {
        return Build.MODEL;
    }

    @Override
    public String getManufacturer() {
        return Build.MANUFACTURER;
    }

    @Override
    public Integer getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    @Override
    public String getLanguageTag() {
        return Locale.getDefault().toLanguageTag();
    }
}

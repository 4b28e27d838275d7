/*
 * Event named device_marker_save whose only parameter, success, is sent as the string "true" or
 * "false".
 */
package unnamed;

import java.util.Map;

public final class DeviceMarkerSaveEvent implements EventProperties {
    public final boolean success;

    public DeviceMarkerSaveEvent(boolean success) {
        this.success = success;
    }

    @Override
    public String getName() {
        return "device_marker_save";
    }

    @Override
    public Map getParams() {
        return SingleMapFactory.mapOf("success", String.valueOf(success));
    }
}

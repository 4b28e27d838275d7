package unnamed;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import app.HeadwayApp;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Hands a view model lookup its owner (the screen whose store holds the view model). The kind
 * tells which screen made it; every kind returns the owner it was given.
 *
 * Kind 7, built with the application and its device information, is instead the action the
 * application runs on each value of the user's state (a suspend lambda of the value, for
 * OnEachFlow): the device's integrity goes to every analytics client as user properties.
 */
public final class OwnerProvider implements Function0, Function2 {
    public final Object owner;
    public final byte kind;
    public final Object captured;

    public OwnerProvider(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
        this.captured = null;
    }

    public OwnerProvider(int kind, Object completion, Object owner, Object captured) {
        this.owner = owner;
        this.kind = (byte) kind;
        this.captured = captured;
    }

    @Override
    public Object invoke() {
        return this.owner;
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        if (this.kind == 7) {
            HeadwayApp app = (HeadwayApp) this.owner;
            DeviceInfo device = (DeviceInfo) this.captured;
            // Booleans become "true" or "false" under Locale.ROOT. Null digests and installer
            // are left out rather than sent empty.
            Map<String, Object> properties = new LinkedHashMap<>();
            properties.put("device_rooted", String.valueOf(device.isRooted()).toLowerCase(Locale.ROOT));
            properties.put("running_on_emulator", String.valueOf(device.isEmulator()).toLowerCase(Locale.ROOT));
            if (device.getInstaller() != null) properties.put("app_installing_package", device.getInstaller());
            if (device.getMd5() != null) properties.put("md5", device.getMd5());
            if (device.getSha1() != null) properties.put("sha1", device.getSha1());
            if (device.getSha256() != null) properties.put("sha256", device.getSha256());
            app.getTracker().track(properties);
        }
        return Unit.INSTANCE;
    }
}

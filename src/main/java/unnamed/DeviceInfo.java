package unnamed;

/**
 * What the app knows of the device's integrity: root, emulator, the installing store and the
 * digests of the app's signing certificate (null where they could not be read).
 */
public interface DeviceInfo {
    boolean isRooted();

    boolean isEmulator();

    String getMd5();

    String getSha1();

    String getSha256();

    String getInstaller();
}

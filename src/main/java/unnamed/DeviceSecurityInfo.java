/*
 * Gathers facts about the running app and device once, at construction: the app's first signing
 * certificate, root and emulator indications, and the installer package name. The certificate then
 * goes through digest three times to give MD5, SHA-1 and SHA-256 fingerprints. The getters only
 * return these stored values. A failed signature or installer lookup leaves that field null
 * instead of throwing.
 */
package unnamed;

import android.content.Context;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.security.MessageDigest;

import kotlin.text.StringsKt;

public final class DeviceSecurityInfo implements CombinedCallbacks {
    public final String installer;
    public final Signature signature;
    public final String md5;
    public final boolean rooted;
    public final String sha256;
    public final boolean emulator;
    public final String sha1;

    // Colon-separated hex fingerprint of the signature
    public static String digest(Signature signature, String algorithm) {
        // Hashes the signature's encoded bytes with the named MessageDigest algorithm; an unknown
        // algorithm name or any other exception returns null instead of a string.
        try {
            StringBuilder stringBuilder = new StringBuilder();
            MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
            messageDigest.update(signature.toByteArray());
            byte[] digest = messageDigest.digest();
            int n = digest.length;
            int n2 = 0;
            int index = 0;
            while (n2 < n) {
                byte b = digest[n2];
                // index counts the bytes already written, so a separator goes before every byte
                // except the first.
                int current = index++;
                if (current != 0) {
                    stringBuilder.append(":");
                }
                // Masking with 0xFF turns the signed byte into 0..255, and one-digit results get a
                // leading zero so each byte is two lowercase hex digits; for example, bytes 0x0A
                // and 0xF3 give "0a:f3".
                String hex = Integer.toHexString(b & 0xFF);
                if (hex.length() == 1) {
                    stringBuilder.append("0");
                }
                stringBuilder.append(hex);
                ++n2;
            }
            return stringBuilder.toString();
        }
        catch (Exception exception) {
            return null;
        }
    }

    @Override
    public final boolean isRooted() {
        return this.rooted;
    }

    @Override
    public final boolean isEmulator() {
        return this.emulator;
    }

    @Override
    public final String getMd5() {
        return this.md5;
    }

    @Override
    public final String getSha1() {
        return this.sha1;
    }

    @Override
    public final String getSha256() {
        return this.sha256;
    }

    @Override
    public final String getInstaller() {
        return this.installer;
    }

    public DeviceSecurityInfo(Context context) {
        boolean emulator = true;
        Process process = null;
        Signature[] signatureArray;
        try {
            SigningInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 134217728).signingInfo;
            // With several signers the current APK signers are used; otherwise the signing history
            // is used. A null signingInfo or any exception leaves no signature.
            if (info != null && info.hasMultipleSigners()) {
                signatureArray = info.getApkContentsSigners();
            } else if (info != null) {
                signatureArray = info.getSigningCertificateHistory();
            } else {
                signatureArray = null;
            }
        }
        catch (Exception exception) {
            signatureArray = null;
        }
        // Only the first signature of the chosen array is kept, and an empty array gives null
        // through firstOrNull.
        this.signature = signatureArray != null ? kotlin.collections.ArraysKt.firstOrNull(signatureArray) : null;
        // First root check: if any of these su or Superuser paths exists, the device counts as
        // rooted and the search stops.
        String[] stringArray = new String[]{"/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su"};
        boolean rooted = false;
        for (String path : stringArray) {
            if (new File(path).exists()) {
                rooted = true;
                break;
            }
        }
        // The later checks run only when no path matched: first any output line from running which
        // su, then test-keys in the build tags.
        if (!rooted) {
            boolean found;
            try {
                process = Runtime.getRuntime().exec(new String[]{"/system/xbin/which", "su"});
                found = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine() != null;
            }
            catch (Exception exception) {
                found = false;
            }
            finally {
                // The process is destroyed whether reading succeeded or threw, so it is not left
                // running.
                if (process != null) {
                    process.destroy();
                }
            }
            if (found) {
                rooted = true;
            } else {
                String tags = Build.TAGS;
                // A null TAGS value counts as not rooted; the match is case-sensitive because
                // ignoreCase is false.
                rooted = tags != null && StringsKt.contains(tags, "test-keys", false);
            }
        }
        this.rooted = rooted;
        String fingerprint = Build.FINGERPRINT;
        // emulator stays true unless every check passes. Fingerprint, brand and device must not
        // start with generic, model must not contain Emulator, and manufacturer must not contain
        // Genymotion; all checks are case-sensitive.
        if (!StringsKt.startsWith(fingerprint, "generic", false)) {
            String model = Build.MODEL;
            if (!StringsKt.contains(model, "Emulator", false)) {
                String manufacturer = Build.MANUFACTURER;
                if (!StringsKt.contains(manufacturer, "Genymotion", false)) {
                    String brand = Build.BRAND;
                    if (!StringsKt.startsWith(brand, "generic", false)) {
                        String device = Build.DEVICE;
                        if (!StringsKt.startsWith(device, "generic", false)) {
                            emulator = false;
                        }
                    }
                }
            }
        }
        this.emulator = emulator;
        Object installingPackageName;
        try {
            // getInstallSourceInfo exists only from Android R, so older releases fall back to
            // getInstallerPackageName.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                installingPackageName = context.getPackageManager().getInstallSourceInfo(context.getPackageName()).getInstallingPackageName();
            } else {
                installingPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
            }
        }
        catch (Throwable throwable) {
            // A failed installer lookup leaves the installer null.
            installingPackageName = null;
        }
        this.installer = (String) installingPackageName;
        Signature signature2 = this.signature;
        // Without a signature all three fingerprints stay null; with one, each can still be null
        // if digest fails for that algorithm name.
        this.md5 = signature2 != null ? DeviceSecurityInfo.digest(signature2, "MD5") : null;
        Signature signature3 = this.signature;
        this.sha1 = signature3 != null ? DeviceSecurityInfo.digest(signature3, "SHA1") : null;
        Signature signature4 = this.signature;
        this.sha256 = signature4 != null ? DeviceSecurityInfo.digest(signature4, "SHA256") : null;
    }
}

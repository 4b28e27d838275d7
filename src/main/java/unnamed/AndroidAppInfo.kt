/*
 * Describes the running app by its package, version, build, processes and the device maker.
 * Equality, hashing and the text form are written by hand and fold in the maker.
 */
package unnamed

import android.os.Build

data class AndroidAppInfo(
    val packageName: String,
    val versionName: String,
    val appBuildVersion: String,
    val currentProcessDetails: ProcessDetails,
    val appProcessDetails: ArrayList<ProcessDetails>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AndroidAppInfo) return false
        if (this.packageName != other.packageName) return false
        if (this.versionName != other.versionName) return false
        if (this.appBuildVersion != other.appBuildVersion) return false
        if (DEVICE_MANUFACTURER != DEVICE_MANUFACTURER) return false
        if (this.currentProcessDetails != other.currentProcessDetails) return false
        // The process lists are compared with ArrayList equality, so both the order of entries and
        // each entry's equals matter.
        if (this.appProcessDetails != other.appProcessDetails) return false
        return true
    }

    override fun hashCode(): Int {
        var result = packageName.hashCode()
        result =
            31 * result + versionName.hashCode()
        result =
            31 * result + appBuildVersion.hashCode()
        // The maker is a companion constant, so it adds the same amount to every instance's hash
        // within one process.
        result = 31 * result + DEVICE_MANUFACTURER.hashCode()
        result =
            31 * result + currentProcessDetails.hashCode()
        result =
            31 * result + appProcessDetails.hashCode()
        return result
    }

    override fun toString(): String =
        "AndroidApplicationInfo(packageName=$packageName, versionName=$versionName, appBuildVersion=$appBuildVersion, " +
                "deviceManufacturer=$DEVICE_MANUFACTURER, currentProcessDetails=$currentProcessDetails, appProcessDetails=$appProcessDetails)"

    companion object {
        /**
         * Read once when the companion is initialised and shared by all instances rather than
         * stored per object.
         */
        private val DEVICE_MANUFACTURER: String = Build.MANUFACTURER
    }
}

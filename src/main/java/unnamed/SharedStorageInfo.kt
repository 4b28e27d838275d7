/*
 * Immutable shared-storage settings whose data-class equals compares all eleven properties.
 * hashCode hashes every property except clientFlags, so two values that differ only in clientFlags
 * hash alike while equals still tells them apart.
 */
package unnamed

import java.util.Objects

data class SharedStorageInfo(
    val shouldUseSharedStorage: Boolean,
    val enabledBackings: List<Any?>,
    val secret: SharedSecret,
    val dirPath: String,
    val gmsCoreDirPath: String,
    val includeStaticConfigPackages: List<Any?>,
    val excludeStaticConfigPackages: List<Any?>,
    val hasStorageInfoFromGms: Boolean,
    val allowEmptySnapshotToken: Boolean,
    val enableCommitV2Api: Boolean,
    val clientFlags: ClientFlags,
) {

    // clientFlags is left out of the hash.
    override fun hashCode(): Int = Objects.hash(
        shouldUseSharedStorage,
        enabledBackings,
        secret,
        dirPath,
        gmsCoreDirPath,
        includeStaticConfigPackages,
        excludeStaticConfigPackages,
        hasStorageInfoFromGms,
        allowEmptySnapshotToken,
        enableCommitV2Api,
    )
}

/*
 * Marker type: a ChangeListener that declares no further methods.
 */
package unnamed;

public interface DownloadStateListener extends ChangeListener {}

package unnamed

/** Keeps the uploaded marker of a user, as UploadMarkerStore does. */
interface MarkerStore

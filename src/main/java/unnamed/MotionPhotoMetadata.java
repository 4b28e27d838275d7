/*
 * Immutable value holding the start positions and sizes of a motion photo's still image and video
 * parts, plus the photo's presentation timestamp. It provides value-based equality, a matching
 * hash and a readable dump of all five fields.
 */
package unnamed;

public final class MotionPhotoMetadata implements MetadataEntry {
    public final long photoPresentationTimestampUs;
    public final long photoSize;
    public final long photoStartPosition;
    public final long videoSize;
    public final long videoStartPosition;

    public MotionPhotoMetadata(long j, long j2, long j3, long j4, long j5) {
        this.photoStartPosition = j;
        this.photoSize = j2;
        this.photoPresentationTimestampUs = j3;
        this.videoStartPosition = j4;
        this.videoSize = j5;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing getClass() means only exact MotionPhotoMetadata instances can be equal.
        if (obj == null || MotionPhotoMetadata.class != obj.getClass()) {
            return false;
        }
        MotionPhotoMetadata motionPhotoMetadata = (MotionPhotoMetadata) obj;
        return this.photoStartPosition == motionPhotoMetadata.photoStartPosition && this.photoSize == motionPhotoMetadata.photoSize && this.photoPresentationTimestampUs == motionPhotoMetadata.photoPresentationTimestampUs && this.videoStartPosition == motionPhotoMetadata.videoStartPosition && this.videoSize == motionPhotoMetadata.videoSize;
    }

    @Override
    public final int hashCode() {
        // Chains DebugLog.mixHash through the first four fields, seeded with 527 and 31, then adds
        // Long.hashCode of videoSize. These are the same five fields equals compares, so equal
        // objects hash alike.
        return Long.hashCode(this.videoSize) + DebugLog.mixHash(this.videoStartPosition, DebugLog.mixHash(this.photoPresentationTimestampUs, DebugLog.mixHash(this.photoSize, DebugLog.mixHash(this.photoStartPosition, 527, 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        long j = this.photoStartPosition;
        long j2 = this.photoSize;
        long j3 = this.photoPresentationTimestampUs;
        long j4 = this.videoStartPosition;
        long j5 = this.videoSize;
        StringBuilder sb = new StringBuilder("Motion photo metadata: photoStartPosition=");
        sb.append(j);
        sb.append(", photoSize=");
        sb.append(j2);
        sb.append(", photoPresentationTimestampUs=");
        sb.append(j3);
        sb.append(", videoStartPosition=");
        sb.append(j4);
        sb.append(", videoSize=");
        sb.append(j5);
        return sb.toString();
    }
}

package unnamed

import android.support.v4.media.session.MediaSessionCompat

/** The media session the summary audio is published on (androidx.media's MediaSessionCompat). */
typealias AudioMediaSession = MediaSessionCompat

package unnamed

import android.app.Application

/** The application that the push SDK works with. */
class PushSdkBridge(@JvmField val application: Application)

package unnamed

import com.squareup.moshi.Moshi

/** The one Moshi the Clarity WebView bridge writes its JSON with. */
val moshi: Moshi = Moshi.Builder().build()

// Stand-in for Microsoft Clarity's MaskingMode (the Clarity Android SDK), which no registry here
// serves: how much of a recorded screen is masked.
package com.microsoft.clarity.models

enum class MaskingMode {
    Strict,
    Relaxed,
}

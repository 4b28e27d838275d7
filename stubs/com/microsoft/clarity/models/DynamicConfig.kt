// Stand-in for Microsoft Clarity's DynamicConfig (the Clarity Android SDK), which no registry here
// serves: the masking settings that the project's WebView bridge hands to a page's script.
package com.microsoft.clarity.models

class DynamicConfig(
    val maskingMode: MaskingMode,
    val webMaskSelectors: Set<String>,
    val webUnmaskSelectors: Set<String>,
)

// Stand-in for Microsoft Clarity's ClarityConfig (the Clarity Android SDK), which no registry here
// serves. The project's Clarity WebView bridge only holds it; the project id is what a config
// names.
package com.microsoft.clarity

class ClarityConfig(val projectId: String)

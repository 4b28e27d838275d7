/*
 * Holds configuration as a plain string-to-string map, kept through code shrinking.
 */
package project.entity.system

import androidx.annotation.Keep

@Keep
class Config(val values: Map<String, String>)

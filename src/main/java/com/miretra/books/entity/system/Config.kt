/*
 * Wraps a string-to-string map of configuration values, kept from code shrinking by @Keep.
 */
package com.miretra.books.entity.system

import androidx.annotation.Keep

@Keep
class Config(val values: Map<String, String>)

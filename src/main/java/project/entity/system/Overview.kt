/*
 * An empty class with no fields, kept from code shrinking.
 */
package project.entity.system

import androidx.annotation.Keep

@Keep
class Overview

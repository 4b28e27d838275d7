/*
 * Declares an empty class with no constructor parameters, fields or members.
 */
package com.miretra.books.entity.system

import androidx.annotation.Keep

@Keep
class Overview

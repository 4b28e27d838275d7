/*
 * Declares Profile as an empty class marked @Keep, holding no data.
 */
package com.miretra.books.entity.system

import androidx.annotation.Keep

@Keep
class Profile

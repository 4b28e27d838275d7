/*
 * In-progress offline state that takes the supplied progress and uses OfflineData.PENDING as its
 * data.
 */
package com.miretra.books.entity.system

import androidx.annotation.Keep
import unnamed.OfflineData

@Keep
class Downloading(bookId: String, progress: Int) : OfflineState(bookId, OfflineData.PENDING, progress)

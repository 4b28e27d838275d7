package project.entity.book

import androidx.annotation.Keep
import unnamed.lv3
import unnamed.z07

@lv3
@Keep
data class HighlightsWithBook(
    @z07("highlights") val highlights: List<Highlight>,
    @z07("book") val book: Book
)

package project.entity.book

import androidx.annotation.Keep
import com.google.firebase.firestore.IgnoreExtraProperties as lv3
import com.google.firebase.firestore.PropertyName as z07

@lv3
@Keep
data class HighlightsWithBook(
    @z07("highlights") val highlights: List<Highlight>,
    @z07("book") val book: Book
)

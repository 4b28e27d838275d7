package project.entity.book

import androidx.annotation.Keep
import com.google.firebase.firestore.IgnoreExtraProperties as lv3
import com.google.firebase.firestore.PropertyName

@lv3
@Keep
data class HighlightsWithBook(
    @PropertyName("highlights") val highlights: List<Highlight>,
    @PropertyName("book") val book: Book
)

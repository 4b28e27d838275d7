package project.entity.book.summary

import androidx.annotation.Keep
import com.google.firebase.firestore.IgnoreExtraProperties as dq0
import com.google.firebase.firestore.PropertyName

@Keep
@dq0
data class Answer(
    @PropertyName("id") val id: String = "",
    @PropertyName("text") val text: String = ""
)

package project.entity.book.summary

import androidx.annotation.Keep
import com.google.firebase.firestore.IgnoreExtraProperties as dq0
import com.google.firebase.firestore.PropertyName as ug1

@Keep
@dq0
data class Answer(
    @ug1("id") val id: String = "",
    @ug1("text") val text: String = ""
)

package project.entity.book

import androidx.annotation.Keep
import com.google.firebase.firestore.IgnoreExtraProperties as dq0
import com.google.firebase.firestore.PropertyName

@Keep
@dq0
data class Quiz(
    @PropertyName("id") val id: String = "",
    @PropertyName("selectedAnswerId") val selectedAnswerId: String = "",
    @PropertyName("isSelectedByUser") val isSelectedByUser: Boolean = false,
)

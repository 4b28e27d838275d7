package project.entity.book

import androidx.annotation.Keep
import com.google.firebase.firestore.IgnoreExtraProperties as dq0
import com.google.firebase.firestore.PropertyName as ug1

@Keep
@dq0
data class Quiz(
    @ug1("id") val id: String = "",
    @ug1("selectedAnswerId") val selectedAnswerId: String = "",
    @ug1("isSelectedByUser") val isSelectedByUser: Boolean = false,
)

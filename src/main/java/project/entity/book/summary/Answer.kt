package project.entity.book.summary

import androidx.annotation.Keep
import unnamed.dq0
import unnamed.ug1

@Keep
@dq0
data class Answer(
    @ug1("id") val id: String = "",
    @ug1("text") val text: String = ""
)

package project.entity.book

import androidx.annotation.Keep

import com.google.firebase.firestore.IgnoreExtraProperties as DataModel

@Keep
@DataModel
enum class Source {
    USER,

    DESIRES,

    DEEPLINK,

    WANT_TO_READ
}

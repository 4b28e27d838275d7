package project.entity.book

import androidx.annotation.Keep

import unnamed.DataModel

@Keep
@DataModel
enum class Source {
    USER,

    DESIRES,

    DEEPLINK,

    WANT_TO_READ
}

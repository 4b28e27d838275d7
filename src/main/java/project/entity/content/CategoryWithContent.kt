package project.entity.content

import androidx.annotation.Keep

import project.entity.book.Content

import com.google.firebase.firestore.IgnoreExtraProperties as qb2

@qb2
@Keep
data class CategoryWithContent(val category: Category, val content: List<Content>)

/*
 * Pairs a Category with its list of Content; Firestore ignores stored properties that the class
 * does not declare.
 */
package project.entity.content

import androidx.annotation.Keep

import project.entity.book.Content

import com.google.firebase.firestore.IgnoreExtraProperties

@IgnoreExtraProperties
@Keep
data class CategoryWithContent(val category: Category, val content: List<Content>)

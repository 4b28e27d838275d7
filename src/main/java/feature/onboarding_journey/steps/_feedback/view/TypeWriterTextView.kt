package feature.onboarding_journey.steps._feedback.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Declares no members of its own; all behaviour comes from AppCompatTextView.
 */
class TypeWriterTextView(context: Context, attrs: AttributeSet?): AppCompatTextView(context, attrs)

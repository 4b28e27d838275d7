package feature.onboarding_journey.steps._feedback.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView as TextViewBase

/**
 * Declares no members of its own; all behaviour comes from TextViewBase.
 */
class TypeWriterTextView(context: Context, attrs: AttributeSet?): TextViewBase(context, attrs)

package unnamed

import android.content.Context
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

fun ViewGroup.inflateLayout(layoutId: Int, root: ViewGroup?, attachToRoot: Boolean): View =
    LayoutInflater.from(context).inflate(layoutId, root, attachToRoot)

/** The context's configuration, made dark (true) or light (false) when asked, else as it is (null). */
fun SharedHelpers.createNightModeConfiguration(context: Context, night: Boolean?): Configuration =
    Configuration(context.resources.configuration).apply {
        if (night != null) {
            val mode = if (night) Configuration.UI_MODE_NIGHT_YES else Configuration.UI_MODE_NIGHT_NO
            uiMode = mode or (uiMode and Configuration.UI_MODE_NIGHT_MASK.inv())
        }
    }

/** Hands the view its system bars' insets each time they are applied. */
fun View.doOnApplyWindowInsets(block: (View, androidx.core.graphics.Insets) -> Unit) =
    androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        block(view, insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars()))
        insets
    }

/** The infographics resend screen is done: it leaves. */
object BookResultFieldNames

/** A user's email: the signed-in account's (the app's user record holds none). */
object UserMapper : (project.entity.user.User) -> String {
    val INSTANCE: UserMapper get() = this

    override fun invoke(user: project.entity.user.User): String =
        com.google.firebase.auth.FirebaseAuth.getInstance().currentUser?.email.orEmpty()
}

package unnamed

import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.miretra.books.R
import project.widget.SecNavigationView

class LoginEmailFragment : BaseFragment2(R.layout.screen_login_email, 6) {
    /**
     * Created without locking, so the first read must come from a single thread.
     */
    private val viewModel: LoginEmailViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelInitializer(this, ViewModelStoreOwnerFactory(this, 8), 22)
    )
    private val navigationView: SecNavigationView by bindView(R.id.navigation_login_email, this)
    private val scrollView: View by bindView(R.id.sv_login_email, this)
    private val emailLayout: View by bindView(R.id.til_email, this)
    val emailEditText: EditText by bindView(R.id.et_email, this)
    private val passwordLayout: View by bindView(R.id.til_password, this)
    private val passwordEditText: EditText by bindView(R.id.et_password, this)
    private val loginButton: View by bindView(R.id.btn_login, this)
    private val restoreButton: View by bindView(R.id.btn_restore, this)
    private val loadingWrapper: View by bindView(R.id.wrapper_loading, this)
    val pendingItems = ArrayList<Any?>()

    override fun getPresenter(): LoginEmailViewModel {
        return viewModel
    }

    override fun getStartView(): View? = null

    override fun getEndView(): View? = scrollView

    /**
     * Index 0 handles state and index 1 handles one-off events.
     */
    override fun onViewReady() {
        observe(getPresenter().state, LoginEmailObserver(this, 0))
        observe(getPresenter().events, LoginEmailObserver(this, 1))
    }

    override fun onViewPrepared() {
        val presenter: BaseViewModel = getPresenter()
        // Every call emits NavigateBack to the presenter's navigation stream.
        presenter.emit(presenter.navigation, NavigateBack)
    }

    override fun configureSystemBars() {
        // The pair below gets a transition with false, and the following pair gets one with true.
        val x = SlideTransition(0, false)
        f0(x)
        g0(x)

        val x1 = SlideTransition(0, true)
        e0(x1)
        d0(x1)
    }

    override fun S(view: View, savedInstanceState: Bundle?) {
        // The base setup runs before the listeners are attached.
        super.S(view, savedInstanceState)
        // The index passed to each listener selects its action: 0 back, 1 navigation button, 2
        // login, 3 restore.
        navigationView.setOnBtnBackClickListener(LoginEmailClickListener(this, 0))
        navigationView.setOnBtnClickListener(LoginEmailClickListener(this, 1))
        // The email field takes focus as soon as the view is created.
        emailEditText.requestFocus()
        emailEditText.requestFocusAndUpdateInsets(false)
        loginButton.setOnClickListener(LoginEmailClickListener(this, 2))
        restoreButton.setOnClickListener(LoginEmailClickListener(this, 3))
    }
}

/*
 * Sign-in section with Google, Apple, email and SSO buttons. The constructor inflates the layout,
 * gives itself full-size margin params and sets up one lazy delegate per button. Each setter
 * stores its callback and then attaches an AuthClickListener built with this section to the
 * matching button. A button therefore gets no listener from this class until its setter runs.
 * Getters return the last stored callback, null until set.
 */
package feature.activity.personal.section;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.miretra.books.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unnamed.AuthButtonInitializer;
import unnamed.AuthClickListener;
import unnamed.LazyFactory;

public final class Auth extends FrameLayout {
    public Function0 onGoogleClick;
    public Function0 onAppleClick;
    public Function0 onEmailClick;
    public Function0 onSsoClick;
    public final kotlin.Lazy btnGoogle$delegate;
    public final kotlin.Lazy btnApple$delegate;
    public final kotlin.Lazy btnEmail$delegate;
    public final kotlin.Lazy btnSso$delegate;

    public Auth(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(this.getContext(), R.layout.layout_section_auth, this);
        // These params are used when the view is added in code without its own; params supplied by
        // a parent replace them.
        this.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Each button is produced lazily on its first getter call, which comes after the inflate
        // above; the setters are what trigger those calls.
        this.btnGoogle$delegate = LazyFactory.lazy(new AuthButtonInitializer(this, (byte) 0));
        this.btnApple$delegate = LazyFactory.lazy(new AuthButtonInitializer(this, (byte) 1));
        this.btnEmail$delegate = LazyFactory.lazy(new AuthButtonInitializer(this, (byte) 2));
        this.btnSso$delegate = LazyFactory.lazy(new AuthButtonInitializer(this, (byte) 3));
    }

    public Auth(Context context) {
        this(context, null);
    }

    private final View getBtnGoogle() {
        return (View) this.btnGoogle$delegate.getValue();
    }

    private final View getBtnApple() {
        return (View) this.btnApple$delegate.getValue();
    }

    private final View getBtnEmail() {
        return (View) this.btnEmail$delegate.getValue();
    }

    private final View getBtnSso() {
        return (View) this.btnSso$delegate.getValue();
    }

    public final Function0<Unit> getOnGoogleClick() {
        return this.onGoogleClick;
    }

    public final void setOnGoogleClick(Function0<Unit> onGoogleClick) {
        this.onGoogleClick = onGoogleClick;
        // Each call attaches a new listener, replacing any earlier one on the button.
        this.getBtnGoogle().setOnClickListener(new AuthClickListener(this, (byte) 3));
    }

    public final Function0<Unit> getOnAppleClick() {
        return this.onAppleClick;
    }

    public final void setOnAppleClick(Function0<Unit> onAppleClick) {
        this.onAppleClick = onAppleClick;
        this.getBtnApple().setOnClickListener(new AuthClickListener(this, (byte) 0));
    }

    public final Function0<Unit> getOnEmailClick() {
        return this.onEmailClick;
    }

    public final void setOnEmailClick(Function0<Unit> onEmailClick) {
        this.onEmailClick = onEmailClick;
        this.getBtnEmail().setOnClickListener(new AuthClickListener(this, (byte) 1));
    }

    public final Function0<Unit> getOnSsoClick() {
        return this.onSsoClick;
    }

    public final void setOnSsoClick(Function0<Unit> onSsoClick) {
        this.onSsoClick = onSsoClick;
        this.getBtnSso().setOnClickListener(new AuthClickListener(this, (byte) 2));
    }
}

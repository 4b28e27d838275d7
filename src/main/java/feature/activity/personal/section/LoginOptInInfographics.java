/*
 * A login prompt section with Google and email buttons. The constructor inflates the layout with
 * full-width, wrap-height params and sets up one lazy delegate per button. Each setter stores its
 * callback and then attaches an InfographicsClickListener built with this section. A button
 * therefore gets no listener from this class before its setter runs, and the getters return null
 * until then.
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

import unnamed.InfographicsButtonInitializer;
import unnamed.InfographicsClickListener;
import unnamed.LazyFactory;

public final class LoginOptInInfographics extends FrameLayout {
    public Function0 onGoogleClick;
    public Function0 onEmailClick;
    public final kotlin.Lazy btnGoogle$delegate;
    public final kotlin.Lazy btnEmail$delegate;

    public LoginOptInInfographics(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.layout_section_login_opt_in_infographics, this);
        // These params are used when the view is added in code without its own; params from a
        // parent replace them.
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.btnGoogle$delegate = LazyFactory.lazy(new InfographicsButtonInitializer(this, (byte) 0));
        this.btnEmail$delegate = LazyFactory.lazy(new InfographicsButtonInitializer(this, (byte) 1));
    }

    public LoginOptInInfographics(Context context) {
        this(context, null);
    }

    private final View getBtnGoogle() {
        return (View) this.btnGoogle$delegate.getValue();
    }

    private final View getBtnEmail() {
        return (View) this.btnEmail$delegate.getValue();
    }

    public final Function0<Unit> getOnGoogleClick() {
        return this.onGoogleClick;
    }

    public final void setOnGoogleClick(Function0<Unit> onGoogleClick) {
        this.onGoogleClick = onGoogleClick;
        // Each call attaches a new listener, replacing any earlier one on the button.
        this.getBtnGoogle().setOnClickListener(new InfographicsClickListener(this, (byte) 0));
    }

    public final Function0<Unit> getOnEmailClick() {
        return this.onEmailClick;
    }

    public final void setOnEmailClick(Function0<Unit> onEmailClick) {
        this.onEmailClick = onEmailClick;
        this.getBtnEmail().setOnClickListener(new InfographicsClickListener(this, (byte) 1));
    }
}

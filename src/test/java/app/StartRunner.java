package app;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

import backend.BackendServer;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as Android would, for the README's start command (not a test: surefire runs it
 * only when named with -Dtest=StartRunner). Robolectric creates the application named in the
 * manifest; AppActivity is launched with the launcher intent, or with -Dstart.uri=URI as an
 * ACTION_VIEW deep link (-Dstart.action=ACTION overrides the action). The main looper runs until
 * idle, then the screen's view tree is printed with its texts and drawn to -Dstart.png
 * (target/start.png by default). The backend's stand-in (stubs/backend) runs for it on this machine,
 * on -Dbackend.port or a free port, and the app's client points at it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRunner {
    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        BackendServer backend = new BackendServer(Integer.getInteger("backend.port", 0)).start();
        System.setProperty("backend.url", backend.getBaseUrl());
        System.out.println("start: the backend's stand-in at " + backend.getBaseUrl());
        Intent intent = launchIntent();
        System.out.println("start: " + intent);
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        AppActivity activity = controller.get();
        View root = activity.getWindow().getDecorView();
        System.out.println("start: screen of " + activity.getClass().getName());
        print(root, 0);
        writePng(root, new File(System.getProperty("start.png", "target/start.png")));
    }

    static Intent launchIntent() {
        String uri = System.getProperty("start.uri", "");
        String action = System.getProperty("start.action", "");
        Intent intent;
        if (uri.isEmpty()) {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        } else {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        }
        if (!action.isEmpty()) {
            intent.setAction(action);
        }
        intent.setComponent(new ComponentName(RuntimeEnvironment.getApplication(), AppActivity.class));
        return intent;
    }

    /** One line a view: its class, id name, visibility and size, and its text where it shows one. */
    static void print(View view, int depth) {
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < depth; i++) {
            line.append("  ");
        }
        line.append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException e) {
                line.append(" #").append(view.getId());
            }
        }
        if (view.getVisibility() != View.VISIBLE) {
            line.append(view.getVisibility() == View.GONE ? " [gone]" : " [invisible]");
        }
        line.append(" ").append(view.getWidth()).append("x").append(view.getHeight());
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append("\"");
        }
        if (view.getContentDescription() != null) {
            line.append(" (").append(view.getContentDescription()).append(")");
        }
        System.out.println(line);
        if (view instanceof RootForTest) {
            printSemantics(((RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), depth + 1);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), depth + 1);
            }
        }
    }

    /** A Compose screen's semantics: one line a node that shows text or describes itself. */
    static void printSemantics(SemanticsNode node, int depth) {
        Object text = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        Object description = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getContentDescription(), () -> null);
        if (text != null || description != null) {
            StringBuilder line = new StringBuilder();
            for (int i = 0; i < depth; i++) {
                line.append("  ");
            }
            line.append("compose");
            if (text != null) {
                line.append(" \"").append(String.join(" ", ((java.util.List<?>) text).stream().map(String::valueOf).toArray(String[]::new))).append("\"");
            }
            if (description != null) {
                line.append(" (").append(description).append(")");
            }
            System.out.println(line);
        }
        for (SemanticsNode child : node.getChildren()) {
            printSemantics(child, depth + 1);
        }
    }

    static void writePng(View root, File file) {
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            System.out.println("start: no PNG, the screen has no size");
            return;
        }
        try {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File parent = file.getAbsoluteFile().getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("start: PNG written to " + file.getAbsolutePath());
        } catch (Throwable e) {
            System.out.println("start: no PNG, native graphics did not run: " + e);
        }
    }
}

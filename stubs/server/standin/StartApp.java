// The app's start on its host: Robolectric runs MainApplication and the manifest's launcher
// activity with the backend stand-in running, then follows the screens the app opens (splash, the
// tutorial on a first run, main), printing what each shows. Where a screen waits for the user, the
// run acts as one and says so ("[user] ..."). Run it with
//     mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
// (not named *Test, so the normal test run skips it).
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.valvaria.mgen.R;
import com.valvaria.mgen.ui.tutorial.TutorialActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.core.data.LanguageDialog;
import standin.backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    private static final int MAX_SCREENS = 10;

    @After
    public void tearDown() {
        AppReset.reset();
    }

    @Test
    public void start() throws Exception {
        Backend.start();
        Context context = RuntimeEnvironment.getApplication();
        System.out.println("== " + context.getClass().getSimpleName() + " started; backend stand-in at "
                + context.getString(R.string.app_name) + " API http://127.0.0.1:18080/api/");
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        System.out.println("== launcher: " + intent.getComponent().getClassName());
        Dialog lastDialog = null;
        for (int i = 0; i < MAX_SCREENS && intent != null; i++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            idle(Duration.ofSeconds(1));
            System.out.println();
            System.out.println("== Screen: " + type.getSimpleName());
            print(controller.get().getWindow().getDecorView(), "   ");
            lastDialog = printDialog(lastDialog);
            if (controller.get() instanceof TutorialActivity) {
                actOnTutorial((ActivityController<TutorialActivity>) controller);
            }
            idle(Duration.ofSeconds(3));
            lastDialog = printDialog(lastDialog);
            Intent next = shadowOf(controller.get()).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                System.out.println("== " + type.getSimpleName() + " stays open: it opens no other screen.");
                break;
            }
            System.out.println("-> opens " + next.getComponent().getShortClassName());
            intent = next;
        }
    }

    /** The tutorial waits for the user: answer the language dialog, page through, tap start. */
    private void actOnTutorial(ActivityController<TutorialActivity> controller) {
        LanguageDialog language = (LanguageDialog) controller.get().getSupportFragmentManager()
                .findFragmentByTag("tag_language_dialog");
        if (language != null) {
            System.out.println("   [user] keeps the language shown and taps \"" + text(language.findView(R.id.btnConfirm)) + "\"");
            language.findView(R.id.btnConfirm).performClick();
            idle(Duration.ZERO);
        }
        TutorialActivity tutorial = controller.get();
        ViewPager pager = (ViewPager) tutorial.findCachedView(R.id.viewTutorial);
        int pages = pager.getAdapter().getCount();
        for (int page = 0; page < pages; page++) {
            if (page > 0) {
                System.out.println("   [user] swipes to the next page");
                pager.setCurrentItem(page, false);
                idle(Duration.ZERO);
            }
            System.out.println("   page " + (page + 1) + "/" + pages + ":");
            print(currentPage(pager), "      ");
        }
        Button start = (Button) tutorial.findCachedView(R.id.btnStart);
        System.out.println("   [user] taps \"" + start.getText() + "\"");
        start.performClick();
    }

    private static View currentPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (pager.getWidth() > 0 && child.getLeft() - pager.getScrollX() == 0) {
                return child;
            }
        }
        return pager;
    }

    private static Dialog printDialog(Dialog last) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog != last && dialog.isShowing()) {
            System.out.println("   dialog:");
            print(dialog.getWindow().getDecorView(), "      ");
            return dialog;
        }
        return last;
    }

    /** Prints the text of every shown TextView and Button under the view, in layout order. */
    private static void print(View root, String indent) {
        List<String> lines = new ArrayList<>();
        collect(root, lines);
        for (String line : lines) {
            System.out.println(indent + line);
        }
    }

    private static void collect(View view, List<String> lines) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof ViewPager && view != null) {
            ViewPager pager = (ViewPager) view;
            lines.add("(pager, page " + (pager.getCurrentItem() + 1) + " of " + pager.getAdapter().getCount() + ")");
            collect(currentPage(pager) == pager ? new View(pager.getContext()) : currentPage(pager), lines);
            return;
        }
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().trim();
            if (!text.isEmpty()) {
                lines.add(view instanceof Button ? "[" + text + "]" : "\"" + text + "\"");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), lines);
            }
        }
    }

    private static String text(View view) {
        return view instanceof TextView ? ((TextView) view).getText().toString() : "";
    }

    private static void idle(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }
}

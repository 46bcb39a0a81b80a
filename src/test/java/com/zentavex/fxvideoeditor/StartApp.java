package com.zentavex.fxvideoeditor;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zentavex.fxvideoeditor.api.LocalEffectsApi;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

/**
 * Starts the app under Robolectric (no device): launches IntroActivity, runs the main looper until
 * MainActivity shows its first screen, prints each screen's visible text and writes a PNG of each
 * screen to target/screens/. Not a test: run it with
 * {@code mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false} or through main().
 */
@RunWith(StartApp.Runner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * Runs the class through JUnit without Maven. Failure traces go to stderr, and the exit status
     * is 0 only when start() succeeded.
     */
    public static void main(String[] args) {
        Result result = new JUnitCore().run(StartApp.class);
        for (Failure failure : result.getFailures()) System.err.println(failure.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Runs {@link #start()} in Robolectric's sandbox; the class holds no JUnit tests. */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        /**
         * Runs start() as the only method. With an empty list, JUnit would reject the class for
         * having no runnable methods.
         */
        @Override
        protected List<FrameworkMethod> computeTestMethods() {
            return startMethod(getTestClass().getJavaClass());
        }

        @Override
        protected HelperTestRunner getHelperTestRunner(Class<?> bootstrappedTestClass) throws InitializationError {
            // Inside the sandbox the class is loaded again: run start() there too.
            return new HelperTestRunner(bootstrappedTestClass) {
                @Override
                protected List<FrameworkMethod> computeTestMethods() {
                    return startMethod(getTestClass().getJavaClass());
                }
            };
        }

        /**
         * getMethod finds only public methods. Renaming start() or making it non-public fails with
         * IllegalStateException when the runner is built.
         */
        private static List<FrameworkMethod> startMethod(Class<?> type) {
            try {
                return Collections.singletonList(new FrameworkMethod(type.getMethod("start")));
            } catch (NoSuchMethodException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * The path is relative to the working directory, which under Maven is the module folder.
     */
    private final File dir = new File("target/screens");
    /**
     * This counter prefixes each file name, so the files sort in the order the screens were shown.
     */
    private int shot;

    public void start() throws Exception {
        // The result is ignored because an existing folder is fine.
        dir.mkdirs();
        // The effects stand-in server, so the main screen lists its categories.
        LocalEffectsApi.use();
        Activity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        show("splash (IntroActivity)", intro.getWindow().getDecorView(), null);
        // Pro status, then the start ad (it waits for its load timer's tick), then MainActivity.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(intro).getNextStartedActivity();
        // Fails here rather than building MainActivity from a null intent.
        if (next == null) throw new IllegalStateException("IntroActivity opened nothing");

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        RecyclerView cats = main.findViewById(R.id.recycler_view);
        // Category rows arrive from a network reply off the main thread. This allows up to 100
        // rounds of 50 ms (5 s of real time), draining the looper each round, until at least two
        // rows are bound.
        for (int i = 0; i < 100 && cats.getChildCount() < 2; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        show("main screen (MainActivity, " + main.getResources().getResourceEntryName(
                main.navController.getCurrentDestination().getId()) + ")", main.getWindow().getDecorView(), null);
        // The latest dialog counts as the tutorial sheet only while it is still showing.
        Dialog sheet = ShadowDialog.getLatestDialog();
        if (sheet != null && sheet.isShowing()) {
            show("tutorial sheet (TutFragment)", main.getWindow().getDecorView(), sheet.getWindow().getDecorView());
        }
    }

    /** Prints the screen's text and writes its PNG; a dialog is drawn over the dimmed activity. */
    private void show(String name, View root, View dialog) throws IOException {
        System.out.println("=== Screen: " + name);
        printText(dialog != null ? dialog : root);
        // Math.max(1, ...) keeps createBitmap from throwing on a view that was never laid out and
        // has size 0.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialog != null) {
            // 0x99 alpha is 153/255, about 60% black. The dialog is then drawn against the bottom
            // edge.
            canvas.drawColor(0x99000000);
            canvas.translate(0, root.getHeight() - dialog.getHeight());
            dialog.draw(canvas);
        }
        // Runs of non-letters become one dash and a trailing dash is dropped. For example, the
        // second screen "main screen (MainActivity, mainFragment)" becomes
        // 02-main-screen-MainActivity-mainFragment.png.
        File file = new File(dir, String.format("%02d-%s.png", ++shot, name.replaceAll("[^A-Za-z]+", "-").replaceAll("-+$", "")));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("    screenshot: " + file.getPath() + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }

    private static void printText(View view) {
        // Only what is on screen: hidden views and off-screen pager pages are skipped.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("    " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printText(group.getChildAt(i));
        }
    }
}

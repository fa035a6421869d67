/*
 * Walks the app from a launcher intent through the agreement dialog, an optional start ad and
 * optional interest pages to the main screen, then visits three bottom tabs and saves a PNG of
 * each screen. The splash branches are chosen by view visibility, so the walk passes whether or
 * not the ad or the interest pages appear. hasText and firstItem search view trees recursively.
 * screen lays out and draws a view into a 720-pixel-wide bitmap, naming the file after the shot
 * counter.
 */
package start;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.drabetro.client.ui.main.MainActivity;
import com.drabetro.client.ui.start.SplashActivity;
import com.pdmi.studio.newmedia.people.video.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import testing.AppTestSupport;

/**
 * Starts the app the way its launcher does and walks a new user's way to the main tabs, printing
 * each screen and writing a screenshot of it to target/screens/. Run alone: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    /**
     * Goes up by one for each screenshot and numbers both the printed line and the file name, so
     * the files sort in visit order.
     */
    private int shot;

    @Test
    public void launcherToMainTabs() throws Exception {
        // Started outside the try, so the finally block only stops a server that actually started.
        BackendServer server = AppTestSupport.startBackend();
        try {
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
            // The dialog appears asynchronously after setup, so the test waits until a latest
            // dialog exists.
            AppTestSupport.waitUntil("the agreement dialog", () -> ShadowDialog.getLatestDialog() != null);
            Dialog agreement = ShadowDialog.getLatestDialog();
            screen("agreement", agreement.getWindow().getDecorView());
            agreement.findViewById(R.id.tvAgree).performClick();

            // Three outcomes end the wait: the splash has finished, the ad's skip control is
            // shown, or the interest pages are shown.
            AppTestSupport.waitUntil("the start ad or the next screen", () -> splash.isFinishing()
                    || splash.findViewById(R.id.llSkip).getVisibility() == View.VISIBLE
                    || splash.findViewById(R.id.rlInterest).getVisibility() == View.VISIBLE);
            if (splash.findViewById(R.id.llSkip).getVisibility() == View.VISIBLE) {
                screen("start ad", splash.getWindow().getDecorView());
                // Advances the paused main looper by 10 s, so delayed steps posted while the ad
                // shows can run.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
                AppTestSupport.waitUntil("the interest pages or the main screen", () -> splash.isFinishing()
                        || splash.findViewById(R.id.rlInterest).getVisibility() == View.VISIBLE);
            }
            // Checked again because the ad may lead straight to the main screen.
            if (!splash.isFinishing() && splash.findViewById(R.id.rlInterest).getVisibility() == View.VISIBLE) {
                // Both pages use the same views, flInterest and tvNextStep, so each pass picks one
                // item and presses next.
                for (String page : new String[] {"interests", "introduces"}) {
                    AppTestSupport.settle();
                    screen(page, splash.getWindow().getDecorView());
                    // a user picks one and goes on; the button stays disabled until then
                    firstItem(splash.findViewById(R.id.flInterest)).performClick();
                    AppTestSupport.waitUntil("the next button", () -> splash.findViewById(R.id.tvNextStep).isEnabled());
                    splash.findViewById(R.id.tvNextStep).performClick();
                }
                AppTestSupport.settle();
            }
            assertTrue("the splash screen goes on to the main screen", splash.isFinishing());
            Intent next = shadowOf(splash).getNextStartedActivity();
            assertNotNull(next);
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            AppTestSupport.settle();
            screen("main: home", main.getWindow().getDecorView());
            // the home tab shows the channels the stand-in serves
            assertTrue(hasText(main.findViewById(R.id.container), "要闻"));
            assertTrue(hasText(main.findViewById(R.id.container), "视频"));

            ViewGroup tabs = main.findViewById(R.id.bottomNavigationView);
            String[] names = {"home", "blog hub", "publish", "live", "mine"};
            // Visits tabs 1, 3 and 4. Tab 0 is already on screen and tab 2 is not visited, so
            // names[tab] picks their labels.
            for (int tab : new int[] {1, 3, 4}) {
                tabs.getChildAt(tab).performClick();
                AppTestSupport.settle();
                screen("main: " + names[tab], main.getWindow().getDecorView());
            }
        } finally {
            server.stop();
        }
    }

    private static boolean hasText(View view, String text) {
        // contentEquals compares against any CharSequence, so styled text still matches.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The first item of the list shown in the container. */
    private static View firstItem(View container) {
        // Returns the first child view, which is adapter position 0 only while the list is not
        // scrolled.
        if (container instanceof RecyclerView && ((RecyclerView) container).getChildCount() > 0) {
            return ((RecyclerView) container).getChildAt(0);
        }
        if (container instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) container;
            // Children are walked from last to first, so when several shown branches hold a list,
            // the one drawn last, on top, wins.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                // A branch that is not shown is skipped as a whole.
                View found = group.getChildAt(i).isShown() ? firstItem(group.getChildAt(i)) : null;
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void screen(String name, View view) throws Exception {
        shot++;
        System.out.println("[start] screen " + shot + ": " + name);
        // Width is exactly 720 pixels and height is at most 1280, so short content gives a shorter
        // image.
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        // At least 1, because createBitmap throws on a zero height.
        int height = Math.max(view.getMeasuredHeight(), 1);
        view.layout(0, 0, 720, height);
        Bitmap bitmap = Bitmap.createBitmap(720, height, Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // Every run of characters other than lower-case letters becomes "-", so "main: home" as
        // shot 5 gives "05-main-home.png".
        try (FileOutputStream out = new FileOutputStream(new File(dir, String.format("%02d-%s.png", shot, name.replaceAll("[^a-z]+", "-"))))) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

/*
 * Follows the app's real start path under Robolectric, with native graphics on a fixed 360x640
 * xhdpi screen. Each next activity is built from the intent the previous one started, so the run
 * goes StartActivity, then AppIntroActivity, then MainActivity, as the app itself chooses. AppTest
 * supplies the server, the granted permissions and the waiting helpers.
 */
package com.belrotra.huisou;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrotra.huisou.activity.StartActivity;
import com.belrotra.huisou.intro.AppIntroActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start command (see README): with the backend stand-in running, launches StartActivity,
 * agrees to the privacy dialog, follows the app through the intro's countdown to MainActivity's
 * home tab, prints the texts the screen shows and writes target/home.png. Not part of the test run.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher extends AppTest {

    @Test
    public void start() throws IOException {
        System.out.println("[launcher] backend stand-in at " + server.url());
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().visible().get();
        // The privacy dialog is read as the latest dialog, so it must be the last one shown while
        // setup() ran StartActivity.
        Dialog privacy = ShadowDialog.getLatestDialog();
        System.out.println("[launcher] StartActivity shows: " + texts(privacy.getWindow().getDecorView()));
        privacy.findViewById(R.id.tv_privacy_yes).performClick();
        Intent next = waitForNext(start);
        System.out.println("[launcher] StartActivity opens " + next.getComponent().getShortClassName());
        AppIntroActivity intro = Robolectric.buildActivity(AppIntroActivity.class, next).setup().visible().get();
        TextView skip = intro.findViewById(R.id.tv_start);
        // The skip label only gets this prefix once the countdown is running, so its texts are
        // printed after the intro has started it.
        waitUntil(() -> skip.getText().toString().startsWith("跳过 "));
        System.out.println("[launcher] AppIntroActivity shows: " + texts(intro.getWindow().getDecorView()));
        // The guide page's countdown runs out (guide_page_show_time seconds) and opens MainActivity.
        next = waitForNext(intro);
        System.out.println("[launcher] AppIntroActivity opens " + next.getComponent().getShortClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
        RecyclerView list = main.findViewById(R.id.Rv_refresh);
        // A filled list only means the first answer arrived; settle() then lets any chained
        // requests finish before the screen is printed and drawn.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        settle();
        View screen = main.getWindow().getDecorView();
        System.out.println("[launcher] MainActivity home tab shows: " + texts(screen));
        // The decor view must already be laid out by visible(); createBitmap throws on a zero
        // width or height.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream fails if the target
        // directory does not exist.
        File png = new File("target/home.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[launcher] screenshot: " + png.getAbsolutePath());
    }
}

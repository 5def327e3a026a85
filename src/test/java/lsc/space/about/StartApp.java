/*
 * Boots the app end to end under Robolectric. NATIVE graphics mode makes drawing produce real
 * pixels, so the saved PNG shows the screen rather than a blank image. The test asserts nothing
 * and fails only if a step throws. The phone data is filled first, then permissions are granted,
 * then the activity is built, so every check during startup sees them.
 */
package lsc.space.about;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

import lsc.space.about.module.contacts.Phone;
import lsc.space.about.module.main.MainActivity;

import static lsc.space.about.module.contacts.Phone.time;

/**
 * The start (README): fills the phone stand-in, grants the app's permissions, launches the main
 * screen through Robolectric, prints its texts and saves target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Types follow the platform codes: SMS 1 received and 2 sent; calls 1 incoming, 2 outgoing
        // and 3 missed. One contact's messages use both "13800138000" and "+8613800138000".
        Phone.install()
                .contact(1, "张三", "13800138000")
                .contact(2, "李四", "139-0013-9000")
                .contact(3, "Alice", "5550100")
                .sms("13800138000", "晚上一起吃饭吧", time(1, 18, 30), 2)
                .sms("13800138000", "好的，晚上见", time(1, 18, 35), 1)
                .sms("+8613800138000", "到家了吗", time(1, 22, 5), 2)
                .sms("13800138000", "到家了，晚安", time(1, 22, 10), 1)
                .call("13800138000", 95, time(2, 9, 0), 2)
                .call("13800138000", 300, time(2, 20, 15), 1)
                .call("13800138000", 0, time(3, 12, 0), 3);
        Phone.grant(Phone.PERMISSIONS);

        // setup drives create, start, resume and visible, so the decor view is laid out and has a
        // size before the bitmap is made.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        printTexts(screen);

        // Bitmap.createBitmap throws on a zero width or height, so an unlaid-out screen would fail
        // the test here.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/main-screen.png");
    }

    private static void printTexts(View view) {
        // isShown skips texts inside hidden or gone parents; the recursion visits children depth
        // first in index order.
        if (view instanceof TextView && view.isShown()) System.out.println(((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}

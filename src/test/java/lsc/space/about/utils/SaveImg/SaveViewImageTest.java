/*
 * Checks that saving a result page writes one PNG to the public Pictures folder holding the whole
 * scrollable content, not just the visible part, and that a second save warns without writing.
 * Native graphics mode makes views measure and draw with real sizes.
 */
package lsc.space.about.utils.SaveImg;

import android.content.Intent;
import android.widget.ListView;
import android.widget.ScrollView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import lsc.space.about.R;
import lsc.space.about.module.call.ResultCallActivity;
import lsc.space.about.module.contacts.Phone;
import lsc.space.about.module.keyword.KeyWordActivity;

import static lsc.space.about.module.contacts.Phone.time;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveViewImageTest {
    /**
     * A single number form, used by every message and call below.
     */
    private static final String[] NUMBERS = {"13800138000"};

    /** The height, read from its PNG header, of the one picture saved since the given ones. */
    private static int newPictureHeight(File[] before) throws IOException {
        // The new picture is the set difference between the folder now and the files listed before
        // the save.
        Set<File> files = new HashSet<>(Arrays.asList(Phone.pictures()));
        files.removeAll(Arrays.asList(before));
        assertEquals(1, files.size());
        File file = files.iterator().next();
        assertTrue(file.getName().endsWith(".png"));
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            // A PNG opens with an 8-byte signature whose first four bytes are these, followed by
            // the IHDR chunk.
            assertEquals(0x89504E47, in.readInt());
            // Skips the other 4 signature bytes, the 4-byte chunk length, the 4-byte IHDR type and
            // the 4-byte width, leaving the height, which DataInputStream reads big-endian as PNG
            // stores it.
            in.skipBytes(16);
            return in.readInt();
        }
    }

    @Test
    public void theSaveButtonWritesTheWholeResultPageOnceThenWarns() throws IOException {
        Phone.install().call("13800138000", 95, time(2, 9, 0), 2).call("13800138000", 0, time(2, 10, 0), 3);
        Phone.grant(Phone.PERMISSIONS);
        ResultCallActivity activity = Robolectric.buildActivity(ResultCallActivity.class,
                new Intent().putExtra("PhoneNumber", NUMBERS)).setup().get();
        ScrollView page = (ScrollView) activity.findViewById(R.id.layout_result_call);
        File[] before = Phone.pictures();

        activity.findViewById(R.id.id_resultcall_saveimg).performClick();
        int height = newPictureHeight(before);
        // The image is as tall as the scroll view's child and taller than the scroll view itself,
        // so the off-screen content was drawn.
        assertEquals(page.getChildAt(0).getHeight(), height);
        assertTrue(height > page.getHeight());

        before = Phone.pictures();
        activity.findViewById(R.id.id_resultcall_saveimg).performClick();
        // The second click on the same page warns and adds no file.
        assertEquals("请勿重复重复储存", ShadowToast.getTextOfLatestToast());
        assertEquals(before.length, Phone.pictures().length);
    }

    @Test
    public void aKeywordListIsSavedWithEveryRow() throws IOException {
        Phone phone = Phone.install();
        // Twelve matching messages alternate type 1 and 2 (1 + i % 2), giving more rows than the
        // list can show at once.
        for (int i = 0; i < 12; i++) phone.sms("13800138000", "晚安" + i, time(1, 22, i), 1 + i % 2);
        Phone.grant(Phone.PERMISSIONS);
        KeyWordActivity activity = Robolectric.buildActivity(KeyWordActivity.class,
                new Intent().putExtra("Text", "晚安").putExtra("PhoneNumber", NUMBERS)).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.keyword_listview);
        File[] before = Phone.pictures();

        activity.findViewById(R.id.keyword_saveimg).performClick();
        assertTrue(newPictureHeight(before) > list.getHeight());
        // The last row is off screen, yet the picture is taller than the list, so every row was
        // drawn.
        assertTrue(list.getLastVisiblePosition() < list.getCount() - 1);
    }
}

/*
 * Opens the ad screen and checks that the loaded ad is the single view in the video container, a
 * TextView whose text contains 广告, and that the back image finishes the activity.
 */
package lsc.space.about.module.support;

import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import lsc.space.about.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GameVideoAdActivityTest {

    @Test
    public void showsTheLoadedAdInTheVideoContainerAndItsBackImageCloses() {
        GameVideoAdActivity activity = Robolectric.buildActivity(GameVideoAdActivity.class).setup().get();
        FrameLayout video = (FrameLayout) activity.findViewById(R.id.video);
        // Exactly one ad view has been added to the container.
        assertEquals(1, video.getChildCount());
        assertTrue(((TextView) video.getChildAt(0)).getText().toString().contains("广告"));
        activity.findViewById(R.id.id_none_date_back).performClick();
        assertTrue(activity.isFinishing());
    }
}

/*
 * Exercises the support screen. Each QR row opens a dialog whose save button writes one picture to
 * the public Pictures folder per showing and warns on a repeat. The ad row opens
 * GameVideoAdActivity, and the screen asks for READ_PHONE_STATE and shows a notice when it is
 * denied.
 */
package lsc.space.about.module.support;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import lsc.space.about.R;
import lsc.space.about.module.contacts.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void qrRowsOpenDialogsThatSaveOncePerShowingAndTheAdRowOpensTheVideoAd() {
        Phone.install();
        Phone.grant(Phone.PERMISSIONS);
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();

        activity.findViewById(R.id.button_zhifubao).performClick();
        // Runs what the click queued on the main thread before the dialog is looked up.
        ShadowLooper.idleMainLooper();
        Dialog zhifubao = ShadowDialog.getLatestDialog();
        assertTrue(zhifubao.isShowing());
        // The pictures are counted first, so later checks are relative to what the folder already
        // held.
        int saved = Phone.pictures().length;
        zhifubao.findViewById(R.id.save_zhifubao).performClick();
        assertEquals("二维码已保存到相册", ShadowToast.getTextOfLatestToast());
        assertEquals(saved + 1, Phone.pictures().length);
        // A second save in the same showing writes nothing and shows the repeat warning instead.
        zhifubao.findViewById(R.id.save_zhifubao).performClick();
        assertEquals("请勿重复重复储存", ShadowToast.getTextOfLatestToast());
        assertEquals(saved + 1, Phone.pictures().length);
        zhifubao.findViewById(R.id.pay_zhifubao).performClick();
        assertFalse(zhifubao.isShowing());

        activity.findViewById(R.id.support_weixin).performClick();
        ShadowLooper.idleMainLooper();
        Dialog weixin = ShadowDialog.getLatestDialog();
        // The weixin dialog saves on its own, so one more picture is written although zhifubao
        // already saved, giving saved + 2.
        weixin.findViewById(R.id.save_weixin).performClick();
        assertEquals(saved + 2, Phone.pictures().length);
        weixin.findViewById(R.id.pay_weixin).performClick();
        assertFalse(weixin.isShowing());

        activity.findViewById(R.id.ad).performClick();
        assertEquals(GameVideoAdActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.about_me_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theScreenWaitsForThePhoneStatePermissionAndShowsTheNoticeWhenDenied() {
        // There is no Phone.install or grant here, so READ_PHONE_STATE is the first permission
        // asked for.
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        String[] asked = {Manifest.permission.READ_PHONE_STATE};
        activity.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // After a grant, the screen's content, including button_zhifubao, is in place.
        activity.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        assertNotNull(activity.findViewById(R.id.button_zhifubao));
    }
}

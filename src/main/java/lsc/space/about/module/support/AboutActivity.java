/*
 * Builds a support screen that appears only once READ_PHONE_STATE is available. On Android M and
 * later, onCreate checks the permission and requests it if it is missing;
 * onRequestPermissionsResult then either continues to havePermission or shows an explanatory
 * dialog. havePermission initializes the ad SDK, sets the layout and wires the back, ad and two
 * payment rows. Both payment dialogs use the isFirst flag, and each show method resets it, so
 * saving the QR image starts at most one background save per dialog opening.
 */
package lsc.space.about.module.support;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.xiaomi.ad.AdSdk;

import lsc.space.about.R;
import lsc.space.about.utils.SaveImg.SaveImageAsyncTask;

public class AboutActivity extends Activity {

    private Dialog dialog;
    private Dialog weiDialog;
    private Dialog zhiDialog;
    /**
     * Boxed flag set to true whenever either payment dialog opens and set to false after the first
     * save click, so later save clicks in that dialog only show a toast.
     */
    private Boolean isFirst = true;
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult,
     * so both places must use this same value.
     */
    private static int STATE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runtime permissions exist from API 23 (M); below that the manifest grant applies at
        // install, so the layout is built directly. setContentView is deferred until this path
        // resolves, so the activity has no content while the request is pending.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int statePermission = ContextCompat.checkSelfPermission(AboutActivity.this, Manifest.permission.READ_PHONE_STATE);
            if (statePermission != PackageManager.PERMISSION_GRANTED) {
                // The request is asynchronous; its outcome arrives in onRequestPermissionsResult
                // with this same request code.
                ActivityCompat.requestPermissions(AboutActivity.this, new String[]{Manifest.permission.READ_PHONE_STATE}, STATE);
            } else {
                havePermission();
            }
        } else {
            havePermission();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == STATE) {
            // grantResults can be empty when the request is interrupted, hence the length check.
            // Only index 0 is read because exactly one permission was requested. On denial no
            // layout is ever set, and the dialog appears over an empty activity.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                havePermission();
            } else {
                showDialog();
            }
        }
    }

    /**
     * setContentView must come before every findViewById here; called earlier, findViewById would
     * return null and the setOnClickListener calls would throw.
     */
    private void havePermission() {
        // The SDK is initialized before the ad row can open GameVideoAdActivity, which requests an
        // ad through it.
        AdSdk.initialize(this);
        setContentView(R.layout.layout_support);

        ImageView back = (ImageView) findViewById(R.id.about_me_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //广告
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.ad);
        relativeLayout.setOnClickListener(adOnClik);

        //支付宝
        RelativeLayout butZhiFubao = (RelativeLayout) findViewById(R.id.button_zhifubao);
        butZhiFubao.setOnClickListener(onclickZhifubao);

        //微信
        RelativeLayout butWeixin = (RelativeLayout) findViewById(R.id.support_weixin);
        butWeixin.setOnClickListener(onClickWeixin);
    }


    /**
     * Outside touches cannot dismiss this dialog, so the confirm image is the only way to close
     * it.
     */
    void showDialog() {
        dialog = new Dialog(AboutActivity.this, R.style.dialog);
        dialog.setContentView(R.layout.dialog_premission);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        ImageView imageViewCancle = (ImageView) dialog.findViewById(R.id.premission_confirm);
        imageViewCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
    }


    //微信按钮的点击监听
    View.OnClickListener onClickWeixin = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            showWeiXinDialog();
        }
    };

    //支付宝按钮的点击监听
    View.OnClickListener onclickZhifubao = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            showZhifubaoDialog();
        }
    };
    
    //点击跳转
    View.OnClickListener adOnClik = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Opens the screen that requests the video ad and shows it once it has loaded.
            Intent i = new Intent(AboutActivity.this, GameVideoAdActivity.class);
            startActivity(i);
        }
    };


    //显示支付宝的Dialog
    void showZhifubaoDialog() {
        // Each call builds a new Dialog and overwrites zhiDialog. The listeners below read the
        // field, so they act on the most recently shown dialog.
        zhiDialog = new Dialog(AboutActivity.this, R.style.dialog);
        zhiDialog.setContentView(R.layout.dialog_zhifubao);
        zhiDialog.setCanceledOnTouchOutside(false);
        zhiDialog.show();
        // Resetting the flag here lets each new opening save its QR image once.
        isFirst = true;
        ImageView imageViewCancle = (ImageView) zhiDialog.findViewById(R.id.pay_zhifubao);
        imageViewCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                zhiDialog.cancel();
            }
        });
        ImageView imageViewSave = (ImageView) zhiDialog.findViewById(R.id.save_zhifubao);
        imageViewSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isFirst) {
                    Toast.makeText(getApplicationContext(), "二维码已保存到相册", Toast.LENGTH_SHORT).show();
                    // The dialog itself is handed over, and the task passes it to
                    // SaveViewImage.saveDialog off the UI thread. The toast is shown before the
                    // task runs, so it appears whatever the save's outcome.
                    SaveImageAsyncTask task = new SaveImageAsyncTask(zhiDialog);
                    task.execute();
                    isFirst = false;
                } else {
                    Toast.makeText(getApplicationContext(), "请勿重复重复储存", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }


    void showWeiXinDialog() {
        // Same flow as showZhifubaoDialog but with the WeChat layout and view ids. It resets the
        // same isFirst flag, so opening either dialog re-enables saving.
        weiDialog = new Dialog(AboutActivity.this, R.style.dialog);
        weiDialog.setContentView(R.layout.dialog_weixin);
        weiDialog.setCanceledOnTouchOutside(false);
        weiDialog.show();
        isFirst = true;
        ImageView imageViewCancle = (ImageView) weiDialog.findViewById(R.id.pay_weixin);
        imageViewCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                weiDialog.cancel();
            }
        });
        ImageView imageViewSave = (ImageView) weiDialog.findViewById(R.id.save_weixin);
        imageViewSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isFirst) {
                    Toast.makeText(getApplicationContext(), "二维码已保存到相册", Toast.LENGTH_SHORT).show();
                    // Same background save as the Alipay dialog, with weiDialog as the source
                    // view.
                    SaveImageAsyncTask task = new SaveImageAsyncTask(weiDialog);
                    task.execute();
                    isFirst = false;
                } else {
                    Toast.makeText(getApplicationContext(), "请勿重复重复储存", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}

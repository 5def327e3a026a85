/*
 * Shows the phone's contacts in a list with a side index, then routes a tapped contact by the
 * "Type" extra. For "sms" and "call" it opens the matching result screen with the contact's name
 * and numbers. For "search" it opens a keyword dialog, and that dialog's confirm button starts
 * KeyWordActivity with the keyword and those numbers. The contacts live in static fields that
 * readContacts fills at most once per process. That read happens either straight from onCreate
 * through init when READ_CONTACTS is held, or from onRequestPermissionsResult once it is granted.
 * onCreate builds the keyword dialog, onSearch shows it and onStart clears its text.
 */
package lsc.space.about.module.contacts;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import lsc.space.about.R;
import lsc.space.about.model.entity.ContactInfo;
import lsc.space.about.model.reader.ContactReader;
import lsc.space.about.module.call.ResultCallActivity;
import lsc.space.about.module.keyword.KeyWordActivity;
import lsc.space.about.module.sms.ResultSmsActivity;
import lsc.space.about.view.SideBar;

/**
 * 选择通讯录
 */
public class ContactsActivity extends Activity {

    /**
     * Route taken from the intent in onCreate and checked again by the item click handler and by
     * onStart.
     */
    private String type;
    /**
     * Numbers of the contact tapped last, kept here so the search dialog's confirm handler, which
     * fires later, can pass them on.
     */
    private String[] phoneNumbers;
    /**
     * Keyword typed in the search dialog is kept in a local in onSearch; this field is only filled
     * from the intent when Type is "search".
     */
    private String text;
    private Dialog dialog;       //输入关键词 对话框
    /**
     * Set the first time the keyword dialog is shown and never reset, so onStart clears the input
     * only once a search has been opened.
     */
    private boolean isDialogShow = false;

    /**
     * Shared by every instance; the adapter and the click handler both index into this list, so a
     * tapped position is also a contact index.
     */
    static List<ContactInfo> contacts = new ArrayList<>();
    /**
     * Guards readContacts: after the first read, later calls leave the list as it is, even if the
     * phone's contacts have changed.
     */
    static boolean firstTag = true;

    /**
     * On Android 6.0 and later without READ_CONTACTS, this only sends the request and leaves the
     * read to onRequestPermissionsResult; otherwise it reads at once. The callback does not check
     * request code 1.
     */
    public static void init(Activity context) {
        // Android 6.0后权限操作
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {       //判断权限
            int hasPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS);
            if (hasPermission != PackageManager.PERMISSION_GRANTED) {
                //申请权限; storage, for saving result pages, is asked for with it
                ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.READ_CONTACTS,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            } else {
                readContacts(context);
            }
        } else {
            readContacts(context);
        }
    }

    /**
     * 读取联系人
     */
    private static void readContacts(Context context) {
        if (firstTag) {
            ContactReader contactReader = new ContactReader(context);
            // Replaces the empty list created at class load with the reader's result.
            contacts = contactReader.getContacts();
            firstTag = false;
        }
    }

    /**
     * 申请权限回调
     */
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, which is READ_CONTACTS because it is first in the
        // requested array; the storage result does not matter here. On denial the list stays empty
        // and the reminder is shown.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            readContacts(this);
            // The list was bound before the contacts were read: hand it the new list.
            ((ListView) findViewById(R.id.id_contacts_listview)).setAdapter(new ContactsAdapter(this, contacts));
        } else {
            showDialog();
        }
    }

    /**
     * 显示提醒
     */
    void showDialog() {
        dialog = new Dialog(this, R.style.dialog);
        dialog.setContentView(R.layout.dialog_premission);  //导入布局
        dialog.setCanceledOnTouchOutside(false); //外部点击取消
        dialog.show();
        ImageView imageViewCancle = (ImageView) dialog.findViewById(R.id.premission_confirm);
        imageViewCancle.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //隐藏对话框
                dialog.cancel();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //判断是否获取权限，若无，申请；若有，读取
        init(this);

        Intent intent = getIntent();
        type = intent.getStringExtra("Type");
        // Only the search route carries a "Text" extra.
        if (type.equals("search")) {
            text = intent.getStringExtra("Text");
        }

        // One keyword dialog is built per activity and reused by every onSearch call, so its text
        // persists until onStart clears it.
        dialog = new Dialog(this, R.style.dialog);
        dialog.setContentView(R.layout.dialog_keyword);  //导入布局
        dialog.setCanceledOnTouchOutside(false); //外部点击取消

        // The layout is set after init, so contacts read synchronously in init are already in the
        // list when the adapter below is built.
        setContentView(R.layout.layout_contacts);

        ImageView back = (ImageView) findViewById(R.id.id_contacts_back);
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        TextView textView = (TextView) findViewById(R.id.contacts_dialog);
        SideBar sideBar = (SideBar) findViewById(R.id.sideBar);

        ListView listView = (ListView) findViewById(R.id.id_contacts_listview);
        ContactsAdapter contactsAdapter = new ContactsAdapter(this, contacts);

        listView.setAdapter(contactsAdapter);
        sideBar.setListView(listView, textView);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // Read on every route, so the numbers are already in place when the search
                // dialog's confirm handler runs.
                phoneNumbers = contacts.get(position).getPhoneNumber();

                // The three checks are independent, but the strings differ, so at most one branch
                // runs; any other Type does nothing on a tap.
                if (type.equals("sms")) {
                    intent.setClass(ContactsActivity.this, ResultSmsActivity.class);
                    intent.putExtra("Name", contacts.get(position).getName());
                    intent.putExtra("PhoneNumber", contacts.get(position).getPhoneNumber());
                    startActivity(intent);
                }

                if (type.equals("call")) {
                    intent.setClass(ContactsActivity.this, ResultCallActivity.class);
                    intent.putExtra("Name", contacts.get(position).getName());
                    intent.putExtra("PhoneNumber", phoneNumbers);
                    startActivity(intent);
                }

                if (type.equals("search")) {
                    onSearch();
                }
            }
        });

    }

    //弹出搜索框
    void onSearch() {
        // Listeners are set again on each call, replacing the ones left on the same dialog views
        // by the previous call.
        dialog.show();
        isDialogShow=true;
        //隐藏对话框
        ImageView imageViewCancle = (ImageView) dialog.findViewById(R.id.search_back);
        imageViewCancle.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Hides the keyboard before cancelling so it does not stay open over the list.
                InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputmanger.hideSoftInputFromWindow(v.getWindowToken(), 0);
                dialog.cancel();
            }
        });

        //确定
        ImageView imageViewConfirm = (ImageView) dialog.findViewById(R.id.search_confirm);
        imageViewConfirm.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                //获取输入框的文字
                EditText editText = (EditText) dialog.findViewById(R.id.search_edittext);
                // This local shadows the text field; an empty box only shows a toast, while a box
                // holding only spaces passes the length check.
                String text = editText.getText().toString();

                if (text.length() == 0) {
                    Toast.makeText(getApplicationContext(), "请输入关键字", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent();
                    intent.setClass(ContactsActivity.this, KeyWordActivity.class);
                    intent.putExtra("Text", text);
                    // Sends the numbers of the contact tapped last, read at the moment confirm is
                    // pressed.
                    intent.putExtra("PhoneNumber",phoneNumbers);
                    startActivity(intent);
                }
            }
        });
    }

    //当activity重新启动时,清空输入框
    @Override
    protected void onStart() {
        super.onStart();
        // Coming back from KeyWordActivity runs onStart, so the dialog, which was never dismissed,
        // shows an empty box again; before the first search nothing is cleared.
        if(type.equals("search")&&isDialogShow){
            EditText editText=(EditText)dialog.findViewById(R.id.search_edittext);
            editText.setText("");
        }

    }
}

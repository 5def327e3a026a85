/*
 * Lists contacts beside a side index bar and routes a tapped contact by the Type extra. "sms"
 * opens ResultSmsActivity, "call" opens ResultCallActivity, and "search" opens a dialog whose
 * confirm button starts KeyWordActivity with the typed keyword and that contact's numbers.
 * Contacts are read into a static list by init, which onCreate calls before building the adapter,
 * and the list is shared by every instance. The Type extra is required, since onCreate, the click
 * handler and onStart all call equals on it.
 */
package com.example.lsc.about.module.contacts;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.lsc.about.R;
import lsc.space.about.model.entity.ContactInfo;
import lsc.space.about.model.reader.ContactReader;
import lsc.space.about.module.contacts.ContactsAdapter;
import com.example.lsc.about.module.call.ResultCallActivity;
import com.example.lsc.about.module.keyword.KeyWordActivity;
import com.example.lsc.about.module.sms.ResultSmsActivity;
import lsc.space.about.view.SideBar;

import java.util.ArrayList;
import java.util.List;

//加载短信，通话记录联系人
/*
 * 加载联系人时根据type的不同分别跳转到短信或通话详情界面
 */
public class ContactsActivity extends Activity {

    private String type; //加载的是哪种联系人
    private String text; //查询关键字
    private boolean isDialogShow = false;
    private Dialog dialog;

    /**
     * Static, so the list survives across activity instances; init replaces it rather than
     * appending to it.
     */
    static List<ContactInfo> contacts = new ArrayList<ContactInfo>();
    static boolean firstTag = true;

    /**
     * Reads contacts only while the list is empty, so if the reader returns no contacts, every
     * later call reads again.
     */
    public static void init(Context context){
        if(contacts.size()==0){
            ContactReader contactReader = new ContactReader(context);
            contacts = contactReader.getContacts();
            firstTag = false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(this);

        Intent intent = getIntent();
        // A missing Type extra makes this and every later equals call throw, so callers must
        // always set it.
        type = intent.getStringExtra("Type");
        if (type.equals("search"))
            text = intent.getStringExtra("Text");
        // Created once per activity and reused for every tapped contact; touches outside it do not
        // dismiss it.
        dialog = new Dialog(ContactsActivity.this, R.style.dialog);
        dialog.setContentView(R.layout.dialog);
        dialog.setCanceledOnTouchOutside(false);

        //显示联系人界面
        setContentView(R.layout.layout_contacts);

        ImageView back = (ImageView) findViewById(R.id.id_contacts_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //初始化索引界面
        TextView mDialogText = (TextView) findViewById(R.id.contacts_dialog);
        SideBar sideBar = (SideBar) findViewById(R.id.sideBar);
        ListView listView = (ListView) findViewById(R.id.id_contacts_listview);
        //设置联系人列表适配器
        ContactsAdapter adapter = new ContactsAdapter(this, contacts);
        listView.setAdapter(adapter);
        sideBar.setListView(listView, mDialogText);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int position, long id) {
                final Intent intent = new Intent();
                // Indexed in the same static list the adapter was built from, so the position
                // matches the tapped row.
                final String[] phoneNumbers = contacts.get(position).getPhoneNumber();

                if(type.equals("sms")){
                    intent.setClass(ContactsActivity.this, ResultSmsActivity.class);
                    intent.putExtra("Name", contacts.get(position).getName());
                    intent.putExtra("PhoneNumber", contacts.get(position).getPhoneNumber());
                    System.out.println(contacts.get(position).getPhoneNumber()[0]);
                    startActivity(intent);
                }
                if(type.equals("call")){
                    intent.setClass(ContactsActivity.this, ResultCallActivity.class);
                    intent.putExtra("Name", contacts.get(position).getName());
                    intent.putExtra("PhoneNumber", phoneNumbers);
                    System.out.println("CallPaser");
                    startActivity(intent);
                }
                // Each search tap registers both dialog listeners again, so the confirm button
                // always sends the numbers of the most recently tapped contact.
                if (type.equals("search")) {
                    dialog.show();
                    isDialogShow = true;
                    ImageView imageViewCancle = (ImageView)dialog.findViewById(R.id.search_back);
                    imageViewCancle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Hides the soft keyboard before cancelling so it does not stay open
                            // over the list.
                            InputMethodManager inputmanger = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                            inputmanger.hideSoftInputFromWindow(v.getWindowToken(), 0);
                            dialog.cancel();
                        }
                    });
                    ImageView imageViewConfirm = (ImageView)dialog.findViewById(R.id.search_confirm);
                    imageViewConfirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EditText editText = (EditText)dialog.findViewById(R.id.search_edittext);
                            String text = editText.getText().toString();
                            // An empty keyword only shows a toast and leaves the dialog open;
                            // otherwise KeyWordActivity starts while the dialog stays shown.
                            if (text.length() == 0)
                                Toast.makeText(getApplicationContext(), 								"请输入关键字",Toast.LENGTH_SHORT).show();
                            else {
                                Intent intent = new Intent();
                                intent.setClass(ContactsActivity.this, KeyWordActivity.class);
                                intent.putExtra("Text", text);
                                intent.putExtra("PhoneNumber", phoneNumbers);
                                System.out.println("KeywordParser");
                                startActivity(intent);
                            }

                        }
                    });
                }

            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // isDialogShow is never reset, so once the search dialog has been shown, every later start
        // clears the keyword box.
        if(type.equals("search") && isDialogShow){
            EditText editText = (EditText)dialog.findViewById(R.id.search_edittext);
            editText.setText("");
        }
    }
}

package lsc.space.about.module.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import lsc.space.about.R;
import lsc.space.about.module.contacts.ContactsActivity;
import lsc.space.about.module.support.AboutActivity;

/**
 * 主界面: SMS analysis, call analysis and SMS search open the contact list with their Type; the
 * last entry opens the support screen.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_main);
        // Contacts and dictionary are loaded in the background.
        new DictionaryAsyncTask(this).execute();

        findViewById(R.id.id_main_about_sms).setOnClickListener(openContacts("sms"));
        findViewById(R.id.id_main_about_call).setOnClickListener(openContacts("call"));
        findViewById(R.id.id_main_sms_search).setOnClickListener(openContacts("search"));
        findViewById(R.id.id_main_about).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, AboutActivity.class));
            }
        });
    }

    private View.OnClickListener openContacts(final String type) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, ContactsActivity.class);
                intent.putExtra("Type", type);
                startActivity(intent);
            }
        };
    }
}

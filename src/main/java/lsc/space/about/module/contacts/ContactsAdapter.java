/*
 * Backs a ListView with the caller's contact list, keeping that list itself rather than a copy, so
 * getCount and getView read whatever it holds when the list view asks. SideBar casts getItem
 * results to ContactInfo, which holds because items come straight from this list.
 */
package lsc.space.about.module.contacts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import lsc.space.about.R;
import lsc.space.about.model.entity.ContactInfo;

/**
 * One row a contact, showing its name, in the list's order.
 */
public class ContactsAdapter extends BaseAdapter {
    private Context context;
    private List<ContactInfo> contacts;

    public ContactsAdapter(Context context, List<ContactInfo> contacts) {
        this.context = context;
        this.contacts = contacts;
    }

    @Override
    public int getCount() {
        return contacts.size();
    }

    @Override
    public Object getItem(int i) {
        return contacts.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id stays tied to a contact only while the list
        // order does not change.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled row is reused as is and only its text is reset, so any new per-row state must
        // be set on every call.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_contacts, viewGroup, false);
        }
        TextView textView = (TextView) view.findViewById(R.id.id_contacts_item_text);
        textView.setText(contacts.get(i).getName());
        return view;
    }
}

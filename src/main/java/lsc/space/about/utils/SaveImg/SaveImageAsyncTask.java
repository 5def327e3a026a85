/*
 * Saves a view's contents as an image on a background thread. Each constructor sets exactly one of
 * the three targets and leaves the others null. doInBackground calls the matching SaveViewImage
 * method for whichever target is set and returns null, since the task reports no result.
 */
package lsc.space.about.utils.SaveImg;

import android.app.Dialog;
import android.os.AsyncTask;
import android.widget.ListView;
import android.widget.ScrollView;

public class SaveImageAsyncTask extends AsyncTask<Void, Void, Void> {
    private ScrollView scrollView = null;
    private ListView listView = null;
    private Dialog dialog = null;


    public SaveImageAsyncTask(Dialog dialog) {
        this.dialog = dialog;
    }

    public SaveImageAsyncTask(ListView listView) {
        this.listView = listView;
    }

    public SaveImageAsyncTask(ScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // These checks are independent rather than else-if, but because each constructor sets one
        // target, only one branch runs.
        if(scrollView!= null){
            SaveViewImage.saveScrollViewImage(scrollView);
        }
        if(listView!= null){
            SaveViewImage.saveListViewImage(listView);
        }
        if(dialog!=null){
            SaveViewImage.saveDialog(dialog);
        }
        return null;
    }

}

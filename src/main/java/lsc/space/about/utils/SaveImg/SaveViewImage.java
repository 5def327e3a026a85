package lsc.space.about.utils.SaveImg;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Draws a page into a PNG in the phone's public Pictures folder, each under a new name.
 */
public class SaveViewImage {

    /**
     * The whole content of the scroll view, not only its visible part.
     */
    public static void saveScrollViewImage(ScrollView scrollView) {
        save(scrollView.getChildAt(0));
    }

    /**
     * Every row of the list, one under the other; rows not shown are laid out at the list's width.
     */
    public static void saveListViewImage(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        int width = listView.getWidth();
        View[] rows = new View[adapter.getCount()];
        int height = 0;
        for (int i = 0; i < rows.length; i++) {
            rows[i] = adapter.getView(i, null, listView);
            if (rows[i].getParent() == null) {
                rows[i].measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                rows[i].layout(0, 0, width, rows[i].getMeasuredHeight());
            }
            height += rows[i].getHeight();
        }
        Bitmap bitmap = newBitmap(width, height);
        Canvas canvas = new Canvas(bitmap);
        for (View row : rows) {
            row.draw(canvas);
            canvas.translate(0, row.getHeight());
        }
        save(bitmap);
    }

    public static void saveDialog(Dialog dialog) {
        save(dialog.getWindow().getDecorView());
    }

    /** The view as it is laid out. */
    private static void save(View view) {
        Bitmap bitmap = newBitmap(view.getWidth(), view.getHeight());
        view.draw(new Canvas(bitmap));
        save(bitmap);
    }

    private static Bitmap newBitmap(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        return bitmap;
    }

    private static void save(Bitmap bitmap) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        try {
            File file = File.createTempFile("about_", ".png", dir);
            OutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

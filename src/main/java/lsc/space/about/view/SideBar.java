/*
 * Splits its height into 27 equal cells, one per entry of LETTERS, and draws each letter in its
 * cell. It maps a touch's y to the same cell. setListView must be called before any touch, because
 * onTouchEvent uses both views directly. The list's adapter must return ContactInfo items with a
 * non-null sort key. On release or cancel the popup letter is hidden and the list stays where it
 * was moved.
 */
package lsc.space.about.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import lsc.space.about.model.entity.ContactInfo;

/**
 * Letter index beside the contact list: touching a letter shows it in the given TextView and moves
 * the list to the first contact whose sort key starts with it.
 */
public class SideBar extends View {
    private static final String[] LETTERS = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J",
            "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ListView listView;
    private TextView textView;

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setListView(ListView listView, TextView textView) {
        this.listView = listView;
        this.textView = textView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // On a 540-pixel bar, a touch at y = 100 gives 100 / 540 * 27 = 5.0, which is index 5,
        // letter "E". The next line clamps drags above or below the bar to "#" or "Z".
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        // The index is computed before this check but used only for down and move events.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            textView.setVisibility(View.INVISIBLE);
            return true;
        }
        textView.setText(LETTERS[index]);
        textView.setVisibility(View.VISIBLE);
        ListAdapter adapter = listView.getAdapter();
        // The first match in adapter order wins. If no sort key starts with the letter, the list
        // does not move, and "#" matches only keys that literally start with "#".
        for (int i = 0; i < adapter.getCount(); i++) {
            if (((ContactInfo) adapter.getItem(i)).getSortKey().startsWith(LETTERS[index])) {
                listView.setSelection(i);
                break;
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getHeight() / (float) LETTERS.length;
        // Text is 80% of a cell high and its baseline sits 0.8 cell down, so each letter fills its
        // own cell. On a 540-pixel bar a cell is 20 and letter i's baseline is at 20 * (i + 0.8).
        paint.setTextSize(cell * 0.8f);
        for (int i = 0; i < LETTERS.length; i++) {
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * (i + 0.8f), paint);
        }
    }
}

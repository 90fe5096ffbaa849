package shared.outline.text.util;

import android.widget.TextView;

/** The text of a field as the forms send it: trimmed, empty when there is none. */
public final class TextOutline {

    private TextOutline() {
    }

    public static String textOf(TextView view) {
        return view == null || view.getText() == null ? "" : view.getText().toString().trim();
    }
}

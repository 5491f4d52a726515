// Stand-in for the AndroidX Data Binding adapters (databinding-adapters is not served here):
// writes a bound text into a TextView.
package androidx.databinding.adapters;

import android.widget.TextView;

public final class TextViewBindingAdapter {

    private TextViewBindingAdapter() {
    }

    /** Sets the text only when it differs from what the view shows (null counts as empty). */
    public static void setText(TextView view, CharSequence text) {
        CharSequence current = view.getText();
        String newText = text == null ? "" : text.toString();
        String oldText = current == null ? "" : current.toString();
        if (!newText.equals(oldText)) {
            view.setText(text);
        }
    }
}

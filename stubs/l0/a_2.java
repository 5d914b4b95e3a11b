// Stand-in for the view-binding helper under its obfuscated name (l0.a): the same lookup as ViewBindings.
package l0;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class a_2 {
    private a_2() {
    }

    public static View a(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}

/*
 * Binds the text-to-speech screen's view tree to typed fields. bind searches the given root for
 * five required children by id, each search inside the previous null check, and builds the binding
 * only when all of them exist. The inflate methods create the tree from its layout and pass it to
 * bind. A missing child ends the search with a NullPointerException that names its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class ActivityTextToSpeechBinding
{
    /**
     * The view given to bind, cast to RelativeLayout. The child views are public final fields, set
     * once by the private constructor, which only bind calls.
     */
    private final RelativeLayout root;
    public final Button actionButton1;
    public final Button actionButton2;
    public final EditText inputField;
    public final LinearLayout rowLayout;
    public final IncludeBinding toolbar;

    private ActivityTextToSpeechBinding(
        final RelativeLayout root,
        final Button actionButton1,
        final Button actionButton2,
        final EditText inputField,
        final LinearLayout rowLayout,
        final IncludeBinding toolbar
    ) {
        this.root = root;
        this.actionButton1 = actionButton1;
        this.actionButton2 = actionButton2;
        this.inputField = inputField;
        this.rowLayout = rowLayout;
        this.toolbar = toolbar;
    }

    public RelativeLayout getRoot() {
        return this.root;
    }

    /**
     * The lookup order is toolbar, first button, second button, input field, then row. id is set
     * before each search, so at the throw it names the first one that came back null. For example,
     * with the toolbar present but textToSpeechButton1 absent, the message names that button and
     * nothing later is searched.
     */
    public static ActivityTextToSpeechBinding bind(final View rootView) {
        int id = ViewIds.toolbar;
        final View toolbarView = ViewBindings.findChildViewById(rootView, id);
        if (toolbarView != null) {
            final IncludeBinding toolbar = IncludeBinding.bind(toolbarView);
            id = ViewIds.textToSpeechButton1;
            final Button actionButton1 = ViewBindings.findChildViewById(rootView, id);
            if (actionButton1 != null) {
                id = ViewIds.textToSpeechButton2;
                final Button actionButton2 = ViewBindings.findChildViewById(rootView, id);
                if (actionButton2 != null) {
                    id = ViewIds.textToSpeechInput;
                    final EditText inputField = ViewBindings.findChildViewById(rootView, id);
                    if (inputField != null) {
                        id = ViewIds.textToSpeechRow;
                        final LinearLayout rowLayout = ViewBindings.findChildViewById(rootView, id);
                        if (rowLayout != null) {
                            // The root is cast only after all five lookups succeed. A root of
                            // another type therefore passes every search and then fails here with
                            // ClassCastException.
                            return new ActivityTextToSpeechBinding((RelativeLayout) rootView, actionButton1, actionButton2, inputField, rowLayout, toolbar);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static ActivityTextToSpeechBinding inflate(final LayoutInflater layoutInflater) {
        return inflateWithParent(layoutInflater, null, false);
    }

    public static ActivityTextToSpeechBinding inflateWithParent(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToParent) {
        final View inflate = layoutInflater.inflate(LayoutIds.activityTextToSpeech, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}

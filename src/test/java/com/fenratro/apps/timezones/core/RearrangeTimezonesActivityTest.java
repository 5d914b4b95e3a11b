/*
 * Robolectric tests of the rearrange screen. The first test opens it from the home drawer and
 * answers the guidance dialog until the user opts out of it. The second drives a row drag through
 * the ItemTouchHelper callback, then checks that "done" saves the new order and that a fresh home
 * launch shows it. Helpers from MainActivityTest launch the home screen and read its rows.
 */
package com.fenratro.apps.timezones.core;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.Menu;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import app.common.PreferenceHelper;
import app.resources.R;
import app.resources.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class RearrangeTimezonesActivityTest {

    /**
     * Opens rearrange from the drawer's context item and asserts that the rearrange activity was
     * the next one started. A button of 0 means no dialog is expected, so no click is made.
     */
    private void openRearrange(MainActivity main, int button) {
        MainActivityTest.contextItem(main, 0, ViewIds.navigation_drawer_menu_rearrange);
        if (button != 0) {
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
            // Runs the click handler queued on the main looper, so the preference write and the
            // activity start happen before the assertions.
            shadowOf(getMainLooper()).idle();
        }
        // getNextStartedActivity consumes the intent, so each call checks only the start caused by
        // this open.
        assertEquals(RearrangeTimezonesActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void guidanceUntilNeverAsk() {
        MainActivity main = MainActivityTest.launch(null);
        SharedPreferences prefs = PreferenceHelper.getPrefs(main);
        // The positive button leaves SHOW_REARRANGE_GUIDANCE at its default of true, so the
        // guidance keeps appearing.
        openRearrange(main, DialogInterface.BUTTON_POSITIVE);
        assertTrue(prefs.getBoolean("SHOW_REARRANGE_GUIDANCE", true));
        // The negative button stores false, which is the opt-out.
        openRearrange(main, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(prefs.getBoolean("SHOW_REARRANGE_GUIDANCE", true));
        // With the flag off, the start happens directly, so no button is clicked.
        openRearrange(main, 0);
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }

    @Test
    public void draggedOrderIsSavedOnDone() throws Exception {
        MainActivityTest.launch(null);
        // The home launch before this line stores the default cities New York, Sydney, Paris in
        // that order, which this screen then lists.
        RearrangeTimezonesActivity a = Robolectric.buildActivity(RearrangeTimezonesActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        RecyclerView rows = a.findViewById(ViewIds.recyclerViewId);
        // Relies on the ItemTouchHelper being the first item decoration on the list.
        ItemTouchHelper helper = (ItemTouchHelper) rows.getItemDecorationAt(0);
        // Reflection reads the helper's private callback field, so renaming that field breaks this
        // test.
        Field field = ItemTouchHelper.class.getDeclaredField("mCallback");
        field.setAccessible(true);
        ItemTouchHelper.Callback drag = (ItemTouchHelper.Callback) field.get(helper);
        RecyclerView.ViewHolder first = rows.findViewHolderForAdapterPosition(0);
        RecyclerView.ViewHolder second = rows.findViewHolderForAdapterPosition(1);
        // Only vertical drag is allowed; the swipe flags are 0, so rows cannot be swiped away.
        assertEquals(ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0),
                drag.getMovementFlags(rows, first));

        // Selecting a row for drag dims its bar to 0.8 alpha, and clearView brings it back to 1.
        drag.onSelectedChanged(first, ItemTouchHelper.ACTION_STATE_DRAG);
        assertEquals(0.8f, first.itemView.findViewById(ViewIds.bar).getAlpha(), 0.001f);
        // onMove returns true to accept moving position 0 onto position 1, so New York and Sydney
        // swap places.
        assertTrue(drag.onMove(rows, first, second));
        drag.clearView(rows, first);
        assertEquals(1f, first.itemView.findViewById(ViewIds.bar).getAlpha(), 0.001f);
        // Lets the adapter rebind before row 0 is read.
        shadowOf(getMainLooper()).idle();
        assertEquals("Sydney", MainActivityTest.text(rows.findViewHolderForAdapterPosition(0).itemView, ViewIds.cityText));

        // A PopupMenu supplies a plain Menu instance, so onCreateOptionsMenu can add the done item
        // without an action bar.
        Menu menu = new PopupMenu(a, rows).getMenu();
        a.onCreateOptionsMenu(menu);
        a.onOptionsItemSelected(menu.findItem(ViewIds.item_done));
        // The order is saved as city names, each followed by a semicolon, including the last one.
        assertEquals("Sydney;New York, NY;Paris;",
                PreferenceHelper.getPrefs(a).getString(MainActivity.citiesKey, null));
        assertEquals(a.getString(R.string.reordered), ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // A new home launch reads the saved order, so its first row is Sydney.
        assertEquals("Sydney", MainActivityTest.text(MainActivityTest.list(MainActivityTest.launch(null)).getChildAt(0),
                ViewIds.timezone_name));
    }
}

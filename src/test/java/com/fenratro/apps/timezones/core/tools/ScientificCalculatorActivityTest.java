/*
 * Drives the scientific calculator screen under Robolectric by clicking its buttons and reading
 * the expression and result back from the title and subtitle text views. Buttons are found by
 * reflection: a key character's place in KEYS gives the number N of the calculatorButtonN id. The
 * tests cover operator precedence, continuing from a result, backspace and clear, an expression
 * surviving recreation of the activity, long-press functions, and the factorial operator with its
 * error toast.
 */
package com.fenratro.apps.timezones.core.tools;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.resources.R;
import app.resources.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class ScientificCalculatorActivityTest {

    // The key of each calculatorButtonN, N from 1: T is "10^", D is backspace.
    private static final String KEYS = "()√TD789/456*123-0.=+";

    /**
     * Kept as a field so a test can destroy the activity and build a new one.
     */
    private ActivityController<ScientificCalculatorActivity> controller;
    private ScientificCalculatorActivity activity;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(ScientificCalculatorActivity.class).setup();
        activity = controller.get();
    }

    private int key(char c) throws Exception {
        // The key's index plus one is the button number; for example '7' sits at index 5, so it
        // maps to calculatorButton6. A character absent from KEYS gives index -1 and so asks for
        // calculatorButton0.
        return R.id.class.getField("calculatorButton" + (KEYS.indexOf(c) + 1)).getInt(null);
    }

    private void press(String keys) throws Exception {
        for (char c : keys.toCharArray()) {
            activity.findViewById(key(c)).performClick();
        }
    }

    private void longPress(char c) throws Exception {
        activity.findViewById(key(c)).performLongClick();
    }

    private String expression() {
        return ((TextView) activity.findViewById(ViewIds.calculatorTitle)).getText().toString();
    }

    private String result() {
        return ((TextView) activity.findViewById(ViewIds.calculatorSubtitle)).getText().toString();
    }

    @Test
    public void keysBuildAnExpressionThatEqualsEvaluatesWithPrecedenceAndPausesKeep() throws Exception {
        press("1+2*3=");
        assertEquals("1+2*3", expression());
        assertEquals("7", result());
        // Operator keys pressed after "=" continue from the shown result, so the expression
        // becomes "7-1".
        press("-1=");
        assertEquals("7-1", expression());
        assertEquals("6", result());
        // A digit after "=" starts a new expression, which is why 5/2 gives 2.5 rather than
        // extending the 6.
        press("5/2=");
        assertEquals("2.5", result());
        press("*2");
        assertEquals("2.5*2", expression());
        press("D");
        assertEquals("2.5*", expression());
        longPress('D');
        assertEquals("", expression());

        press("9-3");
        // The full teardown and rebuild show that the half-typed expression is stored outside the
        // activity instance.
        controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(ScientificCalculatorActivity.class).setup();
        activity = controller.get();
        assertEquals("9-3", expression());
    }

    @Test
    public void longPressesAppendFunctions() throws Exception {
        // Long-pressing 6 appends "log10(", and log10(100) is 2.
        longPress('6');
        press("100)=");
        assertEquals("log10(100)", expression());
        assertEquals("2", result());
        longPress('D');
        // Long-pressing ")" on the cleared display appends pi.
        longPress(')');
        press("=");
        assertEquals("3.141592653589793", result());
    }

    @Test
    public void factorialOperator() throws Exception {
        press("2+3");
        // Long-pressing "(" appends "!", which binds tighter than "+": 2+3! is 2+6, which is 8.
        longPress('(');
        press("=");
        assertEquals("2+3!", expression());
        assertEquals("8", result());
        press("0");
        // Typing a digit after a result starts over, so the expression is "0!", and 0! is 1.
        longPress('(');
        press("=");
        assertEquals("1", result());
        press("2.5");
        // 2.5! is rejected with a toast, and the result reads 0.
        longPress('(');
        press("=");
        assertEquals("0", result());
        assertEquals("Operand for factorial has to be an integer", ShadowToast.getTextOfLatestToast());
    }
}

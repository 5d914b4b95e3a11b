/*
 * Drives a calculator screen: key presses build an expression string in the binding's titleText,
 * and the equals key evaluates it with exp4j and writes the result to subtitleText. onCreate must
 * store the binding in MathOperators first, because every handler, including the static ones,
 * reaches the two text views only through MathOperators.getBinding(). Most buttons carry two
 * meanings, a digit or symbol on click and a function on long press. Every input key goes through
 * appendToDisplay, which decides whether to start a fresh expression or continue from the last
 * result. onPause saves both texts to preferences and onResume restores them, so an expression and
 * its result survive a pause.
 */
package com.fenratro.apps.timezones.core.tools;

import helpers.ActivityHelper;
import app.common.PreferenceHelper;
import app.resources.ResourceIds;
import app.resources.ViewIds;
import base.BaseActivity;
import app.ui.binding.CalculatorBinding;
import net.objecthunter.exp4j.ExpressionBuilder;

import android.app.ActionBar;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

/**
 * The key handlers are static and take the activity as a parameter; the ones that touch views
 * reach them through MathOperators rather than through an instance field.
 */
public class ScientificCalculatorActivity extends BaseActivity {
    
    /**
     * Digit handlers pass isNumber true, so pressing one after a result discards the old
     * expression: with 5 shown as a result, pressing 1 leaves the expression as just 1.
     */
    private static void onKeyOne(ScientificCalculatorActivity activity, View it) {
        activity.appendToDisplay("1", true);
    }
    private static void onKeyTwo(ScientificCalculatorActivity activity, View it) {
        activity.appendToDisplay("2", true);
    }
    private static void onKeyThree(ScientificCalculatorActivity activity, View it) {
        activity.appendToDisplay("3", true);
    }
    private static void onKeyFour(ScientificCalculatorActivity activity, View it) {
        activity.appendToDisplay("4", true);
    }
    private static void onKeyFive(ScientificCalculatorActivity activity, View it) {
        activity.appendToDisplay("5", true);
    }
    private static void onKeySix(ScientificCalculatorActivity activity, View it) {
        activity.appendToDisplay("6", true);
    }
    private static void onKeySeven(ScientificCalculatorActivity activity, View it) {
        activity.appendToDisplay("7", true);
    }
    private static void onKeyEight(ScientificCalculatorActivity activity, View it) {
        activity.appendToDisplay("8", true);
    }
    private static void onKeyNine(ScientificCalculatorActivity activity, View it) {
        activity.appendToDisplay("9", true);
    }
    private static void onKeyZero(ScientificCalculatorActivity activity, View it) {
        activity.appendToDisplay("0", true);
    }
    private static void onKeyDecimal(ScientificCalculatorActivity activity, View it) {
        activity.appendToDisplay(".", true);
    }
    /**
     * Operator handlers pass isNumber false, so after a result the result itself becomes the left
     * operand: with 5 shown, pressing + turns the expression into 5+.
     */
    private static void onKeyPlus(ScientificCalculatorActivity activity, View it) {
        activity.appendToDisplay("+", false);
    }
    private static void onKeyMinus(ScientificCalculatorActivity activity, View it) {
        activity.appendToDisplay("-", false);
    }
    private static void onKeyMultiply(ScientificCalculatorActivity activity, View it) {
        activity.appendToDisplay("*", false);
    }
    private static void onKeyDivide(ScientificCalculatorActivity activity, View it) {
        activity.appendToDisplay("/", false);
    }
    private static void onKeyOpenParen(ScientificCalculatorActivity activity, View it) {
        activity.appendToDisplay("(", false);
    }
    private static void onKeyCloseParen(ScientificCalculatorActivity activity, View it) {
        activity.appendToDisplay(")", false);
    }
    /**
     * Inserts 10^ so the digits typed next become the exponent of ten, e.g. 10^3 evaluates to
     * 1000.
     */
    private static void onKeyPowerTen(ScientificCalculatorActivity activity, View it) {
        activity.appendToDisplay("10^", false);
    }
    /**
     * Long-press handlers return true so Android treats the press as consumed and does not also
     * fire the button's click handler; otherwise long-pressing the decimal key would append both %
     * and a dot.
     */
    private static boolean onKeyPercentLong(ScientificCalculatorActivity activity, View it) {
        activity.appendToDisplay("%", false);
        return true;
    }
    private static boolean onKeyCaretLong(ScientificCalculatorActivity activity, View it) {
        activity.appendToDisplay("^", false);
        return true;
    }
    /**
     * Opens the function call with its parenthesis already in place; the user must type the
     * closing parenthesis before evaluating.
     */
    private static void onKeySqrtClick(ScientificCalculatorActivity activity, View it) {
        activity.appendToDisplay("sqrt(", false);
    }
    private static boolean onKeyCbrtLong(ScientificCalculatorActivity activity, View it) {
        activity.appendToDisplay("cbrt(", false);
        return true;
    }
    private static boolean onKeyFactorialLong(ScientificCalculatorActivity activity, View it) {
        activity.appendToDisplay("!", false);
        return true;
    }
    /**
     * π is passed as a number, so like a digit it starts a new expression after a result; exp4j
     * reads this character as its built-in pi constant.
     */
    private static boolean onKeyPiLong(ScientificCalculatorActivity activity, View it) {
        activity.appendToDisplay("\u03c0", true);
        return true;
    }
    /**
     * Removes the last character of the expression and clears the result, so the next key treats
     * the text as an expression in progress rather than a finished calculation. An empty
     * expression is left as it is.
     */
    private static void onBackspaceClick(View it) {
        String currentExpr = MathOperators.getBinding().titleText.getText().toString();
        if (currentExpr.length() > 0) {
            MathOperators.getBinding().titleText.setText(currentExpr.substring(0, currentExpr.length() - 1));
        }
        MathOperators.getBinding().subtitleText.setText("");
    }
    /**
     * Wipes both expression and result; returning true keeps the backspace click from also firing.
     */
    private static boolean onClearLongClick(View it) {
        MathOperators.getBinding().titleText.setText("");
        MathOperators.getBinding().subtitleText.setText("");
        return true;
    }

    private static boolean onKeyAsinLong(ScientificCalculatorActivity activity, View it) {
        activity.appendToDisplay("asin(", false);
        return true;
    }
    private static boolean onKeyAcosLong(ScientificCalculatorActivity activity, View it) {
        activity.appendToDisplay("acos(", false);
        return true;
    }
    private static boolean onKeyAtanLong(ScientificCalculatorActivity activity, View it) {
        activity.appendToDisplay("atan(", false);
        return true;
    }
    /**
     * log(, log2( and log10( map to exp4j's natural, base-2 and base-10 logarithm functions.
     */
    private static boolean onKeyLogLong(ScientificCalculatorActivity activity, View it) {
        activity.appendToDisplay("log(", false);
        return true;
    }
    private static boolean onKeyLog2Long(ScientificCalculatorActivity activity, View it) {
        activity.appendToDisplay("log2(", false);
        return true;
    }
    private static boolean onKeyLog10Long(ScientificCalculatorActivity activity, View it) {
        activity.appendToDisplay("log10(", false);
        return true;
    }
    /**
     * exp4j evaluates trigonometric functions in radians, so sin(90) is not 1.
     */
    private static boolean onKeySinLong(ScientificCalculatorActivity activity, View it) {
        activity.appendToDisplay("sin(", false);
        return true;
    }
    private static boolean onKeyCosLong(ScientificCalculatorActivity activity, View it) {
        activity.appendToDisplay("cos(", false);
        return true;
    }
    private static boolean onKeyTanLong(ScientificCalculatorActivity activity, View it) {
        activity.appendToDisplay("tan(", false);
        return true;
    }
    /**
     * Evaluates the whole expression with the factorial operator registered, so a ! added by the (
     * key's long press parses; any failure, such as mismatched parentheses or an unknown token,
     * lands in the catch.
     */
    private static void onEqualsClick(ScientificCalculatorActivity activity, View it) {
        try {
            String expr = MathOperators.getBinding().titleText.getText().toString();
            double result = new ExpressionBuilder(expr)
                    .operator(MathOperators.getFactorialOperator())
                    .build()
                    .evaluate();
            // Show as integer if it's a whole number
            long asLong = (long) result;
            // Casting to long drops the fraction, so equality holds only for whole values: 5.0
            // shows as 5 and 2.5 stays 2.5. Values beyond the long range saturate in the cast,
            // fail the test and print in double form, such as 1.0E20; NaN casts to 0 and prints as
            // NaN.
            if (result == asLong) {
                MathOperators.getBinding().subtitleText.setText(String.valueOf(asLong));
            } else {
                MathOperators.getBinding().subtitleText.setText(String.valueOf(result));
            }
        } catch (Exception e) {
            e.getMessage();

            // String.valueOf turns a null message into the text null, so the toast always has
            // something to show. The result is set to 0, which an operator key then takes as its
            // left operand, e.g. pressing + next gives 0+.
            String msg = String.valueOf(e.getMessage());
            MathOperators.getBinding().subtitleText.setText("0");
            Toast.makeText(activity.getApplicationContext(), "" + msg, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * subtitleText doubles as a flag: any text there means a result or error value is showing, so
     * the expression is cleared before the new input is added.
     */
    private final void appendToDisplay(String text, boolean isNumber) {
        // If result is showing, clear it when starting new input
        if (MathOperators.getBinding().subtitleText.getText().length() > 0) {
            MathOperators.getBinding().titleText.setText("");
        }
        // Numbers start fresh: the result is dropped and the text is appended to whatever
        // expression remains.
        if (isNumber) {
            MathOperators.getBinding().subtitleText.setText("");
            MathOperators.getBinding().titleText.append(text);
        } else {
            // Non-numbers carry the result forward by appending it ahead of the operator and then
            // clearing it; with no result showing this appends nothing and simply extends the
            // expression.
            MathOperators.getBinding().titleText.append(MathOperators.getBinding().subtitleText.getText());
            MathOperators.getBinding().titleText.append(text);
            MathOperators.getBinding().subtitleText.setText("");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CalculatorBinding binding = CalculatorBinding.inflate(getLayoutInflater());
        // The binding is stored in MathOperators, and every handler reads the views through it,
        // so this must run before any listener fires or any view is touched.
        MathOperators.setBinding(binding);
        setContentView(MathOperators.getBinding().getRoot());

        ActivityHelper.setup(this);
        ActivityHelper.setTitle(this, getString(ResourceIds.calculatorTitle));
        // Evaluate a sample factorial expression
        new ExpressionBuilder("3!").operator(MathOperators.getFactorialOperator()).build().evaluate();

        // Hides the status bar and the action bar for a full-screen keypad; getActionBar returns
        // null when the theme has no action bar, hence the check.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        ActionBar actionBar = getActionBar();
        if (actionBar != null) { actionBar.hide(); }

        // The background layout's drawable runs as a frame animation with a 20 ms fade-in and a
        // 2000 ms fade-out between frames.
        AnimationDrawable animationDrawable = (AnimationDrawable) ((RelativeLayout) findViewById(ViewIds.backgroundLayout)).getBackground();
        if (animationDrawable != null) { animationDrawable.setEnterFadeDuration(20); } if (animationDrawable != null) { animationDrawable.setExitFadeDuration(2000); } if (animationDrawable != null) { animationDrawable.start(); }

        // Each keypad button gets a click action here and most get a long-press action below; the
        // view ids do not follow keypad order, e.g. actionButton14 is 1 on click and sin( on long
        // press.
        MathOperators.getBinding().actionButton14.setOnClickListener(it -> onKeyOne(this, it));
        MathOperators.getBinding().actionButton15.setOnClickListener(it -> onKeyTwo(this, it));
        MathOperators.getBinding().actionButton16.setOnClickListener(it -> onKeyThree(this, it));
        MathOperators.getBinding().actionButton10.setOnClickListener(it -> onKeyFour(this, it));
        MathOperators.getBinding().actionButton11.setOnClickListener(it -> onKeyFive(this, it));
        MathOperators.getBinding().actionButton12.setOnClickListener(it -> onKeySix(this, it));
        
        MathOperators.getBinding().actionButton6.setOnClickListener(it -> onKeySeven(this, it));
        MathOperators.getBinding().actionButton7.setOnClickListener(it -> onKeyEight(this, it));
        MathOperators.getBinding().actionButton8.setOnClickListener(it -> onKeyNine(this, it));
        MathOperators.getBinding().actionButton18.setOnClickListener(it -> onKeyZero(this, it));
        MathOperators.getBinding().actionButton19.setOnClickListener(it -> onKeyDecimal(this, it));
        
        MathOperators.getBinding().actionButton21.setOnClickListener(it -> onKeyPlus(this, it));
        MathOperators.getBinding().actionButton17.setOnClickListener(it -> onKeyMinus(this, it));
        MathOperators.getBinding().actionButton13.setOnClickListener(it -> onKeyMultiply(this, it));
        MathOperators.getBinding().actionButton9.setOnClickListener(it -> onKeyDivide(this, it));
        MathOperators.getBinding().actionButton1.setOnClickListener(it -> onKeyOpenParen(this, it));
        MathOperators.getBinding().actionButton2.setOnClickListener(it -> onKeyCloseParen(this, it));
        MathOperators.getBinding().actionButton4.setOnClickListener(it -> onKeyPowerTen(this, it));
        
        // Long-press: Percent, Caret
        MathOperators.getBinding().actionButton19.setOnLongClickListener(it -> onKeyPercentLong(this, it));
        MathOperators.getBinding().actionButton18.setOnLongClickListener(it -> onKeyCaretLong(this, it));
        
        // SQRT button: regular = sqrt, long-press = cbrt
        MathOperators.getBinding().actionButton3.setOnLongClickListener(it -> onKeyCbrtLong(this, it));

        // Digit keys 7 to 9, 4 to 6 and 1 to 3 double as inverse trig, logarithm and trig function
        // keys on long press.
        MathOperators.getBinding().actionButton6.setOnLongClickListener(it -> onKeyAsinLong(this, it));
        MathOperators.getBinding().actionButton7.setOnLongClickListener(it -> onKeyAcosLong(this, it));
        MathOperators.getBinding().actionButton8.setOnLongClickListener(it -> onKeyAtanLong(this, it));
        MathOperators.getBinding().actionButton10.setOnLongClickListener(it -> onKeyLogLong(this, it));
        MathOperators.getBinding().actionButton11.setOnLongClickListener(it -> onKeyLog2Long(this, it));
        MathOperators.getBinding().actionButton12.setOnLongClickListener(it -> onKeyLog10Long(this, it));
        MathOperators.getBinding().actionButton14.setOnLongClickListener(it -> onKeySinLong(this, it));
        MathOperators.getBinding().actionButton15.setOnLongClickListener(it -> onKeyCosLong(this, it));
        MathOperators.getBinding().actionButton16.setOnLongClickListener(it -> onKeyTanLong(this, it));

        // Regular click: sqrt
        MathOperators.getBinding().actionButton3.setOnClickListener(it -> onKeySqrtClick(this, it));
        
        // Long-press: factorial, pi
        MathOperators.getBinding().actionButton1.setOnLongClickListener(it -> onKeyFactorialLong(this, it));
        MathOperators.getBinding().actionButton2.setOnLongClickListener(it -> onKeyPiLong(this, it));
        
        // Special keys
        MathOperators.getBinding().actionButton5.setOnClickListener(it -> onBackspaceClick(it));
        MathOperators.getBinding().actionButton5.setOnLongClickListener(it -> onClearLongClick(it));
        // Only the equals key evaluates; every other key just edits the two text views.
        MathOperators.getBinding().actionButton20.setOnClickListener(it -> onEqualsClick(this, it));
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Saved on every pause so the expression and result outlive the activity being stopped or
        // destroyed; these keys must match the ones read in onResume.
        PreferenceHelper.putStringPref(this, "CALCULATOR_EXP", MathOperators.getBinding().titleText.getText().toString());
        PreferenceHelper.putStringPref(this, "CALCULATOR_RES",MathOperators.getBinding().subtitleText.getText().toString());

    }

    @Override
    protected void onResume() {

        super.onResume();
        // Restores with an empty default on first launch. Because the saved result comes back too,
        // a digit typed right after returning starts a new expression, just as it would after
        // equals.
        MathOperators.getBinding().titleText.setText(PreferenceHelper.getStringPref(this, "CALCULATOR_EXP", ""));
        MathOperators.getBinding().subtitleText.setText(PreferenceHelper.getStringPref(this, "CALCULATOR_RES", ""));
    }


}

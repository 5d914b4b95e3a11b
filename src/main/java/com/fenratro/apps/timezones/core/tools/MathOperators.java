/*
 * Keeps a statically shared calculator binding and a postfix factorial operator "!" for exp4j
 * expressions.
 */
package com.fenratro.apps.timezones.core.tools;

import app.ui.binding.CalculatorBinding;

import net.objecthunter.exp4j.operator.Operator;

public abstract class MathOperators {

    private static CalculatorBinding binding;

    public static final CalculatorBinding getBinding() {
        return binding;
    }

    public static final void setBinding(CalculatorBinding calculatorBinding) {

        binding = calculatorBinding;

    }

    /**
     * One operand and left-associative, which exp4j applies postfix, as in 5!.
     */
    private static Operator factorialOperator = new Operator("!", 1, true, 10001) {

        @Override
        public double apply(double... args) {
            double value = args[0];
            // 5 gives 120, and 0 gives 1 because the loop doesn't run. Both 2.5 and 1e10 fail the
            // integer check, the latter because the cast clamps it to the int limit. Results
            // beyond 170! overflow to Infinity.
            int intValue = (int) value;
            double result = 1.0;
            if (value != (double) intValue) {
                throw new IllegalArgumentException("Operand for factorial has to be an integer");
            } else if (intValue < 0) {
                throw new IllegalArgumentException("The operand of the factorial can not be less than zero");
            } else {
                for (int i = 1; i <= intValue; i++) {
                    result *= (double) i;
                }
                return result;
            }
        }
    };

    public static final Operator getFactorialOperator() {
        return factorialOperator;
    }
}

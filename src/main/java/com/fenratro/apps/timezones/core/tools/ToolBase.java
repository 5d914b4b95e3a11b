/*
 * Declares an empty abstract type with no fields or methods.
 */
package com.fenratro.apps.timezones.core.tools;

public abstract class ToolBase {
}

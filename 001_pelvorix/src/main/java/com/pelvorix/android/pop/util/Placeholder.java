/*
 * Final empty class: it declares no fields, methods or constructors.
 */
package com.pelvorix.android.pop.util;

public final class Placeholder {
}

package com.pelvorix.android.util;

import java.util.HashMap;

/**
 * Named values of any kind handed between parts of the app (listing parameters, options).
 */
public class TypedMap extends HashMap<String, Object> {
}

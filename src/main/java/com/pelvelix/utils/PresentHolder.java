/*
 * Keeps one PresentRoot in a public static field shared across the app.
 */
package com.pelvelix.utils;

import com.pelvelix.entity.present.PresentRoot;

public class PresentHolder {
    public static PresentRoot presentRoot;
}

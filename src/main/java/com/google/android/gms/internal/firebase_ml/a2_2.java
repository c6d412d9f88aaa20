package com.google.android.gms.internal.firebase_ml;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.Map;

import text.DialogHelper;

/**
 * A holder of the app's own outlined static helpers under a short name (no library class):
 * map puts and builder appends with a hidden value, field checks, inflation and small sums.
 */
public final class a2_2 {

    private a2_2() {
    }

    /** (x - y) * t + w: a value interpolated from w towards x. */
    public static float a(float x, float y, float t, float w) {
        return (x - y) * t + w;
    }

    /** Inflates a layout for a parent. */
    public static View c(ViewGroup parent, int layoutRes, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, root, attach);
    }

    /** Starts a transaction on the fragment manager. */
    public static FragmentTransaction d(FragmentManager manager, FragmentManager unused) {
        return manager.beginTransaction();
    }

    /** A message followed by a number. */
    public static String f(int number, String message) {
        return message + number;
    }

    /** Puts value under key and returns the hidden next key. */
    @SuppressWarnings("rawtypes")
    public static String g(Object value, Map map, String key, long id) {
        return DialogHelper.putAndDecrypt(value, map, key, id);
    }

    /** The second text followed by the first. */
    public static String h(String first, String second) {
        return second + first;
    }

    /** A builder that starts with the text. */
    public static StringBuilder l(String text) {
        return new StringBuilder(text);
    }

    /** Appends the hidden text, then a value (an opening piece before it, as its callers close it). */
    public static String n(long id, StringBuilder sb, Object value) {
        return DialogHelper.joinDecrypted(id, sb, value);
    }

    /** True when the field holds no text. */
    public static boolean r(TextView field) {
        return field.getText().toString().isEmpty();
    }

    /** Null check of an object. */
    public static void u(Object value) {
        value.getClass();
    }

    /** True when the field holds text. */
    public static boolean v(TextView field) {
        return !r(field);
    }
}

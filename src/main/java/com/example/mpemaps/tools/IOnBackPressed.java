/*
 * Contract that lets a fragment handle its activity's back press first.
 */
package com.example.mpemaps.tools;

/**
 * A fragment that may consume the back press of its activity; true means it did.
 */
public interface IOnBackPressed {
    boolean onBackPressed();
}

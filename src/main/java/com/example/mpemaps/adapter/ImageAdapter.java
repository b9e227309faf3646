package com.example.mpemaps.adapter;

/**
 * Declared by PrincipalFragment, which calls nothing on it.
 */
public class ImageAdapter {
}

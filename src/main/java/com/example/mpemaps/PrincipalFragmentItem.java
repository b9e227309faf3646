package com.example.mpemaps;

import androidx.fragment.app.Fragment;

/**
 * Declared by PrincipalFragment, which calls nothing on it.
 */
public class PrincipalFragmentItem extends Fragment {
}

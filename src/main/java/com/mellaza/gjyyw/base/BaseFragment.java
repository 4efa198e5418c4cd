/*
 * Fragment base class that adds nothing beyond calling the framework's onCreate.
 */
package com.mellaza.gjyyw.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}

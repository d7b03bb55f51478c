/*
 * Builds the third welcome page from fragment_welcome3 and fills its single image from a drawable
 * resource, keeping a reference to that ImageView in a field.
 */
package com.tornerio.pelvelix.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.base.Utils.ImgLoader;

/**
 * Third welcome page: loads drawable img3 into iv_start_up_3 through ImgLoader. onDestroy adds
 * nothing beyond the default.
 */
public class WelcomeFragment3 extends Fragment {

    private ImageView img;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; attaching here would give the view a parent too early.
        View view = inflater.inflate(R.layout.fragment_welcome3, container, false);
        img = (ImageView) view.findViewById(R.id.iv_start_up_3);
        ImgLoader.loadResId(getActivity(), R.drawable.img3, img);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

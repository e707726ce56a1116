/*
 * Shows the turret shop as a code-built ListView whose TurretShopAdapter takes no arguments, so
 * the rows come from the adapter alone.
 */
package com.fennodor.awakenedhorror.activities.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.fennodor.awakenedhorror.activities.adapters.TurretShopAdapter;

public class TurretListFragment extends BaseFragment {
    ListView listView;

    public static TurretListFragment newInstance() {
        return new TurretListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        listView = new ListView(getActivity());
        // Each view creation makes a new adapter; listView keeps only the latest list.
        listView.setAdapter(new TurretShopAdapter());
        return listView;
    }
}

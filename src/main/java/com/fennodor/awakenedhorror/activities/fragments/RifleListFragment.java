/*
 * Shows the weapons from Weapon.getPrimaryWeapons() in a code-built ListView backed by
 * WeaponShopAdapter, the same structure as the pistol list with a different weapon set.
 */
package com.fennodor.awakenedhorror.activities.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.fennodor.awakenedhorror.activities.adapters.WeaponShopAdapter;
import com.fennodor.awakenedhorror.model.Weapon;

public class RifleListFragment extends BaseFragment {
    ListView listView;

    public static RifleListFragment newInstance() {
        return new RifleListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        listView = new ListView(getActivity());
        // A new list and adapter are made on each view creation with the activity as context, so
        // this must run while the fragment is attached.
        listView.setAdapter(new WeaponShopAdapter(Weapon.getPrimaryWeapons()));
        return listView;
    }
}

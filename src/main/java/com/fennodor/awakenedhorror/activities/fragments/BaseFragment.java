/*
 * Base support-library fragment whose getFragmentName returns the runtime subclass's simple class
 * name.
 */
package com.fennodor.awakenedhorror.activities.fragments;

import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {
	
	public String getFragmentName(){
		return getClass().getSimpleName();
	}

}

/*
 * Base for the app's fragments. On every start it tells the hosting MainActivity whether to show
 * its banner. It also offers a guard that checks the navigation controller is still on a given
 * destination before navigating.
 */
package com.zentavex.fxvideoeditor.ui;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

import com.github.lanvotor.utils.AdUtils;
import com.zentavex.fxvideoeditor.MainActivity;

public class BaseFragment extends Fragment {

    /**
     * Defaults to true; a subclass must call hideBanner before onStart for the banner to be hidden
     * on that start.
     */
    private boolean showBanner = true;

    protected boolean checkCurrentFragment(NavController controller, int id) {
        if (controller == null){
            return false;
        }
        if (controller.getCurrentDestination() == null){
            return false;
        }
        // Comparing the id lets callers drop a repeated click that arrives after navigation has
        // already left the destination.
        return controller.getCurrentDestination().getId() == id;
    }

    public MainActivity getMainActivity() {
        if (AdUtils.isActivityAlive(getActivity())){
            return  (MainActivity) getActivity();
        }
        return null;
    }

    public void hideBanner(){
        showBanner = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        getMainActivity().showBanner(showBanner);
    }

}

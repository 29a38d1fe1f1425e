package com.dralerio.tiyus.UI.Basic;

import androidx.fragment.app.Fragment;

/**
 * Base of the tab fragments. MainActivity calls reShow each time it shows the tab again.
 */
public class BasicFragment extends Fragment {

    public BasicFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Redoes what the tab needs when it is shown again; by default there is nothing to redo.
     */
    public void reShow() {
    }
}

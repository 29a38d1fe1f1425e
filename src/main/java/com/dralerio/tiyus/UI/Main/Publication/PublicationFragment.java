/*
 * A tab that only shows fragment_publication, inflated by BasicFragment; its reShow does nothing.
 */
package com.dralerio.tiyus.UI.Main.Publication;

import com.dralerio.sports.R;
import com.dralerio.tiyus.UI.Basic.BasicFragment;

/**
 * The 预约 tab.
 */
public class PublicationFragment extends BasicFragment {

    public PublicationFragment() {
        super(R.layout.fragment_publication);
    }
}

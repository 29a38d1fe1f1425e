/*
 * A tab that only shows fragment_reg_programme, inflated by BasicFragment; its reShow does
 * nothing.
 */
package com.dralerio.tiyus.UI.Main.RegProgramme;

import com.dralerio.sports.R;
import com.dralerio.tiyus.UI.Basic.BasicFragment;

/**
 * The 报名 tab.
 */
public class RegProgrammeFragment extends BasicFragment {

    public RegProgrammeFragment() {
        super(R.layout.fragment_reg_programme);
    }
}

/*
 * A tab that only shows fragment_shopping, inflated by BasicFragment; reShow does nothing.
 */
package com.dralerio.tiyus.UI.Main.Shopping;

import com.dralerio.sports.R;
import com.dralerio.tiyus.UI.Basic.BasicFragment;

/**
 * The 商城 tab.
 */
public class ShoppingFragment extends BasicFragment {

    public ShoppingFragment() {
        super(R.layout.fragment_shopping);
    }
}

package com.dralerio.tiyus.UI.Main.Home;

/**
 * Details of an association (协会), opened from its feed.
 */
public class XieHuiInfoActivity extends DetailsActivity {
}

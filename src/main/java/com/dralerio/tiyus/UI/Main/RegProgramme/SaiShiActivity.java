package com.dralerio.tiyus.UI.Main.RegProgramme;

import com.dralerio.tiyus.UI.Main.Home.DetailsActivity;

/**
 * Details of a match (赛事), opened from its feed.
 */
public class SaiShiActivity extends DetailsActivity {
}

package com.dralerio.tiyus.UI.Main.Home;

/**
 * Details of a sport (运动), opened from its feed.
 */
public class YunDongActivity extends DetailsActivity {
}

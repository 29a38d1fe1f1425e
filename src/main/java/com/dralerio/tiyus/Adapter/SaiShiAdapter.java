/*
 * Each match's title becomes its row's text; the row layout, the tap handling and the data list
 * all come from BasicAdapter.
 */
package com.dralerio.tiyus.Adapter;

import android.content.Context;

import com.dralerio.tiyus.NetWork.respond.SaiShiData;

/**
 * Rows of the 赛事 feed.
 */
public class SaiShiAdapter extends BasicAdapter<SaiShiData.ResBean> {

    public SaiShiAdapter(Context context, OnItemClickListener listener) {
        super(context, listener);
    }

    /**
     * BasicAdapter's onBindViewHolder calls this for the item at the bound position.
     */
    @Override
    String getText(SaiShiData.ResBean item) {
        return item.getTitle();
    }
}

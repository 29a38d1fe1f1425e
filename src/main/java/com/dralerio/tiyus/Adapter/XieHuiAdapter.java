/*
 * Each association's name becomes its row's text; the id stays with the item for whoever handles
 * the tap.
 */
package com.dralerio.tiyus.Adapter;

import android.content.Context;

import com.dralerio.tiyus.NetWork.respond.XieHuiData;

/**
 * Rows of the 协会 feed.
 */
public class XieHuiAdapter extends BasicAdapter<XieHuiData.ResBean> {

    public XieHuiAdapter(Context context, OnItemClickListener listener) {
        super(context, listener);
    }

    /**
     * BasicAdapter's onBindViewHolder calls this with the item at the bound position.
     */
    @Override
    String getText(XieHuiData.ResBean item) {
        return item.getName();
    }
}

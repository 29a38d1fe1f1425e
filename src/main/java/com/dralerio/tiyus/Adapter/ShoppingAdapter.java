/*
 * Each news item's title becomes its row's text; only the title reaches the row, not the item's
 * content.
 */
package com.dralerio.tiyus.Adapter;

import android.content.Context;

import com.dralerio.tiyus.NetWork.respond.ShoppingData;

/**
 * Rows of the 新闻 feed.
 */
public class ShoppingAdapter extends BasicAdapter<ShoppingData.ResBean> {

    public ShoppingAdapter(Context context, OnItemClickListener listener) {
        super(context, listener);
    }

    /**
     * BasicAdapter's onBindViewHolder calls this with the item at the bound position.
     */
    @Override
    String getText(ShoppingData.ResBean item) {
        return item.getTitle();
    }
}

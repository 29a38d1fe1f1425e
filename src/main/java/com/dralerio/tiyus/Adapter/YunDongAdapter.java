/*
 * Each sport's name becomes its row's text; the id stays with the item for whoever handles the
 * tap.
 */
package com.dralerio.tiyus.Adapter;

import android.content.Context;

import com.dralerio.tiyus.NetWork.respond.YunDongData;

/**
 * Rows of the 运动 feed.
 */
public class YunDongAdapter extends BasicAdapter<YunDongData.ResBean> {

    public YunDongAdapter(Context context, OnItemClickListener listener) {
        super(context, listener);
    }

    /**
     * BasicAdapter's onBindViewHolder calls this with the item at the bound position.
     */
    @Override
    String getText(YunDongData.ResBean item) {
        return item.getName();
    }
}

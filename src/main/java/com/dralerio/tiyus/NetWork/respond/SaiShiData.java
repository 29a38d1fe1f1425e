package com.dralerio.tiyus.NetWork.respond;

import java.util.List;

/**
 * One page of matches (赛事), as the server sends it: {"res":[…]}.
 */
public class SaiShiData {

    private List<ResBean> res;

    public List<ResBean> getRes() {
        return res;
    }

    public static class ResBean {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}

package com.dralerio.tiyus.NetWork.respond;

import java.util.List;

/**
 * One page of news (新闻), as the server sends it: {"res":[…]}.
 */
public class ShoppingData {

    private List<ResBean> res;

    public List<ResBean> getRes() {
        return res;
    }

    public static class ResBean {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}

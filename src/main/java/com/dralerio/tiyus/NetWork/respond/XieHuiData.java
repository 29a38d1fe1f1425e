package com.dralerio.tiyus.NetWork.respond;

import java.util.List;

/**
 * One page of associations (协会), as the server sends it: {"res":[…]}.
 */
public class XieHuiData {

    private List<ResBean> res;

    public List<ResBean> getRes() {
        return res;
    }

    public static class ResBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}

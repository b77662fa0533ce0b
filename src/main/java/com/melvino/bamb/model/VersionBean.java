/*
 * Answers an update check. is_upgrade says whether an update is offered, and info carries whether
 * the update is forced, its description and the download address.
 */
package com.melvino.bamb.model;

public class VersionBean {
    private boolean is_upgrade;
    private InfoBean info;

    public boolean isIs_upgrade() {
        return is_upgrade;
    }

    public InfoBean getInfo() {
        return info;
    }

    /**
     * is_force: 1 = forced update, 2 = optional.
     */
    public static class InfoBean {
        private int is_force;
        private String description;
        private String url;

        public int getIs_force() {
            return is_force;
        }

        public String getDescription() {
            return description;
        }

        public String getUrl() {
            return url;
        }
    }
}

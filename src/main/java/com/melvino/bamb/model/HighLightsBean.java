/*
 * Wraps a single image address and exposes it only through a getter.
 */
package com.melvino.bamb.model;

/**
 * file: image address.
 */
public class HighLightsBean {
    private String file;

    public String getFile() {
        return file;
    }
}

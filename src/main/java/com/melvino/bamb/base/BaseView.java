package com.melvino.bamb.base;

/**
 * Common part of the view contracts: presenters report a failed request through getError.
 */
public interface BaseView {

    void getError(String msg);
}

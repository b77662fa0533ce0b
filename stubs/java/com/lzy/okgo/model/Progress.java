// Stand-in for the OkGo library (com.lzy.okgo), which is not served by any registry here.
package com.lzy.okgo.model;

/**
 * Download progress: fraction runs from 0 to 1, and is 1 only once the file at filePath is
 * complete.
 */
public class Progress {

    public float fraction;

    public String filePath;
}

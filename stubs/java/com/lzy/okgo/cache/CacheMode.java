// Stand-in for the OkGo library (com.lzy.okgo), which is not served by any registry here.
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE
}

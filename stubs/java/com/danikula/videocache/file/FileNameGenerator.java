// Stand-in for AndroidVideoCache (com.danikula.videocache), which no registry here serves.
// Names the cache file of a URL.
package com.danikula.videocache.file;

public interface FileNameGenerator {

    String generate(String url);
}

/*
 * Holds one course file entry from a search. Its metadata (ids, names, type, upload time, size,
 * paths, page count, properties) is set once by the constructor, and an isSelect flag is toggled
 * later. Getters and setters each touch one field; there is no equals or hashCode, so two beans
 * with the same id are distinct objects in any collection.
 */
package com.zalnotra.entity;

public class SearchCourseBean {

    public String id;
    public String title;
    public String pid;
    public String type;
    public String filetype;
    public String name;
    public String uploadtime;
    /**
     * The only long field. Callers must not treat it as a String like the other metadata.
     */
    public long size;
    public String swfpath;
    public String fileCount;
    public String downloadpath;
    /**
     * An int property value stored as given, with no meaning assigned here.
     */
    public int fileprop;
    public String tailor;

    /**
     * Not a constructor argument, so every new bean starts unselected (false) until setSelect is
     * called.
     */
    public boolean isSelect;

    /**
     * Argument order differs from field order, with size between uploadtime and swfpath and
     * fileprop before downloadpath. Since most arguments are Strings, a swapped pair still
     * compiles and stores the wrong value silently.
     */
    public SearchCourseBean(String id,String title,String pid,String type,String filetype,String name,String uploadtime,long size,String swfpath,String fileCount,int fileprop,String downloadpath,String tailor){
        this.id = id;
        this.title = title;
        this.pid = pid;
        this.type = type;
        this.filetype = filetype;
        this.name = name;
        this.size = size;
        this.uploadtime = uploadtime;
        this.swfpath = swfpath;
        this.fileCount = fileCount;
        this.fileprop = fileprop;
        this.downloadpath = downloadpath;
        this.tailor = tailor;
    }

    public String getDownloadpath() {
        return downloadpath;
    }

    public String getFileCount() {
        return fileCount;
    }

    public int getFileprop() {
        return fileprop;
    }

    public String getFiletype() {
        return filetype;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPid() {
        return pid;
    }

    public long getSize() {
        return size;
    }

    public String getSwfpath() {
        return swfpath;
    }

    public String getTailor() {
        return tailor;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUploadtime() {
        return uploadtime;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setDownloadpath(String downloadpath) {
        this.downloadpath = downloadpath;
    }

    /**
     * The parameter name differs, but the value goes into fileCount, which getFileCount returns.
     */
    public void setFileCount(String pageCount) {
        this.fileCount = pageCount;
    }

    public void setFileprop(int fileprop) {
        this.fileprop = fileprop;
    }

    public void setFiletype(String filetype) {
        this.filetype = filetype;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * Changes selection only; no other field depends on it.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setSwfpath(String swfpath) {
        this.swfpath = swfpath;
    }

    public void setTailor(String tailor) {
        this.tailor = tailor;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUploadtime(String uploadtime) {
        this.uploadtime = uploadtime;
    }


}

package com.galrilio.whiteboard.papantulis.model;

/**
 * A drawing saved on the cloud: its file name, the download URLs of the full-size image and of its
 * thumbnail, and the uid of its author.
 */
public class Drawing {

    public String fileName;
    public String fullSizeUrl;
    public String thumbUrl;
    public String by;

    public Drawing(String fileName, String fullSizeUrl, String thumbUrl, String by) {
        this.fileName = fileName;
        this.fullSizeUrl = fullSizeUrl;
        this.thumbUrl = thumbUrl;
        this.by = by;
    }
}

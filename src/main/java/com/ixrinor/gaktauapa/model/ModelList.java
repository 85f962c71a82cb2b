package com.ixrinor.gaktauapa.model;

/** One post of the feed: its id, title (judul), HTML content and first image URL. */
public class ModelList {
    private String id;
    private String judul;
    private String content;
    /**
     * Empty, not null, for a post without an image: showImage calls isEmpty on it and shows the
     * placeholder.
     */
    private String images;

    public void setId(String id) {
        this.id = id;
    }

    public String getJudul() {
        return judul;
    }

    public void setJudul(String judul) {
        this.judul = judul;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }
}

package com.telnonia.chat.entity;

/**
 * Content of a link card message: its text, its picture and the address it opens.
 */
public class ContentShow {
    private String text;
    private String pic;
    private String link;

    public String getText() {
        return text;
    }

    public String getPic() {
        return pic;
    }

    public String getLink() {
        return link;
    }
}

/*
 * Holds one home-screen language section in final fields, set once by the constructor: its
 * position, title, channel list, display colours and grid image. Any of the strings may be null.
 */
package app.channel;

import java.util.ArrayList;

/**
 * One language section of the home screen: its position, title, channels and the colours and grid
 * image from the "AppBackground" record.
 */
public final class LanguageChannels {
    private final int id;
    private final String title;
    /**
     * Stores the caller's list itself, not a copy, so getChannelsList returns that same list and
     * changes through either reference show in both.
     */
    private final ArrayList<Channel> channelsList;
    private final String titleColor;
    private final String channelNameColor;
    private final String gridImage;

    public LanguageChannels(int id, String title, ArrayList<Channel> channelsList, String titleColor,
                            String channelNameColor, String gridImage) {
        this.id = id;
        this.title = title;
        this.channelsList = channelsList;
        this.titleColor = titleColor;
        this.channelNameColor = channelNameColor;
        this.gridImage = gridImage;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<Channel> getChannelsList() {
        return channelsList;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public String getChannelNameColor() {
        return channelNameColor;
    }

    public String getGridImage() {
        return gridImage;
    }
}

/*
 * A parcelable, comparable record of one channel with six string fields, all empty until set.
 * Android rebuilds it from a Parcel through CREATOR, whose constructor must read the strings in
 * the order writeToParcel writes them. compareTo orders channels by channelId as text, so sorting
 * a list of channels puts them in id order.
 */
package app.channel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One record of the database's channelsList. The "AppBackground" record reuses the fields for the
 * screens' colours and images. Channels order by channelId.
 */
public class Channel implements Parcelable, Comparable<Channel> {
    /**
     * Start as empty strings, so a record made by the no-argument constructor compares without
     * nulls; the setters and the Parcel reads may still store null.
     */
    private String channelId = "";
    private String channelName = "";
    private String channelLanguage = "";
    private String channelLogo = "";
    private String channelStreamingLink = "";
    private String channelStreamingType = "";

    /** Used by the database's mapping. */
    public Channel() {
    }

    /**
     * Reads the six strings in the order writeToParcel wrote them; swapping two would silently
     * move values between fields.
     */
    protected Channel(Parcel in) {
        channelId = in.readString();
        channelName = in.readString();
        channelLanguage = in.readString();
        channelLogo = in.readString();
        channelStreamingLink = in.readString();
        channelStreamingType = in.readString();
    }

    public static final Creator<Channel> CREATOR = new Creator<Channel>() {
        @Override
        public Channel createFromParcel(Parcel in) {
            return new Channel(in);
        }

        @Override
        public Channel[] newArray(int size) {
            return new Channel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(channelId);
        dest.writeString(channelName);
        dest.writeString(channelLanguage);
        dest.writeString(channelLogo);
        dest.writeString(channelStreamingLink);
        dest.writeString(channelStreamingType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int compareTo(Channel other) {
        // Lexicographic comparison of the ids: "3" < "5" < "7", but "10" sorts before "9". A null
        // channelId on either side throws NullPointerException.
        return channelId.compareTo(other.channelId);
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelLanguage() {
        return channelLanguage;
    }

    public void setChannelLanguage(String channelLanguage) {
        this.channelLanguage = channelLanguage;
    }

    public String getChannelLogo() {
        return channelLogo;
    }

    public void setChannelLogo(String channelLogo) {
        this.channelLogo = channelLogo;
    }

    public String getChannelStreamingLink() {
        return channelStreamingLink;
    }

    public void setChannelStreamingLink(String channelStreamingLink) {
        this.channelStreamingLink = channelStreamingLink;
    }

    public String getChannelStreamingType() {
        return channelStreamingType;
    }

    public void setChannelStreamingType(String channelStreamingType) {
        this.channelStreamingType = channelStreamingType;
    }
}

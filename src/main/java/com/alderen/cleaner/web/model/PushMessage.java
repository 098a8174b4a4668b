/*
 * Describes one push message that Gson reads from capitalised JSON keys and OrmLite stores as a
 * row keyed by guid; getMillis joins the separate date and time strings into one timestamp.
 */
package com.alderen.cleaner.web.model;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;

@DatabaseTable
public class PushMessage implements Serializable {

    @SerializedName("Date")
    public String date;
    @SerializedName("Time")
    public String time;
    /**
     * Only guid carries DatabaseField, so it is the one mapped column and the primary key, and a
     * message with an existing guid maps to the same row.
     */
    @DatabaseField(id = true, columnName = Columns.ID)
    @SerializedName("Guid")
    public String guid;
    @SerializedName("Link")
    public String link;
    @SerializedName("Title")
    public String title;
    @SerializedName("Desc")
    public String desc;
    @SerializedName("Image")
    public String image;


    /**
     * No-argument constructor used by OrmLite when it builds rows.
     */
    public PushMessage() {
    }

    /**
     * Leaves image null.
     */
    public PushMessage(String date, String time, String guid, String link, String title, String desc) {
        this.date = date;
        this.time = time;
        this.guid = guid;
        this.link = link;
        this.title = title;
        this.desc = desc;
    }

    /**
     * Parses in the device's default time zone and locale.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * Joins the two parts with a space, e.g. date plus 14:30 becomes one yyyy-MM-dd HH:mm string,
     * and parses it to epoch milliseconds; a null part becomes the text null, and parse then
     * throws ParseException.
     */
    public long getMillis() throws ParseException {
        return dateFormat.parse(String.format("%s %s", date, time)).getTime();
    }

    /**
     * Column name constants for OrmLite queries.
     */
    public static class Columns {
        public static final String ID = "id";
    }

    @Override
    public String toString() {
        return "PushMessage{" +
                "title='" + title + '\'' +
                ", desc='" + desc + '\'' +
                ", image='" + image + '\'' +
                ", link='" + link + '\'' +
                ", date='" + date + '\'' +
                ", time='" + time + '\'' +
                ", guid='" + guid + '\'' +
                '}';
    }
}

package com.cydador.acc.android.data.chat;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * A shared location: the place picked on the map, stored as JSON in the chat_message geo_location
 * column and sent in the message body. name and address may be null; lat and lng are degrees.
 */
@SuppressWarnings("UnusedDeclaration")
public class GeoLocation implements Serializable {
    @Expose
    public String name;

    @Expose
    public String address;

    @Expose
    public double lat;

    @Expose
    public double lng;

    public GeoLocation(String name, String address, double lat, double lng) {
        this.name = name;
        this.address = address;
        this.lat = lat;
        this.lng = lng;
    }
}

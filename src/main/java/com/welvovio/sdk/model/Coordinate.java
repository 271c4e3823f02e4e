/*
 * Holds a coordinate type label with longitude and latitude, set through the constructor and
 * exposed by getters and public fields.
 */
package com.welvovio.sdk.model;

public class Coordinate {
    public String type;
    public Double lng;
    public Double lat;

    public Coordinate(String type, Double lng, Double lat) {
        this.type = type;
        this.lng = lng;
        this.lat = lat;
    }

    public String getType() {
        return type;
    }

    public Double getLng() {
        return lng;
    }

    public Double getLat() {
        return lat;
    }
}

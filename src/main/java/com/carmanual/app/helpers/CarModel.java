package com.carmanual.app.helpers;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One car of res/raw/cars.json; each field is read from the key of the same name.
 */
public class CarModel implements Serializable {

    public String year;
    public String make;
    public String model;
    public String title;
    public String subtitle;
    public String details;
    // The reset steps, separated by "\r\n".
    public String content;
    public String searchText;
    public String altSearchText;

    public CarModel(JSONObject json) throws JSONException {
        year = json.getString("year");
        make = json.getString("make");
        model = json.getString("model");
        title = json.getString("title");
        subtitle = json.getString("subtitle");
        details = json.getString("details");
        content = json.getString("content");
        searchText = json.getString("searchText");
        altSearchText = json.getString("altSearchText");
    }
}

package com.zentavex.fxvideoeditor.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A category of effects as the API lists it; Serializable so it travels as a navigation argument.
 */
@Keep
public class EffectCategory implements Serializable {

    /**
     * The SerializedName keys must match the API's JSON; Gson fills these fields, so there are no
     * setters.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("image")
    private String image;

    /**
     * Stays 0 when the JSON has no "count".
     */
    @SerializedName("count")
    private int count;

    @SerializedName("o")
    private int o;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public int getCount() {
        return count;
    }

    public int getO() {
        return o;
    }
}

/*
 * Holds one effect entry that Gson builds from JSON, with each field mapped from the key in its
 * @SerializedName annotation. A nested Data object carries the entry's audio, effect and PNG
 * sequence count. Both classes are Serializable, so an Effect can be put into a navigation Bundle.
 * Plain getters and setters expose the stored fields, except likes and views, which go through
 * modify so the returned counts are scaled by a time-based factor while the stored values stay as
 * parsed. @Keep stops code shrinking from removing or renaming the classes, which would break the
 * name-based mapping.
 */
package com.zentavex.fxvideoeditor.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class Effect implements Serializable {

    @SerializedName("catId")
    private String catId;

    @SerializedName("category")
    private String category;

    @SerializedName("data")
    private Data data;

    @SerializedName("duration")
    private long duration;

    @SerializedName("effect")
    private String effect;

    @SerializedName("id")
    private String id;

    @SerializedName("likes")
    private long likes;

    @SerializedName("name")
    private String name;

    @SerializedName("portrait")
    private boolean portrait;

    @SerializedName("preview")
    private String preview;

    @SerializedName("sample")
    private String sample;

    @SerializedName("size_kb")
    private long sizeKb;

    @SerializedName("v")
    private String v;

    @SerializedName("views")
    private long views;

    /**
     * Divisor used by modify to turn the current time into years. It is neither static nor
     * transient, so every instance carries it, and Gson maps it from an "oney" key if the JSON has
     * one.
     */
    long oney = 31556952000L;

    public Effect() {
    }

    public String getCatId() {
        return catId;
    }

    public String getCategory() {
        return category;
    }

    public Data getData() {
        return data;
    }

    public long getDuration() {
        return duration;
    }

    public String getEffect() {
        return effect;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the scaled count, not the raw field, so setLikes(10) followed by getLikes() can
     * return more than 10 once the factor rises above 1.
     */
    public long getLikes() {
        return modify(likes);
    }

    public String getName() {
        return name;
    }

    public String getPreview() {
        return preview;
    }

    public String getSample() {
        return sample;
    }

    public long getSizeKb() {
        return sizeKb;
    }

    public String getV() {
        return v;
    }

    /**
     * Scaled the same way as likes, so the value read back can differ from what setViews stored.
     */
    public long getViews() {
        return modify(views);
    }

    public boolean isPortrait() {
        return portrait;
    }

    // Multiplies the value by a factor derived from the current time in years, clamped to [1, 50].
    public long modify(long value){
        // years is the number of years since the epoch, as a float.
        float years = System.currentTimeMillis()*1f/oney;
        // Example: years 53.5 gives (53.5 - 51) * 2 = 5; any years up to 51.5 yields at most 1.
        float factor = (years-51)*2f;
        // Lower clamp: while the raw factor is below 1, a stored count of 120 comes back as 120,
        // unchanged.
        factor = factor < 1f ? 1f : factor;
        // Caps the factor at 50, reached once years is 76 or more.
        factor = factor > 50f ? 50f : factor;
        // The product is computed in float and the cast truncates toward zero, so 7 at factor 2.5
        // gives 17.5 and returns 17.
        return  (long)(value*factor);
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setEffect(String effect) {
        this.effect = effect;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLikes(long likes) {
        this.likes = likes;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPortrait(boolean portrait) {
        this.portrait = portrait;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public void setSample(String sample) {
        this.sample = sample;
    }

    public void setSizeKb(long sizeKb) {
        this.sizeKb = sizeKb;
    }

    public void setV(String v) {
        this.v = v;
    }

    public void setViews(long views) {
        this.views = views;
    }

    /**
     * Static and Serializable, so it is written along with its Effect when the Bundle is
     * serialized, and Gson can build it without an outer instance.
     */
    @Keep
    public static class Data implements Serializable {
        @SerializedName("audio")
        private String audio;

        @SerializedName("effect")
        private String effect;

        @SerializedName("png_seq_count")
        private long png_seq_count;

        public Data(){

        }

        public String getAudio() {
            return audio;
        }

        public String getEffect() {
            return effect;
        }

        public long getPng_seq_count() {
            return png_seq_count;
        }

        public void setAudio(String audio) {
            this.audio = audio;
        }

        public void setEffect(String effect) {
            this.effect = effect;
        }

        public void setPng_seq_count(long png_seq_count) {
            this.png_seq_count = png_seq_count;
        }
    }
}

/*
 * Describes one city zone listed inside GeoDatumList: its name, id, timestamps and ranges, held as
 * plain Gson-mapped fields with getters and setters.
 */
package com.ixlevex.userapp.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Geozone {
    @SerializedName("city_name")
    @Expose
    private String cityName;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    /**
     * Declared as Object, so Gson yields null, a String, a Double or a map depending on the JSON.
     * Check its type before casting.
     */
    @SerializedName("deleted_at")
    @Expose
    private Object deletedAt;
    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * Kept as one String, so the ranges value arrives unparsed. A JSON array or object under this
     * key makes Gson fail.
     */
    @SerializedName("ranges")
    @Expose
    private String ranges;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    public String getCityName() {
        return cityName;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Object getDeletedAt() {
        return deletedAt;
    }

    public Integer getId() {
        return id;
    }

    public String getRanges() {
        return ranges;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDeletedAt(Object deletedAt) {
        this.deletedAt = deletedAt;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setRanges(String ranges) {
        this.ranges = ranges;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}

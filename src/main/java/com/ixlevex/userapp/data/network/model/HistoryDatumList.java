/*
 * Holds one page of a paged history response: the Datum entries plus the paging figures and the
 * next and previous page links, all filled by Gson from matching keys. The values are stored as
 * received. Nothing here checks that they agree, for example that currentPage does not exceed
 * lastPage.
 */
package com.ixlevex.userapp.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HistoryDatumList {
    @SerializedName("current_page")
    @Expose
    private Integer currentPage;
    /**
     * This list is null when the key is absent, not an empty list, so check it before iterating.
     */
    @SerializedName("data")
    @Expose
    private List<Datum> data = null;

    @SerializedName("last_page")
    @Expose
    private Integer lastPage;
    @SerializedName("next_page_url")
    @Expose
    private String nextPageUrl;
    @SerializedName("per_page")
    @Expose
    private Integer perPage;
    /**
     * Declared as Object rather than String, so a JSON null, a string or any other value is
     * accepted. Cast it only after checking its type.
     */
    @SerializedName("prev_page_url")
    @Expose
    private Object prevPageUrl;

    @SerializedName("to")
    @Expose
    private Integer to;
    @SerializedName("total")
    @Expose
    private Integer total;

    public Integer getCurrentPage() {
        return currentPage;
    }

    public List<Datum> getData() {
        return data;
    }

    public Integer getFrom() {
        return from;
    }

    /**
     * Declared below its getter. Field order does not affect Gson mapping or Java access.
     */
    @SerializedName("from")
    @Expose
    private Integer from;

    public Integer getLastPage() {
        return lastPage;
    }

    public String getNextPageUrl() {
        return nextPageUrl;
    }

    public Integer getPerPage() {
        return perPage;
    }

    public Object getPrevPageUrl() {
        return prevPageUrl;
    }

    public Integer getTo() {
        return to;
    }

    public Integer getTotal() {
        return total;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }

    public void setFrom(Integer from) {
        this.from = from;
    }

    public void setLastPage(Integer lastPage) {
        this.lastPage = lastPage;
    }

    public void setNextPageUrl(String nextPageUrl) {
        this.nextPageUrl = nextPageUrl;
    }

    public void setPerPage(Integer perPage) {
        this.perPage = perPage;
    }

    public void setPrevPageUrl(Object prevPageUrl) {
        this.prevPageUrl = prevPageUrl;
    }

    public void setTo(Integer to) {
        this.to = to;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }
}

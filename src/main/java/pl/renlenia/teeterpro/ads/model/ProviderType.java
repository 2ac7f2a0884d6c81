/*
 * Lists ad networks; each @SerializedName maps a lowercase string such as "applovin" to its
 * constant when Gson reads it.
 */
package pl.renlenia.teeterpro.ads.model;

import com.google.gson.annotations.SerializedName;

public enum ProviderType {

    @SerializedName("unity")
    UNITY,
    @SerializedName("applovin")
    APPLOVIN,
    @SerializedName("heyzap")
    HEYZAP,
    @SerializedName("chartboost")
    CHARTBOOST,
    @SerializedName("mopub")
    MOPUB,
    @SerializedName("facebook")
    FACEBOOK
}

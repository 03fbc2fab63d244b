/*
 * Top-level holder whose single data field is filled from the JSON key data.
 */
package com.lorsatix.be;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class LanguageResponse {

    @JsonField
    public LanguageDataResponse data;

}

/*
 * Top-level holder whose only field is filled from the JSON key data.
 */
package com.lorsatix.be;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class TranslateResponse {

    @JsonField
    public TranslateDataResponse data;

}
